/*
 * Loads images into ImageViews with Glide from URL strings, resource ids, Files and URIs, and adds
 * placeholders, error images, size overrides, rounding, circle masks, top cropping and cache or
 * request control. The url-taking intoDefault variants and loadRoundImage first check the no-image
 * preference in SpUtil and then turn relative or http addresses into https ones before loading.
 * The other url helpers pass the string to Glide exactly as given. Most helpers are static;
 * getInstance is needed only for the GIF loaders and for pausing or resuming requests.
 */
package com.seltano.sxczapp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.seltano.sxczapp.R;

import java.io.File;

import jp.wasabeef.glide.transformations.CropTransformation;

public class GlideUtil {
    /**
     * Created lazily by getInstance and then kept for the life of the process.
     */
    private static GlideUtil mInstance;


    /**
     * THUMB_SIZE is the fraction of the target size that Glide uses for a quick low-resolution
     * preview before the full image arrives.
     */
    static class Contants {
        public static final int BLUR_VALUE = 20;
        public static final int CORNER_RADIUS = 20;
        public static final float THUMB_SIZE = 0.5f;
    }


    /**
     * 初始化单例模式
     *
     * @return
     */
    public static GlideUtil getInstance() {
        // The outer check skips locking once the instance exists, and the inner check inside the
        // lock stops two threads that both saw null from each building an instance.
        if (mInstance == null) {
            synchronized (GlideUtil.class) {
                if (mInstance == null) {
                    mInstance = new GlideUtil();
                }
            }
        }
        return mInstance;
    }

    private GlideUtil() {
    }

    /**
     * A null or empty url hides the container and loads nothing. Otherwise the container is made
     * visible before loading. A null container skips the visibility step entirely.
     */
    public static void intoDefault(Context context, String url, ImageView imageView, FrameLayout fl_news_item_img) {
        // 地址为空时隐藏图片容器
        if (fl_news_item_img != null) {
            if (TextUtils.isEmpty(url)) {
                fl_news_item_img.setVisibility(View.GONE);
                return;
            } else {
                if ("".equals(url)) {
                    fl_news_item_img.setVisibility(View.GONE);
                    return;
                } else {
                    // Setting VISIBLE here means a container hidden by an earlier call with no url
                    // shows again when it is reused with a real one.
                    fl_news_item_img.setVisibility(View.VISIBLE);
                }
            }
        }
        // A null url, or 无图模式 (loadImg) on, shows the error image directly and starts no network
        // request.
        if (url == null || SpUtil.getBoolean(SpUtil.LOAD_IMG)) {
            Glide.with(context).load(R.mipmap.load_error).into(imageView);
        } else {
            if (!url.contains("https://")) {
                if (url.contains("http://")) {
                    url = url.replace("http://", "https://");
                } else {
                    url = Constant.URL.Server.MAIN_URL + url;
                }
            }
            // thumbnail(0.5f) shows a half-size version first, and load_error replaces the image
            // if the full load fails.
            Glide.with(context).load(url).error(R.mipmap.load_error).thumbnail(Contants.THUMB_SIZE).into(imageView);
        }
    }


    /**
     * Follows the same no-image and url rules as the variant that takes a container, but it never
     * changes any visibility.
     */
    public static void intoDefault(Context context, String url, ImageView imageView) {
        if (url == null || SpUtil.getBoolean(SpUtil.LOAD_IMG)) {
            Glide.with(context).load(R.mipmap.load_error).into(imageView);
        } else {
            if (!url.contains("https://")) {
                if (url.contains("http://")) {
                    url = url.replace("http://", "https://");
                } else {
                    url = Constant.URL.Server.MAIN_URL + url;
                }
            }
            Glide.with(context).load(url).error(R.mipmap.load_error).thumbnail(Contants.THUMB_SIZE).into(imageView);
        }
    }

    /**
     * The caller's res serves as both the no-image picture and the error picture, in place of
     * load_error.
     */
    public static void intoDefault(Context context, String url, ImageView imageView, int res) {
        if (url == null || SpUtil.getBoolean(SpUtil.LOAD_IMG)) {
            Glide.with(context).load(res).into(imageView);
        } else {
            if (!url.contains("https://")) {
                if (url.contains("http://")) {
                    url = url.replace("http://", "https://");
                } else {
                    url = Constant.URL.Server.MAIN_URL + url;
                }
            }
            Glide.with(context).load(url).error(res).thumbnail(Contants.THUMB_SIZE).into(imageView);
        }
    }

    public static void intoDefault(Context context, int res, ImageView imageView) {
        Glide.with(context).load(res).into(imageView);
    }

    /**
     * DiskCacheStrategy.ALL caches both the source bytes and the center-cropped result, and
     * dontAnimate swaps the placeholder for the image without a cross-fade.
     */
    public static void into(Context context, File file, ImageView imageView, int defaultId) {
        Glide.with(context).load(file).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(defaultId).dontAnimate().centerCrop().priority(Priority.NORMAL).into(imageView);
    }

    public static void into(Context context, Uri uri, ImageView imageView, int defaultId) {
        Glide.with(context).load(uri).placeholder(defaultId).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().centerCrop().priority(Priority.NORMAL).into(imageView);
    }

    /**
     * The url is loaded as given, with no https rewrite and no no-image check.
     */
    public static void into(Context context, String url, ImageView imageView, int width, int height, int defaultId) {
        DrawableTypeRequest<String> builder = Glide.with(context).load(url);
        // The size is overridden only when both sides are positive, so width 300 and height 0
        // leaves Glide to size the image from the ImageView.
        if (width > 0 && height > 0) {
            builder.override(width, height);
        }
        builder.placeholder(defaultId).dontAnimate().centerCrop().priority(Priority.NORMAL).into(imageView);
    }

    public static void into(Context context, int res, ImageView imageView, int width, int height, int defaultId) {
        DrawableTypeRequest<Integer> builder = Glide.with(context).load(res);
        if (width > 0 && height > 0) {
            builder.override(width, height);
        }
        builder.placeholder(defaultId).dontAnimate().centerCrop().priority(Priority.NORMAL).into(imageView);
    }

    public static void into(Context context, File file, ImageView imageView, int width, int height, int defaultId) {
        DrawableTypeRequest<File> builder = Glide.with(context).load(file);
        if (width > 0 && height > 0) {
            builder.override(width, height);
        }
        builder.placeholder(defaultId).diskCacheStrategy(DiskCacheStrategy.ALL).
                dontAnimate().centerCrop().priority(Priority.NORMAL).into(imageView);
    }

    public static void into(Context context, Uri uri, ImageView imageView, int width, int height, int defaultId) {
        DrawableTypeRequest<Uri> builder = Glide.with(context).load(uri);
        if (width > 0 && height > 0) {
            builder.override(width, height);
        }
        builder.placeholder(defaultId).diskCacheStrategy(DiskCacheStrategy.ALL).
                dontAnimate().centerCrop().priority(Priority.NORMAL).into(imageView);
    }


    /**
     * Has no size override and no url rewrite, and defaultId shows only while loading, because no
     * error image is set.
     */
    public static void into(Context context, String url, ImageView imageView, int defaultId) {
        Glide.with(context).load(url).placeholder(defaultId).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().centerCrop().priority(Priority.NORMAL).into(imageView);
    }

    /**
     * 加载Gif
     *
     * @param ctx
     * @param imageView
     * @param imagepath
     * @param placeholderResId
     */
    public void loadGifImage(Context ctx, ImageView imageView, String imagepath,
                             int placeholderResId) {
        // asGif makes the request fail when the source is not a GIF, and the placeholderResId
        // image then appears through error().
        Glide.with(ctx).load(imagepath).asGif().crossFade().priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL).error(placeholderResId).into(imageView);
    }

    public void loadGifThumbnailImage(Context ctx, ImageView imageView, String imagepath,
                                      int placeholderResId) {
        // Works like loadGifImage, but first shows a preview at THUMB_SIZE of the target size.
        Glide.with(ctx).load(imagepath).asGif().crossFade().priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL).error(placeholderResId).
                thumbnail(Contants.THUMB_SIZE).into(imageView);
    }

    /***
     * 加载图片到指定Target
     */
    public static void loadImageViewContent(Context activity, String imagePath,
                                            final SimpleTarget<GlideDrawable> simpleTarget) {

        // The caller's SimpleTarget receives the center-cropped GlideDrawable and decides itself
        // how to show it.
        Glide.with(activity).load(imagePath).centerCrop().into(simpleTarget);

    }

    /**
     * 恢复请求
     */
    public void resumeRequests(Context context) {
        // Restarts the requests that pauseRequests held back for the RequestManager of this
        // context.
        Glide.with(context).resumeRequests();

    }

    /**
     * 暂停请求
     */
    public void pauseRequests(Context context) {
        // Holds back new and running loads for this context's RequestManager until resumeRequests
        // is called.
        Glide.with(context).pauseRequests();

    }

    /**
     * 清除硬盘缓存
     *
     * @param context
     */
    public static void GuideClearDiskCache(Context context) {
        // Glide requires this call to run on a background thread and throws if it is made on the
        // main thread.
        Glide.get(context).clearDiskCache();

    }

    /**
     * 清除内存缓存
     *
     * @param context
     */
    public static void GuideClearMemory(Context context) {
        // Unlike the disk clear, Glide requires this call to run on the main thread.
        Glide.get(context).clearMemory();
    }

    /**
     * @param context
     * @param url
     * @param defaultLoad
     * @param radius
     * @param imageView
     * @explain 加载圆角图
     */
    public static void loadRoundImage(final Context context, String url, int defaultLoad,
                                      final int radius, final ImageView imageView) {
        // 无图模式 (loadImg) on shows defaultLoad and fetches nothing.
        if (SpUtil.getBoolean(SpUtil.LOAD_IMG)) {
            Glide.with(context).load(defaultLoad).into(imageView);
            return;
        }
        // Uses the same https and MAIN_URL rewrite as intoDefault, but it has no null check on
        // url.
        if (!url.contains("https://")) {
            if (url.contains("http://")) {
                url = url.replace("http://", "https://");
            } else {
                url = Constant.URL.Server.MAIN_URL + url;
            }
        }
        // asBitmap is needed because RoundedBitmapDrawable is built from a Bitmap, and defaultLoad
        // shows both while loading and on failure.
        Glide.with(context).load(url).asBitmap().placeholder(defaultLoad).error(defaultLoad)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                // super first puts the plain bitmap in place, and the next lines replace it with
                // the rounded drawable.
                super.setResource(resource);
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(),
                        resource);
                // radius is in pixels, so 20 gives the same corner on any screen density only if
                // the caller has already converted it.
                drawable.setCornerRadius(radius);
                imageView.setImageDrawable(drawable);
            }

        });
    }

    /**
     * @param context
     * @param url
     * @param defaultLoad
     * @param imageView
     * @explain 加载圆形图
     */
    public static void loadCirclePic(final Context context, String url, int defaultLoad,
                                     final ImageView imageView) {
        // The url is used as given, with no rewrite and no no-image check.
        Glide.with(context).load(url).asBitmap().placeholder(defaultLoad).error(defaultLoad)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(),
                        resource);
                // setCircular sets the corner radius to half of the bitmap's shorter side, so a
                // non-square bitmap shows as an oval-cut circle within it.
                drawable.setCircular(true);
                imageView.setImageDrawable(drawable);

            }
        });
    }

    public static void cropPic(Context context, String imgUrl, ImageView imageView) {
        String url = null;
        // Only paths without any scheme are prefixed, and they get API_URL rather than MAIN_URL;
        // http addresses stay http.
        if (!imgUrl.contains("http://") && !imgUrl.contains("https://")) {
            url = Constant.URL.Server.API_URL + imgUrl;
        } else {
            url = imgUrl;
        }

        // The loaded image is scaled and cropped to 600 by 200 pixels, keeping the top part of the
        // image.
        Glide.with(context).load(url).bitmapTransform(new CropTransformation(context, 600,
                200, CropTransformation.CropType.TOP)).into(imageView);
    }
}
