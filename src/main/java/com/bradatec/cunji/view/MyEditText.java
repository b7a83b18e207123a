/*
 * An EditText with only the XML-inflation constructor, so it behaves exactly like EditText.
 */
package com.bradatec.cunji.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 输入框
 */
public class MyEditText extends EditText {

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
