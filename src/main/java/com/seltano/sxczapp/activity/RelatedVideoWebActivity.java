/*
 * Shows one content item, received in the Intent as a serialized HomeTJDetail under "item". The
 * page has a video player that can start by itself, the title, the interval, the source, and the
 * HTML body in a WebView with its images resized to full width. onCreate stores homeDetail,
 * contentId and the raw html, which the click handlers read later. The bottom controls switch the
 * WebView text size, read the body's plain text aloud through an iFlytek SpeechSynthesizer, add
 * the item to favorites, or move to WebContentActivity. isSpeak tracks whether speech is running,
 * isfull tracks orientation for the back key, and onDestroy tears down the WebView, the
 * synthesizer and the player.
 */
package com.seltano.sxczapp.activity;

import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.seltano.sxczapp.R;
import com.seltano.sxczapp.base.BaseActivity;
import com.seltano.sxczapp.bean.BaseBean;
import com.seltano.sxczapp.bean.HomeTJDetail;
import com.seltano.sxczapp.databinding.ActivityRelatedVideoWebBinding;
import com.seltano.sxczapp.httpModule.callback.Callback;
import com.seltano.sxczapp.httpModule.domain.OkBase;
import com.seltano.sxczapp.httpModule.util.OkBaseUtil;
import com.seltano.sxczapp.util.Constant;
import com.seltano.sxczapp.util.FToast;
import com.seltano.sxczapp.util.GlideUtil;
import com.seltano.sxczapp.util.MJavascriptInterface;
import com.seltano.sxczapp.util.MyWebViewClient;
import com.seltano.sxczapp.util.NetworkUtils;
import com.seltano.sxczapp.util.ParseHtml;
import com.seltano.sxczapp.util.SpUtil;
import com.seltano.sxczapp.util.TextDrawableUtil;
import com.seltano.sxczapp.util.UserUtil;
import com.seltano.sxczapp.view.Html5WebView;

import java.util.HashMap;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * description:查询内容详情
 */
public class RelatedVideoWebActivity extends BaseActivity implements View.OnClickListener {


    ActivityRelatedVideoWebBinding binding;
    /**
     * 语音合成对象
     */
    SpeechSynthesizer mTts;

    /**
     * Sent as voice_name each time setParam runs. mEngineType stays "cloud" in this class, so
     * setParam always takes its cloud branch.
     */
    private String voicer = "xiaoyu";
    private String mEngineType = "cloud";
    /**
     * True from a successful startSpeaking until a pause or completion, and decides whether a tap
     * on the voice icon starts or pauses speech.
     */
    private boolean isSpeak;
    /**
     * 是否是横屏
     */
    private boolean isfull = false;
    private String TAG = getClass().getSimpleName();
    private HomeTJDetail homeDetail = null;
    private StandardVideoController controller;
    /**
     * The raw body before the images are rewritten; this is the text the voice button turns into
     * speech.
     */
    String html;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_related_video_web);
        setImmersiveStatusBar(binding.llRelateVideo);
        // Every line after this dereferences homeDetail, so the Intent must carry "item".
        homeDetail = (HomeTJDetail) getIntent().getSerializableExtra("item");

        contentId = homeDetail.getItem().getId();
        playVideo(homeDetail);
        binding.tvDetailTitle.setText(homeDetail.getItem().getTitle());
        try {
            // An interval that contains "小时" is shown whole. Any other interval shows only the
            // characters at indexes 5 to 9, which is five characters. A shorter string throws
            // inside the try, and the date view then keeps its layout text.
            if (homeDetail.getItem().getInterval().contains("小时")) {
                binding.tvDate.setText(homeDetail.getItem().getInterval());
            } else {
                binding.tvDate.setText(homeDetail.getItem().getInterval().substring(5, 10));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.tvCaiji.setText(homeDetail.getItem().getSource());
        // The base URL is empty, and the body goes through getNewContent so that images fit the
        // screen width.
        binding.web.loadDataWithBaseURL("", getNewContent(homeDetail.getItem().getContent()), "text/html", "utf-8", null);
        binding.web.setWebChromeClient(new Html5WebChromeClient());
        binding.web.setWebViewClient(new MyWebViewClient());
        // Scripts in the page can call MJavascriptInterface methods under the name JsBridge.
        binding.web.addJavascriptInterface(new MJavascriptInterface(mContext), "JsBridge");
        String text_size = SpUtil.getString("text_size");
        // NORMAL matches index 1, passed to setH5TextColor below, so the highlighted size button
        // agrees with the size in use. onClick maps 0, 1 and 2 to SMALLER, NORMAL and LARGER.
        binding.web.getSettings().setTextSize(WebSettings.TextSize.NORMAL);

        html = homeDetail.getItem().getContent();
        binding.ivVoice.setOnClickListener(this);
        binding.tvColloge.setOnClickListener(this);
        binding.tvSmall.setOnClickListener(this);
        binding.tvZhong.setOnClickListener(this);
        binding.tvBig.setOnClickListener(this);
        binding.tvRelated.setOnClickListener(this);
        binding.title.llBack.setOnClickListener(this);
        // The synthesizer is created once here, and its init result arrives later at
        // mTtsInitListener, which only logs it.
        mTts = SpeechSynthesizer.createSynthesizer(mContext, mTtsInitListener);
        // The view record uses contentId and the item's type.
        UserUtil.addViewRecord(finalOkGo,contentId,homeDetail.getItem().getType());

        UserUtil.setH5TextColor(mContext,binding.tvSmall, binding.tvZhong, binding.tvBig,1);

    }

    int iscomment;
    String contentId;

    @Override
    public void onClick(View v) {

        WebSettings settings = binding.web.getSettings();
        switch (v.getId()) {
            case R.id.iv_voice:
                // The text is extracted from html by ParseHtml. If it is empty nothing starts and
                // isSpeak stays false. setParam is applied again before every start.
                if (!isSpeak) {
                    String text = ParseHtml.convertPText(html);
                    if (!TextUtils.isEmpty(text)) {
                        setParam();
                        // A return code of 0 means synthesis started; only then do the icon and
                        // the state switch to speaking.
                        int code = mTts.startSpeaking(text, mTtsListener);
                        if (code != ErrorCode.SUCCESS) {

                            Log.d(TAG, "语音合成失败,错误码: " + code);
                        } else {
                            binding.ivVoice.setImageResource(R.mipmap.plays_speak);
                            isSpeak = true;
                        }

                    }
                } else {
                    // A pause sets isSpeak to false, so the next tap calls startSpeaking with the
                    // full text again rather than resuming.
                    mTts.pauseSpeaking();
                    binding.ivVoice.setImageResource(R.mipmap.stops_speak);
                    isSpeak = false;
                }
                Log.d(TAG, "语音合成失败,错误码: " + "6666");

                break;

            case R.id.tv_small:
                settings.setTextSize(WebSettings.TextSize.SMALLER);
                UserUtil.setH5TextColor(mContext,binding.tvSmall, binding.tvZhong, binding.tvBig,0);

                break;

            case R.id.tv_zhong:
                settings.setTextSize(WebSettings.TextSize.NORMAL);
                UserUtil.setH5TextColor(mContext,binding.tvSmall, binding.tvZhong, binding.tvBig,1);

                break;
            case R.id.tv_big:
                settings.setTextSize(WebSettings.TextSize.LARGER);
                UserUtil.setH5TextColor(mContext,binding.tvSmall, binding.tvZhong, binding.tvBig,2);

                break;
            case R.id.tv_colloge:
                addCollect();
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_related:
                // The item id is passed under "id" to WebContentActivity. finish() closes this
                // screen, so Back from the new screen does not return here.
                if (homeDetail == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", homeDetail.getItem().getId());
                startActivitys(mContext, WebContentActivity.class, bundle);
                finish();

                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is emptied and its history cleared, then removed from its parent before
        // destroy(), because a WebView must be detached from the view system before it is
        // destroyed. Speech is stopped before the synthesizer is destroyed, the player is
        // released, and super.onDestroy runs last.
        if (binding.web != null) {
            binding.web.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            binding.web.clearHistory();

            ((ViewGroup) binding.web.getParent()).removeView(binding.web);
            binding.web.destroy();

        }
        if (null != mTts) {
            mTts.stopSpeaking();
            mTts.destroy();
        }
        if (binding.videoWeb != null) {
            binding.videoWeb.release();

        }

        super.onDestroy();
    }


    private InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Log.d(TAG, "InitListener init() code = " + code);
            if (code != ErrorCode.SUCCESS) {
                Log.d(TAG, "初始化失败,错误码：" + code);
            }
        }
    };

    /**
     * Runs before every startSpeaking. It sets the engine and voice, sets speed, pitch and volume
     * to 50 each, turns on audio focus and sets a PCM copy path of msc/tts.pcm under external
     * storage.
     */
    private void setParam() {

        mTts.setParameter("params", null);
        if (mEngineType.equals("cloud")) {
            mTts.setParameter("engine_type", "cloud");
            mTts.setParameter("voice_name", voicer);
            mTts.setParameter("speed", "50");
            mTts.setParameter("pitch", "50");
            mTts.setParameter("volume", "50");
        } else {
            mTts.setParameter("engine_type", "local");
            mTts.setParameter("voice_name", "");
        }
        mTts.setParameter("stream_type", "3");
        mTts.setParameter("request_audio_focus", "true");
        mTts.setParameter("audio_format", "pcm");
        mTts.setParameter("tts_audio_path", Environment.getExternalStorageDirectory() + "/msc/tts.pcm");
    }

    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
        }

        @Override
        public void onSpeakPaused() {
        }

        @Override
        public void onSpeakResumed() {

        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {

        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

        // Completion resets the flag and the icon so the next tap starts again. The error argument
        // is not inspected, so a run that ended in error is handled the same way.
        @Override
        public void onCompleted(SpeechError error) {
            isSpeak = false;
            binding.ivVoice.setImageResource(R.mipmap.stops_speak);

        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            Log.e(TAG, "TTS Demo onEvent >>>" + eventType);
            // 20001: 会话 id 事件
            if (20001 == eventType) {
                String sid = obj.getString("session_id");
                Log.d(TAG, "session id =" + sid);
            }
        }
    };


    /**
     * Being a static nested class, it holds no reference to the activity; it only passes progress
     * on to the base client.
     */
    static class Html5WebChromeClient extends Html5WebView.BaseWebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }


    /**
     * 添加至我的收藏
     */
    private void addCollect() {
        // Sends type "1", the stored user id and contentId. On success the returned status goes to
        // TextDrawableUtil for the collect button's left drawable, and the server's msg is shown.
        Map<String, Object> params = new HashMap<>();
        params.put("type", "1");
        params.put("userId", SpUtil.getString("user_id"));
        params.put("contentId", contentId);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.ADDMYFAVORITE, params);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                TextDrawableUtil.setSuccessDrawableLeft(mContext, binding.tvColloge, baseBean.status);
                FToast.show(mContext, baseBean.msg);
            }
        }, false);
    }


    /**
     * 查询内容详情并刷新页面
     *
     * @param id 内容id
     */
    private void getDetail(String id) {

        // Refills the same views as onCreate for another id: the title, the interval shown whole
        // without the substring trim, the source and the rewritten body. It also replaces html so
        // that speech follows the new content, but the video player is not reloaded.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("userId", SpUtil.getString("user_id"));
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.CONTENTDETAIL, params);
        finalOkGo.request(okBase, new Callback<HomeTJDetail>() {
            @Override
            public void onSuccess(HomeTJDetail baseBean) {
                binding.tvDetailTitle.setText(baseBean.getItem().getTitle());
                binding.tvDate.setText(baseBean.getItem().getInterval());
                binding.tvCaiji.setText(baseBean.getItem().getSource());
                binding.web.setWebViewClient(new MyWebViewClient());
                binding.web.loadDataWithBaseURL("", getNewContent(baseBean.getItem().getContent()), "text/html", "utf-8", null);
                binding.web.setWebChromeClient(new Html5WebChromeClient());
                String text_size = SpUtil.getString("text_size");
                binding.web.getSettings().setTextSize(WebSettings.TextSize.NORMAL);

                html = baseBean.getItem().getContent();


            }
        }, false);

    }

    /**
     * webview和图片自适应
     */
    public static String getNewContent(String htmltext) {
        // Each img gets width="100%" and height="auto"; for example <img src="a.png"> becomes <img
        // src="a.png" width="100%" height="auto">. doc.toString() returns the whole document with
        // its html, head and body wrapper, and any exception returns the input unchanged.
        try {
            Document doc = Jsoup.parse(htmltext);
            Elements elements = doc.getElementsByTag("img");
            for (Element element : elements) {

                element.attr("width", "100%").attr("height", "auto");
            }

            return doc.toString();
        } catch (Exception e) {
            return htmltext;
        }
    }


    private void playVideo(HomeTJDetail item) {
        // The thumbnail comes from the item's photo, and a new controller is attached to the
        // player after the URL is set.
        if (item == null) {
            return;
        }
        binding.videoWeb.release();//防止播放重叠，先停止播放
        binding.videoWeb.setUrl(item.getItem().getLink());
        controller = new StandardVideoController(mContext);
        ImageView thumbs = controller.getThumb();
        thumbs.setScaleType(ImageView.ScaleType.FIT_XY);
        GlideUtil.intoDefault(mContext, item.getItem().getPhoto(), controller.getThumb());
        binding.videoWeb.setVideoController(controller);

        PlayerConfig config = new PlayerConfig.Builder()
                .enableMediaCodec()   //启用硬解码
                .build();
        binding.videoWeb.setPlayerConfig(config);
        // Playback starts as soon as the screen opens, with no user tap (unless loadVideo holds it
        // off Wi-Fi).
        if (NetworkUtils.mayLoadVideo()) {
            binding.videoWeb.start();
        }
    }

    /**
     * 功能注释 ：处理页面的暂停、恢复、横竖屏切换问题
     */

    @Override
    public void onPause() {
        super.onPause();
        // Pausing and resuming the player here ties playback to the activity's visibility.
        binding.videoWeb.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.videoWeb.resume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reads the current resource configuration, and any orientation other than portrait counts
        // as full screen.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            isfull = false;
        } else {
            isfull = true;

        }
    }

    @Override
    public void onBackPressed() {
        // In landscape the back key goes to the player instead of closing the screen; in portrait
        // it finishes the activity.
        if (isfull) {
            binding.videoWeb.onBackPressed();
        } else {
            finish();
        }

    }


}
