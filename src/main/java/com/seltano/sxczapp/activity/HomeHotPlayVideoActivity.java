/*
 * Plays a list of videos passed in through the intent, starting at the given index, and shows each
 * item's HTML detail in a WebView below the player. onCreate reads index and hotList, then
 * playVideo starts the player and getDetail fetches the text; when a video completes, the state
 * listener advances position and repeats both steps for the next item. Each detail load records a
 * view through addViewRecord and resets the text size, which the three size buttons otherwise
 * change in onClick. The WebView client injects an image click script after every page finish, and
 * onDestroy releases the player and tears the WebView down.
 */
package com.seltano.sxczapp.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.seltano.sxczapp.R;
import com.seltano.sxczapp.base.BaseActivity;
import com.seltano.sxczapp.bean.HomeTJBean;
import com.seltano.sxczapp.bean.HomeTJDetail;
import com.seltano.sxczapp.databinding.ActivityHomeHotPlayVideoBinding;
import com.seltano.sxczapp.httpModule.callback.Callback;
import com.seltano.sxczapp.httpModule.domain.OkBase;
import com.seltano.sxczapp.httpModule.util.OkBaseUtil;
import com.seltano.sxczapp.util.Constant;
import com.seltano.sxczapp.util.MJavascriptInterface;
import com.seltano.sxczapp.util.NetworkUtils;
import com.seltano.sxczapp.util.SpUtil;
import com.seltano.sxczapp.util.UserUtil;
import com.seltano.sxczapp.view.Html5WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频详情
 */
public class HomeHotPlayVideoActivity extends BaseActivity implements View.OnClickListener {
    ActivityHomeHotPlayVideoBinding binding;
    StandardVideoController controller;
    List<HomeTJBean.HomeTJData> hotList = new ArrayList<>();
    /**
     * Index into hotList of the item now playing; it only grows, one step per completed video.
     */
    private int position = 0;//播放位置
    /**
     * contentId and typeStr are set by getDetail and read by addViewRecord; html keeps the last
     * detail body.
     */
    String html, contentId, typeStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home_hot_play_video);
        setImmersiveStatusBar(binding.llVipVideo);//沉浸式
        position = getIntent().getIntExtra("index", 0);
        hotList = (List<HomeTJBean.HomeTJData>) getIntent().getSerializableExtra("hotList");
        // Playback starts only when the list has items and the index is not negative.
        if (hotList.size() > 0 && position >= 0) {
            HomeTJBean.HomeTJData data = hotList.get(position);
            playVideo(data.getTitle(), data.getLink(), binding.videoWeb);
            getDetail(data.getId());
        }
        binding.title.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvSmall.setOnClickListener(this);
        binding.tvZhong.setOnClickListener(this);
        binding.tvBig.setOnClickListener(this);
        // This replaces the anonymous back listener set above; onClick also handles ll_back by
        // finishing.
        binding.title.llBack.setOnClickListener(this);
    }

    private void playVideo(String title, String url, IjkVideoView videoView) {
        binding.tvDetailTitle.setText(title);
        //设置播放地址
        videoView.setUrl(url);
        //创建控制器
        controller = new StandardVideoController(mContext);
        //设置控制器
        controller.getThumb().setImageResource(R.mipmap.load_error);
        videoView.setVideoController(controller);

        videoView.addOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {

            }

            @Override
            public void onPlayStateChanged(int playState) {
                // 播放完成后自动播放列表中的下一个
                if (playState == IjkVideoView.STATE_PLAYBACK_COMPLETED) {
                    if (hotList != null) {
                        // position advances even past the end; e.g. with 3 items, finishing index
                        // 2 sets it to 3 and nothing more plays.
                        position = position + 1;
                        if (position < hotList.size()) {
                            // The finished player is released before the next URL is set on the
                            // same view.
                            binding.videoWeb.release();
                            HomeTJBean.HomeTJData data = hotList.get(position);
                            // Full screen is exited only when the next item has no link.
                            if (TextUtils.isEmpty(data.getLink()) && binding.videoWeb.isFullScreen()) {
                                binding.videoWeb.onBackPressed();
                            }
                            binding.videoWeb.setUrl(data.getLink());
                            binding.tvDetailTitle.setText(data.getTitle());
                            // Title, detail text and view record follow the new item through
                            // getDetail.
                            getDetail(data.getId());
                            // Starting is gated by NetworkUtils.mayLoadVideo(), both here and for
                            // the first video; when it returns false the URL is set but not
                            // started.
                            if (NetworkUtils.mayLoadVideo()) {
                                binding.videoWeb.start();
                            }
                        }
                    }
                }
            }
        });
        if (NetworkUtils.mayLoadVideo()) {
            videoView.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses and resumes along with the activity.
        binding.videoWeb.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.videoWeb.resume();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full screen; only a press outside full screen closes the screen.
        if (binding.videoWeb.isFullScreen()) {
            binding.videoWeb.onBackPressed();
        } else {
            finish();
        }
    }

    public void onClick(View v) {
        // Sizes apply to the detail WebView; the last argument to setH5TextColor marks small (0),
        // normal (1) or large (2).
        WebSettings settings = binding.web.getSettings();
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_small:
                settings.setTextSize(WebSettings.TextSize.SMALLER);
                UserUtil.setH5TextColor(mContext, binding.tvSmall, binding.tvZhong, binding.tvBig, 0);
                break;
            case R.id.tv_zhong:
                settings.setTextSize(WebSettings.TextSize.NORMAL);
                UserUtil.setH5TextColor(mContext, binding.tvSmall, binding.tvZhong, binding.tvBig, 1);
                break;
            case R.id.tv_big:
                settings.setTextSize(WebSettings.TextSize.LARGER);
                UserUtil.setH5TextColor(mContext, binding.tvSmall, binding.tvZhong, binding.tvBig, 2);
                break;
        }
    }

    /**
     * The injected script calls window.JsBridge.openImage, the name getDetail registers
     * MJavascriptInterface under. It runs after every page finish.
     */
    private void addImageClickListner() {
        // 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，在还是执行的时候调用本地接口传递url过去
        binding.web.loadUrl("javascript:(function(){" +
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

    @Override
    public void onDestroy() {
        // The player is released first, then the WebView is blanked, its history cleared and it is
        // removed from its parent before destroy() is called.
        binding.videoWeb.release();
        if (binding.web != null) {
            binding.web.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            binding.web.clearHistory();

            ((ViewGroup) binding.web.getParent()).removeView(binding.web);
            binding.web.destroy();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void getDetail(String id) {
        // Stored before the request so addViewRecord sends the id of this item.
        contentId = id;
        final HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.CONTENTDETAIL, params);
        finalOkGo.request(okBase, new Callback<HomeTJDetail>() {
            @Override
            public void onSuccess(HomeTJDetail response) {
                typeStr = response.getItem().getType();
                binding.tvDetailTitle.setText(response.getItem().getTitle());
                // The body is loaded as HTML with an empty base URL; the clients and the JsBridge
                // interface are set again on every load, and the page-finished callback then
                // injects the image click script.
                binding.web.loadDataWithBaseURL("", response.getItem().getContent(), "text/html", "utf-8", null);
                binding.web.setWebChromeClient(new Html5WebChromeClient());
                binding.web.setWebViewClient(new MyWebViewClient());
                binding.web.addJavascriptInterface(new MJavascriptInterface(mContext), "JsBridge");
                try {
                    // An interval containing 小时 is shown as is; otherwise characters 5 to 9 are
                    // cut out, which for a value shaped like yyyy-MM-dd... is the MM-dd part. A
                    // shorter string throws and is caught, leaving the previous date text.
                    if (response.getItem().getInterval().contains("小时")) {
                        binding.tvDate.setText(response.getItem().getInterval());
                    } else {
                        binding.tvDate.setText(response.getItem().getInterval().substring(5, 10));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The player is visible only for UserUtil.TYPE_VIDEO items and hidden otherwise.
                if (typeStr.equals(UserUtil.TYPE_VIDEO)) {
                    binding.videoWeb.setVisibility(View.VISIBLE);
                } else {
                    binding.videoWeb.setVisibility(View.GONE);
                }
                binding.tvCaiji.setText(response.getItem().getSource());
                SpUtil.getString("text_size");
                // Every detail load resets the text size to NORMAL and marks 中, overriding an
                // earlier size button.
                binding.web.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
                UserUtil.setH5TextColor(mContext, binding.tvSmall, binding.tvZhong, binding.tvBig, 1);
                html = response.getItem().getContent();
                //新增阅读记录
                addViewRecord();
            }
        }, false);
    }

    //新增阅读记录
    private void addViewRecord() {
        final HashMap<String, Object> params = new HashMap<String, Object>();
        // Uses contentId and typeStr from the getDetail response that triggered this call; the
        // reply is ignored.
        params.put("contentId", contentId);
        params.put("userId", SpUtil.getString("user_id"));
        params.put("typeStr", typeStr);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.addViewRecord, params);
        finalOkGo.request(okBase, new Callback() {
            @Override
            public void onSuccess(Object response) {
            }
        }, false);
    }

    /**
     * Adds nothing of its own; progress handling is left to Html5WebView.BaseWebChromeClient.
     */
    class Html5WebChromeClient extends Html5WebView.BaseWebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning the default lets links load inside this WebView.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // JavaScript is enabled at page start and again at finish so the injected loadUrl
            // script can run.
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
            // Every finished page gets the image click handlers, including pages reached through
            // links.
            addImageClickListner();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }
}
