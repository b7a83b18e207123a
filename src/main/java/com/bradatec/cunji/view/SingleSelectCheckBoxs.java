package com.bradatec.cunji.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Single-choice option group: one checkable option per string. Checking an option unchecks the
 * others and reports its position; unchecking the checked one reports -1.
 */
public class SingleSelectCheckBoxs extends LinearLayout {

    public interface OnSelectListener {
        void onSelect(int position);
    }

    private OnSelectListener onSelectListener;

    public SingleSelectCheckBoxs(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setData(ArrayList<String> data) {
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            CheckBox checkBox = new CheckBox(getContext());
            checkBox.setText(data.get(i));
            checkBox.setTag(i);
            checkBox.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select((int) v.getTag(), ((CheckBox) v).isChecked());
                }
            });
            addView(checkBox);
        }
    }

    /**
     * Checks the first option, as a tap on it would; used when it is the only one.
     */
    public void setOnlyOneChecked() {
        if (getChildCount() > 0) {
            ((CheckBox) getChildAt(0)).setChecked(true);
            select(0, true);
        }
    }

    private void select(int position, boolean checked) {
        for (int i = 0; i < getChildCount(); i++) {
            if (i != position) {
                ((CheckBox) getChildAt(i)).setChecked(false);
            }
        }
        if (onSelectListener != null) {
            onSelectListener.onSelect(checked ? position : -1);
        }
    }
}
