/*
 * Parses each successful response body into the type argument that a subclass names, using one
 * shared Gson instance. Generics are erased, so T alone is unknown at run time, and resultType
 * recovers it by walking up the class chain.
 */
package com.bradatec.cunji.callback;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import okhttp3.Response;

/**
 * Turns the JSON body into the type the subclass names, e.g. new JsonCallback<BaseBean<X>>() {}.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    private static final Gson GSON = new Gson();

    public JsonCallback() {
    }

    @Override
    public T convertSuccess(Response response) throws Exception {
        // string() reads the whole body once; malformed JSON makes Gson throw, and that exception
        // leaves this method.
        return GSON.fromJson(response.body().string(), resultType());
    }

    /**
     * The type argument given to JsonCallback or DialogCallback by the nearest subclass that names
     * one.
     */
    private Type resultType() {
        Class<?> type = getClass();
        while (type != JsonCallback.class) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                ParameterizedType parameterized = (ParameterizedType) superType;
                Type raw = parameterized.getRawType();
                Type argument = parameterized.getActualTypeArguments()[0];
                // DialogCallback's own superclass is JsonCallback<T>, whose argument is a
                // TypeVariable, so it is skipped. For new DialogCallback<BaseBean<X>>(a, m) {},
                // the anonymous class yields BaseBean<X>. A subclass that names no argument climbs
                // to JsonCallback and throws.
                if ((raw == JsonCallback.class || raw == DialogCallback.class) && !(argument instanceof TypeVariable)) {
                    return argument;
                }
            }
            type = type.getSuperclass();
        }
        throw new IllegalStateException(getClass() + " names no result type");
    }
}
