/*
 * Shows share options for one product as a full-width dialog pinned to the bottom of the screen.
 * Each share option passes a fixed index (1, 2 or 3) together with the product to the listener set
 * through setOnShareLinstener, then closes the dialog. Cancel only closes it, and with no listener
 * set every option just closes it. The views are looked up in initView, which onCreate calls after
 * setContentView so the layout's views exist.
 */
package com.bradatec.cunji.ui.home;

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
import com.bradatec.cunji.bean.GoodsDetailBean;

public class SharePruductDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private GoodsDetailBean goodsListBean;
    private TextView tvCancel, tvShareSku, tvShareSkuLink, tvshareDesc, tvShareBarCode;
    private OnSharePopWindosLinstener onShareLinstener;

    public OnSharePopWindosLinstener getOnShareLinstener() {
        return onShareLinstener;
    }

    public void setOnShareLinstener(OnSharePopWindosLinstener onShareLinstener) {
        this.onShareLinstener = onShareLinstener;
    }

    public interface OnSharePopWindosLinstener {
        public void dismissPopWindow();

        public void onShare(int indexType, GoodsDetailBean goodsListBean);
    }

    public SharePruductDialog(Context context, GoodsDetailBean goodsListBean) {
        // The product is kept for the description text and is passed back unchanged in every
        // onShare call.
        super(context, R.style.SercurityDialogTheme);
        this.context = context;
        this.goodsListBean = goodsListBean;


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_product_share);
        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels, screenHeight = dm.heightPixels;
        // Width is set to the full screen width in pixels and gravity to bottom-centre, so the
        // dialog opens as a bottom sheet using the slide animation style below.
        wl.width = screenWidth;
        wl.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(wl);
        window.setWindowAnimations(R.style.popWindow_anim_style);
        initView();
    }

    private void initView() {
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvShareSku = (TextView) findViewById(R.id.tv_share_sku);
        tvShareSkuLink = (TextView) findViewById(R.id.tv_share_sku_link);
        tvshareDesc = (TextView) findViewById(R.id.tv_share_desc);
        tvShareBarCode = (TextView) findViewById(R.id.tv_share_barcode);
        // The description line shows the product's share_exp text.
        tvshareDesc.setText(goodsListBean.getShare_exp());
        tvCancel.setOnClickListener(this);
        tvShareSku.setOnClickListener(this);
        tvShareSkuLink.setOnClickListener(this);
        tvShareBarCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            // Index 1 is goods sharing; the caller decides what each index does.
            case R.id.tv_share_sku://分享商品
                if (getOnShareLinstener() != null) {
                    getOnShareLinstener().onShare(1, goodsListBean);
                }
                dismiss();
                break;
            // Index 2 is the link option.
            case R.id.tv_share_sku_link://分享商品链接
                if (getOnShareLinstener() != null) {
                    getOnShareLinstener().onShare(2, goodsListBean);
                }
                dismiss();
                break;
            // Index 3 is the barcode option.
            case R.id.tv_share_barcode://分享商品一维码
                if (getOnShareLinstener() != null) {
                    getOnShareLinstener().onShare(3, goodsListBean);
                }
                dismiss();
                break;
        }
    }
}
