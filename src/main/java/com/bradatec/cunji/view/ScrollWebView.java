/*
 * A WebView with only the XML-inflation constructor, so it behaves exactly like WebView.
 */
package com.bradatec.cunji.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ScrollWebView extends WebView {

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
