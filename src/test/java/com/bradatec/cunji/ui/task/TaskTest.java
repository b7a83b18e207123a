/*
 * UI tests of the Task tab: the lists by status and their paging, a task's detail page, accepting
 * and rejecting, delivering with photos and deleting ended tasks. openTasks() must run first,
 * because it logs in and stores MainActivity and the TaskFragment in the fields that tab(), list()
 * and the detail flows use. A tab's list is read from the child fragment whose taskType argument
 * matches the tab index, and rows and buttons are found by text. tasksAs() asks the backend what a
 * status tab holds, so each change is checked there too. photo() plays the camera and crop results
 * so the upload dialog receives pictures without a camera.
 */
package com.bradatec.cunji.ui.task;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.bradatec.cunji.AppTestCase;
import com.bradatec.cunji.R;
import com.bradatec.cunji.ui.MainActivity;
import com.bradatec.cunji.utils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J64–J68: the Task tab, a task's detail, accepting, delivering and deleting tasks. */
public class TaskTest extends AppTestCase {

    /** FileProvider keeps its roots in a static cache, which holds the directories of an earlier test. */
    private MainActivity main;
    /**
     * Set by openTasks(); tab() searches its child fragments.
     */
    private TaskFragment tasks;

    private void openTasks() throws IOException {
        main = loginAsMember();
        tasks = openTab(main, R.id.rb_task, TaskFragment.class);
    }

    /** The page of the tab with that index (0 all … 3 delivered). */
    private Fragment tab(int tab) {
        // Gives null when no page has that index.
        for (Fragment f : tasks.getChildFragmentManager().getFragments()) {
            if (f.getArguments().getInt("taskType") == tab) {
                return f;
            }
        }
        return null;
    }

    private RecyclerView list(int tab) {
        return (RecyclerView) tab(tab).getView().findViewById(R.id.recyclerview);
    }

    /**
     * Fails at once with a readable message if the row lacks the button, and also if the button is
     * present but not visible.
     */
    private static View button(RecyclerView list, String title, String text) {
        View button = withText(row(list, title), text);
        assertNotNull(title + " has no " + text, button);
        assertEquals(View.VISIBLE, button.getVisibility());
        return button;
    }

    /**
     * Raw backend JSON for one status tab of the logged-in member, using the uid stored at login.
     */
    private static String tasksAs(String tab) throws IOException {
        return post("Mission/getMissionList", "uid", Utils.getSpUtils().getString("SP_UID"), "mission_status", tab);
    }

    @Test
    public void tasksByStatusWithPaging() throws Exception {   // J64
        openTasks();
        View tabs = tasks.getView().findViewById(R.id.slidingTabLayout);
        // All four status tabs must be present.
        for (String title : new String[]{"全部", "已接受任务", "未完成任务", "完成任务"}) {
            assertNotNull(title, withText(tabs, title));
        }
        RecyclerView all = list(0);
        assertNotNull(row(all, "门店陈列拍照"));
        assertNotNull(withText(row(all, "新品试吃反馈"), "未开始"));
        assertNull(row(all, "店内卫生检查"));   // 12 tasks: the 11th and 12th are on page 2
        // Scrolling to the 12th row and reporting the scroll idle loads page 2.
        all.scrollToPosition(11);
        all.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        settle();
        assertNotNull(row(all, "店内卫生检查"));
        assertNotNull(button(list(2), "春季促销海报张贴", "删除"));   // expired
        assertNull(row(list(2), "门店陈列拍照"));
        assertEquals(View.GONE, list(3).getVisibility());   // nothing delivered: the empty view shows
        click(withText(tabs, "完成任务"));
        // The delivered tab shows the member's total points, still 0 before any delivery.
        assertEquals("0", ((android.widget.TextView) tasks.getView().findViewById(R.id.tv_total_task_point)).getText());
    }

    @Test
    public void failedLoadsEndTheirIndicatorAndKeepThePage() throws Exception {   // J64
        openTasks();
        XRecyclerView all = (XRecyclerView) list(0);
        // Both the all tab and the delivered tab go through failing loads; afterwards the all tab
        // must still load page 2.
        failedLoadsEnd(tab(0), all);
        failedLoadsEnd(tab(3), list(3));
        loadMore(all);
        assertNotNull(row(all, "店内卫生检查"));   // page 2
    }

    @Test
    public void taskDetailShows() throws Exception {   // J65
        openTasks();
        click(row(list(0), "朋友圈分享好物"));
        TaskDetailActivity detail = (TaskDetailActivity) follow(main, TaskDetailActivity.class);
        // The detail loads the task's page, whose URL ends in that task's id, and offers reject
        // and accept buttons.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("/mission/2"));
        assertNotNull(withText(detail.findViewById(R.id.btn_left), "拒绝"));
        assertNotNull(withText(detail.findViewById(R.id.btn_right), "接受"));
        // An unknown task id gives the not-found toast.
        start(TaskDetailActivity.class, new Intent().putExtra("taskId", "999"));
        assertEquals("任务不存在", lastToast());
    }

    @Test
    public void tasksAreAcceptedAndRejected() throws Exception {   // J66
        openTasks();
        RecyclerView all = list(0);
        // Accepting swaps the row's buttons for 交任务 and rejecting leaves only 删除. A task whose
        // time has not begun refuses with 任务未开始.
        click(button(all, "门店陈列拍照", "接受"));
        assertEquals("接受成功", lastToast());
        assertNotNull(button(all, "门店陈列拍照", "交任务"));
        click(button(all, "朋友圈分享好物", "拒绝"));
        assertEquals("拒绝成功", lastToast());
        assertNotNull(button(all, "朋友圈分享好物", "删除"));
        click(button(all, "新品试吃反馈", "接受"));
        assertEquals("任务未开始", lastToast());
        // from the detail screen: the lists reload
        click(row(all, "库存盘点"));
        TaskDetailActivity detail = (TaskDetailActivity) follow(main, TaskDetailActivity.class);
        // btn_right is the accept button seen in taskDetailShows; the accepted task must also
        // appear in the backend's tab 1.
        click(detail.findViewById(R.id.btn_right));
        assertTrue(detail.isFinishing());
        assertNotNull(button(list(1), "库存盘点", "交任务"));
        assertTrue(tasksAs("1").contains("库存盘点"));
    }

    /** Takes a photo with the camera, crops it and uploads it. */
    private static void photo(Activity host, Dialog upload) throws IOException {
        click(withText(upload.getWindow().getDecorView(), "添加照片"));
        // The camera is seen only as the started intent. Returning RESULT_OK with no data makes
        // the app go on to start the crop.
        Intent camera = shadowOf(host).getNextStartedActivity();
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        shadowOf(host).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(host).getNextStartedActivity();
        // A tiny file in the cache dir serves as the crop output and is passed back under
        // UCrop.EXTRA_OUTPUT_URI; each call overwrites the same task.jpeg.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "task.jpeg");
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        out.close();
        shadowOf(host).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(file)));
        settle();
    }

    @Test
    public void taskIsDeliveredWithPhotos() throws Exception {   // J67
        openTasks();
        RecyclerView all = list(0);
        click(button(all, "门店陈列拍照", "接受"));
        click(button(all, "门店陈列拍照", "交任务"));
        clickInDialog("确认");
        Dialog upload = ShadowDialog.getLatestDialog();
        assertTrue(upload instanceof UploadTaskPictureDialog);
        // Without the camera and storage permissions, adding a photo only shows the permission
        // toast.
        clickInDialog("添加照片");
        assertEquals("请开启拍照的权限", lastToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        photo(main, upload);
        photo(main, upload);
        // Two photos are one too few for delivery.
        click(withText(upload.getWindow().getDecorView(), "完成任务"));
        assertEquals("最少上传三张照片", lastToast());
        photo(main, upload);
        photo(main, upload);
        // Four photos less the one removed here leaves exactly the three a delivery needs.
        click(withText(upload.getWindow().getDecorView(), "删除"));
        click(withText(upload.getWindow().getDecorView(), "完成任务"));
        // The dialog closes, the row shows 已交付, and the backend's delivered tab holds the task
        // with the member's points at 10.
        assertEquals("该任务已完成", lastToast());
        assertFalse(upload.isShowing());
        assertNotNull(withText(row(all, "门店陈列拍照"), "已交付"));
        String delivered = tasksAs("3");
        assertTrue(delivered, delivered.contains("门店陈列拍照") && delivered.contains("\"mission_points\":\"10\""));
        // the next delivery starts with no photos
        click(button(all, "库存盘点", "接受"));
        click(button(all, "库存盘点", "交任务"));
        clickInDialog("确认");
        // Checked through the same dialog object, whose 删除 buttons belong to photos; back then
        // closes it without delivering.
        assertNull(withText(upload.getWindow().getDecorView(), "删除"));
        upload.onBackPressed();
        // from the detail screen
        click(button(all, "朋友圈分享好物", "接受"));
        click(row(all, "朋友圈分享好物"));
        TaskDetailActivity detail = (TaskDetailActivity) follow(main, TaskDetailActivity.class);
        click(withText(detail.getWindow().getDecorView(), "交任务"));
        clickInDialog("确认");
        upload = ShadowDialog.getLatestDialog();
        photo(detail, upload);
        // A photo added and then abandoned with back must not show again when the dialog reopens.
        upload.onBackPressed();
        click(withText(detail.getWindow().getDecorView(), "交任务"));
        clickInDialog("确认");
        assertNull(withText(upload.getWindow().getDecorView(), "删除"));
        for (int i = 0; i < 3; i++) {
            photo(detail, upload);
        }
        click(withText(upload.getWindow().getDecorView(), "完成任务"));
        assertEquals("该任务已完成", lastToast());
        assertTrue(detail.isFinishing());
        assertNotNull(withText(row(all, "朋友圈分享好物"), "已交付"));
        // 30 is the running total: the first delivery's 10 plus this task's points.
        assertTrue(tasksAs("3").contains("\"mission_points\":\"30\""));
    }

    @Test
    public void endedTasksAreDeleted() throws Exception {   // J68
        openTasks();
        RecyclerView notDone = list(2);
        // An expired task on the not-completed tab can be deleted from its row.
        click(button(notDone, "春季促销海报张贴", "删除"));
        assertEquals("删除成功", lastToast());
        assertNull(row(notDone, "春季促销海报张贴"));
        // a rejected task, from its detail screen
        click(button(list(0), "朋友圈分享好物", "拒绝"));
        click(row(list(0), "朋友圈分享好物"));
        TaskDetailActivity detail = (TaskDetailActivity) follow(main, TaskDetailActivity.class);
        // A rejected task can be deleted from its detail screen. It then leaves the all tab, and
        // the backend no longer lists it.
        click(withText(detail.getWindow().getDecorView(), "删除"));
        assertTrue(detail.isFinishing());
        assertNull(row(list(0), "朋友圈分享好物"));
        assertFalse(tasksAs("0").contains("朋友圈分享好物"));
    }
}
