/*
 * Wraps a PopupWindow built from the same share layout to offer two invite options and a cancel
 * button, shown at the bottom of the screen. The constructor inflates and wires the view.
 * showAsDropDown picks a way of showing the popup by Android version. Clicks report a share type
 * to the optional listener and then close the popup. Closing goes through dissmiss: it dismisses a
 * showing popup, and the popup's dismiss callback re-enters dissmiss, which now finds it hidden
 * and notifies the listener's dismissPopWindow.
 */
package com.bradatec.cunji.ui.me;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradatec.cunji.R;
import com.bradatec.cunji.view.FixedPopupWindow;

public class ShareVIPPopWindow implements PopupWindow.OnDismissListener, View.OnClickListener {

    private TextView tvShareSku, tvShareSkuLink, tvCancel, tvshareDesc;
    private FixedPopupWindow popupWindow;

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

    public ShareVIPPopWindow(Context context) {

        View popView = LayoutInflater.from(context).inflate(R.layout.pop_product_share, null);
        tvCancel = (TextView) popView.findViewById(R.id.tv_cancel);
        tvShareSku = (TextView) popView.findViewById(R.id.tv_share_sku);
        tvShareSkuLink = (TextView) popView.findViewById(R.id.tv_share_sku_link);
        tvshareDesc = (TextView) popView.findViewById(R.id.tv_share_desc);
        tvshareDesc.setText("只要您的好友通过您的链接进行注册即成为你的VIP");
        tvShareSku.setText("微信邀请");

        popupWindow = new FixedPopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.popWindow_anim_style);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//点击其他消失
        popupWindow.setOnDismissListener(this);
        Drawable topDrawable = context.getResources().getDrawable(R.mipmap.icon_share_wechat);
        // 这一步必须要做,否则不会显示.
        tvShareSku.setCompoundDrawablesWithIntrinsicBounds(null, topDrawable, null, null);
        tvCancel.setOnClickListener(this);
        tvShareSku.setOnClickListener(this);
        tvShareSkuLink.setOnClickListener(this);

    }

    /**
     * Runs on every dismissal, including a tap outside. By then the popup is no longer showing, so
     * dissmiss falls through to notify the listener.
     */
    @Override
    public void onDismiss() {
        dissmiss();
    }

    public void showAsDropDown(View anchor) {
        // On API 24 only, the popup is shown as a dropdown under the anchor. Other versions show
        // it at the bottom of the anchor's window, focusable and closing on an outside touch.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            popupWindow.showAsDropDown(anchor);
            popupWindow.update();
        } else {
            popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.update();
        }
    }

    /**
     * Closes in two steps: a call while the popup is showing only dismisses it and returns. The
     * listener hears about it through the resulting onDismiss, so dismissPopWindow fires once per
     * close.
     */
    public void dissmiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }
        if (getOnShareLinstener() != null) {
            getOnShareLinstener().dismissPopWindow();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dissmiss();
                break;
            case R.id.tv_share_sku:
                if (getOnShareLinstener() != null) {
                    getOnShareLinstener().onShare(1);
                }
                dissmiss();
                break;
            case R.id.tv_share_sku_link:
                if (getOnShareLinstener() != null) {
                    getOnShareLinstener().onShare(2);
                }
                dissmiss();
                break;
            default:
                break;
        }
    }
}
