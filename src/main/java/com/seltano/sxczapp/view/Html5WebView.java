package com.seltano.sxczapp.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

/**
 * A WebView set up for ordinary HTML5 pages: JavaScript and DOM storage on, pages fitted to the
 * width, zoom without the on-screen buttons. Web links stay inside this view; other schemes
 * (app links such as intent:// or weixin://) are ignored instead of showing an error page.
 * A BaseWebChromeClient is set by default; screens replace it with a subclass to show progress.
 */
public class Html5WebView extends WebView {

    public Html5WebView(Context context) {
        super(context);
        init();
    }

    public Html5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Html5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setDefaultTextEncodingName("utf-8");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        setWebViewClient(new BaseWebViewClient());
        setWebChromeClient(new BaseWebChromeClient());
    }

    /**
     * Keeps http(s) navigation in the view and swallows every other scheme.
     */
    public static class BaseWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url == null) {
                return false;
            }
            String lower = url.toLowerCase();
            if (lower.startsWith("http://") || lower.startsWith("https://")) {
                return false;
            }
            return true;
        }
    }

    /**
     * Base chrome client of the app's web screens: subclasses override onProgressChanged (and call
     * super) to drive their progress bars. It also shows a page's full-screen video over the
     * activity's content and removes it again when the page leaves full screen.
     */
    public static class BaseWebChromeClient extends WebChromeClient {
        private View customView;
        private CustomViewCallback customViewCallback;

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            Activity activity = findActivity(view.getContext());
            if (customView != null || activity == null) {
                callback.onCustomViewHidden();
                return;
            }
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            decor.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            customView = view;
            customViewCallback = callback;
        }

        @Override
        public void onHideCustomView() {
            if (customView == null) {
                return;
            }
            if (customView.getParent() instanceof ViewGroup) {
                ((ViewGroup) customView.getParent()).removeView(customView);
            }
            customView = null;
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;
            }
        }

        private static Activity findActivity(Context context) {
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            return null;
        }
    }
}
