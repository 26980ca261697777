// Stand-in for com.iflytek.cloud.SpeechUtility: the speech SDK's one-time set-up, which must
// run (usually in the Application) before SpeechSynthesizer.createSynthesizer returns anything.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    private static SpeechUtility utility;

    private final Context context;
    private final String params;

    private SpeechUtility(Context context, String params) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.params = params;
    }

    /** params is the SDK's "key=value,key=value" string, e.g. SpeechConstant.APPID + "=...". */
    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) {
            utility = new SpeechUtility(context, params);
        }
        return utility;
    }

    /** The utility made by createUtility, or null before that. */
    public static synchronized SpeechUtility getUtility() {
        return utility;
    }
}
