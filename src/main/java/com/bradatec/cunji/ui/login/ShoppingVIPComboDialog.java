/*
 * A dialog version of the package picker. It uses the same layout and fills the screen width at
 * the bottom with the popup animation. It offers one option per package spec. Views are looked up
 * in initView, which onCreate calls, so they exist only once the dialog has been created.
 * Confirming with a selection calls onComplete and then dismisses, while the close button only
 * dismisses.
 */
package com.bradatec.cunji.ui.login;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradatec.cunji.R;
import com.bradatec.cunji.bean.VipPageBean;
import com.bradatec.cunji.utils.ToastUtils;
import com.bradatec.cunji.view.FixedPopupWindow;
import com.bradatec.cunji.view.SingleSelectCheckBoxs;

import java.util.ArrayList;
import java.util.List;

/**
 * VIP套餐选择对话框
 */
public class ShoppingVIPComboDialog extends Dialog implements View.OnClickListener {
    private TextView tvStockNum;
    private TextView tvSalesPrice;
    private TextView btnSureGoods;
    private TextView tvSelectSku;
    private FixedPopupWindow popupWindow;
    private ImageView colsePopWindow;
    private SingleSelectCheckBoxs sscbSpec;
    //已选择的商品套餐Bean
    private VipPageBean.PackageListBean packageBean;
    private ArrayList<String> specFilterList = new ArrayList<>();
    private List<VipPageBean.PackageListBean> packageListBeen = new ArrayList<>();

    private OnShoppingPopWindosLinstener onShoppingPopWindosLinstener;

    public OnShoppingPopWindosLinstener getOnShoppingPopWindosLinstener() {
        return onShoppingPopWindosLinstener;
    }

    public void setOnShoppingPopWindosLinstener(OnShoppingPopWindosLinstener onShoppingPopWindosLinstener) {
        this.onShoppingPopWindosLinstener = onShoppingPopWindosLinstener;
    }

    private Context activity;

    public ShoppingVIPComboDialog(Context activity, List<VipPageBean.PackageListBean> data) {
        super(activity, R.style.SercurityDialogTheme);
        this.activity = activity;
        // The list is stored here but read only in initView when the dialog is created, so changes
        // made to it before the first show still reach the options.
        this.packageListBeen = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_member_shoping);
        Window dialogWindow = getWindow();
        // Width is set to the display width in pixels and gravity to bottom-centre, so the dialog
        // sits along the bottom edge across the whole screen.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        WindowManager m = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics d = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(d);
        int width = d.widthPixels;  //屏幕宽度
        int height = d.heightPixels;
        lp.width = width;              //宽度铺满屏幕
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        dialogWindow.setAttributes(lp);
        // Uses the same animation style as the popup variant, so both pickers open and close
        // alike.
        dialogWindow.setWindowAnimations(R.style.popWindow_anim_style);
        initView();
    }

    private void initView() {
        tvStockNum = findViewById(R.id.tv_stock);
        tvSalesPrice = findViewById(R.id.tv_sales_price);
        tvSelectSku = findViewById(R.id.tv_select_sku);
        btnSureGoods = findViewById(R.id.btn_sure);
        colsePopWindow = findViewById(R.id.iv_close_popwindow);
        sscbSpec = findViewById(R.id.sscb_spec);

        colsePopWindow.setOnClickListener(this);
        btnSureGoods.setOnClickListener(this);

        // Option labels follow the package order, so a selected index pos refers to
        // packageListBeen.get(pos).
        for (VipPageBean.PackageListBean packageListBean : packageListBeen) {
            specFilterList.add(packageListBean.getSpec());

        }
        sscbSpec.setData(specFilterList);
        sscbSpec.setOnSelectListener(new onClickSpec());
        tvStockNum.setText("请选择套餐");
        tvSalesPrice.setText("");
        tvSelectSku.setText("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure://确定按钮
                // packageBean stays null until a spec is picked, so confirming with nothing picked
                // only shows a toast and the dialog stays open.
                if (packageBean == null) {
                    ToastUtils.showShortToast("请选择对应的套餐");
                    return;
                }
                if (getOnShoppingPopWindosLinstener() != null) {
                    // onComplete always receives id 1 and runs before the dialog is dismissed.
                    getOnShoppingPopWindosLinstener().onComplete(packageBean, 1);
                }
                dismiss();
                break;
            case R.id.iv_close_popwindow:
                dismiss();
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
                // pos indexes packageListBeen directly. This relies on initView having added the
                // labels in list order.
                packageBean = packageListBeen.get(pos);
                tvStockNum.setText("库存：" + packageBean.getStock());
                tvSalesPrice.setText(packageBean.getPrice());
                tvSelectSku.setText("已选：" + packageBean.getSpec());
            }
        }
    }

    /**
     * Has the same shape as the popup's listener but is a separate type, so a caller must
     * implement this one to use the dialog.
     */
    public interface OnShoppingPopWindosLinstener {
        /**
         * 点击完成的回调
         *
         * @param packageBean 选中的套餐
         */
        void onComplete(VipPageBean.PackageListBean packageBean, int id);

        void dismissPopWindow();
    }
}
