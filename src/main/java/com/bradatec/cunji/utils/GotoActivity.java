/*
 * Starts an Activity by class, with optional extras and an option to finish the caller; the three
 * shorter overloads fill in null extras or false and delegate to the four-argument form.
 */
package com.bradatec.cunji.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转
 */
public class GotoActivity {

    public static void gotoActiviy(Context context, Class<?> cls) {
        gotoActiviy(context, cls, null, false);
    }

    public static void gotoActiviy(Context context, Class<?> cls, Bundle bundle) {
        gotoActiviy(context, cls, bundle, false);
    }

    public static void gotoActiviy(Context context, Class<?> cls, boolean isFinish) {
        gotoActiviy(context, cls, null, isFinish);
    }

    /**
     * @param isFinish true 时关闭当前 Activity
     */
    public static void gotoActiviy(Context context, Class<?> cls, Bundle bundle, boolean isFinish) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Android requires FLAG_ACTIVITY_NEW_TASK when the starting context is not an Activity,
        // such as the Application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // isFinish has no effect for a non-Activity context; the caller is finished only after the
        // new Activity has been launched.
        if (isFinish && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
