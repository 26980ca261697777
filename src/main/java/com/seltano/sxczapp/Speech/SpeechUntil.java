/*
 * Wraps an iFlytek SpeechSynthesizer so that it can speak one text or loop through a list of
 * texts. The constructor calls init, which creates the synthesizer and applies its parameters
 * through setParam. speakText starts playback, and mTtsListener reacts each time a text finishes.
 * In list mode onCompleted moves to the next index and wraps to 0 after the last one. It then
 * switches the voice by that index's parity and starts speaking again, so a list repeats until
 * cleanSpeech stops and destroys the synthesizer.
 */
package com.seltano.sxczapp.Speech;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.seltano.sxczapp.R;
import com.seltano.sxczapp.util.FLog;

import java.util.ArrayList;
import java.util.List;

public class SpeechUntil {

    /**
     * Created once in init; every speak, parameter and cleanup call goes through this instance.
     */
    private SpeechSynthesizer mTts;

    /**
     * 合成发音人
     */
    private String voicer="xiaoyu";
    /**
     * 缓冲进度
     */
    private int mPercentForBuffering = 0;
    /**
     * 播放进度
     */
    private int mPercentForPlaying = 0;

    private Context context;
    private String[] mCloudVoicersEntries;
    private String[] mCloudVoicersValue;
    private String mEngineType = "cloud";
    /**
     * Index into list of the text being spoken now; the list overload of speakText resets it to 0,
     * and onCompleted advances it.
     */
    private int current = 0;
    /**
     * Any value other than "no", null included, makes onCompleted go on to the next list item.
     */
    private String isList="no";
    private List<String> list=new ArrayList<>();

    public SpeechUntil(Context context) {
        this.context = context;
        init();
    }

    public void init() {
        mTts = SpeechSynthesizer.createSynthesizer(context, mTtsInitListener);
        mCloudVoicersEntries = context.getResources().getStringArray(R.array.voicer_cloud_entries);
        mCloudVoicersValue = context.getResources().getStringArray(R.array.voicer_cloud_values);
        setParam();
    }

    /**
     * Starts at index 0 with whatever voicer is current, so the parity voice switch applies only
     * from the second item on. An empty list throws IndexOutOfBoundsException from get(0). On a
     * non-success code the synthesizer is paused and nothing more happens.
     */
    public void speakText(List<String> texts,String iList) {
        current = 0;
        list=texts;
        isList=iList;
        int code = mTts.startSpeaking(texts.get(current), mTtsListener);
        if (code != ErrorCode.SUCCESS) {
            FLog.e("语音合成失败,错误码: " + code);
            mTts.pauseSpeaking();
        }

    }
    /**
     * Leaves isList, list and current as they are, so if an earlier call turned on list mode,
     * onCompleted goes on to the stored list after this text.
     */
    public void speakText(String text) {
        int code = mTts.startSpeaking(text, mTtsListener);
        if (code != ErrorCode.SUCCESS) {
            FLog.e("语音合成失败,错误码: " + code);
            mTts.pauseSpeaking();
        }

    }


    public void cleanSpeech(){
        if (null != mTts) {
            mTts.stopSpeaking();
            // 退出时释放连接
            mTts.destroy();
        }
    }

    /**
     * 初始化监听。
     */
    private InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Log.d("qqqq", "InitListener init() code = " + code);
            if (code != ErrorCode.SUCCESS) {
                Log.d("qqqq", "初始化失败,错误码：" + code);
            }
        }
    };

    /**
     * 合成回调监听。
     */
    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            FLog.e("hh.com.basiscui.Speech.SpeechUntil:开始播放");
        }

        @Override
        public void onSpeakPaused() {
            FLog.e("hh.com.basiscui.Speech.SpeechUntil:暂停播放");
        }

        @Override
        public void onSpeakResumed() {
            FLog.e("hh.com.basiscui.Speech.SpeechUntil:继续播放");
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                String info) {
            // 合成进度
            mPercentForBuffering = percent;
            // Both progress callbacks log both percentages, so each line pairs the newest
            // buffering value with the newest playing value.
            FLog.e(String.format(context.getString(R.string.tts_toast_format),
                    mPercentForBuffering, mPercentForPlaying));
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            mPercentForPlaying = percent;
            FLog.e(String.format(context.getString(R.string.tts_toast_format),
                    mPercentForBuffering, mPercentForPlaying));
        }

        @Override
        public void onCompleted(SpeechError error) {
            if (error == null) {
                if(!"no".equals(isList)){
                    // Wraps the index: with three texts, current goes 0, 1, 2 and back to 0, so
                    // the list plays in a loop.
                    if (current < list.size()-1) {
                        current++;
                    } else {
                        current=0;
                    }
                    // Must run after current is updated, because the voice is chosen from the new
                    // index.
                    setParamPeople();
                    int code = mTts.startSpeaking(list.get(current), mTtsListener);
                    if (code != ErrorCode.SUCCESS) {
                        FLog.e("语音合成失败,错误码: " + code);
                        mTts.pauseSpeaking();
                    }
                }
                FLog.e("播放完成");
            } else if (error != null) {
                FLog.e(error.getPlainDescription(true));
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    /**
     * 参数设置
     *
     */
    private void setParam() {
        // 清空参数
        mTts.setParameter("params", null);
            if (mEngineType.equals("cloud")) {
                // 设置使用云端引擎
                mTts.setParameter("engine_type", "cloud");
                // 设置发音人
                mTts.setParameter("voice_name", voicer);
                mTts.setParameter("speed","50");
                mTts.setParameter("pitch","50");
                mTts.setParameter("volume","50");
            } else {
                // 设置使用本地引擎
                mTts.setParameter("engine_type", "local");
                // 设置发音人
                mTts.setParameter("voice_name", "");
            }


        mTts.setParameter("stream_type", "3");
        mTts.setParameter("request_audio_focus", "true");

        // 设置音频格式与保存路径，路径在sd卡上，需要WRITE_EXTERNAL_STORAGE权限
        mTts.setParameter("audio_format","wav");
        mTts.setParameter("tts_audio_path", Environment.getExternalStorageDirectory()+"/msc/tts.wav");
    }
    /**
     * Even indexes get xiaoyu and odd ones get xiaoyan; for example, index 1 uses xiaoyan and
     * index 2 uses xiaoyu. setParam runs again because it clears all parameters and then reapplies
     * voicer.
     */
    private void setParamPeople(){
        if(current%2==0){
            voicer="xiaoyu";
        }else{
            voicer="xiaoyan";
        }
        setParam();
    }


}
