// Stand-in for com.iflytek.cloud.SynthesizerListener: the progress callbacks of one
// SpeechSynthesizer.startSpeaking session; the stand-in synthesizer calls
// onSpeakBegin, onSpeakProgress and onCompleted.
package com.iflytek.cloud;

import android.os.Bundle;

public interface SynthesizerListener {

    void onSpeakBegin();

    void onSpeakPaused();

    void onSpeakResumed();

    void onBufferProgress(int percent, int beginPos, int endPos, String info);

    void onSpeakProgress(int percent, int beginPos, int endPos);

    /** error is null when the whole text was spoken. */
    void onCompleted(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
