/*
 * Exercises the Me screens that show money and relations. These are total income and its paged
 * detail tabs, shared orders by status with their detail, coupons, students, the supervisor page,
 * money detail, task points and the personal info screen. Most data is set up directly at the
 * backend with post calls before the app logs in, so each screen is checked against rows the test
 * itself created. memberWithStudent stores a member and a student linked through share_uid in
 * fields, and studentBuys reads those fields, so it must run after memberWithStudent. List screens
 * are checked through their recycler adapters.
 */
package com.bradatec.cunji.ui.me;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.bradatec.cunji.AppTestCase;
import com.bradatec.cunji.R;
import com.bradatec.cunji.ui.MainActivity;
import com.bradatec.cunji.ui.login.ChangePasswordActivity;
import com.bradatec.cunji.ui.me.income.IncomeDetailActivity;
import com.bradatec.cunji.ui.me.shareorder.ShareOrderActivity;
import com.bradatec.cunji.ui.me.shareorder.ShareOrderDetailActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static com.bradatec.cunji.ui.me.MeTabTest.paid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J42, J43, J45–J47, J50–J55: money, income, coupons, shared orders, students and the rest. */
public class MeScreensTest extends AppTestCase {

    /**
     * Filled by memberWithStudent. JUnit creates a new test-class instance for each test, so the
     * values never carry over between tests.
     */
    private String member, memberUid, student, studentUid;

    /** A member and a student registered through the member's link (share_uid). */
    private void memberWithStudent() throws Exception {
        member = registerMember();
        // first takes the uid from the raw login answer.
        memberUid = first(post("User/login", "mobile", member, "password", "123456"), "uid");
        student = newMobile();
        // A type 1 code is requested so the register call below can quote it.
        post("User/sendVerifyCode", "mobile", student, "type", "1");
        // share_uid ties the student to the member; the shared-order and student screens later
        // show this link.
        studentUid = first(post("User/register", "mobile", student, "password", "123456", "verify",
                backend.lastVerifyCode(student), "realname", "李四", "province_id", "110000", "city_id", "110100",
                "area_id", "110105", "address", "建国路1号", "share_uid", memberUid), "uid");
        // The student is marked a member directly at the backend instead of buying a package.
        backend.markMember(student);
        // studentBuys orders to the first address getMemberAddress returns, so one must exist.
        post("User/addOrUpdAddress", "uid", studentUid, "consignee_name", "李四", "mobile", student,
                "province", "110000", "city", "110100", "county", "110105", "address", "建国路1号");
    }

    /** The student buys goods 501 through the member's share link; returns the order sn. */
    private String studentBuys(boolean pay) throws Exception {
        // Passing the member's uid as share_uid makes the order appear among the member's shared
        // orders, as the status tabs later show.
        post("ShoppingCart/changeCartAimNum", "uid", studentUid, "goods_id", "501", "is_one_step", "1",
                "add_num", "1", "share_uid", memberUid);
        String address = first(post("User/getMemberAddress", "uid", studentUid), "id");
        String order = post("Order/createOrder", "uid", studentUid, "address_id", address);
        // Without pay the order stays unpaid. With pay, the repayment answer goes to paid, which
        // completes the trade at the backend.
        if (pay) {
            paid(post("Order/orderRePayment", "uid", studentUid, "order_id", first(order, "id"),
                    "pay_code", "alipay", "order_suffix", "og"));
        }
        // The screens print the order sn, so tests search for it.
        return first(order, "order_sn");
    }

    /** The rows of an XRecyclerView, without its refresh header and footer. */
    private static int items(View list) {
        // Subtracting 2 leaves only the data rows; for example, an adapter count of 12 means 10
        // rows.
        return ((RecyclerView) list).getAdapter().getItemCount() - 2;
    }

    private static View list(Fragment f) {
        // Each tab fragment holds its list under the same recyclerview id.
        return f.getView().findViewById(R.id.recyclerview);
    }

    @Test
    public void incomeSummaryAndPagedDetails() throws Exception {
        memberWithStudent();
        // The order is paid, shipped and confirmed received before the income screen is checked
        // for its share row.
        String sn = studentBuys(true);
        backend.shipOrders(student);
        // The regex skips to the first goods_list entry and keeps its id, the order line that
        // iGetIt takes. (?s) lets .* cross line breaks in the answer.
        String line = post("Order/getOrderList", "uid", studentUid).replaceFirst("(?s).*?\"goods_list\":\\[\\{\"id\":\"(\\w+).*", "$1");
        post("Order/iGetIt", "uid", studentUid, "order_goods_id", line);
        // Eleven recharges of 1 add enough rows that the first detail tab needs more than one page
        // of ten.
        for (int i = 0; i < 11; i++) {
            paid(post("Account/subRecharge", "uid", memberUid, "amount", "1", "pay_code", "alipay"));
        }
        // Withdrawing needs a pay password, which needs a type 3 code. The 5 withdrawn then show
        // in the second detail tab as a withdrawal to the given account.
        post("User/sendVerifyCode", "uid", memberUid, "mobile", member, "type", "3");
        post("Account/setPayPassword", "uid", memberUid, "mobile", member, "payment_code", "123123",
                "repayment_code", "123123", "verify", backend.lastVerifyCode(member));
        post("Account/subWithdrawDeposit", "uid", memberUid, "amount", "5", "wd_account", "a@b.c", "wd_name", "王五",
                "wd_card_type", "1", "payment_code", "123123");

        MainActivity main = login(member, "123456");
        openTab(main, R.id.rb_me, MeFragment.class);
        click(main.findViewById(R.id.tv_total_income));
        Activity total = follow(main, TotalIncomeActivity.class);
        assertEquals("3.00", text(total, R.id.tv_income_money));
        assertEquals("总收益3.00元", text(total, R.id.tv_total_income));
        assertNotNull(withText(total.findViewById(R.id.recyclerview), "订单" + sn + " 分享收益"));
        // Recharges are absent from the total-income list, so that list holds income only.
        assertNull(withText(total.findViewById(R.id.recyclerview), "账户充值"));

        click(total.findViewById(R.id.tv_more));
        IncomeDetailActivity detail = (IncomeDetailActivity) follow(total, IncomeDetailActivity.class);
        List<Fragment> tabs = detail.getSupportFragmentManager().getFragments();
        RecyclerView income = (RecyclerView) list(tabs.get(0));
        assertNotNull(withText(list(tabs.get(1)), "提现到支付宝（a@b.c）"));
        assertNull(withText(list(tabs.get(1)), "账户充值"));
        // The first page holds ten rows.
        assertEquals(10, items(income));
        // Scrolling to the end and reporting the idle state asks for the next page, and settle
        // lets the load finish before the count, which is now 12.
        income.scrollToPosition(11);
        settle();
        income.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        settle();
        assertEquals(12, items(income));
        failedLoadsEnd(tabs.get(0), income);
    }

    @Test
    public void sharedOrdersByStatusAndTheirDetail() throws Exception {
        memberWithStudent();
        // One unpaid and one paid order give each status tab one to keep and one to leave out. Tab
        // 0 lists both, tab 1 only the unpaid one, and tab 2 not the unpaid one.
        String unpaid = studentBuys(false);
        String paidSn = studentBuys(true);
        MainActivity main = login(member, "123456");
        openTab(main, R.id.rb_me, MeFragment.class);
        click(main.findViewById(R.id.ll_earnings_pending));
        ShareOrderActivity orders = (ShareOrderActivity) follow(main, ShareOrderActivity.class);
        List<Fragment> tabs = orders.getSupportFragmentManager().getFragments();
        assertNotNull(withText(list(tabs.get(0)), "订单号：" + unpaid));
        assertNotNull(withText(list(tabs.get(0)), "订单号：" + paidSn));
        assertNotNull(withText(list(tabs.get(1)), "订单号：" + unpaid));
        assertNull(withText(list(tabs.get(1)), "订单号：" + paidSn));
        assertNull(withText(list(tabs.get(2)), "订单号：" + unpaid));

        // The paid order's row in tab 2 opens its detail. The detail shows the sn, the status 待发货,
        // the Alipay payment and the student's name, and hides the empty notice.
        click(row(list(tabs.get(2)), "订单号：" + paidSn));
        Activity detail = follow(orders, ShareOrderDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        assertNotNull(withText(root, "订单号：" + paidSn));
        assertNotNull(withText(root, "待发货"));
        assertNotNull(withText(root, "支付宝"));
        assertNotNull(withText(root, "李四"));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_empty_info).getVisibility());
        failedLoadsEnd(tabs.get(1), list(tabs.get(1)));
    }

    @Test
    public void couponTabsListMyCoupons() throws Exception {
        loginAsMember();
        CouponActivity coupons = start(CouponActivity.class);
        List<Fragment> tabs = coupons.getSupportFragmentManager().getFragments();
        RecyclerView unused = (RecyclerView) list(tabs.get(0));
        assertNotNull(withText(unused, "新人专享 满100减10"));
        assertNull(withText(list(tabs.get(1)), "新人专享 满100减10"));
        assertNull(withText(list(tabs.get(2)), "新人专享 满100减10"));
        // Two data rows. A refresh reloads the same two instead of appending them.
        assertEquals(2, items(unused));
        ((com.jcodecraeer.xrecyclerview.XRecyclerView) unused).refresh();
        settle();
        assertEquals(2, items(unused));
        // A pull while offline must still end the loading state. Back online with the session
        // ended at the server, a pull shows 请先登录 and also stops loading.
        offline();
        pull(unused);
        assertFalse(loading((XRecyclerView) unused));
        online();
        loggedOutAtServer();
        pull(unused);
        assertEquals("请先登录", lastToast());
        assertFalse(loading((XRecyclerView) unused));
    }

    @Test
    public void studentsAndStudentDetail() throws Exception {
        memberWithStudent();
        login(member, "123456");
        MyStudentActivity students = start(MyStudentActivity.class);
        View list = students.findViewById(R.id.recyclerview);
        assertNotNull(withText(list, "手机号码：" + student));
        // The location line joins the district names for the ids sent at registration with the
        // street address.
        assertNotNull(withText(list, "地理位置：北京市北京市朝阳区建国路1号"));
        click(row(list, "李四"));
        Activity info = follow(students, StudentInfoActivity.class);
        // The detail shows S plus the student's uid as the shop number, and the student's member
        // label.
        assertEquals("店铺:S" + studentUid, text(info, R.id.tv_studen_mobile));
        assertEquals("会员", text(info, R.id.tv_studen_address));
        assertEquals(student, text(info, R.id.tv_mobile));
        assertEquals("0.00", text(info, R.id.tv_total_money));
        failedLoadsEnd(students, list);
    }

    @Test
    public void supervisorPageAndMoneyDetail() throws Exception {
        loginAsMember();
        MyTeacherActivity teacher = start(MyTeacherActivity.class);
        WebView web = teacher.findViewById(R.id.webview);
        // The supervisor page is a web page whose URL ends with the logged-in user's uid.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/h5/director/" + uid()));

        MoneyDetailActivity detail = start(MoneyDetailActivity.class);
        assertNotNull(withText(detail.getWindow().getDecorView(), "明细"));
        RecyclerView rows = detail.findViewById(R.id.recyclerview);
        assertEquals(6, items(rows));
    }

    @Test
    public void taskPointsShowTotalAndRecord() throws Exception {
        String mobile = registerMember();
        String uid = first(post("User/login", "mobile", mobile, "password", "123456"), "uid");
        // The task is joined, its join id read from the status 1 list, three pictures uploaded,
        // and their ids delivered together.
        post("Mission/joinMission", "uid", uid, "mission_id", "1", "type", "1");
        String join = first(post("Mission/getMissionList", "uid", uid, "mission_status", "1"), "mission_join_id");
        byte[] png = Files.readAllBytes(picture("pick").toPath());
        StringBuilder pics = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("uid", uid)
                    .addFormDataPart("file", "p.png", RequestBody.create(MediaType.parse("image/png"), png)).build();
            // The upload is a multipart form with the uid and a PNG file part, sent with OkHttp to
            // the backend's base URL.
            String up = new OkHttpClient().newCall(new Request.Builder().url(backend.getBaseUrl()
                    + "/apis/Other/uploadPic").post(body).build()).execute().body().string();
            // Ids are joined with commas and no leading one; for example, uploads a, b and c give
            // a,b,c.
            pics.append(i == 0 ? "" : ",").append(first(up, "id"));
        }
        post("Mission/deliverMission", "uid", uid, "mission_join_id", join, "mission_pic_ids", pics.toString());

        login(mobile, "123456");
        TaskScoreActivity score = start(TaskScoreActivity.class);
        // The delivered task shows as a total of 10 and as a +10 record.
        assertEquals("10", text(score, R.id.tv_good_info_cart));
        assertNotNull(withText(score.findViewById(R.id.recyclerview), "完成任务《门店陈列拍照》"));
        assertNotNull(withText(score.findViewById(R.id.recyclerview), "+10"));
        failedLoadsEnd(score, score.findViewById(R.id.recyclerview));
    }

    @Test
    public void personInfoShowsMeAndSubmitsANewAvatar() throws Exception {
        memberWithStudent();
        // Logging in as the student shows the name, district and address the test chose at
        // registration.
        login(student, "123456");
        MePersonInfoActivity info = start(MePersonInfoActivity.class);
        assertEquals("李四", text(info, R.id.user_name));
        assertEquals("北京市北京市朝阳区", text(info, R.id.tv_area));
        assertEquals("建国路1号", text(info, R.id.edt_address));
        click(info.findViewById(R.id.ll_change_password));
        // getNextStartedActivity also removes the intent from the queue, so later checks see only
        // newer starts.
        assertEquals(ChangePasswordActivity.class.getName(),
                shadowOf(info).getNextStartedActivity().getComponent().getClassName());

        click(info.findViewById(R.id.tv_alterPic));
        clickInDialog("拍照");
        // Without permissions the camera choice only asks for them: the next start is the
        // permission request, nothing follows it, and a toast asks for the camera permission.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(info).getNextStartedActivity().getAction());
        assertNull(shadowOf(info).getNextStartedActivity());
        assertEquals("请开启拍照的权限", lastToast());
        // Once the permissions are granted, the same choice starts the camera capture intent.
        shadowOf(info.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(info.findViewById(R.id.tv_alterPic));
        clickInDialog("拍照");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(info).getNextStartedActivity().getAction());

        click(info.findViewById(R.id.tv_alterPic));
        clickInDialog("从相册选择");
        // The album pick is answered with a picture file. The screen then starts a crop, and
        // answering the crop with that same file uploads it, shows 修改成功 and closes the screen.
        Intent pick = shadowOf(info).getNextStartedActivity();
        File picked = picture("pick");
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        settle();
        Intent crop = shadowOf(info).getNextStartedActivity();
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(picked)));
        settle();
        assertEquals("修改成功", lastToast());
        assertTrue(info.isFinishing());
        // The server record now holds an uploaded avatar path.
        assertTrue(post("User/getUserInfo", "uid", studentUid).contains("/uploads/"));
    }
}
