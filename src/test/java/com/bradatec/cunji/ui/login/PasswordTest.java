/*
 * Drives the password screens of the app under Robolectric against the test backend. It covers
 * resetting a forgotten password from the login screen, changing it while logged in, and setting
 * the pay password from the withdraw screen. Each test registers a fresh member, fills the three
 * shared form fields through submit and reads each outcome from the last toast. It then confirms
 * the result at the backend by calling User/login or User/getUserInfo directly. A code is only
 * accepted after it has been requested, and backend.lastVerifyCode reads that code for the mobile.
 * The tests treat 123456 as each new member's starting password.
 */
package com.bradatec.cunji.ui.login;

import android.app.Activity;
import android.widget.TextView;

import com.bradatec.cunji.AppTestCase;
import com.bradatec.cunji.R;
import com.bradatec.cunji.ui.MainActivity;
import com.bradatec.cunji.ui.me.MeFragment;
import com.bradatec.cunji.ui.me.WithdrawsCashActivity;
import com.bradatec.cunji.utils.Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J05 reset a forgotten password, J06 change the password, J07 set the pay password. */
public class PasswordTest extends AppTestCase {

    /** Fills the form's fields in order (null keeps a field as it is) and submits it. */
    private static void submit(Activity a, String... values) {
        // The ids match the argument positions: code, new password, confirmation. Callers on the
        // change screen pass null first, so the code slot is never typed there.
        int[] ids = {R.id.edt_vcode, R.id.edt_password, R.id.edt_confirm_password};
        // Only as many fields as values are touched, so submit(a) with no values just presses
        // submit. More than three values would run past ids and throw.
        for (int i = 0; i < values.length; i++) {
            // A null leaves the field's earlier text in place, which lets a test change one field
            // and resubmit. An empty string is still typed.
            if (values[i] != null) {
                type(a.findViewById(ids[i]), values[i]);
            }
        }
        // The click happens even when nothing was typed, so the screen's own empty-field checks
        // run.
        click(a.findViewById(R.id.submit_btn));
    }

    private static boolean logsIn(String mobile, String password) throws Exception {
        // True only when the raw login answer contains errcode 0. Any other errcode counts as a
        // refused login, and no JSON parsing is needed.
        return post("User/login", "mobile", mobile, "password", password).contains("\"errcode\":0");
    }

    /** J05: a code of type 2 resets the password; the new one logs in. */
    @Test
    public void resetForgottenPassword() throws Exception {
        String mobile = registerMember();
        LoginActivity login = start(LoginActivity.class);
        // The login screen's forgotten-password link must start FindPasswordActivity, and follow
        // yields the screen that click started.
        click(login.findViewById(R.id.tv_family_num));
        FindPasswordActivity find = (FindPasswordActivity) follow(login, FindPasswordActivity.class);
        type(find.findViewById(R.id.mobile_edt), mobile);
        click(find.findViewById(R.id.get_code_btn));
        assertEquals("获取成功", lastToast());
        // The code is read after the request just above, so it is the one sent for this mobile.
        // Both passwords match, so only the code decides.
        submit(find, backend.lastVerifyCode(mobile), "newpass1", "newpass1");
        assertEquals("修改成功", lastToast());
        // A successful reset closes the screen.
        assertTrue(find.isFinishing());
        // Checking both the new and the old password proves the password was replaced rather than
        // left alone.
        assertTrue(logsIn(mobile, "newpass1"));
        assertFalse(logsIn(mobile, "123456"));
    }

    /** J05: each empty field, the mismatch, a bad phone and a wrong code are refused. */
    @Test
    public void resetRefusals() throws Exception {
        String mobile = registerMember();
        FindPasswordActivity find = start(FindPasswordActivity.class);
        // With no mobile typed, the code button checks for presence first; the four-digit number
        // typed next then fails the format check.
        click(find.findViewById(R.id.get_code_btn));
        assertEquals("手机号码不能为空", lastToast());
        type(find.findViewById(R.id.mobile_edt), "1391");
        click(find.findViewById(R.id.get_code_btn));
        assertEquals("请输入正确的手机号码", lastToast());
        // Submitting with nothing typed still reports the bad mobile, so the phone is checked
        // before the code and password fields.
        submit(find);
        assertEquals("请输入正确的手机号码", lastToast());
        type(find.findViewById(R.id.mobile_edt), newMobile());
        click(find.findViewById(R.id.get_code_btn));
        // A well-formed but unregistered mobile passes the screen's checks and is refused by the
        // server.
        assertEquals("该手机号未注册", lastToast());

        type(find.findViewById(R.id.mobile_edt), mobile);
        // Each later submit changes only what differs from the one before, because null keeps
        // earlier text. The code becomes 111111, then the password abcdef, then the confirmation
        // abcdeg and finally abcdef. At that point only the never-sent code 111111 is wrong.
        submit(find, "", "x", "x");
        assertEquals("验证码不能为空", lastToast());
        submit(find, "111111", "", "x");
        assertEquals("新密码不能为空", lastToast());
        submit(find, null, "abcdef", "");
        assertEquals("确认密码不能为空", lastToast());
        submit(find, null, null, "abcdeg");
        assertEquals("新密码与确认密码要一致", lastToast());
        submit(find, null, null, "abcdef");
        assertEquals("验证码错误", lastToast());
        assertFalse(find.isFinishing());
        // The old password still works, so none of the refusals changed anything.
        assertTrue(logsIn(mobile, "123456"));
    }

    /** J06: short and mismatched passwords and a wrong old one are refused, then the change holds. */
    @Test
    public void changePassword() throws Exception {
        String mobile = registerMember();
        login(mobile, "123456");
        ChangePasswordActivity change = start(ChangePasswordActivity.class);
        // user_edt holds the old password.
        type(change.findViewById(R.id.user_edt), "123456");
        // Both entries match, so only the six-character minimum can refuse this five-character
        // one.
        submit(change, null, "12345", "12345");
        assertEquals("密码不能少于6位", lastToast());
        submit(change, null, "654321", "654320");
        assertEquals("密码不一致", lastToast());
        // The length now passes and the entries match, so only the wrong old password 111111 is
        // left to be refused.
        type(change.findViewById(R.id.user_edt), "111111");
        submit(change, null, "654321", "654321");
        assertEquals("原密码错误", lastToast());
        // A refusal keeps the screen open for another try.
        assertFalse(change.isFinishing());

        type(change.findViewById(R.id.user_edt), "123456");
        submit(change, null, "654321", "654321");
        assertEquals("修改成功", lastToast());
        assertTrue(change.isFinishing());
        assertTrue(logsIn(mobile, "654321"));
        assertFalse(logsIn(mobile, "123456"));
    }

    /** J07: from the withdraw screen's "去设置", with a code of type 3; afterwards it asks for it. */
    @Test
    public void setPayPassword() throws Exception {
        String mobile = registerMember();
        MainActivity main = login(mobile, "123456");
        MeFragment me = openTab(main, R.id.rb_me, MeFragment.class);
        // The withdraw entry is in the Me fragment but starts its screen from MainActivity, so
        // follow is asked of main.
        click(me.getView().findViewById(R.id.ll_withdraws_cash));
        WithdrawsCashActivity cash = (WithdrawsCashActivity) follow(main, WithdrawsCashActivity.class);
        // For a member without a pay password, confirming shows a dialog whose 去设置 opens the
        // pay-password screen.
        click(cash.findViewById(R.id.btn_comfirm));
        clickInDialog("去设置");
        SettingPayPasswordActivity set = (SettingPayPasswordActivity) follow(cash, SettingPayPasswordActivity.class);
        // The pay-password screen shows the logged-in mobile instead of asking for it.
        assertEquals(mobile, ((TextView) set.findViewById(R.id.tv_mobile)).getText().toString());
        // A code typed before any was requested is refused.
        submit(set, "123456", "112233", "112233");
        assertEquals("验证码错误", lastToast());
        click(set.findViewById(R.id.get_code_btn));
        assertEquals("获取成功", lastToast());
        // With the fresh code in place, only the mismatched confirmation is left to refuse.
        submit(set, backend.lastVerifyCode(mobile), "112233", "112234");
        assertEquals("两次密码不一致", lastToast());
        // Null keeps the code and the first password, so only the confirmation changes to match.
        submit(set, null, null, "112233");
        assertEquals("设置成功", lastToast());
        assertTrue(set.isFinishing());
        // Success updates both the user info saved under SP_USERINFO and the server record, and
        // each is checked as raw text for is_set_payment 1.
        assertTrue(Utils.getSpUtils().getString("SP_USERINFO").contains("\"is_set_payment\":1"));
        String uid = Utils.getSpUtils().getString("SP_UID");
        assertTrue(post("User/getUserInfo", "uid", uid).contains("\"is_set_payment\":1"));

        // Clearing the recorded dialogs makes getLatestDialog refer to the one the next click
        // opens.
        ShadowDialog.reset();
        click(cash.findViewById(R.id.btn_comfirm));
        assertNotNull(ShadowDialog.getLatestDialog());
        // The new dialog lacks 去设置, showing that the screen now asks for the pay password instead.
        assertNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去设置"));
    }
}
