// Stand-in for jp.wasabeef.glide.transformations.CropTransformation: a Glide 3 bitmap
// transformation that scales an image to cover width x height and cuts that size out of it.
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class CropTransformation extends BitmapTransformation {

    /** Which part of the scaled image is kept. */
    public enum CropType {
        /** The top edge stays; the bottom is cut off. */
        TOP
    }

    private final int width;
    private final int height;
    private final CropType cropType;

    public CropTransformation(Context context, int width, int height, CropType cropType) {
        super(context);
        this.width = width;
        this.height = height;
        this.cropType = cropType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        // Scale so the image covers the whole width x height box, centred across.
        float scale = Math.max((float) width / source.getWidth(), (float) height / source.getHeight());
        float scaledWidth = scale * source.getWidth();
        float scaledHeight = scale * source.getHeight();
        float left = (width - scaledWidth) / 2;
        float top = 0; // CropType.TOP
        Bitmap.Config config = source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = pool.get(width, height, config);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, config);
        }
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(source, null, new RectF(left, top, left + scaledWidth, top + scaledHeight),
                new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    @Override
    public String getId() {
        return "CropTransformation(width=" + width + ", height=" + height + ", cropType=" + cropType + ")";
    }
}
