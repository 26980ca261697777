// Stand-in for com.iflytek.cloud.SpeechSynthesizer (cloud text-to-speech; no audio): keeps its
// parameters and text, and plays each session through its listener on the main thread.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {

    /** Simulated reading time per character of text. */
    private static final long MILLIS_PER_CHAR = 100;
    /** Progress is reported in this many steps per text. */
    private static final int STEPS = 10;
    /** onEvent type carrying the session id. */
    private static final int EVENT_SESSION_ID = 20001;

    private static int sessionCount;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private boolean destroyed;

    private String text;
    private Session session;

    private SpeechSynthesizer() {
    }

    /**
     * A new synthesizer, or null if SpeechUtility.createUtility has not run yet. listener hears
     * onInit(ErrorCode.SUCCESS) on the main thread once it is ready.
     */
    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        if (SpeechUtility.getUtility() == null) {
            return null;
        }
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

    /** key "params" with a null value clears every parameter. */
    public boolean setParameter(String key, String value) {
        if ("params".equals(key)) {
            if (value == null) {
                parameters.clear();
            }
            return true;
        }
        if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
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
     * more). Returns ErrorCode.SUCCESS, or an error code when text is empty or the synthesizer
     * was destroyed. The listener then hears onEvent(session id), onSpeakBegin, onBufferProgress,
     * onSpeakProgress over the text and onCompleted(null).
     */
    public int startSpeaking(String text, SynthesizerListener listener) {
        if (destroyed) {
            return ErrorCode.ERROR_ENGINE_INIT_FAIL;
        }
        if (TextUtils.isEmpty(text)) {
            return ErrorCode.ERROR_INVALID_PARAM;
        }
        stopSpeaking();
        this.text = text;
        session = new Session(text, listener);
        handler.post(session.begin);
        return ErrorCode.SUCCESS;
    }

    /** Holds the session where it is: no more callbacks until the next startSpeaking. */
    public void pauseSpeaking() {
        if (session != null && !session.paused) {
            session.paused = true;
            handler.removeCallbacks(session.step);
            handler.removeCallbacks(session.begin);
            if (session.listener != null && session.begun) {
                session.listener.onSpeakPaused();
            }
        }
    }

    /** Ends the session in progress without onCompleted. */
    public void stopSpeaking() {
        if (session != null) {
            handler.removeCallbacks(session.begin);
            handler.removeCallbacks(session.step);
            session = null;
        }
    }

    /** True while a session is being spoken (not paused, not finished). */
    public boolean isSpeaking() {
        return session != null && !session.paused;
    }

    /** Stops speaking and releases the engine; startSpeaking then fails. */
    public boolean destroy() {
        stopSpeaking();
        destroyed = true;
        return true;
    }

    private final class Session {
        final String text;
        final SynthesizerListener listener;
        final long stepMillis;
        int spokenSteps;
        boolean begun;
        boolean paused;

        final Runnable begin = new Runnable() {
            @Override
            public void run() {
                if (session != Session.this) {
                    return;
                }
                begun = true;
                if (listener != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("session_id", "tts" + (++sessionCount));
                    listener.onEvent(EVENT_SESSION_ID, 0, 0, bundle);
                    listener.onSpeakBegin();
                    listener.onBufferProgress(100, 0, Session.this.text.length(), null);
                }
                if (session == Session.this) {
                    handler.postDelayed(step, stepMillis);
                }
            }
        };

        final Runnable step = new Runnable() {
            @Override
            public void run() {
                if (session != Session.this) {
                    return;
                }
                spokenSteps++;
                int length = Session.this.text.length();
                if (listener != null) {
                    listener.onSpeakProgress(spokenSteps * 100 / STEPS,
                            length * (spokenSteps - 1) / STEPS, length * spokenSteps / STEPS);
                }
                if (session != Session.this) {
                    return;
                }
                if (spokenSteps < STEPS) {
                    handler.postDelayed(step, stepMillis);
                } else {
                    // Finished before the listener hears of it, so it may start the next text.
                    session = null;
                    if (listener != null) {
                        listener.onCompleted(null);
                    }
                }
            }
        };

        Session(String text, SynthesizerListener listener) {
            this.text = text;
            this.listener = listener;
            this.stepMillis = Math.max(1, text.length() * MILLIS_PER_CHAR / STEPS);
        }
    }
}
