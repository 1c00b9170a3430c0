/*
 * Wraps CountDownTimer so the listener can be set, swapped or cleared at any time. Each tick and
 * the finish read the current listener, and when none is set the event is dropped.
 */
package com.rendazo.android.saas.base.utils;

import android.os.CountDownTimer;

/**
 * 描述：倒计时（获取验证码按钮等）
 *
 * Counts down millisInFuture in steps of interval and tells the listener on each tick and at the
 * end. start() restarts the count; cancel() stops it without onFinish.
 */
public class NormalDownTimer {

    public interface TimerListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    private final CountDownTimer countDownTimer;
    private TimerListener timerListener;

    public NormalDownTimer(long millisInFuture, long interval) {
        // CountDownTimer posts its callbacks through a Handler on the thread that creates it, so
        // this constructor needs a thread with a Looper, and onTick and onFinish arrive on that
        // thread.
        countDownTimer = new CountDownTimer(millisInFuture, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (timerListener != null) {
                    timerListener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (timerListener != null) {
                    timerListener.onFinish();
                }
            }
        };
    }

    public TimerListener getTimerListener() {
        return timerListener;
    }

    public void setTimerListener(TimerListener timerListener) {
        this.timerListener = timerListener;
    }

    public void start() {
        countDownTimer.start();
    }

    public void cancel() {
        countDownTimer.cancel();
    }
}
