/*
 * A full-width dialog pinned to the bottom of the screen that offers two invite options and a
 * cancel button. It reuses the share layout, with the title hidden and an invitation description
 * shown. onCreate sizes and positions the window before initView binds the buttons. Each option
 * click reports a share type to the optional listener and then dismisses the dialog.
 */
package com.bradatec.cunji.ui.me;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bradatec.cunji.R;

public class ShareMeDialog extends Dialog
        implements android.view.View.OnClickListener {
    private Context context;
    private TextView tvShareSku, tvShareSkuLink, tvCancel, tvshareDesc;

    /**
     * Callback for the owner; within this dialog only onShare is invoked, with 1 for the first
     * option and 2 for the second.
     */
    public interface OnSharePopWindosLinstener {
        void dismissPopWindow();

        void onShare(int type);
    }

    private OnSharePopWindosLinstener onShareLinstener;

    public OnSharePopWindosLinstener getOnShareLinstener() {
        return onShareLinstener;
    }

    public void setOnShareLinstener(OnSharePopWindosLinstener onShareLinstener) {
        this.onShareLinstener = onShareLinstener;
    }

    public ShareMeDialog(Context context) {
        // The dialog theme supplies the base window style; the width and gravity are overridden in
        // onCreate.
        super(context, R.style.SercurityDialogTheme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_product_share);
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Reads the display metrics so the dialog width can be set to the full screen width in
        // pixels.
        WindowManager wm = (WindowManager) getContext().getSystemService(
                Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        params.width = width;
        // Centered horizontally and pinned to the bottom, so at full width the dialog rises from
        // the bottom edge using the popup animation style.
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.popWindow_anim_style);
        initView();
    }

    private void initView() {
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvShareSku = (TextView) findViewById(R.id.tv_share_sku);
        tvShareSkuLink = (TextView) findViewById(R.id.tv_share_sku_link);
        tvshareDesc = (TextView) findViewById(R.id.tv_share_desc);
        // Hides the layout's title row and shows the description line instead, and the two buttons
        // are relabeled as invite options.
        findViewById(R.id.tv_share_title).setVisibility(View.GONE);
        tvshareDesc.setVisibility(View.VISIBLE);
        tvshareDesc.setText("只要您的好友通过您的链接进行注册即成为你的VR");
        tvShareSku.setText("微信邀请");
        tvShareSkuLink.setText("朋友圈邀请");

        tvCancel.setOnClickListener(this);
        tvShareSku.setOnClickListener(this);
        tvShareSkuLink.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_share_sku:
                // The listener is optional, and the dialog closes whether or not one is set.
                if (getOnShareLinstener() != null) {
                    getOnShareLinstener().onShare(1);
                }
                dismiss();
                break;
            case R.id.tv_share_sku_link:
                if (getOnShareLinstener() != null) {
                    getOnShareLinstener().onShare(2);
                }
                dismiss();
                break;
            default:
                break;
        }
    }
}
