/*
 * Quantity stepper built from three TextViews in a row: "-", the count and "+". The count starts
 * at 1, and "-" lowers it only while it is above 1. "+" checks the inventory first and then
 * buyMax, and when a limit is reached it reports that limit to OnWarnListener instead of
 * increasing. Both limits default to Integer.MAX_VALUE, so "+" has no bound until they are set.
 * Each change made by a tap goes through changeNumber, which updates the display and calls
 * onInputNumber, while setCurrentNumber clamps and shows a value without telling the listener.
 */
package com.bradatec.cunji.view.numberbutton;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数量加减按钮: "-", the count and "+". The count never goes below 1; "+" stops at the inventory
 * and at the purchase limit and reports which one was hit.
 */
public class NumberButton extends LinearLayout {

    public interface OnWarnListener {
        void onWarningForInventory(int inventory);

        void onWarningForBuyMax(int max);

        void onInputNumber(int number);
    }

    private int number = 1;
    private int buyMax = Integer.MAX_VALUE;
    private int inventory = Integer.MAX_VALUE;
    private TextView tvCount;
    private OnWarnListener onWarnListener;

    public NumberButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        addView(createButton("-", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (number > 1) {
                    changeNumber(number - 1);
                }
            }
        }));
        tvCount = createButton(String.valueOf(number), null);
        tvCount.setBackgroundColor(Color.WHITE);
        addView(tvCount);
        addView(createButton("+", new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inventory wins when both limits are reached: with inventory 3, buyMax 3 and
                // number 3, only onWarningForInventory(3) is called.
                if (number >= inventory) {
                    if (onWarnListener != null) {
                        onWarnListener.onWarningForInventory(inventory);
                    }
                } else if (number >= buyMax) {
                    if (onWarnListener != null) {
                        onWarnListener.onWarningForBuyMax(buyMax);
                    }
                } else {
                    changeNumber(number + 1);
                }
            }
        }));
    }

    private TextView createButton(String text, OnClickListener onClickListener) {
        TextView textView = new TextView(getContext());
        // The 8dp padding is truncated to pixels; at density 2 it is 16 px, which gives 32 px on
        // the sides and 8 px on top and bottom.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding * 2, padding / 2, padding * 2, padding / 2);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(0xFF333333);
        textView.setBackgroundColor(0xFFEEEEEE);
        textView.setText(text);
        if (onClickListener != null) {
            textView.setOnClickListener(onClickListener);
        }
        return textView;
    }

    private void changeNumber(int number) {
        this.number = number;
        tvCount.setText(String.valueOf(number));
        if (onWarnListener != null) {
            onWarnListener.onInputNumber(number);
        }
    }

    /**
     * Shows number, kept between 1 and the limits set so far; the listener is not told.
     */
    public NumberButton setCurrentNumber(int number) {
        // Clamping uses the limits set before this call: with inventory 5 and buyMax 10, 8 becomes
        // 5 and 0 becomes 1, and the outer max keeps the count at least 1 even when a limit is
        // below 1.
        this.number = Math.max(1, Math.min(number, Math.min(inventory, buyMax)));
        tvCount.setText(String.valueOf(this.number));
        return this;
    }

    public NumberButton setBuyMax(int buyMax) {
        // Setting a limit does not lower the current count; after showing 5, setBuyMax(3) leaves 5
        // shown, and the next "+" reports the limit.
        this.buyMax = buyMax;
        return this;
    }

    public NumberButton setInventory(int inventory) {
        this.inventory = inventory;
        return this;
    }

    public NumberButton setOnWarnListener(OnWarnListener onWarnListener) {
        this.onWarnListener = onWarnListener;
        return this;
    }

    public int getNumber() {
        return number;
    }
}
