package com.bradatec.cunji;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.bradatec.cunji.app.CJAppliction;
import com.bradatec.cunji.ui.MainActivity;
import com.bradatec.cunji.ui.login.LoginActivity;
import com.bradatec.cunji.utils.Utils;
import com.lzy.okgo.OkGo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.socialize.ShareAction;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the backend stand-in runs in-process on a free port and the app is
 * pointed at it through the cunji.backend setting; helpers drive the real screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static BackendServer backend;
    private static int mobileSeq = (int) (System.nanoTime() % 100000);

    @Before
    public void setUpBackend() throws Exception {
        if (backend == null) {
            backend = BackendServer.start(0);
        }
        System.setProperty("cunji.backend", backend.getBaseUrl());
        // a fresh EventBus per test: screens of earlier tests are never destroyed
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
        ShareAction.shared().clear();
        PayTask.answer = PayTask.UNPAID;
        WXAPIFactory.answer = WXAPIFactory.UNPAID;
        // FileProvider keeps the folders of the first test's app; each test has its own
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Waits until no request is running and the main looper has nothing left to do. */
    protected static void settle() {
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        long end = System.currentTimeMillis() + 20000;
        int quiet = 0;
        while (quiet < 3) {
            shadowOf(Looper.getMainLooper()).idle();
            if (client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() == 0) {
                quiet++;
            } else {
                quiet = 0;
            }
            if (System.currentTimeMillis() > end) {
                fail("requests still running");
            }
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static void click(View view) {
        // PerfectClickListener ignores a second click within a second
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertNotNull(view);
        view.performClick();
        settle();
    }

    /** Logs in through the launcher screen and returns the MainActivity it opens. */
    protected static MainActivity login(String mobile, String password) {
        LoginActivity login = start(LoginActivity.class);
        type(login.findViewById(R.id.et_mobile), mobile);
        type(login.findViewById(R.id.et_password), password);
        click(login.findViewById(R.id.login_comfirm_button));
        return (MainActivity) follow(login, MainActivity.class);
    }

    /** A new member, logged in, on the home tab. */
    protected static MainActivity loginAsMember() throws IOException {
        return login(registerMember(), "123456");
    }

    /** Opens a tab of the main screen and returns its fragment. */
    protected static <T extends Fragment> T openTab(MainActivity main, int tabId, Class<T> cls) {
        click(main.findViewById(tabId));
        return fragment(main, cls);
    }

    /** The first fragment of that class, searched through child fragments too. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        return find(activity.getSupportFragmentManager().getFragments(), cls);
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> cls) {
        for (Fragment f : fragments) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            T child = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), cls) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The view under root that shows exactly this text (buttons of dialogs built in code). */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view showing this text in the dialog shown last. */
    protected static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        View view = withText(dialog.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" in the dialog", view);
        click(view);
    }

    /** Alipay answers paid (tests only), and tells the backend as Alipay's server would. */
    protected static void alipayPays() {
        PayTask.answer = new PayTask.Answer() {
            @Override
            public Map<String, String> pay(String orderInfo) {
                backend.notifyPaid(orderInfo.replaceAll(".*out_trade_no=\"([^\"]+)\".*", "$1"));
                return Collections.singletonMap("resultStatus", "9000");
            }
        };
    }

    /** WeChat answers paid (tests only), and tells the backend as WeChat's server would. */
    protected static void wechatPays() {
        WXAPIFactory.answer = new WXAPIFactory.Answer() {
            @Override
            public int errCode(PayReq req) {
                backend.notifyPaid(req.prepayId.substring(2));
                return 0;
            }
        };
    }

    /** Waits for work of a background thread that OkHttp does not count (the pay SDKs). */
    protected static void settleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            settle();
        }
    }

    /** As when the user comes back to the screen. */
    protected static void resume(Activity activity) {
        ((ActivityController<?>) ReflectionHelpers.getField(shadowOf(activity), "controller")).pause().resume();
        settle();
    }

    /** Pulls the list down far enough to refresh it. */
    protected static void pull(View list) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 50; y <= 450; y += 200) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 5000, MotionEvent.ACTION_UP, 100, 450, 0));
        settle();
    }

    /** Swipes up at the end of the list, where it loads the next page. */
    protected static void scrollToEnd(XRecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout();
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 5000, MotionEvent.ACTION_UP, 100, 300, 0));
        settle();
    }

    protected static void layout() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** From now on every request fails, as when the network is lost. */
    protected static void offline() {
        System.setProperty("cunji.backend", "http://127.0.0.1:1");
    }

    protected static void online() {
        System.setProperty("cunji.backend", backend.getBaseUrl());
    }

    /** The server no longer knows the user: what needs a login is refused with "请先登录". */
    protected static void loggedOutAtServer() {
        OkGo.getInstance().getCommonParams().put("uid", "0");
    }

    /** Whether the list still shows its refresh or load-more indicator. */
    protected static boolean loading(XRecyclerView list) {
        return ReflectionHelpers.<Boolean>getField(list, "refreshing") || ReflectionHelpers.<Boolean>getField(list, "loadingMore");
    }

    /**
     * A lost network, then the server's refusal ("请先登录"): a failed refresh (as the list starts
     * it) and a failed load-more each end the list's indicator, and the screen asks again for the page that failed.
     * The server knows the user again afterwards.
     */
    protected static void failedLoadsEnd(Object screen, View view) {
        XRecyclerView list = (XRecyclerView) view;
        offline();
        list.refresh();
        settle();
        assertFalse(loading(list));
        loadMore(list);
        assertFalse(loading(list));
        online();
        loggedOutAtServer();
        list.refresh();
        settle();
        assertEquals("请先登录", lastToast());
        assertFalse(loading(list));
        loadMore(list);
        assertFalse(loading(list));
        assertEquals(1, page(screen));
        CJAppliction.getInstance().loginInitConfig();
    }

    /** The page the list screen has loaded last. */
    protected static int page(Object screen) {
        return ReflectionHelpers.<Integer>getField(screen, "mPage");
    }

    /** What a swipe at the end of the list does, however few rows it holds: the next page loads. */
    protected static void loadMore(XRecyclerView list) {
        ReflectionHelpers.setField(list, "loadingMore", true);
        ReflectionHelpers.<XRecyclerView.LoadingListener>getField(list, "loadingListener").onLoadMore();
        settle();
    }

    protected static View row(Activity activity, String text) {
        return row(activity.getWindow().getDecorView(), text);
    }

    /** The row of a list (or of the list R.id.recyclerview under root) that shows this text. */
    protected static View row(View root, String text) {
        View list = root instanceof RecyclerView ? root : root.findViewById(R.id.recyclerview);
        // laid out tall enough for all its rows
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        ViewGroup group = (ViewGroup) list;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (withText(group.getChildAt(i), text) != null) {
                return group.getChildAt(i);
            }
        }
        return null;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The logged-in user's id. */
    protected static String uid() {
        return Utils.getSpUtils().getString("SP_UID");
    }

    /** The first value of that key in a JSON answer. */
    protected static String first(String json, String key) {
        Matcher m = Pattern.compile("\"" + key + "\":\"?([^\",}]*)").matcher(json);
        assertTrue(json, m.find());
        return m.group(1);
    }

    /** A small picture file, as the camera or the crop would leave it. */
    protected static File picture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    protected static void type(View edit, String text) {
        ((TextView) edit).setText(text);
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        settle();
        return controller.get();
    }

    /** Starts the activity that the given one started last, as Android would. */
    protected static Activity follow(Activity from, Class<? extends Activity> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return start(expected, next);
    }

    protected static String newMobile() {
        return "139" + String.format("%08d", (mobileSeq++ * 7919) % 100000000);
    }

    /** Registers a user straight against the backend (as the register screen does). */
    protected static String registerUser(String mobile, String password) throws IOException {
        post("User/sendVerifyCode", "mobile", mobile, "type", "1");
        String body = post("User/register", "mobile", mobile, "password", password,
                "verify", backend.lastVerifyCode(mobile), "province_id", "1", "city_id", "1", "area_id", "1");
        assertEquals(body, true, body.contains("\"errcode\":0"));
        return mobile;
    }

    /** A new user who has bought a package (the purchase gate lies behind this). */
    protected static String registerMember() throws IOException {
        String mobile = registerUser(newMobile(), "123456");
        backend.markMember(mobile);
        return mobile;
    }

    protected static String post(String path, String... params) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        Request request = new Request.Builder().url(backend.getBaseUrl() + "/apis/" + path).post(form.build()).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }
}
