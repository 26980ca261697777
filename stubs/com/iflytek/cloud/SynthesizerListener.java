// Stand-in for com.iflytek.cloud.SynthesizerListener: the progress callbacks of one
// SpeechSynthesizer.startSpeaking session.
package com.iflytek.cloud;

import android.os.Bundle;

public interface SynthesizerListener {

    void onSpeakBegin();

    void onSpeakPaused();

    void onSpeakResumed();

    /** percent of the text synthesized; beginPos/endPos are character offsets into it. */
    void onBufferProgress(int percent, int beginPos, int endPos, String info);

    /** percent of the text spoken; beginPos/endPos are character offsets into it. */
    void onSpeakProgress(int percent, int beginPos, int endPos);

    /** error is null when the whole text was spoken. */
    void onCompleted(SpeechError error);

    /** eventType 20001 (SpeechEvent session id) carries the session id as obj "session_id". */
    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
