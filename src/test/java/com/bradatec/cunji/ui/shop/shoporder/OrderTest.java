/*
 * UI tests of the shop orders: paying by balance or by the online services, the per-status lists
 * and their paging, the order detail, cancelling, confirming receipt and the logistics page. Each
 * test first builds its data at the backend: member() registers a member with an address, and
 * order() places orders through the cart, checkout and createOrder calls. Only then does orders()
 * log in through the UI and open ShopOrderActivity from a Shop tab entry. member() must run before
 * order() and orders(), because it sets the mobile and uid fields they use. Screens are checked by
 * finding rows and buttons by their text, and the backend is queried again to confirm each change
 * there.
 */
package com.bradatec.cunji.ui.shop.shoporder;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.bradatec.cunji.AppTestCase;
import com.bradatec.cunji.R;
import com.bradatec.cunji.ui.MainActivity;
import com.bradatec.cunji.ui.login.SettingPayPasswordActivity;
import com.bradatec.cunji.ui.shop.ShopFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J28-J33: paying an order, the orders by status, an order's detail, cancel, confirm receipt, logistics. */
public class OrderTest extends AppTestCase {

    /**
     * Set by member(). orders() logs in with it, and backend.lastVerifyCode and backend.shipOrders
     * are given it.
     */
    private String mobile;
    /**
     * Set by member() from the API login response; every direct backend call in this class passes
     * it.
     */
    private String uid;

    /** A new member (with pay password 123123 when asked) who has one address. */
    private void member(boolean payPassword) throws IOException {
        mobile = registerMember();
        // The API login only yields the uid for the posts that follow; the UI login happens
        // separately in orders().
        uid = first(post("User/login", "mobile", mobile, "password", "123456"), "uid");
        if (payPassword) {
            // Type 3 asks for the code that setting a pay password checks; Api.sendVerifyCode
            // accepts it only for the logged-in member's own mobile.
            post("User/sendVerifyCode", "uid", uid, "mobile", mobile, "type", "3");
            post("Account/setPayPassword", "uid", uid, "mobile", mobile, "payment_code", "123123",
                    "repayment_code", "123123", "verify", backend.lastVerifyCode(mobile));
        }
        // This address is made the default explicitly. order() uses the id of the first address
        // the backend lists, and Api.addressList puts the default first.
        post("User/addOrUpdAddress", "uid", uid, "consignee_name", "张三", "mobile", "13800000000", "province", "410000",
                "city", "410100", "county", "410105", "address", "花园路1号", "is_default", "1", "status", "1");
    }

    /** An order of one piece of each goods (goods id, sku id, ...), placed at the backend (unpaid unless offline). */
    private void order(boolean offline, String... goods) throws IOException {
        // goods holds pairs of goods id and sku id, so an odd count fails with an index out of
        // bounds on the last pair.
        for (int i = 0; i < goods.length; i += 2) {
            // is_one_step 0 puts the goods on the normal cart, one piece per pair.
            post("ShoppingCart/changeCartAimNum", "uid", uid, "goods_id", goods[i], "goods_sku_id", goods[i + 1],
                    "add_num", "1", "is_one_step", "0");
        }
        // every cart line id, comma separated (empty items are skipped)
        String ids = post("ShoppingCart/getCartData", "uid", uid).replaceAll("\"id\":\"(\\d+)\",\"goods_id\"|.", "$1,");
        // Selects those lines for checkout; createOrder then orders exactly that selection.
        post("ShoppingCart/setPayGoods", "uid", uid, "ids", ids);
        // is_offline 1 marks the order paid at once, and the empty string counts as not set.
        post("Order/createOrder", "uid", uid, "address_id", first(post("User/getMemberAddress", "uid", uid), "id"),
                "pay_note", "请尽快发货", "is_offline", offline ? "1" : "");
    }

    /** Logs in and opens the orders from the Shop tab entry with this id. */
    private ShopOrderActivity orders(int entry) {
        MainActivity main = login(mobile, "123456");
        ShopFragment shop = openTab(main, R.id.rb_shop, ShopFragment.class);
        click(shop.getView().findViewById(entry));
        return (ShopOrderActivity) follow(main, ShopOrderActivity.class);
    }

    /**
     * Finds the order-list page whose orderType argument matches. In these tests 0 is all orders,
     * 1 unpaid, 2 unsent and 3 unreceived. Gives null when no page has that type.
     */
    private static OrderListFrament tab(ShopOrderActivity activity, int orderType) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("orderType") == orderType) {
                return (OrderListFrament) f;
            }
        }
        return null;
    }

    /**
     * True only when a view with that text exists and it and its parents are visible, so a hidden
     * button counts as absent.
     */
    private static boolean shown(View root, String text) {
        View view = withText(root, text);
        return view != null && view.isShown();
    }

    private static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Status text from the first entry of the all-orders list; Api.orderList fills that list
     * newest first, so this is the newest order.
     */
    private String status() throws IOException {
        return first(post("Order/getOrderList", "uid", uid, "status", "0"), "order_status_exp");
    }

    /**
     * Taps 去支付 in the first row of the all-orders tab that shows 待支付, which is the newest unpaid
     * order, and returns the pay screen it opens.
     */
    private OrderPayActivity payFromList(ShopOrderActivity orders) {
        click(withText(row(tab(orders, 0).getView(), "待支付"), "去支付"));
        return (OrderPayActivity) follow(orders, OrderPayActivity.class);
    }

    /** Types into the password field of the dialog shown last. */
    private static void typeInDialog(String text) {
        type(edit(ShadowDialog.getLatestDialog().getWindow().getDecorView()), text);
        settle();
    }

    /**
     * Depth-first search that tries each child subtree in order before the view itself; gives null
     * when there is no EditText.
     */
    private static EditText edit(View view) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = edit(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view instanceof EditText ? (EditText) view : null;
    }

    @Test
    public void paysByBalanceWithThePayPassword() throws Exception {
        member(true);
        order(false, "502", "9011");
        OrderPayActivity pay = payFromList(orders(R.id.item_order_wait_for_pay));
        // A new member has no balance.
        assertEquals("账户余额:0.00", text(pay, R.id.tv_account_balancepay));
        // The pay screen must show the same amount the backend lists for the unpaid order.
        assertEquals(first(post("Order/getOrderList", "uid", uid, "status", "1"), "order_group_money_exp"),
                text(pay, R.id.tv_order_price));
        click(pay.findViewById(R.id.btn_order_pay));
        // Paying with no method chosen is refused.
        assertEquals("请选择支付方式", lastToast());

        click(pay.findViewById(R.id.rl_balancepay));
        click(pay.findViewById(R.id.btn_order_pay));
        // A wrong pay password is refused first. The right one then fails on the empty balance,
        // and the order stays unpaid.
        typeInDialog("000000");
        assertEquals("支付密码错误", lastToast());
        click(pay.findViewById(R.id.btn_order_pay));
        typeInDialog("123123");
        assertEquals("余额不足", lastToast());
        assertEquals("待支付", status());

        // A 50 recharge is made at the backend and its trade number is passed to
        // backend.notifyPaid, after which the same balance payment goes through.
        String sn = first(post("Account/subRecharge", "uid", uid, "amount", "50", "pay_code", "alipay"), "results");
        backend.notifyPaid(sn);
        click(pay.findViewById(R.id.btn_order_pay));
        typeInDialog("123123");
        assertEquals("支付成功", lastToast());
        assertTrue(pay.isFinishing());
        follow(pay, ShopOrderActivity.class);
        assertEquals("待发货", status());
        // 10.10 is 50.00 minus the order amount, so this holds only while goods 502/9011 with
        // freight comes to 39.90.
        assertEquals("10.10", first(post("Account/getBalanceInfo", "uid", uid), "user_money"));
    }

    @Test
    public void paysOnlineOnlyWhenTheServiceSaysPaid() throws Exception {
        // member(false) leaves the pay password unset, so choosing balance leads to the 去设置 dialog
        // and SettingPayPasswordActivity instead of a password prompt.
        member(false);
        order(false, "502", "9011");
        order(false, "501", "9001");
        OrderPayActivity pay = payFromList(orders(R.id.ll_manager_order));
        click(pay.findViewById(R.id.rl_balancepay));
        click(pay.findViewById(R.id.btn_order_pay));
        clickInDialog("去设置");
        assertEquals(SettingPayPasswordActivity.class.getName(),
                shadowOf(pay).getNextStartedActivity().getComponent().getClassName());

        // Before wechatPays() or alipayPays() has run, both services must end in 支付失败. The screen
        // stays open, starts no activity and the order stays unpaid.
        click(pay.findViewById(R.id.rl_alipay));
        click(pay.findViewById(R.id.btn_order_pay));
        settleFor(300);
        assertEquals("支付失败", lastToast());
        click(pay.findViewById(R.id.rl_wechat));
        click(pay.findViewById(R.id.btn_order_pay));
        assertEquals("支付失败", lastToast());
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals("待支付", status());

        // Once wechatPays() has run, paying leads back to the order list and the newest order is
        // 待发货 at the backend.
        wechatPays();
        click(pay.findViewById(R.id.btn_order_pay));
        ShopOrderActivity orders = (ShopOrderActivity) follow(pay, ShopOrderActivity.class);
        assertEquals("待发货", status());

        // The other unpaid order is paid by Alipay; afterwards the backend lists no unpaid order
        // at all.
        pay = payFromList(orders);
        click(pay.findViewById(R.id.rl_alipay));
        alipayPays();
        click(pay.findViewById(R.id.btn_order_pay));
        settleFor(300);
        follow(pay, ShopOrderActivity.class);
        assertFalse(post("Order/getOrderList", "uid", uid, "status", "1").contains("order_sn"));
    }

    @Test
    public void listsOrdersByStatusPageByPage() throws Exception {
        member(false);
        // One offline order, already paid and so waiting to ship, plus 11 unpaid ones: 12 orders
        // in all.
        order(true, "512", "9111");
        for (int i = 0; i < 11; i++) {
            order(false, "511", "9101");
        }
        ShopOrderActivity orders = orders(R.id.item_order_wait_for_pay);
        // Opened from the unpaid entry, the pager starts on page 1.
        assertEquals(1, ((android.support.v4.view.ViewPager) orders.findViewById(R.id.view_pager)).getCurrentItem());
        OrderListFrament unpaid = tab(orders, 1);
        // The first page holds 10 of the 11 unpaid orders, and the offline order is not among
        // them.
        assertEquals(10, unpaid.adapter.getItemCount());
        assertNull(row(unpaid.getView(), "竹纤维抹布 10条"));
        View first = row(unpaid.getView(), "纯牛奶 250ml×12");
        assertNotNull(withText(first, "取消订单"));
        assertNotNull(withText(first, "待支付"));
        assertEquals("留言：请尽快发货", ((TextView) first.findViewById(R.id.tv_pay_note)).getText().toString());

        RecyclerView list = unpaid.getView().findViewById(R.id.recyclerview);
        // Scrolling to the end, running the main looper 100 ms and reporting the scroll idle plays
        // a user reaching the bottom. That loads page 2 and brings the count to 11.
        list.scrollToPosition(11);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        settle();
        assertEquals(11, unpaid.adapter.getItemCount());

        // The all-orders tab shows its first 10 of 12. The unsent tab shows only the offline
        // order. Nothing has shipped, so tab 3 shows its empty view.
        assertEquals(10, tab(orders, 0).adapter.getItemCount());
        OrderListFrament unsent = tab(orders, 2);
        assertEquals(1, unsent.adapter.getItemCount());
        assertNotNull(row(unsent.getView(), "竹纤维抹布 10条"));
        assertEquals(0, tab(orders, 3).adapter.getItemCount());
        assertEquals(View.VISIBLE, tab(orders, 3).getView().findViewById(R.id.in_empty_view).getVisibility());
    }

    @Test
    public void failedLoadsEndTheirIndicatorAndKeepThePage() throws Exception {
        member(false);
        for (int i = 0; i < 11; i++) {
            order(false, "511", "9101");
        }
        OrderListFrament unpaid = tab(orders(R.id.item_order_wait_for_pay), 1);
        XRecyclerView list = unpaid.getView().findViewById(R.id.recyclerview);
        // After the failed loads, one more load must still bring the 11th order, so no failure may
        // have used up page 2.
        failedLoadsEnd(unpaid, list);
        loadMore(list);
        assertEquals(11, unpaid.adapter.getItemCount());
    }

    @Test
    public void showsAnOrdersDetail() throws Exception {
        member(false);
        // Two goods in one order: the row is found by the T-shirt's name, and the detail must list
        // the apples too.
        order(false, "504", "9031", "502", "9011");
        ShopOrderActivity orders = orders(R.id.ll_manager_order);
        click(row(tab(orders, 0).getView(), "纯棉短袖T恤"));
        OrderDetailActivity detail = (OrderDetailActivity) follow(orders, OrderDetailActivity.class);
        assertEquals("张三", text(detail, R.id.tv_receiver_name));
        assertEquals("河南省郑州市金水区花园路1号", text(detail, R.id.tv_order_address));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_empty_info).getVisibility());
        assertNotNull(row(screen(detail), "烟台富士苹果"));
        // 98.90 of goods plus 6.00 of freight gives 104.90; Api.checkout takes the largest
        // shipping fee among the lines, not their sum.
        assertEquals("¥98.90", text(detail, R.id.tv_goods_amount));
        assertEquals("¥6.00", text(detail, R.id.tv_freight));
        assertEquals("¥104.90", text(detail, R.id.tv_order_amount));
        assertEquals("留言：请尽快发货", text(detail, R.id.tv_pay_note));
        // The order is unpaid, so no payment time is shown.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_pay_time).getVisibility());

        // Paying from the detail replaces it: the detail finishes and the pay screen shows the
        // same total.
        click(withText(screen(detail), "去支付"));
        OrderPayActivity pay = (OrderPayActivity) follow(detail, OrderPayActivity.class);
        assertTrue(detail.isFinishing());
        assertEquals("¥104.90", text(pay, R.id.tv_order_price));
    }

    @Test
    public void cancelsAnUnpaidOrder() throws Exception {
        member(false);
        order(false, "502", "9011");
        order(false, "501", "9001");
        ShopOrderActivity orders = orders(R.id.item_order_wait_for_pay);
        View unpaid = tab(orders, 1).getView();
        // 返回 in the confirm dialog must keep the order. 确认 then cancels it, removes the row and
        // the backend lists it as cancelled.
        click(withText(row(unpaid, "新疆红枣"), "取消订单"));
        clickInDialog("返回");
        assertNotNull(row(unpaid, "新疆红枣"));
        click(withText(row(unpaid, "新疆红枣"), "取消订单"));
        clickInDialog("确认");
        assertEquals("订单取消成功!", lastToast());
        assertNull(row(unpaid, "新疆红枣"));
        assertTrue(post("Order/getOrderList", "uid", uid, "status", "0").contains("已取消"));

        // The other order is cancelled from its detail screen, which finishes, and the unpaid tab
        // is left empty.
        click(row(unpaid, "烟台富士苹果"));
        OrderDetailActivity detail = (OrderDetailActivity) follow(orders, OrderDetailActivity.class);
        click(withText(screen(detail), "取消订单"));
        clickInDialog("确认");
        assertEquals("订单取消成功!", lastToast());
        assertTrue(detail.isFinishing());
        assertEquals(0, tab(orders, 1).adapter.getItemCount());
    }

    @Test
    public void confirmsReceiptOfShippedGoods() throws Exception {
        member(false);
        // Offline makes the order paid, and backend.shipOrders then ships the member's orders so
        // both lines can be confirmed.
        order(true, "504", "9031", "502", "9011");
        backend.shipOrders(mobile);
        ShopOrderActivity orders = orders(R.id.item_order_wait_sing_in);
        View unreceived = tab(orders, 3).getView();
        // Rows are nested: the order row is found by its status text, then the goods line inside
        // it by name.
        View row = row(unreceived, "待收货");
        click(withText(row(row, "烟台富士苹果"), "确认收货"));
        clickInDialog("确认");
        assertEquals("确认成功!", lastToast());
        // Confirming one line hides its button, but the order stays 待收货 while the other line is
        // unconfirmed. Api.confirmReceipt sets 已完成 only once every line is received.
        assertFalse(shown(row(row(unreceived, "待收货"), "烟台富士苹果"), "确认收货"));
        assertEquals("待收货", status());

        click(row(unreceived, "待收货"));
        OrderDetailActivity detail = (OrderDetailActivity) follow(orders, OrderDetailActivity.class);
        // Confirming the last line from the detail screen completes the order and empties the
        // unreceived tab.
        click(withText(row(screen(detail), "纯棉短袖T恤"), "确认收货"));
        clickInDialog("确认");
        assertEquals("确认成功!", lastToast());
        assertFalse(shown(row(screen(detail), "纯棉短袖T恤"), "确认收货"));
        assertEquals("已完成", status());
        assertEquals(0, tab(orders, 3).adapter.getItemCount());
    }

    @Test
    public void tracksLogistics() throws Exception {
        member(false);
        order(true, "502", "9011");
        backend.shipOrders(mobile);
        ShopOrderActivity orders = orders(R.id.item_order_wait_sing_in);
        click(withText(row(tab(orders, 3).getView(), "烟台富士苹果"), "查看物流"));
        ShippingInfoActivity shipping = (ShippingInfoActivity) follow(orders, ShippingInfoActivity.class);
        // The extra handed to the logistics screen must be the last part of the loaded page's URL,
        // after /shipping/.
        String line = shipping.getIntent().getStringExtra("orderId");
        String url = shadowOf((WebView) shipping.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/shipping/" + line));
        assertNotNull(withText(screen(shipping), "查看物流"));
    }
}
