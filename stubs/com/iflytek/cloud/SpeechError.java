// Stand-in for com.iflytek.cloud.SpeechError: an error reported by the speech engine; the stand-in
// engine never fails, so none is ever made.
package com.iflytek.cloud;

public class SpeechError extends Exception {

    /** The error's description (showCode would add its code). */
    public String getPlainDescription(boolean showCode) {
        return getMessage();
    }
}
