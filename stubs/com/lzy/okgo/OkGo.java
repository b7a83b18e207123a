/*
 * Small stand-in for the OkGo 2.x HTTP library, written from the app's calls. It sends every
 * request with OkHttp to the backend named by the system property "cunji.backend" (else the
 * environment variable CUNJI_BACKEND, else http://127.0.0.1:8800), keeping the path of the
 * written URL from "/apis/" on.
 */
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private final OkHttpClient okHttpClient = new OkHttpClient();
    private HttpParams commonParams = new HttpParams();

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    /** Called once at the app's start: it begins with no common params. */
    public static void init(Application app) {
        INSTANCE.commonParams = new HttpParams();
    }

    public static <T> PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static <T> GetRequest get(String url) {
        return new GetRequest(url);
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** Sent with every request; a later put of the same key replaces the earlier one. */
    public void addCommonParams(HttpParams params) {
        commonParams.putAll(params);
    }

    public HttpParams getCommonParams() {
        return commonParams;
    }

    /** The written URL moved to the backend of the current setting. */
    public static HttpUrl backendUrl(String url) {
        String backend = System.getProperty("cunji.backend");
        if (backend == null || backend.isEmpty()) {
            backend = System.getenv("CUNJI_BACKEND");
        }
        if (backend == null || backend.isEmpty()) {
            backend = "http://127.0.0.1:8800";
        }
        if (backend.endsWith("/")) {
            backend = backend.substring(0, backend.length() - 1);
        }
        int start = url.indexOf("/apis/");
        if (start < 0) {
            int host = url.indexOf("://");
            start = url.indexOf('/', host < 0 ? 0 : host + 3);
        }
        HttpUrl result = HttpUrl.parse(backend + (start < 0 ? "/" : url.substring(start)));
        if (result == null) {
            throw new IllegalArgumentException("bad backend URL: " + backend);
        }
        return result;
    }
}
