package com.seltano.sxczapp.util;

import android.os.CountDownTimer;

/**
 * A CountDownTimer with concrete onTick/onFinish (subclasses override them and call super) and
 * a start switch. It remembers whether it is running.
 */
public class VerificationCountDownTimer extends CountDownTimer {
    private boolean isRunning = false;

    public VerificationCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    /**
     * true starts the countdown (unless it is already running); false stops it.
     */
    public void timerStart(boolean start) {
        if (start) {
            if (!isRunning) {
                isRunning = true;
                start();
            }
        } else {
            isRunning = false;
            cancel();
        }
    }

    public boolean isRunning() {
        return isRunning;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        isRunning = false;
    }
}
