/*
 * Small stand-in for the Umeng share SDK's image, written from the app's calls: it keeps the URL.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
