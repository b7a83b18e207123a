/*
 * Full-width dialog at the bottom of the screen offering two share choices for a shop, plus
 * cancel. The caller sets an OnSharePopWindosLinstener before showing it. Each choice reports its
 * index, 1 or 2, to that listener and then closes the dialog, while cancel only closes it.
 */
package com.bradatec.cunji.ui.shop;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bradatec.cunji.R;
import com.bradatec.cunji.bean.ShopInfoBean;

public class ShareShopDialog extends Dialog implements View.OnClickListener {

    private ShopInfoBean shopInfoBean;

    private TextView tvCancel, tvShareSku, tvShareSkuLink;
    private Context context;

    /**
     * May be null, in which case the two share choices just dismiss the dialog.
     */
    private OnSharePopWindosLinstener onShareLinstener;
    public interface OnSharePopWindosLinstener {
        public void onShare(int index);
        public void dismissPopWindow();
    }
    public OnSharePopWindosLinstener getOnShareLinstener() {
        return onShareLinstener;
    }
    public void setOnShareLinstener(OnSharePopWindosLinstener onShareLinstener) {
        this.onShareLinstener = onShareLinstener;
    }


    public ShareShopDialog(Context context, ShopInfoBean bean) {
        // The dialog theme is fixed here; the caller only supplies the context and the shop bean.
        super(context, R.style.SercurityDialogTheme);
        this.context = context;
        this.shopInfoBean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_shop_share);
        // The window attributes are changed after setContentView: the width becomes the full
        // screen width in pixels and the gravity pins the dialog to the bottom centre.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        WindowManager m = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay(); //获取屏幕宽、高用
        DisplayMetrics outMetrics=new DisplayMetrics();
        d.getMetrics(outMetrics);
        int height = outMetrics.heightPixels;
        int width = outMetrics.widthPixels;
        lp.width=width; //宽度可以是屏幕的0.N 自己设定
        lp.gravity= Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        dialogWindow.setAttributes(lp);
        // The entry and exit animation comes from a style shared with the popup version of this
        // sheet.
        dialogWindow.setWindowAnimations(R.style.popWindow_anim_style);
        initView();
    }

    private void initView() {
        tvCancel = (TextView) this.findViewById(R.id.tv_cancel);
        tvShareSku = (TextView) this.findViewById(R.id.tv_share_sku);
        tvShareSkuLink = (TextView) this.findViewById(R.id.tv_share_sku_link);
        tvCancel.setOnClickListener(this);
        tvShareSku.setOnClickListener(this);
        tvShareSkuLink.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // tv_share_sku reports index 1 and tv_share_sku_link reports index 2; the listener runs
        // before dismiss, and cancel makes no listener call.
        switch (view.getId()){
            case R.id.tv_cancel:{
                dismiss();
            }
            break;
            case R.id.tv_share_sku:{
                if(getOnShareLinstener() != null){
                    getOnShareLinstener().onShare(1);
                }
                dismiss();
            }
            break;

            case R.id.tv_share_sku_link:{
                if(getOnShareLinstener() != null){
                    getOnShareLinstener().onShare(2);
                }
                dismiss();
            }
            break;
        }
    }
}
