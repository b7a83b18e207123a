/*
 * Small stand-in for the Banner library (com.youth.banner), written from this app's calls: the
 * picture loader that Banner hands each page's path and ImageView to.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
