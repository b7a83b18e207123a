/*
 * Tests registration on RegisterUserActivity, reached through the login screen's quick-register
 * link. It picks a district through a chain of dialogs, requests a verify code and waits out the
 * button's countdown, then submits. It also checks the screen's and the server's refusals, and
 * that the agreement link opens its web page. Outcomes are read from toasts, the success dialog,
 * saved preferences and the backend's own login answer.
 */
package com.bradatec.cunji.ui.login;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bradatec.cunji.AppTestCase;
import com.bradatec.cunji.R;
import com.bradatec.cunji.utils.Utils;
import com.bradatec.cunji.view.webview.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J03 register with the district picker and a verify code, J04 the agreement page. */
public class RegisterTest extends AppTestCase {

    /**
     * Opening from LoginActivity also checks that the link starts the register screen.
     */
    private static RegisterUserActivity open() {
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.tv_quick_register));
        return (RegisterUserActivity) follow(login, RegisterUserActivity.class);
    }

    /** J03: district, code with its countdown, submit; the user exists with what was entered. */
    @Test
    public void registerNewUser() throws Exception {
        RegisterUserActivity reg = open();
        // The district picker is a chain of dialogs. Each click picks from the list the previous
        // one showed, and 确定 writes the joined names into tv_area.
        click(reg.findViewById(R.id.tv_area));
        clickInDialog("河南省");
        clickInDialog("洛阳市");
        clickInDialog("涧西区");
        clickInDialog("确定");
        TextView area = reg.findViewById(R.id.tv_area);
        assertEquals("河南省洛阳市涧西区", area.getText().toString());

        String mobile = newMobile();
        type(reg.findViewById(R.id.edt_mobile), mobile);
        TextView codeBtn = reg.findViewById(R.id.get_code_btn);
        click(codeBtn);
        assertEquals("获取成功", lastToast());
        // During the countdown the button text starts with 重新获取( and the button is disabled. The
        // message argument shows the actual text if the check fails.
        assertTrue(codeBtn.getText().toString(), codeBtn.getText().toString().startsWith("重新获取("));
        assertFalse(codeBtn.isEnabled());
        // Advancing the paused main looper by 60 seconds runs the countdown's queued steps, after
        // which the button reads 重新获取 again and is enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", codeBtn.getText().toString());
        assertTrue(codeBtn.isEnabled());

        // The code typed is the one the backend recorded for this mobile.
        type(reg.findViewById(R.id.edt_vcode), backend.lastVerifyCode(mobile));
        type(reg.findViewById(R.id.edt_password), "abc123");
        type(reg.findViewById(R.id.user_name), "张三");
        type(reg.findViewById(R.id.edt_address), "南昌路8号");
        ((CheckBox) reg.findViewById(R.id.cb_agree)).setChecked(true);
        click(reg.findViewById(R.id.submit_btn));
        // Success shows a dialog rather than a toast, and the mobile is already saved under
        // SP_MOBILE before the dialog is confirmed.
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "注册成功，等待管理员审核!"));
        assertEquals(mobile, Utils.getSpUtils().getString("SP_MOBILE"));
        clickInDialog("确认");
        // Confirming returns to LoginActivity with the mobile filled in and finishes the register
        // screen.
        LoginActivity login = (LoginActivity) follow(reg, LoginActivity.class);
        assertTrue(reg.isFinishing());
        assertEquals(mobile, ((TextView) login.findViewById(R.id.et_mobile)).getText().toString());

        // The backend's login answer carries the ids of the three district levels picked above and
        // the name and address typed, which proves the screen sent them.
        String info = post("User/login", "mobile", mobile, "password", "abc123");
        assertTrue(info, info.contains("\"province_id\":\"410000\",\"city_id\":\"410300\",\"area_id\":\"410305\""));
        assertTrue(info, info.contains("\"realname\":\"张三\"") && info.contains("\"address\":\"南昌路8号\""));
    }

    /** J03: the screen's checks for the code and the agreement, and the server's refusals. */
    @Test
    public void registerRefusals() throws Exception {
        RegisterUserActivity reg = open();
        // The three code requests test, in turn, an empty mobile, a malformed one, and one already
        // registered through registerUser, whose returned mobile is typed.
        click(reg.findViewById(R.id.get_code_btn));
        assertEquals("手机号码不能为空", lastToast());
        type(reg.findViewById(R.id.edt_mobile), "2345");
        click(reg.findViewById(R.id.get_code_btn));
        assertEquals("请输入正确的手机号码", lastToast());
        type(reg.findViewById(R.id.edt_mobile), registerUser(newMobile(), "123456"));
        click(reg.findViewById(R.id.get_code_btn));
        assertEquals("该手机号已注册", lastToast());

        String mobile = newMobile();
        type(reg.findViewById(R.id.edt_mobile), mobile);
        type(reg.findViewById(R.id.edt_password), "abc123");
        type(reg.findViewById(R.id.edt_vcode), "000000");
        // With the agreement box unchecked the screen refuses before the code matters. Once it is
        // checked, 000000 was never sent, so the server refuses it.
        click(reg.findViewById(R.id.submit_btn));
        assertEquals("请同意用户注册条款", lastToast());
        ((CheckBox) reg.findViewById(R.id.cb_agree)).setChecked(true);
        click(reg.findViewById(R.id.submit_btn));
        assertEquals("验证码错误", lastToast());
        // No screen was started, so registration did not go on.
        assertEquals(null, shadowOf(reg).getNextStartedActivity());
    }

    /** J04: the agreement link opens the agreement page. */
    @Test
    public void agreementPage() throws Exception {
        RegisterUserActivity reg = open();
        // Only the end of the loaded URL is checked, so the backend's host does not matter.
        click(reg.findViewById(R.id.tv_protocol));
        WebViewActivity web = (WebViewActivity) follow(reg, WebViewActivity.class);
        assertNotNull(withText(web.getWindow().getDecorView(), "用户注册协议"));
        String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/h5/page/agreement"));
    }
}
