/*
 * Shows one article from the item extra: its title, date and source as text and its HTML body in a
 * web view. Three text-size buttons, a collect button and a read-aloud toggle act on it. onCreate
 * fills the views, creates the speech synthesizer and records the view. onClick handles every
 * button. onDestroy blanks and destroys the web view, then stops and destroys the synthesizer. The
 * body shown passes through RelatedVideoWebActivity.getNewContent, and the text spoken passes
 * through ParseHtml.convertPText, both taken from the same item content.
 */
package com.seltano.sxczapp.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.SpeechSynthesizer;
import com.seltano.sxczapp.R;
import com.seltano.sxczapp.base.BaseActivity;
import com.seltano.sxczapp.bean.BaseBean;
import com.seltano.sxczapp.bean.HomeTJDetail;
import com.seltano.sxczapp.databinding.ActivityWebViewDetailBinding;
import com.seltano.sxczapp.httpModule.callback.Callback;
import com.seltano.sxczapp.httpModule.domain.OkBase;
import com.seltano.sxczapp.httpModule.util.OkBaseUtil;
import com.seltano.sxczapp.util.Constant;
import com.seltano.sxczapp.util.FToast;
import com.seltano.sxczapp.util.MJavascriptInterface;
import com.seltano.sxczapp.util.MyWebViewClient;
import com.seltano.sxczapp.util.ParseHtml;
import com.seltano.sxczapp.util.SpUtil;
import com.seltano.sxczapp.util.TextDrawableUtil;
import com.seltano.sxczapp.util.UserUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * An article without video, passed as "item" (HomeTJDetail): title, source, date and body, with
 * text size, collect and reading aloud as in RelatedVideoWebActivity.
 */
public class WebVIewDetailActivity extends BaseActivity implements View.OnClickListener {
    ActivityWebViewDetailBinding binding;
    /**
     * Created in onCreate. onDestroy checks it for null before stopping it.
     */
    SpeechSynthesizer mTts;
    /**
     * Flipped on every tap of the voice icon. While it is true, the next tap pauses.
     */
    private boolean isSpeak;
    private HomeTJDetail.DetailItem item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view_detail);
        setImmersiveStatusBar(binding.llWebView);
        // The extra must be a HomeTJDetail. Only its inner item is kept, and every later step
        // reads from that item.
        item = ((HomeTJDetail) getIntent().getSerializableExtra("item")).getItem();
        binding.tvDetailTitle.setText(item.getTitle());
        binding.tvDate.setText(item.getInterval());
        binding.tvCaiji.setText(item.getSource());
        binding.web.setWebViewClient(new MyWebViewClient());
        // Lets scripts in the loaded body call MJavascriptInterface's exposed methods under the
        // name JsBridge.
        binding.web.addJavascriptInterface(new MJavascriptInterface(mContext), "JsBridge");
        // The body is loaded from a string rather than a URL, after getNewContent has rewritten
        // it.
        binding.web.loadDataWithBaseURL("", RelatedVideoWebActivity.getNewContent(item.getContent()), "text/html", "utf-8", null);
        binding.web.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        // Starts at the normal size, and index 1 marks the middle button to match. The buttons use
        // 0, 1 and 2 for small, normal and large.
        UserUtil.setH5TextColor(mContext, binding.tvSmall, binding.tvZhong, binding.tvBig, 1);

        binding.title.llBack.setOnClickListener(this);
        binding.ivVoice.setOnClickListener(this);
        binding.tvColloge.setOnClickListener(this);
        binding.tvSmall.setOnClickListener(this);
        binding.tvZhong.setOnClickListener(this);
        binding.tvBig.setOnClickListener(this);
        // Created once per screen. NewsApplication has already set up the speech SDK, which must
        // happen before a synthesizer is created.
        mTts = SpeechSynthesizer.createSynthesizer(mContext, null);
        // Reports the view with the item's id and type as soon as the screen opens.
        UserUtil.addViewRecord(finalOkGo, item.getId(), item.getType());
    }

    @Override
    public void onClick(View v) {
        // Read once here for the three size cases; the other cases ignore it.
        WebSettings settings = binding.web.getSettings();
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_voice:
                // As in RelatedVideoWebActivity: a tap starts from the beginning, the next pauses.
                if (!isSpeak) {
                    // The text is taken from the HTML body. If it is empty, no engine parameters
                    // are set and nothing plays.
                    String text = ParseHtml.convertPText(item.getContent());
                    if (!TextUtils.isEmpty(text)) {
                        // Clears earlier parameters, then sets the engine, the voice, the stream
                        // and the file under external storage where the synthesized audio is
                        // saved.
                        mTts.setParameter("params", null);
                        mTts.setParameter("engine_type", "cloud");
                        mTts.setParameter("voice_name", "xiaoyu");
                        mTts.setParameter("stream_type", "3");
                        mTts.setParameter("tts_audio_path", Environment.getExternalStorageDirectory() + "/msc/tts.pcm");
                        // The icon switches to the playing image only when the engine accepts the
                        // text.
                        if (mTts.startSpeaking(text, null) == ErrorCode.SUCCESS) {
                            binding.ivVoice.setImageResource(R.mipmap.plays_speak);
                        }
                    }
                } else {
                    mTts.pauseSpeaking();
                    binding.ivVoice.setImageResource(R.mipmap.stops_speak);
                }
                isSpeak = !isSpeak;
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
            case R.id.tv_colloge:
                addCollect();
                break;
            default:
                break;
        }
    }

    /**
     * 添加至我的收藏
     */
    private void addCollect() {
        Map<String, Object> params = new HashMap<>();
        // Sent as the string "1", together with the stored user id and this article's id.
        params.put("type", "1");
        params.put("userId", SpUtil.getString("user_id"));
        params.put("contentId", item.getId());
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.ADDMYFAVORITE, params);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The collect button's icon is set from the reply status, and the server's message
                // is shown whatever the status is.
                TextDrawableUtil.setSuccessDrawableLeft(mContext, binding.tvColloge, baseBean.status);
                FToast.show(mContext, baseBean.msg);
            }
        }, false);
    }

    @Override
    public void onDestroy() {
        binding.web.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        ((ViewGroup) binding.web.getParent()).removeView(binding.web);
        binding.web.destroy();
        // Speaking is stopped before the synthesizer is destroyed, so no audio goes on after the
        // screen closes.
        if (null != mTts) {
            mTts.stopSpeaking();
            mTts.destroy();
        }
        super.onDestroy();
    }
}
