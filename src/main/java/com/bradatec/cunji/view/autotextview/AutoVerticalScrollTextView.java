package com.bradatec.cunji.view.autotextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One-line notice text of the home header.
 */
public class AutoVerticalScrollTextView extends TextView {

    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
