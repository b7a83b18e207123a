/*
 * Application entry point. It stores itself in a static field, sets up the Utils helpers and the
 * OkGo HTTP client, and, when the stored SP_UID is non-empty, adds that uid as a common parameter
 * to every OkGo request.
 */
package com.bradatec.cunji.app;

import android.app.Application;

import com.bradatec.cunji.utils.StringUtils;
import com.bradatec.cunji.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

public class CJAppliction extends Application {

    /**
     * Null until onCreate has run.
     */
    private static CJAppliction instance;

    public static CJAppliction getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        OkGo.init(this);
        //已登录：恢复用户的公共参数
        if (!StringUtils.isEmpty(Utils.getSpUtils().getString("SP_UID"))) {
            loginInitConfig();
        }
    }

    /**
     * 登录后的初始化：把登录用户的 uid 作为公共参数带给每个请求
     */
    public void loginInitConfig() {
        HttpParams params = new HttpParams();
        // Reads SP_UID at call time, so it must be called after the uid has been stored.
        params.put("uid", Utils.getSpUtils().getString("SP_UID"));
        OkGo.getInstance().addCommonParams(params);
    }
}
