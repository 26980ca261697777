/*
 * Shows the title extra in the title bar and loads the url extra into a web view that is built in
 * code and added to the layout's web_layout frame. The title bar's back button goes through
 * onBackPressed, so a subclass that overrides it, as AdInfoHtml5Activity does, changes both the
 * hardware back key and this button.
 */
package com.seltano.sxczapp.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.seltano.sxczapp.R;
import com.seltano.sxczapp.base.BaseActivity;
import com.seltano.sxczapp.view.Html5WebView;

/**
 * Shows the web page passed as "url" under the title bar with "title".
 */
public class Html5Activity extends BaseActivity {
    /**
     * Protected so subclasses can reach the page. It is created in onCreate and destroyed in
     * onDestroy.
     */
    protected Html5WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html5);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Built with mContext, which BaseActivity sets in its onCreate, so this must come after
        // super.onCreate.
        mWebView = new Html5WebView(mContext);
        ((FrameLayout) findViewById(R.id.web_layout)).addView(mWebView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onDestroy() {
        // As in HtmlFragment: the page is blanked and the view detached before it is destroyed.
        mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        mWebView.clearHistory();
        ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        // Destroyed only after it has been removed from its parent.
        mWebView.destroy();
        super.onDestroy();
    }
}
