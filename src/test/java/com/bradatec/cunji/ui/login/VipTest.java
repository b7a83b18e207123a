package com.bradatec.cunji.ui.login;

import android.widget.TextView;

import com.bradatec.cunji.AppTestCase;
import com.bradatec.cunji.R;
import com.bradatec.cunji.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J08 choose a VIP package, J09 pay for it. */
public class VipTest extends AppTestCase {

    /** A new user without a package, logged in, on the package screen. */
    private static MemberShoppingActivity packageScreen(String mobile) throws Exception {
        registerUser(mobile, "123456");
        LoginActivity login = start(LoginActivity.class);
        type(login.findViewById(R.id.et_mobile), mobile);
        type(login.findViewById(R.id.et_password), "123456");
        click(login.findViewById(R.id.login_comfirm_button));
        return (MemberShoppingActivity) follow(login, MemberShoppingActivity.class);
    }

    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /** Picks the package in the dialog and confirms it: the pay screen for that package. */
    private static SelectVipPayActivity choose(MemberShoppingActivity shop, String spec) {
        click(shop.findViewById(R.id.btn_sure));
        clickInDialog(spec);
        clickInDialog("确定");
        return (SelectVipPayActivity) follow(shop, SelectVipPayActivity.class);
    }

    private static boolean needsPackage(String mobile) throws Exception {
        return post("User/login", "mobile", mobile, "password", "123456").contains("\"need_buy_package\":1");
    }

    /** J08: the page loads, the dialog shows the chosen package and hands it to the pay screen. */
    @Test
    public void choosePackage() throws Exception {
        MemberShoppingActivity shop = packageScreen(newMobile());
        String url = shadowOf((android.webkit.WebView) shop.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/h5/page/vip"));
        click(shop.findViewById(R.id.btn_sure));
        assertEquals("请选择套餐", dialogText(R.id.tv_stock));
        clickInDialog("确定");
        assertEquals("请选择对应的套餐", lastToast());
        clickInDialog("高级会员套餐");
        assertEquals("库存：50", dialogText(R.id.tv_stock));
        assertEquals("999.00", dialogText(R.id.tv_sales_price));
        assertEquals("已选：高级会员套餐", dialogText(R.id.tv_select_sku));
        clickInDialog("确定");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        SelectVipPayActivity pay = (SelectVipPayActivity) follow(shop, SelectVipPayActivity.class);
        assertEquals("2", pay.getIntent().getStringExtra("package_id"));
        assertEquals("999.00", ((TextView) pay.findViewById(R.id.tv_order_price)).getText().toString());
    }

    /** J09: unpaid by either service the screen stays; paid by Alipay the user is a member. */
    @Test
    public void payByAlipay() throws Exception {
        String mobile = newMobile();
        SelectVipPayActivity pay = choose(packageScreen(mobile), "标准会员套餐");
        click(pay.findViewById(R.id.btn_order_pay));
        settleFor(300);
        click(pay.findViewById(R.id.rl_wechat));
        click(pay.findViewById(R.id.btn_order_pay));
        settleFor(300);
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertFalse(pay.isFinishing());
        assertTrue(needsPackage(mobile));

        click(pay.findViewById(R.id.rl_alipay));
        alipayPays();
        click(pay.findViewById(R.id.btn_order_pay));
        settleFor(300);
        follow(pay, MainActivity.class);
        assertTrue(pay.isFinishing());
        login(mobile, "123456");
    }

    /** J09: paid by WeChat the user is a member; a member cannot order a package again. */
    @Test
    public void payByWeChat() throws Exception {
        String mobile = newMobile();
        SelectVipPayActivity pay = choose(packageScreen(mobile), "标准会员套餐");
        click(pay.findViewById(R.id.rl_wechat));
        wechatPays();
        click(pay.findViewById(R.id.btn_order_pay));
        follow(pay, MainActivity.class);
        assertFalse(needsPackage(mobile));
        click(pay.findViewById(R.id.btn_order_pay));
        assertEquals("您已经是会员", lastToast());
    }
}
