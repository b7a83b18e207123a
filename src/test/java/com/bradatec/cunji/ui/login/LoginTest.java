/*
 * Drives the login screen against the backend and checks four flows: members reach the main screen
 * and users without a package reach the package screen, the screen's own input checks and the
 * server's refusal, the about link, and logging out from the Me tab. Session state is read back
 * through Utils.getSpUtils, so the tests also check which preference keys are written and which
 * are cleared.
 */
package com.bradatec.cunji.ui.login;

import android.webkit.WebView;

import com.bradatec.cunji.AppTestCase;
import com.bradatec.cunji.R;
import com.bradatec.cunji.ui.MainActivity;
import com.bradatec.cunji.ui.WebViewActivity;
import com.bradatec.cunji.ui.me.MeFragment;
import com.bradatec.cunji.utils.Utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J01 log in, J02 the about page, J10 log out. */
public class LoginTest extends AppTestCase {

    /** J01: a member reaches the main screen, a user without a package the package screen. */
    @Test
    public void logInAsMemberOrAsUserWithoutPackage() throws Exception {
        // registerMember returns the mobile of a new member, who then logs in with 123456.
        String member = registerMember();
        MainActivity main = login(member, "123456");
        assertEquals("登录成功", lastToast());
        assertEquals(member, Utils.getSpUtils().getString("SP_MOBILE"));
        // The password key stays empty, and SP_Need_buy_package is 0 for a member.
        assertEquals("", Utils.getSpUtils().getString("SP_PASSWORD"));
        assertEquals(0, Utils.getSpUtils().getInt("SP_Need_buy_package"));
        assertTrue(Utils.getSpUtils().getString("SP_USERINFO").contains(member));
        String uid = Utils.getSpUtils().getString("SP_UID");
        // The stored uid is checked against the server, whose user info for it must contain the
        // mobile.
        assertTrue(post("User/getUserInfo", "uid", uid).contains(member));
        assertFalse(main.isFinishing());

        String user = registerUser(newMobile(), "abcdef");
        LoginActivity login = start(LoginActivity.class);
        // A fresh login screen is prefilled with the last mobile, but not with the password.
        assertEquals(member, text(login, R.id.et_mobile));
        assertEquals("", text(login, R.id.et_password));
        type(login.findViewById(R.id.et_mobile), user);
        type(login.findViewById(R.id.et_password), "abcdef");
        click(login.findViewById(R.id.login_comfirm_button));
        // A user without a package is sent to MemberShoppingActivity. The login screen stays open
        // behind it, and the flag becomes 1.
        follow(login, MemberShoppingActivity.class);
        assertFalse(login.isFinishing());
        assertEquals(1, Utils.getSpUtils().getInt("SP_Need_buy_package"));
    }

    /** J01: the checks of the screen and the server's refusal. */
    @Test
    public void logInRefusals() throws Exception {
        String mobile = registerMember();
        LoginActivity login = start(LoginActivity.class);
        // Four digits fail the mobile format check. An empty password is caught next, and a wrong
        // password is refused by the server, with no screen started.
        type(login.findViewById(R.id.et_mobile), "1234");
        type(login.findViewById(R.id.et_password), "123456");
        click(login.findViewById(R.id.login_comfirm_button));
        assertEquals("请输入正确的手机号码", lastToast());
        type(login.findViewById(R.id.et_mobile), mobile);
        type(login.findViewById(R.id.et_password), "");
        click(login.findViewById(R.id.login_comfirm_button));
        assertEquals("密码不能为空", lastToast());
        type(login.findViewById(R.id.et_password), "654321");
        click(login.findViewById(R.id.login_comfirm_button));
        assertEquals("账号或密码错误", lastToast());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    /** J02: 关于 opens the about page with its title and address. */
    @Test
    public void aboutPage() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.ll_about_app));
        WebViewActivity web = (WebViewActivity) follow(login, WebViewActivity.class);
        assertNotNull(withText(web.getWindow().getDecorView(), "了解乡邻坊"));
        String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/h5/page/about"));
    }

    /** J10: 退出 on the Me tab goes back to the login screen, which keeps only the mobile. */
    @Test
    public void logOutFromMeTab() throws Exception {
        String mobile = registerMember();
        MainActivity main = login(mobile, "123456");
        MeFragment me = openTab(main, R.id.rb_me, MeFragment.class);
        click(me.getView().findViewById(R.id.btn_exit));
        LoginActivity login = (LoginActivity) follow(main, LoginActivity.class);
        // Logout finishes the main screen and clears the stored uid.
        assertTrue(main.isFinishing());
        assertEquals("", Utils.getSpUtils().getString("SP_UID"));
        assertEquals(mobile, text(login, R.id.et_mobile));
        assertEquals("", text(login, R.id.et_password));
    }
}
