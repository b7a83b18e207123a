/*
 * Covers the Me tab and the screens it opens. These are the profile and its refresh on resume, the
 * avatar from album or camera through crop and upload, recharge, withdraw with a pay password,
 * picking tickets, messages, invite sharing, and daily sign-in through the advert screen. It also
 * holds two helpers that other tests use: paid completes a trade at the backend from an answer's
 * text, and packageMember makes a user who bought a VIP package. In-app payments succeed only when
 * alipayPays is called before the pay button; without it the app shows 支付失败 and the screen stays
 * open.
 */
package com.bradatec.cunji.ui.me;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bradatec.cunji.AppTestCase;
import com.bradatec.cunji.R;
import com.bradatec.cunji.ui.MainActivity;
import com.bradatec.cunji.ui.home.ProductDetailActivity;
import com.bradatec.cunji.ui.me.attendance.AdvertActivity;
import com.bradatec.cunji.ui.me.attendance.AttendanceActivity;
import com.bradatec.cunji.ui.login.SettingPayPasswordActivity;
import com.bradatec.cunji.utils.PhotoUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J38–J41, J44, J48, J49: the Me tab and the screens it opens. */
public class MeTabTest extends AppTestCase {

    @Test
    public void meTabShowsTheUserAndRefreshesOnResume() throws Exception {
        String mobile = registerMember();
        MainActivity main = login(mobile, "123456");
        openTab(main, R.id.rb_me, MeFragment.class);
        // The shop name hides the mobile's middle four digits; for example, 13800000000 reads
        // 138****0000.
        assertEquals(mobile.substring(0, 3) + "****" + mobile.substring(7), text(main, R.id.tv_shop_name));
        assertEquals("店铺编号:S" + uid(), text(main, R.id.tv_shop_no));
        assertEquals("0.00", text(main, R.id.tv_available_balance));
        assertEquals(View.VISIBLE, main.findViewById(R.id.item_attendance).getVisibility());

        // The recharge is paid at the backend outside the app, so only resume brings the new
        // balance; 88.5 is shown as 88.50.
        paid(post("Account/subRecharge", "uid", uid(), "amount", "88.5", "pay_code", "alipay"));
        resume(main);
        assertEquals("88.50", text(main, R.id.tv_available_balance));
    }

    @Test
    public void avatarFromAlbumIsCroppedUploadedAndSaved() throws Exception {
        MainActivity main = loginAsMember();
        MeFragment me = openTab(main, R.id.rb_me, MeFragment.class);
        // The album pick is answered with a file, which leads to a UCrop screen. Answering the
        // crop with the same file uploads it.
        click(main.findViewById(R.id.civ_head_view));
        clickInDialog("从相册选择");
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picked = picture("pick");
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        settle();
        Intent crop = shadowOf(main).getNextStartedActivity();
        assertEquals(com.yalantis.ucrop.UCropActivity.class.getName(), crop.getComponent().getClassName());
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(picked)));
        settle();
        assertEquals("修改成功", lastToast());
        assertTrue(post("User/getUserInfo", "uid", uid()).contains("/uploads/"));

        click(main.findViewById(R.id.civ_head_view));
        clickInDialog("拍照");
        // Without permissions, nothing starts after the permission request, and a toast asks for
        // the camera permission.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("请开启拍照的权限", lastToast());
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(main.findViewById(R.id.civ_head_view));
        clickInDialog("拍照");
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera result carries no data because the camera writes to
        // PhotoUtils.imageUriFromCamera, so that uri must be the crop's input.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        settle();
        crop = shadowOf(main).getNextStartedActivity();
        assertEquals(PhotoUtils.imageUriFromCamera, crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        // A crop error gives the retake toast. An empty output file gives the choose-an-image
        // toast instead of an upload.
        shadowOf(main).receiveResult(crop, UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, new Exception()));
        assertEquals("拍照失败，请重新拍摄照片", lastToast());
        File empty = new File(picked.getParent(), "empty.jpeg");
        empty.createNewFile();
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(empty)));
        settle();
        assertEquals("请选择要上传的图片", lastToast());
    }

    @Test
    public void rechargeCompletesOnlyWhenPaid() throws Exception {
        MainActivity main = loginAsMember();
        openTab(main, R.id.rb_me, MeFragment.class);
        click(main.findViewById(R.id.ll_inpour_money));
        Activity pay = follow(main, InpourMoneyActivity.class);
        // With no amount the confirm is refused. The first attempt with 50, before any pay service
        // is set up, fails.
        click(pay.findViewById(R.id.btn_comfirm));
        assertEquals("请输入正确的充值金额", lastToast());
        type(pay.findViewById(R.id.edt_inpout_money), "50");
        click(pay.findViewById(R.id.btn_comfirm));
        settleFor(300);
        assertEquals("支付失败", lastToast());
        // Resetting toasts makes sure the next 支付失败 comes from the WeChat attempt and not the
        // earlier one.
        ShadowToast.reset();
        click(pay.findViewById(R.id.rl_wechat));
        click(pay.findViewById(R.id.btn_comfirm));
        assertEquals("支付失败", lastToast());
        assertFalse(pay.isFinishing());

        // Only after alipayPays does the Alipay attempt succeed. The screen closes, and on resume
        // the balance reads 50.00.
        alipayPays();
        click(pay.findViewById(R.id.rl_alipay));
        click(pay.findViewById(R.id.btn_comfirm));
        settleFor(300);
        assertTrue(pay.isFinishing());
        resume(main);
        assertEquals("50.00", text(main, R.id.tv_available_balance));
    }

    @Test
    public void withdrawNeedsAPayPasswordAndLowersTheBalance() throws Exception {
        String mobile = registerMember();
        MainActivity main = login(mobile, "123456");
        // Paying in 100 at the backend gives a withdrawable balance of 100.00.
        paid(post("Account/subRecharge", "uid", uid(), "amount", "100", "pay_code", "alipay"));
        openTab(main, R.id.rb_me, MeFragment.class);
        click(main.findViewById(R.id.ll_withdraws_cash));
        Activity cash = follow(main, WithdrawsCashActivity.class);
        assertEquals("可提现余额:100.00", text(cash, R.id.tv_get_total_money));
        click(cash.findViewById(R.id.btn_comfirm));
        // Without a pay password the dialog's 去设置 starts SettingPayPasswordActivity.
        clickInDialog("去设置");
        assertEquals(SettingPayPasswordActivity.class.getName(),
                shadowOf(cash).getNextStartedActivity().getComponent().getClassName());

        // The pay password is set at the backend with a type 3 code, and the withdraw screen is
        // started again.
        post("User/sendVerifyCode", "uid", uid(), "mobile", mobile, "type", "3");
        post("Account/setPayPassword", "uid", uid(), "mobile", mobile, "payment_code", "654321",
                "repayment_code", "654321", "verify", backend.lastVerifyCode(mobile));
        resume(main);
        cash = start(WithdrawsCashActivity.class);
        type(cash.findViewById(R.id.edt_account), "pay@example.com");
        type(cash.findViewById(R.id.edt_name), "张三");
        // 100.01 is one cent over the 100.00 balance, so with the right password the amount alone
        // is refused.
        type(cash.findViewById(R.id.edt_inpout_money), "100.01");
        withdraw(cash, "654321");
        assertEquals("可提现余额不足", lastToast());
        // After the take-all control the amount is no longer too high, so the wrong password is
        // the fault refused.
        click(cash.findViewById(R.id.tv_get_all_money));
        withdraw(cash, "111111");
        assertEquals("支付密码错误", lastToast());
        // 30 with the right password succeeds, and the balance drops from 100.00 to 70.00.
        type(cash.findViewById(R.id.edt_inpout_money), "30");
        withdraw(cash, "654321");
        assertEquals("申请成功", lastToast());
        assertTrue(cash.isFinishing());
        resume(main);
        assertEquals("70.00", text(main, R.id.tv_available_balance));
    }

    private static void withdraw(Activity cash, String password) {
        // The confirm opens a password dialog. The password is typed into that dialog's first
        // EditText with no further click, and settle lets the request finish before the toast is
        // read.
        click(cash.findViewById(R.id.btn_comfirm));
        type(edit(ShadowDialog.getLatestDialog().getWindow().getDecorView()), password);
        settle();
    }

    private static EditText edit(View v) {
        // Depth-first: children are searched in order before the view itself is tested, so the
        // first EditText in layout order is returned. The result is null when there is none.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = edit(((ViewGroup) v).getChildAt(i));
            if (e != null) {
                return e;
            }
        }
        return v instanceof EditText ? (EditText) v : null;
    }

    /** A user who bought the first VIP package (its picking tickets come with it). */
    static String packageMember() throws Exception {
        String mobile = registerUser(newMobile(), "123456");
        // The regex keeps the uid's word characters from the raw login answer.
        String uid = post("User/login", "mobile", mobile, "password", "123456")
                .replaceAll("(?s).*\"uid\":\"(\\w+)\".*", "$1");
        // Package 1 is ordered and paid at once, which gives this user the 100.00 picking tickets
        // checked later.
        paid(post("Vip/createOrder", "uid", uid, "package_id", "1", "pay_code", "alipay"));
        return mobile;
    }

    /** Pays the trade named in a backend answer (or pay data) as the pay service would. */
    static void paid(String body) {
        // The trade number is taken either after out_trade_no= and any non-word characters, or
        // from a quoted results value; for example, out_trade_no="T123" gives T123. With no match,
        // replaceAll leaves the whole body unchanged.
        backend.notifyPaid(body.replaceAll("(?s).*(out_trade_no=\\W*|\"results\":\")(\\w+).*", "$2"));
    }

    @Test
    public void pickingTicketsShowBalanceAndRecord() throws Exception {
        MainActivity main = login(packageMember(), "123456");
        openTab(main, R.id.rb_me, MeFragment.class);
        // The tab and the ticket screen both show 100.00, with a +100.00 record for the package.
        assertEquals("100.00", text(main, R.id.tv_picking_ticket));
        click(main.findViewById(R.id.ll_picking_ticket));
        Activity tickets = follow(main, PickingTicketActivity.class);
        assertEquals("100.00", text(tickets, R.id.tv_picking_ticket));
        assertNotNull(withText(tickets.findViewById(R.id.recyclerview), "开通会员赠送"));
        assertNotNull(withText(tickets.findViewById(R.id.recyclerview), "+100.00"));
        failedLoadsEnd(tickets, tickets.findViewById(R.id.recyclerview));
    }

    @Test
    public void messagesEndAFailedLoad() throws Exception {
        MainActivity main = loginAsMember();
        openTab(main, R.id.rb_me, MeFragment.class);
        click(main.findViewById(R.id.iv_me_message));
        Activity messages = follow(main, MessageActivity.class);
        failedLoadsEnd(messages, messages.findViewById(R.id.recyclerview));
    }

    @Test
    public void inviteSharesMyLinkToWechatAndMoments() throws Exception {
        MainActivity main = loginAsMember();
        openTab(main, R.id.rb_me, MeFragment.class);
        // Each invite choice goes through ShareAction, whose record lists the platforms in the
        // order shared. The URL ends with the user's uid, and the title starts with the shop name.
        click(main.findViewById(R.id.item_invite_vip));
        clickInDialog("微信邀请");
        click(main.findViewById(R.id.item_invite_vip));
        clickInDialog("朋友圈邀请");
        List<ShareAction.Shared> shared = ShareAction.shared();
        assertEquals(2, shared.size());
        assertEquals(SHARE_MEDIA.WEIXIN, shared.get(0).platform);
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, shared.get(1).platform);
        assertTrue(shared.get(0).url.endsWith("/h5/invite/" + uid()));
        assertEquals(text(main, R.id.tv_shop_name) + "邀请你加入", shared.get(1).title);
        // The last toast names the last platform shared to.
        assertEquals("WEIXIN_CIRCLE 分享成功啦", lastToast());
    }

    @Test
    public void signsInOnceADayThroughTheAdvert() throws Exception {
        MainActivity main = loginAsMember();
        openTab(main, R.id.rb_me, MeFragment.class);
        click(main.findViewById(R.id.item_attendance));
        Activity advert = follow(main, AdvertActivity.class);
        // Skipping the advert closes it and opens sign-in.
        click(advert.findViewById(R.id.tv_skip));
        assertTrue(advert.isFinishing());
        Activity attendance = follow(advert, AttendanceActivity.class);
        assertEquals("签到券：0.00", text(attendance, R.id.tv_sign_ticket));
        // Signing in adds 1.00 once. A second tap the same day is refused, and the count stays.
        click(attendance.findViewById(R.id.btn_sign_in));
        assertEquals("签到成功", lastToast());
        assertEquals("签到券：1.00", text(attendance, R.id.tv_sign_ticket));
        click(attendance.findViewById(R.id.btn_sign_in));
        assertEquals("今天已经签到过了", lastToast());
        assertEquals("签到券：1.00", text(attendance, R.id.tv_sign_ticket));
        resume(main);
        // After signing in, resume makes the entry INVISIBLE rather than GONE. The test still
        // clicks it below.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.item_attendance).getVisibility());

        click(main.findViewById(R.id.item_attendance));
        advert = follow(main, AdvertActivity.class);
        // The advert opens goods 501, and going back from the goods screen lands on sign-in.
        click(advert.findViewById(R.id.iv_advert));
        Activity goods = follow(advert, ProductDetailActivity.class);
        assertEquals("501", goods.getIntent().getStringExtra("goodsId"));
        click(goods.findViewById(R.id.iv_back));
        follow(goods, AttendanceActivity.class);

        // The backend's advert list is reached by reflection through store and cat, and the first
        // advert is disabled so the entry goes straight to sign-in. The finally block re-enables
        // the advert even if that check fails.
        List<?> adverts = ReflectionHelpers.getField(ReflectionHelpers.getField(
                ReflectionHelpers.getField(backend, "store"), "cat"), "adverts");
        ReflectionHelpers.setField(adverts.get(0), "enabled", false);
        try {
            click(main.findViewById(R.id.item_attendance));
            follow(main, AttendanceActivity.class);
        } finally {
            ReflectionHelpers.setField(adverts.get(0), "enabled", true);
        }
    }

}
