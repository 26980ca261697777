package com.seltano.sxczapp.view;

import android.content.Context;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView set up for ordinary HTML5 pages: JavaScript and DOM storage on, pages fitted to the
 * width, zoom without the on-screen buttons. Web links stay inside this view; other schemes
 * (app links such as intent:// or weixin://) are ignored instead of showing an error page.
 * A BaseWebChromeClient is set by default; screens replace it with a subclass to show progress.
 */
public class Html5WebView extends WebView {

    public Html5WebView(Context context) {
        super(context);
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
    private static class BaseWebViewClient extends WebViewClient {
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
     * super) to drive their progress bars.
     */
    public static class BaseWebChromeClient extends WebChromeClient {
    }
}
