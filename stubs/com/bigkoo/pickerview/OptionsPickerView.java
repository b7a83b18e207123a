/*
 * Small stand-in for Android-PickerView 3.x's OptionsPickerView, written from the app's calls: a
 * dialog with three linked lists (an option, its sub-options, theirs); a tap picks a row, picking
 * in one list starts the lists right of it at their first row, and "确定" reports the three
 * positions.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.Collections;
import java.util.List;

/**
 * A Dialog with three side-by-side scrolling columns of tappable text rows, built once in onCreate
 * and refilled by fill after every tap; the picked position of each column lives in selected and
 * goes to the listener when 确定 is tapped. The library's picker instead shows spinning wheels and
 * takes the row resting in the centre. Here a row is picked only by tapping it, the centre text
 * colour marks the tapped row, and the divider colour tints a single line under the title bar.
 */
public class OptionsPickerView extends Dialog {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title = "";
        private int dividerColor = Color.LTGRAY;
        private int textColorCenter = Color.BLACK;
        private int contentTextSize = 18;
        private boolean outSideCancelable = true;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        public Builder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final Builder builder;
    private List<?> options1 = Collections.emptyList();
    private List<? extends List<?>> options2 = Collections.emptyList();
    private List<? extends List<? extends List<?>>> options3 = Collections.emptyList();
    private final int[] selected = new int[3];
    private final LinearLayout[] columns = new LinearLayout[3];

    private OptionsPickerView(Builder builder) {
        super(builder.context);
        this.builder = builder;
        setCanceledOnTouchOutside(builder.outSideCancelable);
    }

    /**
     * A null second or third list is stored as it is and throws once its column is filled, whereas
     * the library hides the wheel for a null list.
     */
    public void setPicker(List<?> options1, List<? extends List<?>> options2,
                          List<? extends List<? extends List<?>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        selected[0] = 0;
        selected[1] = 0;
        selected[2] = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView title = barText(builder.title);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText("确定");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (builder.listener != null) {
                    builder.listener.onOptionsSelect(selected[0], selected[1], selected[2], null);
                }
            }
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        View divider = new View(context);
        divider.setBackgroundColor(builder.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout lists = new LinearLayout(context);
        int height = (int) (220 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < 3; i++) {
            ScrollView scroll = new ScrollView(context);
            columns[i] = new LinearLayout(context);
            columns[i].setOrientation(LinearLayout.VERTICAL);
            scroll.addView(columns[i]);
            lists.addView(scroll, new LinearLayout.LayoutParams(0, height, 1));
        }
        root.addView(lists);
        setContentView(root);
        fill(0);
    }

    /** Shows the rows of the column and of those right of it for the current picks. */
    private void fill(int column) {
        for (int i = column; i < 3; i++) {
            List<?> rows = rows(i);
            columns[i].removeAllViews();
            for (int j = 0; j < rows.size(); j++) {
                columns[i].addView(row(i, j, rows.get(j)));
            }
        }
    }

    private List<?> rows(int column) {
        if (column == 0) {
            return options1;
        }
        if (column == 1) {
            return selected[0] < options2.size() ? options2.get(selected[0]) : Collections.emptyList();
        }
        if (selected[0] < options3.size() && selected[1] < options3.get(selected[0]).size()) {
            return options3.get(selected[0]).get(selected[1]);
        }
        return Collections.emptyList();
    }

    private TextView row(final int column, final int position, Object item) {
        TextView row = new TextView(getContext());
        row.setText(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize);
        row.setTextColor(position == selected[column] ? builder.textColorCenter : Color.GRAY);
        row.setGravity(Gravity.CENTER);
        row.setPadding(0, 12, 0, 12);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected[column] = position;
                for (int i = column + 1; i < 3; i++) {
                    selected[i] = 0;
                }
                fill(column);
            }
        });
        return row;
    }

    private TextView barText(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.BLACK);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = (int) (12 * getContext().getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
