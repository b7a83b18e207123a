/*
 * Drives the shopping cart against the test backend, checking both what the screens show and what
 * the backend holds afterwards. openCart registers and logs in a user, fills the cart through
 * direct API posts and opens the cart screen from the Me tab. checkoutAll moves every line to the
 * order screen, and addAddress stores addresses for the same user. The uid field is written by
 * openCart and read by addAddress and the assertions, so openCart must run first in each test.
 */
package com.bradatec.cunji.ui.me.shopingcart;

import android.view.View;
import android.widget.TextView;

import com.bradatec.cunji.AppTestCase;
import com.bradatec.cunji.R;
import com.bradatec.cunji.ui.MainActivity;
import com.bradatec.cunji.ui.me.MeFragment;
import com.bradatec.cunji.ui.shop.manageraddress.AddressListActivity;
import com.bradatec.cunji.ui.shop.shoporder.OrderPayActivity;
import com.bradatec.cunji.ui.shop.shoporder.ShopOrderActivity;
import com.bradatec.cunji.view.numberbutton.NumberButton;

import org.junit.Test;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J23-J27: the cart, deleting and checking out its lines, submitting the order and picking its address. */
public class ShoppingCartTest extends AppTestCase {

    /**
     * Id of the user logged in by the last openCart; every direct API call in a test reuses it.
     */
    private String uid;

    /**
     * A new member (by the 标准会员套餐 with its 100 提货券 and 20 普惠券 when tickets are asked for) with
     * these goods (goods id, sku id, count, ...) in the cart, on the cart screen opened from the Me tab.
     */
    private ShoppingCartActivity openCart(boolean tickets, String... lines) throws IOException {
        String mobile = tickets ? registerUser(newMobile(), "123456") : registerMember();
        // The regex keeps only the digits after "uid":, whether the server sends the id quoted or
        // bare.
        uid = post("User/login", "mobile", mobile, "password", "123456").replaceAll(".*\"uid\":\"?(\\d+).*", "$1");
        if (tickets) {
            // Buying package 1 and confirming its payment through backend.notifyPaid is what
            // grants the vouchers; the trade number is cut out of the escaped out_trade_no=\"...\"
            // inside the pay info.
            String payInfo = post("Vip/createOrder", "uid", uid, "package_id", "1", "pay_code", "alipay");
            backend.notifyPaid(payInfo.replaceAll(".*out_trade_no=\\\\\"([^\\\\]+).*", "$1"));
        }
        // The cart lines are posted after the UI login, so they reach the screen only through the
        // cart's own load when it opens.
        MainActivity main = login(mobile, "123456");
        // Lines come as triples of goods id, sku id and count; for example ("501", "9001", "2")
        // adds two of sku 9001. A length not divisible by 3 throws ArrayIndexOutOfBoundsException
        // on the last partial triple.
        for (int i = 0; i < lines.length; i += 3) {
            post("ShoppingCart/changeCartAimNum", "uid", uid, "goods_id", lines[i], "goods_sku_id", lines[i + 1],
                    "add_num", lines[i + 2], "is_one_step", "0", "buy_way", "1");
        }
        MeFragment me = openTab(main, R.id.rb_me, MeFragment.class);
        click(me.getView().findViewById(R.id.iv_me_cart));
        return (ShoppingCartActivity) follow(main, ShoppingCartActivity.class);
    }

    /**
     * Expects a cart with no line ticked, ticks all lines with cb_all and settles them into the
     * order screen.
     */
    private SubmitOrderActivity checkoutAll(ShoppingCartActivity cart) {
        click(cart.findViewById(R.id.cb_all));
        click(cart.findViewById(R.id.btnSettle));
        return (SubmitOrderActivity) follow(cart, SubmitOrderActivity.class);
    }

    /**
     * The fixed codes show on the order screen as 河南省郑州市金水区花园路1号; isDefault "1" makes this the
     * address a fresh order screen starts with.
     */
    private void addAddress(String name, String isDefault) throws IOException {
        post("User/addOrUpdAddress", "uid", uid, "consignee_name", name, "mobile", "13800000000", "province", "410000",
                "city", "410100", "county", "410105", "address", "花园路1号", "is_default", isDefault, "status", "1");
    }

    @Test
    public void cartShowsLinesStepsQuantityAndTotalsTheSelection() throws Exception {
        // Goods 501 (新疆红枣) ×2 and 505 (the wine) ×11; ticking only the dates gives 2 × 29.90 =
        // 59.80.
        ShoppingCartActivity cart = openCart(false, "501", "9001", "2", "505", "9042", "11");
        click(row(cart, "新疆红枣").findViewById(R.id.ivCheckGood));
        assertEquals("59.80", text(cart, R.id.tv_total_price));

        NumberButton stepper = row(cart, "新疆红枣").findViewById(R.id.number_button);
        // Child 2 of the stepper raises the count to 3, so 3 × 29.90 = 89.70, and the server's
        // cart confirms number 3.
        click(stepper.getChildAt(2));
        assertEquals("修改成功", lastToast());
        assertEquals("89.70", text(cart, R.id.tv_total_price));
        assertTrue(post("ShoppingCart/getCartData", "uid", uid).contains("\"name\":\"新疆红枣\",\"price\":\"29.90\",\"number\":3"));

        click(cart.findViewById(R.id.cb_all));
        // Ticking all adds the wine, 11 × 239.00 = 2629.00, to 89.70, giving 2718.70.
        assertEquals("2718.70", text(cart, R.id.tv_total_price));

        // more than the stock (12): the backend's errmsg, the count stays
        click(((NumberButton) row(cart, "赤霞珠干红葡萄酒 750ml").findViewById(R.id.number_button)).getChildAt(2));
        // The first click takes the wine to 12 (2718.70 + 239.00 = 2957.70); the second asks for
        // 13, is refused, and the total stays.
        click(((NumberButton) row(cart, "赤霞珠干红葡萄酒 750ml").findViewById(R.id.number_button)).getChildAt(2));
        assertEquals("库存不足", lastToast());
        assertEquals("2957.70", text(cart, R.id.tv_total_price));
    }

    @Test
    public void deletesTheSelectedLines() throws Exception {
        ShoppingCartActivity cart = openCart(false, "501", "9001", "1", "502", "9011", "1");
        // tv_right switches the cart into delete mode, where btnSettle reads 删除 and deletes
        // instead of settling.
        click(cart.findViewById(R.id.tv_right));
        assertEquals("删除", text(cart, R.id.btnSettle));
        click(cart.findViewById(R.id.btnSettle));
        assertEquals("请选择要删除的商品", lastToast());

        click(row(cart, "烟台富士苹果").findViewById(R.id.ivCheckGood));
        click(cart.findViewById(R.id.btnSettle));
        assertEquals("删除成功", lastToast());
        // The deleted row leaves the list at once and the backend's cart no longer holds it, while
        // the unticked line stays.
        assertNull(row(cart, "烟台富士苹果"));
        assertTrue(row(cart, "新疆红枣") != null);
        String left = post("ShoppingCart/getCartData", "uid", uid);
        assertFalse(left, left.contains("烟台富士苹果"));
        failedLoadsEnd(cart, cart.findViewById(R.id.recyclerview));
    }

    @Test
    public void checksOutTheSelectedLines() throws Exception {
        // Dates ×1 and apples (502) ×2, so the two lines differ in both name and count.
        ShoppingCartActivity cart = openCart(false, "501", "9001", "1", "502", "9011", "2");
        click(cart.findViewById(R.id.btnSettle));
        assertEquals("请选择要结算的商品", lastToast());
        // Settling with nothing ticked only toasts; no screen is started.
        assertNull(shadowOf(cart).getNextStartedActivity());

        click(row(cart, "烟台富士苹果").findViewById(R.id.ivCheckGood));
        click(cart.findViewById(R.id.btnSettle));
        SubmitOrderActivity submit = (SubmitOrderActivity) follow(cart, SubmitOrderActivity.class);
        assertTrue(row(submit, "烟台富士苹果") != null);
        assertNull(row(submit, "新疆红枣"));
        // The summary counts lines, not pieces: one line of 2 apples reads 共1件商品, and the quantity
        // shows as X 2.
        assertEquals("共1件商品 实付款：", text(submit, R.id.tv_product_sum));
        assertEquals("X 2", ((TextView) row(submit, "烟台富士苹果").findViewById(R.id.tv_sales_number)).getText().toString());
    }

    @Test
    public void submitsTheOrderToTheDefaultAddress() throws Exception {
        // A member holding the vouchers, with two of goods 504 (纯棉短袖T恤).
        ShoppingCartActivity cart = openCart(true, "504", "9031", "2");
        SubmitOrderActivity submit = checkoutAll(cart);
        // With no address yet, tv_empty_info shows and settling is refused.
        assertEquals(View.GONE, submit.findViewById(R.id.ll_attendance_coupon_layout).getVisibility());
        assertEquals(View.VISIBLE, submit.findViewById(R.id.tv_empty_info).getVisibility());
        click(submit.findViewById(R.id.btnSettle));
        assertEquals("请选择收货地址", lastToast());

        addAddress("张三", "1");
        // Resuming reloads the screen, picking up the new default address and the prices: 2 ×
        // 59.00 = 118.00 plus 6.00 freight is 124.00, with 100.00 of vouchers on offer.
        resume(submit);
        assertEquals(View.GONE, submit.findViewById(R.id.tv_empty_info).getVisibility());
        assertEquals("张三", text(submit, R.id.tv_receiver_name));
        assertEquals("河南省郑州市金水区花园路1号", text(submit, R.id.tv_order_address));
        assertEquals("¥118.00", text(submit, R.id.tv_total_product_price));
        assertEquals("¥6.00", text(submit, R.id.tv_freight));
        assertEquals("¥124.00", text(submit, R.id.tv_total_price));
        assertEquals("可用¥100.00", text(submit, R.id.tv_user_points));

        click(submit.findViewById(R.id.tb_integral));
        click(submit.findViewById(R.id.tb_common_coupon));
        assertEquals("-¥100.00", text(submit, R.id.tv_user_points));
        assertEquals("-¥20.00", text(submit, R.id.tv_common_coupon));
        // Both vouchers applied: 124.00 − 100.00 − 20.00 = 4.00 left to pay.
        assertEquals("¥4.00", text(submit, R.id.tv_total_price));

        type(submit.findViewById(R.id.edt_pay_note), "请尽快发货");
        click(submit.findViewById(R.id.btnSettle));
        // Submitting closes the order screen and opens payment for 4.00; the unpaid order (status
        // 1) carries the note and the goods.
        assertTrue(submit.isFinishing());
        OrderPayActivity pay = (OrderPayActivity) follow(submit, OrderPayActivity.class);
        assertEquals("¥4.00", text(pay, R.id.tv_order_price));
        String orders = post("Order/getOrderList", "uid", uid, "status", "1");
        assertTrue(orders, orders.contains("\"pay_note\":\"请尽快发货\""));
        assertTrue(orders, orders.contains("纯棉短袖T恤"));
    }

    @Test
    public void picksAnotherAddressForTheOrder() throws Exception {
        ShoppingCartActivity cart = openCart(false, "502", "9011", "1");
        addAddress("张三", "1");
        // Two addresses, with 张三 as the default the order screen starts with.
        addAddress("李四", "0");
        SubmitOrderActivity submit = checkoutAll(cart);
        assertEquals("张三", text(submit, R.id.tv_receiver_name));

        click(submit.findViewById(R.id.rl_head_order_address));
        AddressListActivity list = (AddressListActivity) follow(submit, AddressListActivity.class);
        // Tapping a row closes the address list and hands the pick back, and the order screen
        // shows it at once.
        click(row(list, "李四"));
        assertTrue(list.isFinishing());
        assertEquals("李四", text(submit, R.id.tv_receiver_name));
        // A later resume reloads the order data but keeps the picked address rather than returning
        // to the default.
        resume(submit);
        assertEquals("李四", text(submit, R.id.tv_receiver_name));

        // paid offline: the order is created paid and the order list opens
        click(submit.findViewById(R.id.tb_user_coupon));
        click(submit.findViewById(R.id.btnSettle));
        follow(submit, ShopOrderActivity.class);
        String orders = post("Order/getOrderList", "uid", uid, "status", "2");
        assertTrue(orders, orders.contains("烟台富士苹果"));
        // The greedy leading .* makes the regex take the last order_id in the list; here there is
        // only one order.
        String detail = post("Order/getOrderDetail", "uid", uid, "order_id",
                orders.replaceAll(".*\"order_id\":\"?(\\d+).*", "$1"));
        assertTrue(detail, detail.contains("\"consignee\":\"李四\""));
    }

    /** An address picked while the order's data could not be loaded: submitting waits for the data. */
    @Test
    public void submitWaitsForTheOrderData() throws Exception {
        ShoppingCartActivity cart = openCart(false, "502", "9011", "1");
        addAddress("张三", "1");
        addAddress("李四", "0");
        click(cart.findViewById(R.id.cb_all));
        click(cart.findViewById(R.id.btnSettle));
        // Going offline after the click but before the screen is followed makes the order screen's
        // first load fail.
        offline();
        SubmitOrderActivity submit = (SubmitOrderActivity) follow(cart, SubmitOrderActivity.class);
        assertEquals("获取数据失败", lastToast());
        online();
        click(submit.findViewById(R.id.rl_head_order_address));
        click(row(follow(submit, AddressListActivity.class), "李四"));
        // The resume reload fails too, so the order data is still missing when settling.
        offline();
        resume(submit);
        online();
        click(submit.findViewById(R.id.btnSettle));
        // Settling then starts no screen and creates no unpaid order.
        assertNull(shadowOf(submit).getNextStartedActivity());
        assertFalse(post("Order/getOrderList", "uid", uid, "status", "1").contains("烟台富士苹果"));

        // Once a reload succeeds online, the picked address is still shown and the order goes
        // through to payment.
        resume(submit);
        assertEquals("李四", text(submit, R.id.tv_receiver_name));
        click(submit.findViewById(R.id.btnSettle));
        follow(submit, OrderPayActivity.class);
    }
}
