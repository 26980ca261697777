// Stand-in for com.iflytek.cloud.ErrorCode: result codes of the speech engine.
package com.iflytek.cloud;

public final class ErrorCode {

    private ErrorCode() {
    }

    public static final int SUCCESS = 0;
    /** startSpeaking was given no text. */
    public static final int ERROR_INVALID_PARAM = 20012;
}
