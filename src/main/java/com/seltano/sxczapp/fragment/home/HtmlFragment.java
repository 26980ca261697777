/*
 * Shows a web page whose URL comes from the "tag" argument, with a start button that, after a
 * confirm dialog, launches another installed app by its package name. lazyLoadData reads the URL,
 * builds the web view in code, adds it to webLayout and loads the page, while a chrome client
 * moves the progress bar. onDestroy tears the web view down if it was ever built.
 */
package com.seltano.sxczapp.fragment.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.kongzue.dialog.v2.SelectDialog;
import com.seltano.sxczapp.R;
import com.seltano.sxczapp.base.BaseFragment;
import com.seltano.sxczapp.databinding.FragmentHtmlBinding;
import com.seltano.sxczapp.util.FToast;
import com.seltano.sxczapp.view.Html5WebView;

public class HtmlFragment extends BaseFragment {


    private Html5WebView mWebView;
    FragmentHtmlBinding binding;
    private String mUrl = "";

    public static HtmlFragment newInstance(String param1) {
        HtmlFragment fragment = new HtmlFragment();
        Bundle args = new Bundle();
        args.putString("tag", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_html, container, false);
        return binding.getRoot();
    }

    @Override
    protected void lazyLoadData() {
        // The URL is read here rather than in onCreateView, so nothing loads until lazyLoadData
        // runs.
        mUrl = getArguments().getString("tag");
        binding.ivStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectDialog.show(mContext, "提示", "即将跳转学习强国", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Any exception from looking up or starting the other app is caught, and a
                        // toast asks the user to install it.
                        try {
                            Intent i = mContext.getPackageManager().getLaunchIntentForPackage("cn.xuexi.android");
                            startActivity(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                            FToast.show(mContext, "本地暂无此APP,请安装");
                        }

                    }
                });
            }
        });
        // The web view fills webLayout, which the binding holds from onCreateView.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mWebView = new Html5WebView(mContext);
        mWebView.setLayoutParams(params);
        binding.webLayout.addView(mWebView);
        mWebView.setWebChromeClient(new Html5WebChromeClient());
        mWebView.loadUrl(mUrl);
    }

    @Override
    public void onDestroy() {
        // mWebView stays null if lazyLoadData never ran. The view loads an empty page, clears its
        // history and leaves its parent before destroy, since a WebView should be out of the view
        // tree when destroyed.
        if (mWebView != null) {
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();

            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }


    /**
     * Below 100 the bar shows progress, and at 100 it is hidden; nothing here shows it again for
     * later loads.
     */
    class Html5WebChromeClient extends Html5WebView.BaseWebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (newProgress < 100) {
                binding.webSbr.setProgress(newProgress);
            } else {
                binding.webSbr.setVisibility(View.GONE);
            }

        }
    }

}
