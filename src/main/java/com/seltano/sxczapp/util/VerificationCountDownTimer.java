package com.seltano.sxczapp.util;

import android.os.CountDownTimer;

/**
 * A CountDownTimer with concrete onTick/onFinish, so subclasses may override them and call super.
 */
public class VerificationCountDownTimer extends CountDownTimer {

    public VerificationCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    /**
     * Starts the countdown. LaunchActivity passes true and stops the timer with cancel().
     */
    public void timerStart(boolean start) {
        start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
    }
}
