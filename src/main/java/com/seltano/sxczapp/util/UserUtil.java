package com.seltano.sxczapp.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.seltano.sxczapp.R;
import com.seltano.sxczapp.activity.Html5Activity;
import com.seltano.sxczapp.activity.RelatedVideoWebActivity;
import com.seltano.sxczapp.activity.WebVIewDetailActivity;
import com.seltano.sxczapp.bean.HomeTJDetail;
import com.seltano.sxczapp.bean.VipNewsBean;
import com.seltano.sxczapp.httpModule.callback.Callback;
import com.seltano.sxczapp.httpModule.domain.OkBase;
import com.seltano.sxczapp.httpModule.request.FinalOkGo;
import com.seltano.sxczapp.httpModule.util.OkBaseUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * User state (login, VIP) and the shared article helpers: the video badge, the font-size labels,
 * the view record and the dispatcher that opens an article by its type.
 * Types: "6" is an external link, "2" a video article, anything else a text article.
 */
public class UserUtil {
    /**
     * user_type stored by LoginActivity for a VIP account.
     */
    public static final int VIP_TYPE = 99;
    public static final String TYPE_VIDEO = "2";
    public static final String TYPE_LINK = "6";

    public static boolean isVIP() {
        return SpUtil.getInt(SpUtil.USERTYPE) == VIP_TYPE;
    }

    /**
     * Closes the screen (login and "my" pages, title back button and system back).
     */
    public static void goBack(Activity activity) {
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Shows the play badge for video items (type "2") and hides it for every other type.
     */
    public static void isVideo(String type, View ivVideo) {
        if (ivVideo == null) {
            return;
        }
        ivVideo.setVisibility(TYPE_VIDEO.equals(type) ? View.VISIBLE : View.GONE);
    }

    /**
     * VIP items carry no type: one with a (video) link shows the play badge.
     */
    public static void isVIPVideo(String link, View ivVideo) {
        if (ivVideo == null) {
            return;
        }
        ivVideo.setVisibility(TextUtils.isEmpty(link) ? View.GONE : View.VISIBLE);
    }

    /**
     * Highlights the selected font-size label (0 small, 1 normal, 2 large) in the theme colour and
     * the other two in the normal font colour.
     */
    public static void setH5TextColor(Context context, TextView small, TextView normal, TextView big, int selected) {
        int on = context.getResources().getColor(R.color.theme_color);
        int off = context.getResources().getColor(R.color.black_font);
        small.setTextColor(selected == 0 ? on : off);
        normal.setTextColor(selected == 1 ? on : off);
        big.setTextColor(selected == 2 ? on : off);
    }

    /**
     * 新增阅读记录: POST addViewRecord {contentId, userId, typeStr}; the answer is not used.
     */
    public static void addViewRecord(FinalOkGo finalOkGo, String contentId, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("contentId", contentId);
        params.put("userId", SpUtil.getString(SpUtil.ID));
        params.put("typeStr", type);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.addViewRecord, params);
        finalOkGo.request(okBase, new Callback() {
            @Override
            public void onSuccess(Object response) {
            }
        }, false);
    }

    /**
     * Opens an article by its type. The bundle holds {"item": HomeTJDetail}, or {"url","title"}
     * for a link (type "6"), or {"title","url","img"} for a played clip (type "3"):
     * a link, or anything without an item, opens Html5Activity {url, title};
     * a video article (type "2" with a link) opens RelatedVideoWebActivity {item};
     * any other article opens WebVIewDetailActivity {item}. An empty type is taken from the item.
     */
    public static void startWebView(Context context, String type, Bundle bundle) {
        HomeTJDetail detail = null;
        Serializable serializable = bundle.getSerializable("item");
        if (serializable instanceof HomeTJDetail && ((HomeTJDetail) serializable).getItem() != null) {
            detail = (HomeTJDetail) serializable;
        }
        String realType = type;
        if (TextUtils.isEmpty(realType) && detail != null) {
            realType = detail.getItem().getType();
        }

        if (TYPE_LINK.equals(realType) || detail == null) {
            String url = bundle.getString("url");
            String title = bundle.getString("title");
            if (TextUtils.isEmpty(url) && detail != null) {
                url = detail.getItem().getLink();
                title = detail.getItem().getTitle();
            }
            if (TextUtils.isEmpty(url)) {
                return;
            }
            Bundle web = new Bundle();
            web.putString("url", url);
            web.putString("title", title);
            start(context, Html5Activity.class, web);
            return;
        }

        Bundle article = new Bundle();
        article.putSerializable("item", detail);
        if (TYPE_VIDEO.equals(realType) && !TextUtils.isEmpty(detail.getItem().getLink())) {
            start(context, RelatedVideoWebActivity.class, article);
        } else {
            start(context, WebVIewDetailActivity.class, article);
        }
    }

    /**
     * Same dispatch as startWebView.
     */
    public static void startRelatedWebView(Context context, String type, Bundle bundle) {
        startWebView(context, type, bundle);
    }

    /**
     * Opens a VIP item. VIP items carry no type: one with a link is a video article, the others
     * are text articles. The item is carried over as a HomeTJDetail under "item".
     */
    public static void getDetail(Context context, VipNewsBean.VipNewsData item) {
        HomeTJDetail detail = toDetail(item);
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", detail);
        startWebView(context, detail.getItem().getType(), bundle);
    }

    private static void start(Context context, Class<?> target, Bundle bundle) {
        Intent intent = new Intent(context, target);
        intent.putExtras(bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Maps a VIP item onto the detail bean: id, title, source, interval and link as they are,
     * photoSrc as photo, the body (content, "" when absent), and type "2" (video) when it has a
     * link, otherwise "1" (text).
     */
    private static HomeTJDetail toDetail(VipNewsBean.VipNewsData item) {
        HomeTJDetail.DetailItem detailItem = new HomeTJDetail.DetailItem();
        detailItem.setId(item.getId());
        detailItem.setTitle(item.getTitle());
        detailItem.setSource(item.getSource());
        detailItem.setInterval(item.getInterval());
        detailItem.setPhoto(item.getPhotoSrc());
        detailItem.setLink(item.getLink());
        detailItem.setContent(item.getContent() == null ? "" : item.getContent());
        detailItem.setType(TextUtils.isEmpty(item.getLink()) ? "1" : TYPE_VIDEO);
        HomeTJDetail detail = new HomeTJDetail();
        detail.setItem(detailItem);
        return detail;
    }
}
