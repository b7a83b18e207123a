/*
 * Shows toasts with the context stored by Utils.init, which must have run first. The plain methods
 * need a thread with a Looper, such as the main thread; showShortToastSafe posts to the main
 * looper, so any thread may call it.
 */
package com.bradatec.cunji.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 吐司工具，使用 Application 的 Context
 */
public class ToastUtils {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void showShortToast(String text) {
        Toast.makeText(Utils.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String text) {
        Toast.makeText(Utils.getContext(), text, Toast.LENGTH_LONG).show();
    }

    /**
     * 可在子线程调用：切到主线程再显示
     */
    public static void showShortToastSafe(final String text) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showShortToast(text);
            }
        });
    }
}
