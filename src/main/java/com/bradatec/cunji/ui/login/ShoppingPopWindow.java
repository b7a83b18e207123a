/*
 * Shows the given packages' spec names as single-choice options in a popup at the bottom of the
 * screen and reports the chosen package. Selecting an option fills in stock, price and the
 * selected-spec label, and deselecting resets them. Confirming passes the chosen package to the
 * listener's onComplete. Every close, whether by button or any other dismissal, ends in the
 * listener's dismissPopWindow. packageBean is the selection state shared between the option
 * callback and the confirm handler.
 */
package com.bradatec.cunji.ui.login;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradatec.cunji.R;
import com.bradatec.cunji.bean.VipPageBean.PackageListBean;
import com.bradatec.cunji.utils.ToastUtils;
import com.bradatec.cunji.view.FixedPopupWindow;
import com.bradatec.cunji.view.SingleSelectCheckBoxs;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售规格的选择界面
 */

public class ShoppingPopWindow implements PopupWindow.OnDismissListener, View.OnClickListener {
    private TextView tvStockNum;
    private TextView tvSalesPrice;
    private TextView btnSureGoods;
    private TextView tvSelectSku;
    private FixedPopupWindow popupWindow;
    private ImageView colsePopWindow;
    private SingleSelectCheckBoxs sscbSpec;
    //已选择的商品套餐Bean
    private PackageListBean packageBean;
    /**
     * Built from the package list in the same order, so option index pos maps straight to
     * packageListBeen.get(pos). For example, packages [A, B] give labels [A.spec, B.spec], and pos
     * 1 selects B.
     */
    private ArrayList<String> specFilterList = new ArrayList<>();
    private List<PackageListBean> packageListBeen = new ArrayList<>();

    private OnShoppingPopWindosLinstener onShoppingPopWindosLinstener;

    public OnShoppingPopWindosLinstener getOnShoppingPopWindosLinstener() {
        return onShoppingPopWindosLinstener;
    }

    public void setOnShoppingPopWindosLinstener(OnShoppingPopWindosLinstener onShoppingPopWindosLinstener) {
        this.onShoppingPopWindosLinstener = onShoppingPopWindosLinstener;
    }

    private Context activity;

    public ShoppingPopWindow(Context activity, List<PackageListBean> data) {
        this.activity = activity;
        // The caller's list is kept by reference. If it shrinks after construction, a later
        // selection index could point past its end.
        this.packageListBeen = data;
        View popWindow = LayoutInflater.from(activity).inflate(R.layout.pop_member_shoping, null);
        tvStockNum = popWindow.findViewById(R.id.tv_stock);
        tvSalesPrice = popWindow.findViewById(R.id.tv_sales_price);
        tvSelectSku = popWindow.findViewById(R.id.tv_select_sku);
        btnSureGoods = popWindow.findViewById(R.id.btn_sure);
        colsePopWindow = popWindow.findViewById(R.id.iv_close_popwindow);
        sscbSpec = popWindow.findViewById(R.id.sscb_spec);

        colsePopWindow.setOnClickListener(this);
        btnSureGoods.setOnClickListener(this);

        // The popup spans the full width and is as tall as its content.
        popupWindow = new FixedPopupWindow(popWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.popWindow_anim_style);  //设置动画
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(this);

        for (PackageListBean packageListBean : data) {
            specFilterList.add(packageListBean.getSpec());

        }
        sscbSpec.setData(specFilterList);
        sscbSpec.setOnSelectListener(new onClickSpec());
        // Initial texts for the no-selection state, the same ones onSelect restores when pos is
        // -1.
        tvStockNum.setText("请选择套餐");
        tvSalesPrice.setText("");
        tvSelectSku.setText("");
    }

    @Override
    public void onDismiss() {

        // This runs for every dismissal, including ones started by dissmiss itself. Because of the
        // isShowing check the window is not dismissed twice, and dismissPopWindow reaches the
        // listener once per close.
        dissmiss();

    }

    public void showAsDropDown(View view) {
        // Despite the method name, the popup is placed at the bottom centre of the window that
        // holds view, not below view.
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);// 在底部显示
        // Focus and outside-touch are set after showing, so update() is needed to apply them to
        // the window already on screen.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    public void dissmiss() {
        // The early return stops the listener from being told before the window is gone. It is
        // told on the second pass, when onDismiss calls back in and finds the window hidden.
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }
        if (getOnShoppingPopWindosLinstener() != null) {
            getOnShoppingPopWindosLinstener().dismissPopWindow();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure://确定按钮
                // packageBean stays null until a spec is picked. Deselecting a spec (-1) clears it
                // again.
                if (packageBean == null) {
                    ToastUtils.showShortToast("请选择对应的套餐");
                    return;
                }
                // onComplete runs before the popup closes and always receives id 1.
                // dismissPopWindow follows once the dismissal completes.
                if (getOnShoppingPopWindosLinstener() != null) {
                    getOnShoppingPopWindosLinstener().onComplete(packageBean, 1);
                }
                dissmiss();
                break;
            case R.id.iv_close_popwindow:
                dissmiss();
                break;

        }

    }

    /**
     * 点击选择的不同规格
     */
    private class onClickSpec implements SingleSelectCheckBoxs.OnSelectListener {

        @Override
        public void onSelect(int pos) {
            //如果pos==-1,表示用户取消了选择
            if (pos != -1) {
                // pos indexes packageListBeen directly. This relies on the options having been
                // built from that list in the same order.
                packageBean = packageListBeen.get(pos);
                tvStockNum.setText("库存：" + packageBean.getStock());
                tvSalesPrice.setText(packageBean.getPrice());
                tvSelectSku.setText("已选：" + packageBean.getSpec());
            } else {
                packageBean = null;
                tvStockNum.setText("请选择套餐");
                tvSalesPrice.setText("");
                tvSelectSku.setText("");
            }
        }
    }

    /**
     * onComplete receives the selected package and an id, which the shown callers always pass as
     * 1. dismissPopWindow is called after each close.
     */
    public interface OnShoppingPopWindosLinstener {
        /**
         * 点击完成的回调
         *
         * @param packageBean 选中的套餐
         */
        void onComplete(PackageListBean packageBean, int id);

        void dismissPopWindow();
    }
}
