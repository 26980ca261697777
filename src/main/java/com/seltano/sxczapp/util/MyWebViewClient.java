package com.seltano.sxczapp.util;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient for article bodies: enables JavaScript and, after each page load, makes every
 * image open the picture browser through the "JsBridge" interface (MJavascriptInterface).
 */
public class MyWebViewClient extends WebViewClient {

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        webView.getSettings().setJavaScriptEnabled(true);
        super.onPageStarted(webView, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The javascript: URL below needs JavaScript enabled before it runs.
        view.getSettings().setJavaScriptEnabled(true);
        super.onPageFinished(view, url);
        addImageClickListener(view);
    }

    /**
     * Walks every img node and gives it an onclick that passes its src to the native
     * window.JsBridge.openImage.
     */
    private void addImageClickListener(WebView webView) {
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "    objs[i].onclick=function()  " +
                "    {  " +
                "        window.JsBridge.openImage(this.src);  " +
                "    }  " +
                "}" +
                "})()");
    }
}
