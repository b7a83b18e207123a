/*
 * Checks the product detail screen end to end: its fields, picture gallery and cart button, the
 * attribute dialog used both to add to cart and to buy now, and the share paths to the poster
 * screen and the share library. Detail screens are reached by clicking a home feed row and
 * following the started activity, or are started directly with a goodsId extra. Outcomes are read
 * from toasts, the next started intent and shown dialogs. The member's cart is also read straight
 * from the backend, so steps are checked against server state as well as the screen.
 */
package com.bradatec.cunji.ui.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradatec.cunji.R;
import com.bradatec.cunji.bean.GoodsDetailBean;
import com.bradatec.cunji.ui.MainActivity;
import com.bradatec.cunji.ui.ShareGoodsActivity;
import com.bradatec.cunji.ui.me.shopingcart.ShoppingCartActivity;
import com.bradatec.cunji.ui.me.shopingcart.SubmitOrderActivity;
import com.bradatec.cunji.view.showphoto.Photo.MultiPhotoDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J17 detail and gallery, J19 SKU and add to cart, J20 buy now, J21 share. */
public class ProductDetailTest extends BrowseTestCase {

    /**
     * Clicks the named row in the home feed and returns the ProductDetailActivity started from
     * main.
     */
    private static Activity openDetail(MainActivity main, String name) {
        click(row(fragment(main, NewHomeFragment.class).getView().findViewById(R.id.recyclerview), name));
        return follow(main, ProductDetailActivity.class);
    }

    /**
     * Reads a TextView's text from either an activity or a dialog. Any holder that is not an
     * Activity goes through the Dialog cast.
     */
    private static String text(Object holder, int id) {
        View view = holder instanceof Activity ? ((Activity) holder).findViewById(id) : ((Dialog) holder).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /**
     * Clicks the given button, then scans the shown dialogs for an AddCartPopDialog that is still
     * visible. The isShowing check skips earlier dialogs of that type that were dismissed.
     */
    private static AddCartPopDialog cartDialog(Activity detail, int button) {
        click(detail.findViewById(button));
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AddCartPopDialog && d.isShowing()) {
                return (AddCartPopDialog) d;
            }
        }
        throw new AssertionError("no AddCartPopDialog");
    }

    /**
     * Each option row is a view group whose children are the choices, so option is a zero-based
     * child index.
     */
    private static void choose(Dialog dialog, int row, int option) {
        click(((ViewGroup) dialog.findViewById(row)).getChildAt(option));
    }

    /**
     * Returns the first page of the member's cart from the backend as raw JSON text.
     */
    private static String cart() throws Exception {
        return post("ShoppingCart/getCartData", "uid", uid(), "p", "1");
    }

    @Test
    public void detailShowsProductGalleryAndCart() throws Exception {
        MainActivity main = loginAsMember();
        Activity detail = openDetail(main, "新疆红枣");
        assertEquals("新疆红枣", text(detail, R.id.tv_product_name));
        // Product 501 is expected at a price of 29.90, an earning of 3.00 and a market price of
        // 39.90. Stock is fetched through stock so the test does not fix its value.
        assertEquals("¥29.90", text(detail, R.id.tv_sales_money));
        assertEquals("赚¥3.00", text(detail, R.id.tv_make_money));
        assertEquals("库存：" + stock("501"), text(detail, R.id.tv_stock));
        assertEquals("市场价: ¥39.90", text(detail, R.id.tv_market_price));
        // The description is loaded into the web view from the product's h5 page.
        assertTrue(shadowOf((android.webkit.WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("/h5/goods/501"));

        // As with the home banner, the picture ViewPager is the first child of its container and
        // holds three pictures.
        ViewPager pictures = (ViewPager) ((ViewGroup) detail.findViewById(R.id.view_banner)).getChildAt(0);
        assertEquals(3, pictures.getAdapter().getCount());
        // Clicking a picture opens the photo dialog with the same three pictures, and clicking a
        // photo closes it again.
        click(pictures.getChildAt(0));
        Dialog gallery = ShadowDialog.getLatestDialog();
        assertTrue(gallery instanceof MultiPhotoDialog && gallery.isShowing());
        ViewPager photos = (ViewPager) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(3, photos.getAdapter().getCount());
        click(photos.getChildAt(0));
        assertFalse(gallery.isShowing());

        click(detail.findViewById(R.id.iv_shopping_cart));
        assertEquals(ShoppingCartActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // Product 513 does not load, and the screen toasts that it is missing or off sale.
        start(ProductDetailActivity.class, new Intent().putExtra("goodsId", "513"));
        assertEquals("商品不存在或已下架", lastToast());
    }

    @Test
    public void buttonsWaitForTheDetail() {
        Activity detail = start(ProductDetailActivity.class, new Intent().putExtra("goodsId", "513"));
        assertEquals("商品不存在或已下架", lastToast());
        // With no detail loaded, none of share, add to cart, share-to-earn or buy now may start a
        // screen or leave a dialog showing.
        for (int id : new int[] {R.id.ll_share, R.id.tv_good_info_cart, R.id.btn_sell, R.id.btn_sales}) {
            click(detail.findViewById(id));
        }
        assertNull(shadowOf(detail).getNextStartedActivity());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d.isShowing());
        }
    }

    @Test
    public void chooseSkuAndAddToCart() throws Exception {
        MainActivity main = loginAsMember();
        Activity detail = openDetail(main, "纯棉短袖T恤");
        AddCartPopDialog dialog = cartDialog(detail, R.id.tv_good_info_cart);
        assertEquals("加入购物车", text(dialog, R.id.btn_sure));
        // Before any attribute is chosen, the dialog shows the product's total stock from
        // stock("504").
        assertEquals("库存:" + stock("504"), text(dialog, R.id.tv_stock));
        click(dialog.findViewById(R.id.btn_sure));
        // Confirming without choosing attributes is refused.
        assertEquals("请选择商品属性", lastToast());

        // Option 1 in both rows is a combination with no SKU, which toasts. Option 0 in both,
        // white and M, is a SKU with its own price, and its stock is read from stock("504",
        // "32,35").
        choose(dialog, R.id.sscb_property_item1, 1);
        choose(dialog, R.id.sscb_property_item2, 1);
        assertEquals("该规格暂无商品", lastToast());
        choose(dialog, R.id.sscb_property_item1, 0);
        choose(dialog, R.id.sscb_property_item2, 0);
        assertEquals("¥59.00", text(dialog, R.id.tv_sales_price));
        String stock = stock("504", "32,35");
        assertEquals("库存:" + stock, text(dialog, R.id.tv_stock));
        assertEquals("已选:颜色:白色 尺码:M", text(dialog, R.id.tv_select_sku));
        // The number widget's third child is the plus button. Pressing it once per unit of stock
        // reaches the limit, so the last press toasts the current stock and the quantity ends at
        // the stock.
        View plus = ((ViewGroup) dialog.findViewById(R.id.number_button)).getChildAt(2);
        for (int i = 0; i < Integer.parseInt(stock); i++) {
            plus.performClick();
        }
        assertEquals("当前库存:" + stock, lastToast());
        click(dialog.findViewById(R.id.btn_sure));
        assertEquals("加入购物车成功", lastToast());
        assertFalse(dialog.isShowing());
        // The cart JSON must hold this product with a number equal to the stock in the same
        // object: [^}]* keeps name and number inside one entry, and \D stops a longer number from
        // matching.
        assertTrue(cart(), cart().matches(".*\"name\":\"纯棉短袖T恤\"[^}]*\"number\":" + stock + "\\D.*"));

        // a product without attributes has its one SKU at once
        dialog = cartDialog(openDetail(main, "东北大米 5kg"), R.id.tv_good_info_cart);
        click(dialog.findViewById(R.id.btn_sure));
        assertEquals("加入购物车成功", lastToast());
        assertTrue(cart(), cart().contains("\"name\":\"东北大米 5kg\""));
    }

    @Test
    public void repeatedValueNameChoosesThatValue() {
        Activity detail = start(ProductDetailActivity.class, new Intent().putExtra("goodsId", "501"));
        // the server lists 500g twice: the dialog shows 500g and 1kg
        GoodsDetailBean.AttrListBean.ValueListBean again = new GoodsDetailBean.AttrListBean.ValueListBean();
        again.setId("12");
        again.setValue_name("500g");
        // The duplicate value is inserted at index 1 of the first attribute on the already loaded
        // bean, reached by reflection, before the dialog is built. Choosing option 1 must then
        // select 1kg, not the inserted entry with id 12.
        ReflectionHelpers.<GoodsDetailBean>getField(detail, "goodsDetailBean").getAttr_list().get(0).getValue_list().add(1, again);
        AddCartPopDialog dialog = cartDialog(detail, R.id.tv_good_info_cart);
        choose(dialog, R.id.sscb_property_item1, 1);
        assertEquals("已选:规格:1kg", text(dialog, R.id.tv_select_sku));
    }

    @Test
    public void buyNowOpensSubmitOrder() throws Exception {
        MainActivity main = loginAsMember();
        // Opens the left block list first and keeps it, so the end of the test can see whether
        // buying marked the product as in the shop.
        click(main.findViewById(R.id.iv_left_category));
        Activity block = follow(main, CategoryListActivity.class);
        Activity detail = openDetail(main, "烟台富士苹果");
        AddCartPopDialog dialog = cartDialog(detail, R.id.btn_sales);
        assertEquals("立即购买", text(dialog, R.id.btn_sure));
        // The apple has a single specification, which the dialog selects without any choice.
        assertEquals("已选:规格:5斤装", text(dialog, R.id.tv_select_sku));
        click(dialog.findViewById(R.id.btn_sure));
        Activity order = follow(detail, SubmitOrderActivity.class);
        assertNotNull(withText(order.getWindow().getDecorView(), "烟台富士苹果"));
        // Buy now goes straight to order submission and leaves the cart without the product.
        assertFalse(cart(), cart().contains("烟台富士苹果"));
        // buying does not put it into my shop
        assertFalse(inShop(block.findViewById(R.id.recyclerview), "烟台富士苹果"));

        // below the minimum purchase the server refuses
        detail = openDetail(main, "手工挂面");
        dialog = cartDialog(detail, R.id.btn_sales);
        // Child 0 of the number widget is the minus button. One press takes the quantity under the
        // minimum of 2, and no order screen may start.
        click(((ViewGroup) dialog.findViewById(R.id.number_button)).getChildAt(0));
        click(dialog.findViewById(R.id.btn_sure));
        assertEquals("不能少于最小购买量2", lastToast());
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void shareFromRowsDetailAndPoster() throws Exception {
        MainActivity main = loginAsMember();
        View list = fragment(main, NewHomeFragment.class).getView().findViewById(R.id.recyclerview);
        // The share icon on a feed row opens the poster screen for that product, 509, with its
        // name, description and price.
        click(row(list, "土蜂蜜 500g").findViewById(R.id.iv_produce_share));
        Activity poster = follow(main, ShareGoodsActivity.class);
        assertEquals("土蜂蜜 500g", text(poster, R.id.tv_goods_name));
        assertEquals("深山蜂场，自然成熟", text(poster, R.id.tv_goods_desc));
        assertEquals("¥68.00", text(poster, R.id.tv_goods_price));
        click(poster.findViewById(R.id.tv_share_wechatCircle));
        // shared() returns the shares made so far, in order, so index 0 is this first share. Its
        // link carries the member's uid as share_uid.
        ShareAction.Shared shared = ShareAction.shared().get(0);
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, shared.platform);
        assertTrue(shared.url.endsWith("/h5/goods/509?share_uid=" + uid()));
        assertEquals("WEIXIN_CIRCLE 分享成功啦", lastToast());
        click(poster.findViewById(R.id.tv_save_pic));
        assertEquals("海报已保存", lastToast());

        Activity detail = openDetail(main, "新疆红枣");
        click(detail.findViewById(R.id.btn_sell));
        // The share-to-earn dialog states the earning of 3.00. Its first option shares to WeChat
        // with the product name as title, the second to WeChat Moments, and the third opens the
        // poster screen.
        assertEquals("分享赚¥3.00", text(ShadowDialog.getLatestDialog(), R.id.tv_share_desc));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_sku));
        shared = ShareAction.shared().get(1);
        assertEquals(SHARE_MEDIA.WEIXIN, shared.platform);
        assertEquals("新疆红枣", shared.title);
        assertEquals("WEIXIN 分享成功啦", lastToast());
        click(detail.findViewById(R.id.btn_sell));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_sku_link));
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, ShareAction.shared().get(2).platform);
        click(detail.findViewById(R.id.btn_sell));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_barcode));
        assertEquals("新疆红枣", follow(detail, ShareGoodsActivity.class).<TextView>findViewById(R.id.tv_goods_name).getText().toString());
        // The share bar opens the poster directly, showing the detail's price.
        click(detail.findViewById(R.id.ll_share));
        assertEquals("¥29.90", follow(detail, ShareGoodsActivity.class).<TextView>findViewById(R.id.tv_goods_price).getText().toString());

        click(main.findViewById(R.id.iv_left_category));
        Activity block = follow(main, CategoryListActivity.class);
        // Rows in the block list share the same way, opening the poster from the block activity.
        click(row(block.findViewById(R.id.recyclerview), "烟台富士苹果").findViewById(R.id.iv_produce_share));
        assertEquals("烟台富士苹果", follow(block, ShareGoodsActivity.class).<TextView>findViewById(R.id.tv_goods_name).getText().toString());
    }
}
