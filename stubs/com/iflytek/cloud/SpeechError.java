// Stand-in for com.iflytek.cloud.SpeechError: an error reported by the speech engine.
package com.iflytek.cloud;

public class SpeechError extends Exception {

    private final int errorCode;
    private final String description;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
        this.description = description;
    }

    /** The description, followed by the code when showCode is true. */
    public String getPlainDescription(boolean showCode) {
        return showCode ? description + "(错误码:" + errorCode + ")" : description;
    }
}
