/*
 * Shows a bottom-anchored dialog where the user picks a product's attribute values and a quantity,
 * then either adds the item to the cart or buys it at once. The constructor stores the product and
 * its attribute list. onCreate sizes the window and calls initView, which fills up to four
 * attribute rows with value names (repeats removed) and hides the rows that are not needed. Each
 * row's selection is turned into a value id by getSkuProptertyData. Once every row the product has
 * holds an id, the ids are joined with commas and sent to getSkuByOptionId. The SKU that request
 * returns is kept in goodsSkuInfoBean, and the confirm button requires it before handing the SKU
 * and the count to the listener.
 */
package com.bradatec.cunji.ui.home;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.bradatec.cunji.R;
import com.bradatec.cunji.bean.BaseBean;
import com.bradatec.cunji.bean.GoodsDetailBean;
import com.bradatec.cunji.bean.GoodsSkuInfoBean;
import com.bradatec.cunji.callback.DialogCallback;
import com.bradatec.cunji.utils.ImageLoaderUtil;
import com.bradatec.cunji.utils.StringUtils;
import com.bradatec.cunji.utils.ToastUtils;
import com.bradatec.cunji.view.SingleSelectCheckBoxs;
import com.bradatec.cunji.view.numberbutton.NumberButton;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

/**
 * 加入购物车弹出框
 *
 */
public class AddCartPopDialog extends Dialog implements View.OnClickListener {
    /**
     * These are the values for shoppingType. initView tests only SHOPPING_TYPE_ADDCART, so any
     * other value gets the buy-now button text.
     */
    public static final int SHOPPING_TYPE_ADDCART = 1;
    public static final int SHOPPING_TYPE_BUYNOW = 2;
    private int shoppingType = SHOPPING_TYPE_ADDCART;//1：加入购物车  2：立即购买
    private Context activity;
    private PopupWindow popupWindow;
    private TextView btnSureGoods;
    private ImageView colsePopWindow;
    private ImageView ivProductCover;
    private NumberButton numberButton;
    private TextView tvStockNum;
    private TextView tvSalesPrice;
    private TextView tvSalesMinNumber;
    private TextView tvSelectSku;
    private GoodsDetailBean goodsListBean;
    private LinearLayout llProperty1;
    private LinearLayout llProperty2;
    private LinearLayout llProperty3;
    private LinearLayout llProperty4;
    private SingleSelectCheckBoxs sscbPropertyItem1;
    private SingleSelectCheckBoxs sscbPropertyItem2;
    private SingleSelectCheckBoxs sscbPropertyItem3;
    private SingleSelectCheckBoxs sscbPropertyItem4;
    private TextView tvPropertyType1;
    private TextView tvPropertyType2;
    private TextView tvPropertyType3;
    private TextView tvPropertyType4;
    /**
     * Holds the SKU returned by the last successful lookup. It is null until then and is set back
     * to null after a failed lookup, which keeps the confirm button blocked while no match is
     * known.
     */
    private GoodsSkuInfoBean goodsSkuInfoBean;

    /**
     * Holds the id of the value chosen in each attribute row, in row order. These are set in
     * getSkuProptertyData and never cleared, so changing one row keeps the other rows' choices.
     */
    private String propertyValue1;
    private String propertyValue2;
    private String propertyValue3;
    private String propertyValue4;
    /**
     * Holds the value names shown in each attribute row, in first-seen order with repeats dropped.
     * A row's selected position is an index into its list.
     */
    private ArrayList<String> skuPropertyList1 = new ArrayList<>();
    private ArrayList<String> skuPropertyList2 = new ArrayList<>();
    private ArrayList<String> skuPropertyList3 = new ArrayList<>();
    private ArrayList<String> skuPropertyList4 = new ArrayList<>();
    private List<GoodsDetailBean.AttrListBean> attrListBeanList;
    /**
     * The host activity, used to load the cover image and to own the request's loading dialog.
     */
    private ProductDetailActivity context;

    /**
     * 设置添加商品到购物车监听
     */
    public interface OnAddCartPopWindosLinstener {
        /**
         * Called from the confirm button with the looked-up SKU and the count from numberButton.
         * dismissPopWindow is never called by this dialog.
         */
        void onComplete(GoodsSkuInfoBean goodsSkuInfoBean, int goodsCount);
        void dismissPopWindow();
    }

    private OnAddCartPopWindosLinstener onAddCartPopWindosLinstener;

    public void setOnAddCartPopWindosLinstener(OnAddCartPopWindosLinstener onAddCartPopWindosLinstener) {
        this.onAddCartPopWindosLinstener = onAddCartPopWindosLinstener;
    }

    /**
     * goodsListBean must be non-null because its attribute list is read here. The list itself may
     * be null, which initView treats as a product with no attributes.
     */
    public AddCartPopDialog(ProductDetailActivity context, GoodsDetailBean goodsListBean, int shoppingType) {
        super(context, R.style.SercurityDialogTheme);
        this.context = context;
        this.shoppingType = shoppingType;
        this.goodsListBean = goodsListBean;
        this.attrListBeanList = goodsListBean.getAttr_list();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_add_cart);

        // The dialog is stretched to the full display width in pixels and pinned to the bottom
        // centre, with the slide animation style from resources.
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        WindowManager wm = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics d = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(d);
        int screenWidth = d.widthPixels;
        int screenHeight = d.heightPixels;
        params.width = screenWidth;
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.popWindow_anim_style);
        // initView depends on the content view set above, because it looks up every child by id.
        initView();
    }

    private void initView() {
        btnSureGoods = (TextView) findViewById(R.id.btn_sure);
        colsePopWindow = (ImageView) findViewById(R.id.iv_close_popwindow);
        numberButton = (NumberButton) findViewById(R.id.number_button);
        ivProductCover = (ImageView) findViewById(R.id.iv_produce_cover);

        tvSalesMinNumber = (TextView) findViewById(R.id.tv_min_number);
        tvStockNum = (TextView) findViewById(R.id.tv_stock);
        tvSalesPrice = (TextView) findViewById(R.id.tv_sales_price);
        tvSelectSku = (TextView) findViewById(R.id.tv_select_sku);
        // The header first shows the product-level price, stock and minimum. A successful SKU
        // lookup later overwrites the price and stock with the SKU's own values.
        tvSalesPrice.setText(goodsListBean.getPrice_exp());
        tvStockNum.setText("库存:" + goodsListBean.getNumber());
        tvSalesMinNumber.setText("最小购买量:" + goodsListBean.getMin_number());
        ImageLoaderUtil.getInstance().loadImage(context, goodsListBean.getCover_path(), ivProductCover);

        llProperty1 = (LinearLayout) findViewById(R.id.ll_property1);
        llProperty2 = (LinearLayout) findViewById(R.id.ll_property2);
        llProperty3 = (LinearLayout) findViewById(R.id.ll_property3);
        llProperty4 = (LinearLayout) findViewById(R.id.ll_property4);



        sscbPropertyItem1 = (SingleSelectCheckBoxs) findViewById(R.id.sscb_property_item1);
        sscbPropertyItem2 = (SingleSelectCheckBoxs) findViewById(R.id.sscb_property_item2);
        sscbPropertyItem3 = (SingleSelectCheckBoxs) findViewById(R.id.sscb_property_item3);
        sscbPropertyItem4 = (SingleSelectCheckBoxs) findViewById(R.id.sscb_property_item4);
        sscbPropertyItem1.setOnSelectListener(new onClickPropertyEvent1());
        sscbPropertyItem2.setOnSelectListener(new onClickPropertyEvent2());
        sscbPropertyItem3.setOnSelectListener(new onClickPropertyEvent3());
        sscbPropertyItem4.setOnSelectListener(new onClickPropertyEvent4());


        tvPropertyType1 = (TextView) findViewById(R.id.tv_property_type1);
        tvPropertyType2 = (TextView) findViewById(R.id.tv_property_type2);
        tvPropertyType3 = (TextView) findViewById(R.id.tv_property_type3);
        tvPropertyType4 = (TextView) findViewById(R.id.tv_property_type4);


        if (shoppingType == SHOPPING_TYPE_ADDCART) {
            btnSureGoods.setText("加入购物车");
        } else {
            btnSureGoods.setText("立即购买");
        }

        colsePopWindow.setOnClickListener(this);
        btnSureGoods.setOnClickListener(this);

        // The counter starts at the product's minimum purchase. Both the buy limit and the
        // inventory are set to the product's total stock until a SKU lookup narrows them.
        numberButton.setCurrentNumber(goodsListBean.getMin_number())
                .setBuyMax(goodsListBean.getNumber())
                .setInventory(goodsListBean.getNumber())
                .setOnWarnListener(new NumberButton.OnWarnListener() {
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
        // Attribute i fills row i+1: the row label takes the attribute name, and its values go
        // into the matching list with repeated names skipped. Attributes past the fourth are not
        // read. For example, values named Red, Blue, Red give the row two choices, Red and Blue.
        if (attrListBeanList != null && attrListBeanList.size() > 0) {
            for (int i = 0; i < attrListBeanList.size(); i++) {
                GoodsDetailBean.AttrListBean attrListBean = attrListBeanList.get(i);
                if (i == 0) {
                    tvPropertyType1.setText(attrListBean.getAttr_name());
                    ArrayList<GoodsDetailBean.AttrListBean.ValueListBean> value_list = attrListBean.getValue_list();
                    for (GoodsDetailBean.AttrListBean.ValueListBean valueListBean :
                            value_list) {
                        if (!skuPropertyList1.contains(valueListBean.getValue_name())) {
                            skuPropertyList1.add(valueListBean.getValue_name());
                        }
                    }
                } else if (i == 1) {
                    tvPropertyType2.setText(attrListBean.getAttr_name());
                    ArrayList<GoodsDetailBean.AttrListBean.ValueListBean> value_list = attrListBean.getValue_list();
                    for (GoodsDetailBean.AttrListBean.ValueListBean valueListBean :
                            value_list) {
                        if (!skuPropertyList2.contains(valueListBean.getValue_name())) {
                            skuPropertyList2.add(valueListBean.getValue_name());
                        }
                    }
                } else if (i == 2) {
                    tvPropertyType3.setText(attrListBean.getAttr_name());
                    ArrayList<GoodsDetailBean.AttrListBean.ValueListBean> value_list = attrListBean.getValue_list();
                    for (GoodsDetailBean.AttrListBean.ValueListBean valueListBean :
                            value_list) {
                        if (!skuPropertyList3.contains(valueListBean.getValue_name())) {
                            skuPropertyList3.add(valueListBean.getValue_name());
                        }
                    }
                } else if (i == 3) {
                    tvPropertyType4.setText(attrListBean.getAttr_name());
                    ArrayList<GoodsDetailBean.AttrListBean.ValueListBean> value_list = attrListBean.getValue_list();
                    for (GoodsDetailBean.AttrListBean.ValueListBean valueListBean :
                            value_list) {
                        if (!skuPropertyList4.contains(valueListBean.getValue_name())) {
                            skuPropertyList4.add(valueListBean.getValue_name());
                        }
                    }
                }
            }
        }

        // Rows beyond the attribute count are hidden. With no attributes there is nothing to
        // choose, so the SKU is fetched at once with an empty id string. With a single attribute
        // that has a single value, that value is marked checked up front.
        if (attrListBeanList == null || attrListBeanList.size() == 0) {
            llProperty1.setVisibility(View.GONE);
            llProperty2.setVisibility(View.GONE);
            llProperty3.setVisibility(View.GONE);
            llProperty4.setVisibility(View.GONE);
            getSkuByOptionId("");
        } else if (attrListBeanList.size() == 1) {
            sscbPropertyItem1.setData(skuPropertyList1);
            llProperty2.setVisibility(View.GONE);
            llProperty3.setVisibility(View.GONE);
            llProperty4.setVisibility(View.GONE);
            if (skuPropertyList1.size() == 1) {
                sscbPropertyItem1.setOnlyOneChecked();
            }
        } else if (attrListBeanList.size() == 2) {
            sscbPropertyItem1.setData(skuPropertyList1);
            sscbPropertyItem2.setData(skuPropertyList2);
            llProperty3.setVisibility(View.GONE);
            llProperty4.setVisibility(View.GONE);
        } else if (attrListBeanList.size() == 3) {
            sscbPropertyItem1.setData(skuPropertyList1);
            sscbPropertyItem2.setData(skuPropertyList2);
            sscbPropertyItem3.setData(skuPropertyList3);
            llProperty4.setVisibility(View.GONE);
        } else if(attrListBeanList.size() == 4){
            sscbPropertyItem1.setData(skuPropertyList1);
            sscbPropertyItem2.setData(skuPropertyList2);
            sscbPropertyItem3.setData(skuPropertyList3);
            sscbPropertyItem4.setData(skuPropertyList4);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                // Confirm is refused until a SKU lookup has succeeded. After that the dialog
                // closes whether or not a listener is set.
                if (goodsSkuInfoBean == null) {
                    ToastUtils.showShortToast("请选择商品属性");
                    return;
                }
                if (onAddCartPopWindosLinstener != null) {
                    onAddCartPopWindosLinstener.onComplete(goodsSkuInfoBean, numberButton.getNumber());
                }
                this.dismiss();
                break;
            case R.id.iv_close_popwindow:
                this.dismiss();
                break;
        }
    }


    /**
     * Each row listener forwards its row index (0 to 3) and the chosen position. A position of -1
     * is ignored, so nothing is stored and no request is made.
     */
    private class onClickPropertyEvent1 implements SingleSelectCheckBoxs.OnSelectListener {

        @Override
        public void onSelect(int selectPosition) {
            if (selectPosition != -1) {
                getSkuProptertyData(0, selectPosition);
            }
        }
    }

    private class onClickPropertyEvent2 implements SingleSelectCheckBoxs.OnSelectListener {

        @Override
        public void onSelect(int selectPosition) {
            if (selectPosition != -1) {
                getSkuProptertyData(1, selectPosition);
            }
        }
    }

    private class onClickPropertyEvent3 implements SingleSelectCheckBoxs.OnSelectListener {

        @Override
        public void onSelect(int selectPosition) {
            if (selectPosition != -1) {
                getSkuProptertyData(2, selectPosition);
            }
        }
    }

    private class onClickPropertyEvent4 implements SingleSelectCheckBoxs.OnSelectListener {

        @Override
        public void onSelect(int selectPosition) {
            if (selectPosition != -1) {
                getSkuProptertyData(3, selectPosition);
            }
        }
    }

    /**
     * Records the id for one row's choice and, once every row the product has is chosen, requests
     * the matching SKU. propertyTypeIndex selects both the attribute and its name list; any index
     * above 2 uses the fourth list.
     */
    private void getSkuProptertyData(int propertyTypeIndex, int propertyValueIndex) {
        GoodsDetailBean.AttrListBean attrListBean = attrListBeanList.get(propertyTypeIndex);
        ArrayList<String> skuPropertyList = propertyTypeIndex == 0 ? skuPropertyList1 : propertyTypeIndex == 1 ? skuPropertyList2
                : propertyTypeIndex == 2 ? skuPropertyList3 : skuPropertyList4;
        // A position past the end of the attribute's shown names leaves the stored ids unchanged
        // and sends no request.
        if (attrListBean == null || skuPropertyList.size() <= propertyValueIndex) {
            return;
        }
        // The position is in the shown names, where a repeated name is listed once: the first
        // value with that name is taken.
        GoodsDetailBean.AttrListBean.ValueListBean valueListBean = null;
        for (GoodsDetailBean.AttrListBean.ValueListBean value : attrListBean.getValue_list()) {
            if (TextUtils.equals(value.getValue_name(), skuPropertyList.get(propertyValueIndex))) {
                valueListBean = value;
                break;
            }
        }
        // The id is stored by row, so picking again in one row replaces only that row's id.
        switch (propertyTypeIndex) {
            case 0:
                propertyValue1 = valueListBean.getId();
                break;
            case 1:
                propertyValue2 = valueListBean.getId();
                break;
            case 2:
                propertyValue3 = valueListBean.getId();
                break;
            case 3:
                propertyValue4 = valueListBean.getId();
                break;
        }

        // No request is sent until each of the product's rows has an id; the ids are joined in row
        // order with commas. For example, with two attributes, choosing id 12 in row one sends
        // nothing, and then choosing 34 in row two sends "12,34". With one attribute, every pick
        // sends a request at once.
        if (attrListBeanList.size() == 1) {
            getSkuByOptionId(propertyValue1);
        } else if (attrListBeanList.size() == 2) {
            if (!StringUtils.isEmpty(propertyValue1) && !StringUtils.isEmpty(propertyValue2)) {
                getSkuByOptionId(propertyValue1 + "," + propertyValue2);
            }
        } else if (attrListBeanList.size() == 3) {
            if (!StringUtils.isEmpty(propertyValue1) && !StringUtils.isEmpty(propertyValue2) && !StringUtils.isEmpty(propertyValue3)) {
                getSkuByOptionId(propertyValue1 + "," + propertyValue2 + "," + propertyValue3);
            }
        } else if(attrListBeanList.size() == 4){
            if (!StringUtils.isEmpty(propertyValue1) && !StringUtils.isEmpty(propertyValue2) && !StringUtils.isEmpty(propertyValue3) && !StringUtils.isEmpty(propertyValue4)) {
                getSkuByOptionId(propertyValue1 + "," + propertyValue2 + "," + propertyValue3 + "," + propertyValue4);
            }
        }

    }


    /***
     * 通过id获取规格商品信息
     * @param attrValueIds
     */
    private void getSkuByOptionId(String attrValueIds) {
        // Fetches the SKU for this product and the comma-joined value ids. The request is tagged
        // with this dialog for OkGo's tag-based handling, and the callback shows a loading dialog
        // on the host activity while it runs.
        OkGo.get("http://www.shop.example/apis//Goods/getGoodsSkuInfo")
                .params("goods_id", goodsListBean.getId())
                .params("attr_value_ids", attrValueIds)
                .tag(this)
                .execute(new DialogCallback<BaseBean<GoodsSkuInfoBean>>(context, "正在加载...") {
                    @Override
                    public void onSuccess(BaseBean<GoodsSkuInfoBean> baseBean, okhttp3.Call call, okhttp3.Response response) {
                        // On success, the SKU's price and stock replace the header values and the
                        // selection text shows the SKU's description. The minimum shown stays the
                        // product's own. The cover is reloaded from the product's image path.
                        if (baseBean.isSuccess()) {
                            goodsSkuInfoBean = baseBean.getResults();
                            tvSalesPrice.setText(goodsSkuInfoBean.getPrice_exp());
                            tvStockNum.setText("库存:" + goodsSkuInfoBean.getNumber());
                            tvSalesMinNumber.setText("最小购买量:" + goodsListBean.getMin_number());
                            tvSelectSku.setText("已选:" + goodsSkuInfoBean.getSku_exp());
                            ImageLoaderUtil.getInstance().loadImage(goodsListBean.getCover_path(), ivProductCover);
                            // The counter's buy limit and inventory become the SKU's stock. The
                            // existing count is then set again after the new limits are in place,
                            // so the user's chosen quantity carries over to the new SKU.
                            numberButton.setBuyMax(goodsSkuInfoBean.getNumber())
                                    .setInventory(goodsSkuInfoBean.getNumber())
                                    .setCurrentNumber(numberButton.getNumber())
                                    .setOnWarnListener(new NumberButton.OnWarnListener() {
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
                        } else {
                            // On a failed lookup the message is shown and any SKU from an earlier
                            // lookup is dropped, as it no longer matches the selection.
                            ToastUtils.showShortToast(baseBean.getErrmsg());
                            goodsSkuInfoBean = null;
                        }

                    }

                    // A transport failure also drops the held SKU, so confirm stays blocked until
                    // a later lookup succeeds.
                    @Override
                    public void onError(okhttp3.Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showShortToast("获取数据失败");
                        goodsSkuInfoBean = null;
                    }
                });
    }

}
