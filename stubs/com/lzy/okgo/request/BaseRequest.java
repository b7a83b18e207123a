/*
 * Small stand-in for OkGo 2.x's request base, written from the app's calls: params, tag and
 * execute, which enqueues the call on OkGo's one OkHttp client and hands the outcome to the
 * callback on the main thread.
 */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest<R extends BaseRequest<R>> {

    private final String url;
    private final HttpParams params = new HttpParams();
    private Object tag;

    protected BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** The request for the backend URL, carrying the common params and this request's params. */
    protected abstract Request.Builder newRequest(HttpUrl url, Map<String, String> params);

    public <T> void execute(final AbsCallback<T> callback) {
        callback.onBefore(this);
        Call call;
        try {
            HttpParams all = new HttpParams();
            all.putAll(OkGo.getInstance().getCommonParams());
            all.putAll(params);
            Request request = newRequest(OkGo.backendUrl(url), all.getParams()).tag(tag).build();
            call = OkGo.getInstance().getOkHttpClient().newCall(request);
        } catch (Exception e) {
            deliver(callback, null, null, null, e);
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    deliver(callback, call, null, null, e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                T result = null;
                Exception error = null;
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    result = callback.convertSuccess(response);
                } catch (Exception e) {
                    error = e;
                } finally {
                    response.close();
                }
                if (!call.isCanceled()) {
                    deliver(callback, call, response, result, error);
                }
            }
        });
    }

    private static <T> void deliver(final AbsCallback<T> callback, final Call call, final Response response,
                                    final T result, final Exception error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    callback.onSuccess(result, call, response);
                } else {
                    callback.onError(call, response, error);
                }
                callback.onAfter(result, error);
            }
        });
    }
}
