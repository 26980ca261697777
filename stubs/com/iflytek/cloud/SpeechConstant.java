// Stand-in for com.iflytek.cloud.SpeechConstant: names of the speech SDK's parameters.
package com.iflytek.cloud;

public final class SpeechConstant {

    private SpeechConstant() {
    }

    /** Key of the application id in SpeechUtility.createUtility's parameter string. */
    public static final String APPID = "appid";
}
