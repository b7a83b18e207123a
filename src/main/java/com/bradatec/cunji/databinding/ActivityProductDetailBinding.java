/*
 * Binds the product-detail layout to typed fields for its root and eighteen views with ids. It has
 * no included layouts and observes no fields. bind checks the root tag before the constructor
 * runs, and the inflate overloads reach it through DataBindingUtil or bind. The constructor maps
 * the view tree into a 19-slot array and casts each slot into its field. The dirtyFlags value is
 * guarded by synchronizing on the instance. invalidateAll sets it and executeBindings clears it;
 * no view is written in between, so a rebind changes nothing on screen.
 */
package com.bradatec.cunji.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradatec.cunji.R;
import com.bradatec.cunji.view.ScrollWebView;
import com.youth.banner.Banner;

public class ActivityProductDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnSales;
    @NonNull
    public final Button btnSell;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivShoppingCart;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final LinearLayout llCanvas;
    @NonNull
    public final RelativeLayout llRoot;
    @NonNull
    public final LinearLayout llShare;
    @NonNull
    public final RelativeLayout rlProductInfo;
    @NonNull
    public final TextView tvGoodInfoCart;
    @NonNull
    public final TextView tvLine;
    @NonNull
    public final TextView tvMakeMoney;
    @NonNull
    public final TextView tvMarketPrice;
    @NonNull
    public final TextView tvProductName;
    @NonNull
    public final TextView tvSalesMoney;
    @NonNull
    public final TextView tvStock;
    @NonNull
    public final View verticalLine;
    @NonNull
    public final Banner viewBanner;
    @NonNull
    public final ScrollWebView webview;
    /**
     * Value 1 requests a full rebind, and zero means nothing is pending.
     */
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_banner, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_shopping_cart, 3);
        sViewsWithIds.put(R.id.rl_product_info, 4);
        sViewsWithIds.put(R.id.tv_product_name, 5);
        sViewsWithIds.put(R.id.tv_market_price, 6);
        sViewsWithIds.put(R.id.tv_sales_money, 7);
        sViewsWithIds.put(R.id.tv_line, 8);
        sViewsWithIds.put(R.id.tv_make_money, 9);
        sViewsWithIds.put(R.id.tv_stock, 10);
        sViewsWithIds.put(R.id.verticalLine, 11);
        sViewsWithIds.put(R.id.ll_share, 12);
        sViewsWithIds.put(R.id.webview, 13);
        sViewsWithIds.put(R.id.ll_bottom, 14);
        sViewsWithIds.put(R.id.tv_good_info_cart, 15);
        sViewsWithIds.put(R.id.btn_sales, 16);
        sViewsWithIds.put(R.id.btn_sell, 17);
        sViewsWithIds.put(R.id.ll_canvas, 18);
    }

    public ActivityProductDetailBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // The 0 means no observed local fields, which matches onFieldChange returning false for
        // every call.
        super(component, view, 0);
        this.dirtyFlags = -1;
        // For example, bindings[16] holds the btn_sales view because sViewsWithIds assigned that
        // id slot 16.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 19, sIncludes, sViewsWithIds);
        this.btnSales = (Button) bindings[16];
        this.btnSell = (Button) bindings[17];
        this.ivBack = (ImageView) bindings[2];
        this.ivShoppingCart = (ImageView) bindings[3];
        this.llBottom = (LinearLayout) bindings[14];
        this.llCanvas = (LinearLayout) bindings[18];
        this.llRoot = (RelativeLayout) bindings[0];
        // After the tag check in bind, the root's layout tag is no longer needed. Clearing it lets
        // setRootTag below store this binding on the root.
        this.llRoot.setTag(null);
        this.llShare = (LinearLayout) bindings[12];
        this.rlProductInfo = (RelativeLayout) bindings[4];
        this.tvGoodInfoCart = (TextView) bindings[15];
        this.tvLine = (TextView) bindings[8];
        this.tvMakeMoney = (TextView) bindings[9];
        this.tvMarketPrice = (TextView) bindings[6];
        this.tvProductName = (TextView) bindings[5];
        this.tvSalesMoney = (TextView) bindings[7];
        this.tvStock = (TextView) bindings[10];
        this.verticalLine = (View) bindings[11];
        this.viewBanner = (Banner) bindings[1];
        this.webview = (ScrollWebView) bindings[13];
        setRootTag(view);
        // Sets the flag to 1 and schedules a first executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag, including the starting -1 if invalidateAll had not run, counts as
            // pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can mark this binding dirty.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag; this layout binds no expressions to views.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which picks the binding class from the layout id and
        // respects root and attachToRoot.
        return (ActivityProductDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_product_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent, then binds the new root directly.
        return bind(inflater.inflate(R.layout.activity_product_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityProductDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only the tag layout/activity_product_detail_0. A missing or different tag throws
        // a RuntimeException that names it.
        if ("layout/activity_product_detail_0".equals(view.getTag())) {
            return new ActivityProductDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The value is discarded and true is returned whatever the id.
        return true;
    }
}
