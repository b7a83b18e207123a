/*
 * Popup version of the share sheet. It inflates the product share layout, hides its title row,
 * relabels the first choice as Moments with a matching icon, and shows full width at the bottom of
 * a given view. Choice clicks report index 1 or 2 to the listener and then close the popup.
 * Cancel, outside taps and choice clicks all close through dissmiss, and the listener's
 * dismissPopWindow is called once, after the popup has actually gone.
 */
package com.bradatec.cunji.ui.shop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradatec.cunji.R;

public class ShareShopPopWindow implements PopupWindow.OnDismissListener, View.OnClickListener {

    private TextView tvCancel, tvShareSku, tvShareSkuLink;
    private LinearLayout llTitleLayout;
    private PopupWindow popupWindow;


    private ShareShopPopWindow.OnSharePopWindosLinstener onShareLinstener;
    public interface OnSharePopWindosLinstener {
        public void onShare(int index);
        public void dismissPopWindow();
    }
    public ShareShopPopWindow.OnSharePopWindosLinstener getOnShareLinstener() {
        return onShareLinstener;
    }
    public void setOnShareLinstener(ShareShopPopWindow.OnSharePopWindosLinstener onShareLinstener) {
        this.onShareLinstener = onShareLinstener;
    }


    public ShareShopPopWindow(Context context) {
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_product_share, null);
        tvCancel = (TextView) popView.findViewById(R.id.tv_cancel);
        tvShareSku = (TextView) popView.findViewById(R.id.tv_share_sku);
        tvShareSkuLink = (TextView) popView.findViewById(R.id.tv_share_sku_link);
        llTitleLayout = (LinearLayout) popView.findViewById(R.id.ll_share_title);

        // The title row from the shared layout is hidden, so only the choices and cancel are
        // shown.
        llTitleLayout.setVisibility(View.GONE);


        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.popWindow_anim_style);
        // A non-null background lets the popup receive outside touches and the back key, so those
        // can dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Routes every dismissal, including the ones the system triggers, through onDismiss.
        popupWindow.setOnDismissListener(this);

        // The icon sits above the text and keeps the drawable's own size as its bounds.
        Drawable drawableMoments = context.getResources().getDrawable(R.mipmap.icon_share_friend);
        tvShareSku.setCompoundDrawablesWithIntrinsicBounds(null, drawableMoments, null, null);

        tvShareSku.setText("朋友圈");

        tvCancel.setOnClickListener(this);
        tvShareSku.setOnClickListener(this);
        tvShareSkuLink.setOnClickListener(this);
    }

    @Override
    public void onDismiss() {
        // By the time this runs the popup is no longer showing, so dissmiss takes its listener
        // branch.
        dissmiss();
    }


    /**
     * 显示popupWindow
     */
    public void showAsDropDown(View parent) {
        // The popup is placed at the bottom of the parent's window with zero offset; focus and
        // outside-touch are set after showing, so update() is needed to apply them to the open
        // popup.
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // 使其聚集
        popupWindow.setFocusable(true);
        // 设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);
        // 刷新状态
        popupWindow.update();

    }

    /**
     * 隐藏popupWindow
     */
    public void dissmiss() {
        // dismiss() fires onDismiss, which calls back into this method and notifies the listener
        // once the popup is no longer showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }
        if(getOnShareLinstener() != null){
            getOnShareLinstener().dismissPopWindow();
        }
    }


    @Override
    public void onClick(View view) {
        // tv_share_sku reports index 1 and tv_share_sku_link reports index 2 before closing;
        // cancel only closes.
        switch (view.getId()){
            case R.id.tv_cancel:{
                dissmiss();
            }
            break;
            case R.id.tv_share_sku:{
                if(getOnShareLinstener() != null){
                    getOnShareLinstener().onShare(1);
                }
                dissmiss();
            }
            break;

            case R.id.tv_share_sku_link:{
                if(getOnShareLinstener() != null){
                    getOnShareLinstener().onShare(2);
                }
                dissmiss();
            }
            break;
        }
    }
}
