/*
 * Exercises the Shop tab and the screens it opens: shop header, avatar change through camera or
 * album and crop, sharing, the QR code and teacher pages, and the shop goods, sales and customer
 * lists. openShop sets the main, shop and mobile fields that most tests read; other tests log in
 * with loginAsMember and start a screen directly. Server state is arranged and checked through as,
 * which posts as any user, and through buyThroughShop. buyThroughShop creates a customer
 * registered via the shop together with an offline-paid order, so the sales and customer lists
 * have content.
 */
package com.bradatec.cunji.ui.shop;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bradatec.cunji.AppTestCase;
import com.bradatec.cunji.R;
import com.bradatec.cunji.ui.MainActivity;
import com.bradatec.cunji.ui.WebViewActivity;
import com.bradatec.cunji.ui.home.ProductDetailActivity;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.google.gson.JsonParser;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J56–J63: the Shop tab and the screens it opens. */
public class ShopTest extends AppTestCase {

    private MainActivity main;
    private ShopFragment shop;
    /**
     * Mobile of the member registered by openShop; shopInfoShows checks its masked form.
     */
    private String mobile;

    /**
     * Registers a new member, logs in through the UI and opens the Shop tab. It must run before
     * main, shop or mobile are read.
     */
    private void openShop() throws IOException {
        mobile = registerMember();
        main = login(mobile, "123456");
        shop = openTab(main, R.id.rb_shop, ShopFragment.class);
    }

    /** A raw call as the given user. */
    private static String as(String uid, String path, String... kv) throws IOException {
        // The uid pair is appended after the caller's key-value pairs, so kv must itself hold
        // whole pairs; as("7", "Shop/shopGoodsList") posts just uid=7.
        String[] all = new String[kv.length + 2];
        System.arraycopy(kv, 0, all, 0, kv.length);
        all[kv.length] = "uid";
        all[kv.length + 1] = uid;
        return post(path, all);
    }

    @Test
    public void shopInfoShows() throws Exception {   // J56
        openShop();
        View v = shop.getView();
        // The shop name masks characters 4–7 of the mobile; for 13812345678 the expected text is
        // 138****5678.
        assertEquals(mobile.substring(0, 3) + "****" + mobile.substring(7), text(v, R.id.tv_shop_name));
        // The shop number is the user id behind an S prefix.
        assertEquals("店铺编号:S" + uid(), text(v, R.id.tv_shop_no));
    }

    @Test
    public void shopAvatarChanges() throws Exception {   // J57
        openShop();
        click(shop.getView().findViewById(R.id.civ_head_view));
        clickInDialog("拍照");
        // Without the camera permission the item only toasts and requests the permission, and no
        // camera screen follows.
        assertEquals("请开启拍照的权限", lastToast());
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        assertNull(shadowOf(main).getNextStartedActivity());   // no camera
        // After camera and storage are granted, the same item starts the capture intent, and its
        // OK result leads straight to the UCrop screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(shop.getView().findViewById(R.id.civ_head_view));
        clickInDialog("拍照");
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(main).getNextStartedActivity();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        // the crop tool fails
        shadowOf(main).receiveResult(crop, UCrop.RESULT_ERROR, new Intent());
        settle();
        assertEquals("拍照失败，请重新拍摄照片", lastToast());
        // The same crop intent is answered again, now with OK and a zero-byte file, and the
        // server's refusal shows as a toast.
        File empty = picture("empty");   // the server refuses an empty picture
        new FileOutputStream(empty).close();
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(empty)));
        settle();
        assertEquals("请选择要上传的图片", lastToast());

        click(shop.getView().findViewById(R.id.civ_head_view));
        clickInDialog("从相册选择");
        // The album path sends the picked picture through the crop step as well; the cropped file
        // is uploaded, and the shop info then holds an http head_shop_url.
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("album"))));
        crop = shadowOf(main).getNextStartedActivity();
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(picture("cropped"))));
        settle();
        assertEquals("修改成功", lastToast());
        String info = as(uid(), "Shop/getShopBaseInfo");
        assertTrue(info, info.matches(".*\"head_shop_url\":\"http[^\"]+\".*"));
    }

    @Test
    public void shopIsShared() throws Exception {   // J58
        openShop();
        // The share dialog is opened once per item: tv_share_sku sends to WEIXIN and
        // tv_share_sku_link to WEIXIN_CIRCLE.
        click(shop.getView().findViewById(R.id.btn_share_shop));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_sku));
        click(shop.getView().findViewById(R.id.btn_share_shop));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_sku_link));
        // ShareAction.shared() records both shares in order; the first points at this uid's /qr/
        // page, and the toast comes from the second.
        assertEquals(2, ShareAction.shared().size());
        ShareAction.Shared first = ShareAction.shared().get(0);
        assertEquals(SHARE_MEDIA.WEIXIN, first.platform);
        assertTrue(first.url, first.url.endsWith("/qr/" + uid()));
        assertTrue(first.title.endsWith("的小店"));
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, ShareAction.shared().get(1).platform);
        assertEquals("WEIXIN_CIRCLE 分享成功啦", lastToast());
    }

    @Test
    public void shareAndQrCodeWaitForTheShopInfo() throws Exception {
        main = loginAsMember();
        // Offline before the tab opens, the shop info never loads, and then neither the share
        // button nor the QR code item opens anything.
        offline();
        shop = openTab(main, R.id.rb_shop, ShopFragment.class);
        assertEquals("获取数据失败", lastToast());
        click(shop.getView().findViewById(R.id.btn_share_shop));
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof ShareShopDialog));
        click(shop.getView().findViewById(R.id.item_shop_barcode));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void qrCodePageOpens() throws Exception {   // J59
        openShop();
        click(shop.getView().findViewById(R.id.item_shop_barcode));
        // The QR code item opens a web page titled 店铺二维码 on this uid's /qr/ address.
        WebViewActivity page = (WebViewActivity) follow(main, WebViewActivity.class);
        assertNotNull(withText(page.getWindow().getDecorView(), "店铺二维码"));
        String url = shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/qr/" + uid()));
    }

    @Test
    public void teacherPageOpens() throws Exception {   // J63
        openShop();
        click(shop.getView().findViewById(R.id.item_my_teach));
        // The teacher item opens its own web screen titled 我的培训老师 on the /page/teacher address.
        TrainingTeacherActivity page = (TrainingTeacherActivity) follow(main, TrainingTeacherActivity.class);
        assertNotNull(withText(page.getWindow().getDecorView(), "我的培训老师"));
        String url = shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/page/teacher"));
    }

    @Test
    public void shopGoodsAreManaged() throws Exception {   // J60
        openShop();
        // Two goods are added through the API before the managing screen opens, so the screen
        // lists them from its own load.
        as(uid(), "VipGoods/addVipGoods", "goods_id", "501");
        as(uid(), "VipGoods/addVipGoods", "goods_id", "502");
        click(shop.getView().findViewById(R.id.item_manager_shop));
        ManagerShopGoodsActivity goods = (ManagerShopGoodsActivity) follow(main, ManagerShopGoodsActivity.class);
        RecyclerView list = (RecyclerView) goods.findViewById(R.id.recyclerview);
        View dates = row(list, "新疆红枣");
        assertNotNull(withText(dates, "市场价: ¥39.90"));
        click(dates.findViewById(R.id.iv_produce_share));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_sku));
        ShareAction.Shared shared = ShareAction.shared().get(0);
        assertEquals(SHARE_MEDIA.WEIXIN, shared.platform);
        // A shared good links to its page with share_uid set to the shop owner.
        assertTrue(shared.url, shared.url.endsWith("/goods/501?share_uid=" + uid()));
        click(dates.findViewById(R.id.iv_shopping_cart));
        // The cart icon opens the product detail screen for goods 501 with goodsId set.
        Intent detail = shadowOf(goods).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("501", detail.getStringExtra("goodsId"));
        click(dates.findViewById(R.id.iv_produce_remove));
        // Removal updates both the on-screen list and the server's shop goods, leaving the apples.
        assertEquals("删除成功", lastToast());
        assertNull(row(list, "新疆红枣"));
        assertNotNull(row(list, "烟台富士苹果"));
        String left = as(uid(), "Shop/shopGoodsList");
        assertTrue(left, !left.contains("新疆红枣") && left.contains("烟台富士苹果"));
        // removed meanwhile elsewhere: the server's message shows
        as(uid(), "VipGoods/cancelVipGoods", "goods_id", "502");
        click(row(list, "烟台富士苹果").findViewById(R.id.iv_produce_remove));
        assertEquals("该商品不在店铺中", lastToast());
    }

    @Test
    public void shopGoodsLoadAfterFailedLoads() throws Exception {
        main = loginAsMember();
        // Eleven goods, 501 to 511, added in that order.
        for (int id = 501; id <= 511; id++) {
            as(uid(), "VipGoods/addVipGoods", "goods_id", "" + id);
        }
        Activity goods = start(ManagerShopGoodsActivity.class);
        XRecyclerView list = goods.findViewById(R.id.recyclerview);
        failedLoadsEnd(goods, list);
        // 501, added first, is expected only after loading more, so the first page ends before it.
        loadMore(list);
        assertNotNull(row(list, "新疆红枣"));   // the first added, on page 2
    }

    @Test
    public void salesKeepTheirPageAfterFailedLoads() throws Exception {
        main = loginAsMember();
        ManagerSalesActivity sales = start(ManagerSalesActivity.class);
        failedLoadsEnd(sales, sales.findViewById(R.id.recyclerview));
    }

    @Test
    public void customersKeepTheirPageAfterFailedLoads() throws Exception {
        main = loginAsMember();
        ManagerCustomActivity customers = start(ManagerCustomActivity.class);
        failedLoadsEnd(customers, customers.findViewById(R.id.recyclerview));
    }

    /**
     * Returns the results object of a response; bodies whose results is an array, like
     * User/getMemberAddress, are parsed separately in buyThroughShop.
     */
    private static JsonObject results(String body) {
        return new JsonParser().parse(body).getAsJsonObject().getAsJsonObject("results");
    }

    /** A customer of the shop (registered through its link) buys 2 bags of rice through it. */
    private static String buyThroughShop(String shopUid) throws IOException {
        String mobile = newMobile();
        post("User/sendVerifyCode", "mobile", mobile, "type", "1");
        // The verify code is read back from backend.lastVerifyCode, and share_uid ties the new
        // user to the shop.
        post("User/register", "mobile", mobile, "password", "123456", "verify", backend.lastVerifyCode(mobile),
                "province_id", "1", "city_id", "1", "area_id", "1", "share_uid", shopUid);
        String buyer = results(post("User/login", "mobile", mobile, "password", "123456")).get("uid").getAsString();
        as(buyer, "User/addOrUpdAddress", "consignee_name", "张三", "mobile", mobile, "province", "110000",
                "city", "110100", "county", "110101", "address", "一号");
        // Two of goods 503 go in with share_uid, so the sale belongs to that shop for the sales
        // and customer lists.
        as(buyer, "ShoppingCart/changeCartAimNum", "goods_id", "503", "add_num", "2", "share_uid", shopUid);
        // The cart groups lines: this takes the id of the first goods line in the first group, the
        // only line here.
        String line = results(as(buyer, "ShoppingCart/getCartData")).getAsJsonArray("list").get(0).getAsJsonObject()
                .getAsJsonArray("goods_list").get(0).getAsJsonObject().get("id").getAsString();
        // setPayGoods marks that line for the order that follows.
        as(buyer, "ShoppingCart/setPayGoods", "ids", line);
        String address = new JsonParser().parse(as(buyer, "User/getMemberAddress")).getAsJsonObject()
                .getAsJsonArray("results").get(0).getAsJsonObject().get("id").getAsString();
        // is_offline 1 creates the order already paid, which is_pay 1 confirms.
        String order = as(buyer, "Order/createOrder", "address_id", address, "is_offline", "1");
        assertTrue(order, order.contains("\"is_pay\":1"));
        // Returns the buyer's mobile so callers can look for its masked form.
        return mobile;
    }

    @Test
    public void salesReportShows() throws Exception {   // J61
        openShop();
        buyThroughShop(uid());
        click(shop.getView().findViewById(R.id.item_manager_sales));
        ManagerSalesActivity sales = (ManagerSalesActivity) follow(main, ManagerSalesActivity.class);
        // Two bags at 49.00 each make the 98.00 total and the row's ¥98.00.
        assertEquals("98.00", text(sales.getWindow().getDecorView(), R.id.tv_good_info_cart));
        View sale = row((RecyclerView) sales.findViewById(R.id.recyclerview), "东北大米 5kg");
        assertNotNull(withText(sale, "¥98.00"));
    }

    @Test
    public void customersShow() throws Exception {   // J62
        main = loginAsMember();
        String customer = buyThroughShop(uid());
        ManagerCustomActivity customers = start(ManagerCustomActivity.class);
        // One buyer gives 1人; the row is found by the buyer's masked mobile, e.g. 138****5678.
        assertEquals("1人", text(customers.getWindow().getDecorView(), R.id.tv_total_custom));
        assertNotNull(row((RecyclerView) customers.findViewById(R.id.recyclerview),
                customer.substring(0, 3) + "****" + customer.substring(7)));
    }
}
