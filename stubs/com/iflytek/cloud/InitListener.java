// Stand-in for com.iflytek.cloud.InitListener: told when a SpeechSynthesizer is ready.
package com.iflytek.cloud;

public interface InitListener {

    /** code is ErrorCode.SUCCESS (0) when the engine is ready. */
    void onInit(int code);
}
