/*
 * Provides a PopupWindow cart panel that inflates the same layout as the dialog, shows the product
 * cover and a quantity counter starting at 1, and reports the confirm button to a listener. The
 * constructor builds the whole popup, and showAsDropDown opens it at the bottom of the anchor's
 * window. Closing goes through dissmiss: it dismisses a shown popup, PopupWindow then calls
 * onDismiss, and onDismiss calls dissmiss again. On that second call the listener's
 * dismissPopWindow runs. The confirm button hands the listener a null SKU argument together with
 * the current count.
 */
package com.bradatec.cunji.ui.home;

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
import com.bradatec.cunji.bean.GoodsDetailBean;
import com.bradatec.cunji.utils.ImageLoaderUtil;
import com.bradatec.cunji.utils.ToastUtils;
import com.bradatec.cunji.view.SingleSelectCheckBoxs;
import com.bradatec.cunji.view.numberbutton.NumberButton;

import java.util.ArrayList;
import java.util.Objects;

public class AddCartPopWindow implements PopupWindow.OnDismissListener, View.OnClickListener {
    private Context activity;
    private PopupWindow popupWindow;
    private TextView btnSureGoods;
    private ImageView colsePopWindow;
    private ImageView ivProductCover;
    private NumberButton numberButton;
    private TextView tvStockNum;
    private TextView tvSalesPrice;

    private SingleSelectCheckBoxs sscb_property_item1;
    private SingleSelectCheckBoxs sscb_property_item2;
    private SingleSelectCheckBoxs sscb_property_item3;
    private SingleSelectCheckBoxs sscb_property_item4;

    private TextView tvPropertyType1;
    private TextView tvPropertyType2;
    private TextView tvPropertyType3;
    private TextView tvPropertyType4;


    private ArrayList<String> mTopFilterList = new ArrayList<>();
    private ArrayList<String> mMiddletFilterList = new ArrayList<>();
    private ArrayList<String> mBottomFilterList = new ArrayList<>();


    /**
     * 设置添加商品到购物车监听
     */
    public interface OnAddCartPopWindosLinstener {
        /**
         * Receives the counter's value when confirm is pressed; this class always passes null as
         * the first argument.
         */
        void onComplete(Objects goodsSkuInfoBean, int goodsCount);

        void dismissPopWindow();
    }

    private OnAddCartPopWindosLinstener onAddCartPopWindosLinstener;

    public void setOnAddCartPopWindosLinstener(OnAddCartPopWindosLinstener onAddCartPopWindosLinstener) {
        this.onAddCartPopWindosLinstener = onAddCartPopWindosLinstener;
    }

    /**
     * Everything is built here, so the popup can be shown right after construction.
     * goodsDetailBean is used only for its cover image path.
     */
    public AddCartPopWindow(Context activity, GoodsDetailBean goodsDetailBean) {
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_add_cart, null);
        btnSureGoods = (TextView) view.findViewById(R.id.btn_sure);
        colsePopWindow = (ImageView) view.findViewById(R.id.iv_close_popwindow);
        numberButton = (NumberButton) view.findViewById(R.id.number_button);
        ivProductCover = (ImageView) view.findViewById(R.id.iv_produce_cover);

        sscb_property_item1 = (SingleSelectCheckBoxs) view.findViewById(R.id.sscb_property_item1);
        sscb_property_item2 = (SingleSelectCheckBoxs) view.findViewById(R.id.sscb_property_item2);
        sscb_property_item3 = (SingleSelectCheckBoxs) view.findViewById(R.id.sscb_property_item3);
        sscb_property_item4 = (SingleSelectCheckBoxs) view.findViewById(R.id.sscb_property_item4);
        sscb_property_item1.setOnSelectListener(new onClickPropertyEvent1());
        sscb_property_item2.setOnSelectListener(new onClickPropertyEvent2());
        sscb_property_item3.setOnSelectListener(new onClickPropertyEvent3());
        sscb_property_item4.setOnSelectListener(new onClickPropertyEvent4());


        tvPropertyType1 = (TextView) view.findViewById(R.id.tv_property_type1);
        tvPropertyType2 = (TextView) view.findViewById(R.id.tv_property_type2);
        tvPropertyType3 = (TextView) view.findViewById(R.id.tv_property_type3);
        tvPropertyType4 = (TextView) view.findViewById(R.id.tv_property_type4);

        ImageLoaderUtil.getInstance().loadImage(goodsDetailBean.getCover_path(), ivProductCover);

        colsePopWindow.setOnClickListener(this);
        btnSureGoods.setOnClickListener(this);
        // Width matches the parent and height wraps the content. A transparent background drawable
        // is set, and dismissals are routed to onDismiss below.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.popWindow_anim_style);
        ColorDrawable drawable = new ColorDrawable(Color.TRANSPARENT);
        popupWindow.setBackgroundDrawable(drawable);
        popupWindow.setOnDismissListener(this);

        // The counter starts at 1 with no buy limit or inventory set here, and both warnings only
        // show toasts.
        numberButton.setCurrentNumber(1).setOnWarnListener(new NumberButton.OnWarnListener() {
            @Override
            public void onWarningForInventory(int max) {
                ToastUtils.showShortToast("当前库存:" + max);

            }

            @Override
            public void onWarningForBuyMax(int buyMax) {
                ToastUtils.showShortToast("超过最大购买数:" + buyMax);

            }

            @Override
            public void onInputNumber(int number) {

            }
        });

    }

    /**
     * Runs after the popup has closed by any route, including an outside touch. Calling dissmiss
     * from here is what notifies the listener.
     */
    @Override
    public void onDismiss() {
        dissmiss();

    }


    /**
     * Places the popup at the bottom of the anchor's window using showAtLocation with zero
     * offsets. Focus and outside touch are enabled after the popup is shown, so update() is needed
     * to apply them to the open popup.
     */
    public void showAsDropDown(View anchor) {
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    /**
     * The isShowing check is needed because onDismiss calls this after the popup has already
     * closed. Closing a shown popup tells the listener through that onDismiss call, so it is told
     * once per close.
     */
    public void dissmiss() {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
                return;
            }
        }

        if (onAddCartPopWindosLinstener != null) {
            onAddCartPopWindosLinstener.dismissPopWindow();
        }
    }

    /**
     * Both buttons close through dissmiss. When confirming, the listener therefore hears
     * onComplete first and then dismissPopWindow.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                if (onAddCartPopWindosLinstener != null) {
                    onAddCartPopWindosLinstener.onComplete(null, numberButton.getNumber());
                }
                dissmiss();
                break;
            case R.id.iv_close_popwindow:
                dissmiss();
                break;
        }
    }

    private class onClickPropertyEvent1 implements SingleSelectCheckBoxs.OnSelectListener {

        @Override
        public void onSelect(int position) {

        }
    }

    private class onClickPropertyEvent2 implements SingleSelectCheckBoxs.OnSelectListener {

        @Override
        public void onSelect(int position) {

        }
    }

    private class onClickPropertyEvent3 implements SingleSelectCheckBoxs.OnSelectListener {

        @Override
        public void onSelect(int position) {

        }
    }
    private class onClickPropertyEvent4 implements SingleSelectCheckBoxs.OnSelectListener {

        @Override
        public void onSelect(int position) {

        }
    }
}
