// Stand-in for com.iflytek.cloud.SpeechUtility: the speech SDK's one-time set-up, run in the
// Application; the stand-in synthesizer needs no set-up.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    private SpeechUtility() {
    }

    /** params is the SDK's "key=value,key=value" string, e.g. SpeechConstant.APPID + "=...". */
    public static void createUtility(Context context, String params) {
    }
}
