package com.bradatec.cunji.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Menu row: its icon and label are the child views the layout puts inside it.
 */
public class CustomImageItem extends LinearLayout {

    public CustomImageItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
