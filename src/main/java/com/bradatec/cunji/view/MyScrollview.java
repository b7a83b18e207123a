/*
 * A ScrollView with only the XML-inflation constructor, so it behaves exactly like ScrollView.
 */
package com.bradatec.cunji.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollview extends ScrollView {

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
