package com.seltano.sxczapp.util;

import android.os.CountDownTimer;

/**
 * A CountDownTimer with concrete onTick/onFinish, so subclasses may override them and call super,
 * and a start switch.
 */
public class VerificationCountDownTimer extends CountDownTimer {

    public VerificationCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    /**
     * true starts (or restarts) the countdown; false stops it.
     */
    public void timerStart(boolean start) {
        if (start) {
            start();
        } else {
            cancel();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
    }
}
