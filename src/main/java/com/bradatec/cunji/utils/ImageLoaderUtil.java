/*
 * Singleton that loads URL images into ImageViews with Glide, using the view's own context and no
 * fade animation; the Context overload ignores its context and delegates.
 */
package com.bradatec.cunji.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 网络图片加载（Glide）
 */
public class ImageLoaderUtil {

    private static final ImageLoaderUtil instance = new ImageLoaderUtil();

    private ImageLoaderUtil() {
    }

    public static ImageLoaderUtil getInstance() {
        return instance;
    }

    public void loadImage(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).dontAnimate().into(imageView);
    }

    public void loadImage(String url, int placeholder, ImageView imageView) {
        // placeholder is a drawable resource id that is shown while the image loads.
        Glide.with(imageView.getContext()).load(url).placeholder(placeholder).dontAnimate().into(imageView);
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        loadImage(url, imageView);
    }
}
