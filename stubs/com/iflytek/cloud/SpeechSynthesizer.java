// Stand-in for com.iflytek.cloud.SpeechSynthesizer (cloud text-to-speech; no audio): keeps its
// parameters and text, and reports begin, progress over the text and completion on the main thread.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {

    /** Simulated reading time per character of text. */
    private static final long MILLIS_PER_CHAR = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();

    private String text;
    /** Ends the session being spoken; null when none is. */
    private Runnable ending;

    private SpeechSynthesizer() {
    }

    /** A new synthesizer; listener, if given, hears onInit(ErrorCode.SUCCESS) on the main thread. */
    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            synthesizer.handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
        return synthesizer;
    }

    /** key "params" (given null) clears every parameter. */
    public void setParameter(String key, String value) {
        if ("params".equals(key)) {
            parameters.clear();
        } else {
            parameters.put(key, value);
        }
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }

    /** The text of the latest startSpeaking call (null before the first one). */
    public String getText() {
        return text;
    }

    /**
     * Starts reading text aloud, ending any session in progress (its listener hears nothing
     * more). Returns ErrorCode.SUCCESS, or ErrorCode.ERROR_INVALID_PARAM when text is empty. The
     * listener, if given, hears onSpeakBegin, then onSpeakProgress every tenth of the text (at
     * MILLIS_PER_CHAR per character), then onCompleted(null), on the main thread.
     */
    public int startSpeaking(final String text, final SynthesizerListener listener) {
        if (TextUtils.isEmpty(text)) {
            return ErrorCode.ERROR_INVALID_PARAM;
        }
        stopSpeaking();
        this.text = text;
        ending = new Runnable() {
            private int percent;

            @Override
            public void run() {
                if (percent == 100) {
                    // Finished before the listener hears of it, so it may start the next text.
                    ending = null;
                    if (listener != null) {
                        listener.onCompleted(null);
                    }
                    return;
                }
                if (listener != null) {
                    if (percent == 0) {
                        listener.onSpeakBegin();
                    }
                    listener.onSpeakProgress(percent, 0, text.length() * percent / 100);
                }
                percent += 10;
                handler.postDelayed(this, text.length() * MILLIS_PER_CHAR / 10);
            }
        };
        handler.post(ending);
        return ErrorCode.SUCCESS;
    }

    /** There is no resume, so pausing ends the session as stopSpeaking does. */
    public void pauseSpeaking() {
        stopSpeaking();
    }

    /** Ends the session in progress without onCompleted. */
    public void stopSpeaking() {
        if (ending != null) {
            handler.removeCallbacks(ending);
            ending = null;
        }
    }

    /** True while a session is being spoken (not paused, not finished). */
    public boolean isSpeaking() {
        return ending != null;
    }

    /** There is no engine to release; the callers stop speaking first. */
    public void destroy() {
    }
}
