/*
 * Base click listener that forwards to onNoDoubleClick at most once per second for each instance,
 * timed with elapsedRealtime so that wall-clock changes do not matter.
 */
package com.bradatec.cunji.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * 防止重复点击：同一个监听 1 秒内只响应一次
 */
public abstract class PerfectClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = SystemClock.elapsedRealtime();
        // The first click always passes; after a click at 5000 ms, a click at 5800 is dropped and
        // one at 6000 passes.
        if (lastClickTime == 0 || currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
