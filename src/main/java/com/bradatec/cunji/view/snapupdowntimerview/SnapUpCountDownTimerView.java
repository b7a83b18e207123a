/*
 * Shows the time set by setTime as hh:mm:ss. start() then posts a tick on the view's own queue one
 * second later. Each tick takes off a second, redraws the time and posts itself again, until zero
 * is shown. Detaching from the window removes the pending tick.
 */
package com.bradatec.cunji.view.snapupdowntimerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * 抢购倒计时: shows the time left as hh:mm:ss and counts down once a second after start(),
 * stopping at 00:00:00.
 */
public class SnapUpCountDownTimerView extends TextView {

    private int secondsLeft;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (secondsLeft > 0) {
                secondsLeft--;
                showTime();
                postDelayed(this, 1000);
            }
        }
    };

    public SnapUpCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTime(int hour, int minute, int second) {
        secondsLeft = hour * 3600 + minute * 60 + second;
        showTime();
    }

    public void start() {
        // Dropping a pending tick first keeps repeated start() calls from running two chains at
        // double speed.
        removeCallbacks(tick);
        postDelayed(tick, 1000);
    }

    private void showTime() {
        // For example, 3725 seconds gives 01:02:05.
        setText(String.format(Locale.US, "%02d:%02d:%02d", secondsLeft / 3600, secondsLeft / 60 % 60, secondsLeft % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(tick);
    }
}
