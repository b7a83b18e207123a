/*
 * Small stand-in for FlycoDialog's NormalDialog, written from the app's calls: a dialog with a
 * title, the content and one or two buttons (left first, right second). With two buttons and a
 * single btnText, that text labels the right (action) button and the left one reads "取消".
 */
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;

public class NormalDialog extends Dialog {

    public static final int STYLE_TWO = 1;

    private String content = "";
    private String[] btnTexts = new String[0];
    private int btnNum = 2;
    private int style;
    private float titleTextSize = 17;
    private OnBtnClickL[] listeners = new OnBtnClickL[0];

    public NormalDialog(Context context) {
        super(context);
    }

    public NormalDialog content(String content) {
        this.content = content;
        return this;
    }

    public NormalDialog btnText(String... btnTexts) {
        this.btnTexts = btnTexts;
        return this;
    }

    public NormalDialog btnNum(int btnNum) {
        this.btnNum = btnNum;
        return this;
    }

    public NormalDialog style(int style) {
        this.style = style;
        return this;
    }

    public NormalDialog titleTextSize(float titleTextSize) {
        this.titleTextSize = titleTextSize;
        return this;
    }

    public void setOnBtnClickL(OnBtnClickL... listeners) {
        this.listeners = listeners;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        int pad = dp(16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad / 2);

        TextView title = new TextView(context);
        title.setText("温馨提示");
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
        title.setGravity(style == STYLE_TWO ? Gravity.CENTER : Gravity.START);
        root.addView(title);

        TextView message = new TextView(context);
        message.setText(content);
        message.setTextColor(Color.DKGRAY);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        message.setGravity(style == STYLE_TWO ? Gravity.CENTER : Gravity.START);
        message.setPadding(0, pad, 0, pad);
        root.addView(message);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        if (btnNum == 1) {
            addButton(buttons, btnTexts.length > 0 ? btnTexts[0] : "确定", 0);
        } else {
            addButton(buttons, btnTexts.length > 1 ? btnTexts[0] : "取消", 0);
            addButton(buttons, btnTexts.length > 1 ? btnTexts[1] : btnTexts.length == 1 ? btnTexts[0] : "确定", 1);
        }
        root.addView(buttons);
        setContentView(root);
    }

    private void addButton(LinearLayout buttons, String text, final int index) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (index < listeners.length && listeners[index] != null) {
                    listeners[index].onBtnClick();
                }
            }
        });
        buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    private int dp(int value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density);
    }
}
