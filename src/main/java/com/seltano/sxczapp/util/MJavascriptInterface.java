/*
 * Bridge object that a WebView exposes to page JavaScript. Calling openImage from the page opens
 * PhotoBrowserActivity with the given string.
 */
package com.seltano.sxczapp.util;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.seltano.sxczapp.activity.PhotoBrowserActivity;

public class MJavascriptInterface {

    private Context context;

    public MJavascriptInterface(Context context) {
        this.context = context;
    }

    /**
     * Only methods with this annotation can be called from JavaScript on API 17 and later.
     */
    @JavascriptInterface
    public void openImage(String img) {
        Intent intent = new Intent(context, PhotoBrowserActivity.class);
        // The string is passed through unchanged under the "imageUrls" extra, which
        // PhotoBrowserActivity must read with the same key.
        intent.putExtra("imageUrls", img);
        context.startActivity(intent);
        Log.e("图片地址", img);

    }
}
