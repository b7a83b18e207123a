/*
 * Builds a title bar in code inside a RelativeLayout at least 48dp tall: a left back icon, a
 * centred single-line title, right text and a right icon that stay hidden until used, and a
 * 1-pixel divider along the bottom. The title_text and right_text XML attributes are read once in
 * the constructor. setAction sends taps on the left icon, the right text and the right icon to one
 * listener, which tells them apart by view id. The other setters change the text, icon, colours
 * and divider visibility afterwards.
 */
package com.bradatec.cunji.view.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradatec.cunji.R;

/**
 * 标题栏: back icon (iv_left), centred title, right text (tv_right) and right icon (iv_right),
 * with a divider line along the bottom.
 */
public class CustomTitlebar extends RelativeLayout {

    public interface TitleBarOnClickListener {
        void performAction(View view);
    }

    private ImageView ivLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private ImageView ivRight;
    private View line;

    public CustomTitlebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = dp(12);
        setMinimumHeight(dp(48));

        ivLeft = new ImageView(context);
        // The ids R.id.iv_left, tv_right and iv_right are what a TitleBarOnClickListener compares
        // view.getId() against.
        ivLeft.setId(R.id.iv_left);
        ivLeft.setImageResource(android.R.drawable.ic_menu_revert);
        ivLeft.setContentDescription("返回");
        ivLeft.setPadding(padding, 0, padding, 0);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_LEFT);
        addView(ivLeft, lp);

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setTextColor(0xFF333333);
        tvTitle.setSingleLine(true);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The title is centred on the whole bar, not in the space between the side views.
        lp.addRule(CENTER_IN_PARENT);
        addView(tvTitle, lp);

        tvRight = new TextView(context);
        tvRight.setId(R.id.tv_right);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvRight.setTextColor(0xFF333333);
        tvRight.setGravity(Gravity.CENTER);
        tvRight.setPadding(padding, 0, padding, 0);
        tvRight.setVisibility(GONE);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        // tvRight and ivRight both align to the right edge, so when both are visible they share
        // that spot and ivRight, added later, is drawn on top.
        addView(tvRight, lp);

        ivRight = new ImageView(context);
        ivRight.setId(R.id.iv_right);
        ivRight.setPadding(padding, 0, padding, 0);
        ivRight.setVisibility(GONE);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        addView(ivRight, lp);

        line = new View(context);
        line.setBackgroundColor(Color.LTGRAY);
        // The height 1 is one pixel, not 1dp.
        lp = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(line, lp);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTitlebar);
        tvTitle.setText(a.getString(R.styleable.CustomTitlebar_title_text));
        // getString returns null when the attribute is absent, so the right text then stays GONE.
        if (a.getString(R.styleable.CustomTitlebar_right_text) != null) {
            setTvRight(a.getString(R.styleable.CustomTitlebar_right_text));
        }
        // The TypedArray must be recycled once its values have been read.
        a.recycle();
    }

    private int dp(int value) {
        // Adding 0.5 rounds to the nearest pixel: 12dp at density 2.75 is 33.0 + 0.5, which gives
        // 33, and 48dp at 1.5 gives 72.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * iv_left, tv_right and iv_right report their taps to listener.performAction(view).
     */
    public void setAction(final TitleBarOnClickListener listener) {
        OnClickListener onClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setAction(null) makes every
                // later tap throw.
                listener.performAction(v);
            }
        };
        ivLeft.setOnClickListener(onClick);
        tvRight.setOnClickListener(onClick);
        ivRight.setOnClickListener(onClick);
    }

    public void setTilte(String title) {
        tvTitle.setText(title);
    }

    public void setTvRight(String text) {
        tvRight.setText(text);
        tvRight.setVisibility(VISIBLE);
    }

    public void setLineIsVisible(int visibility) {
        line.setVisibility(visibility);
    }

    public void setLeftIcon(int res) {
        ivLeft.setImageResource(res);
    }

    public void setTitleBarBackground(int color) {
        setBackgroundColor(color);
    }

    public void setTitle_textColor(int color) {
        tvTitle.setTextColor(color);
    }
}
