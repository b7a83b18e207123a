/*
 * Hosts four tab fragments in fl_content, switched by the radio group, and handles crop results by
 * uploading the cropped image. showTab creates each fragment on its first visit and afterwards
 * only hides and shows it, so each tab keeps its view state. fragments and currentTab together
 * record which tab is visible. After an upload, the camera_type stored in shared preferences picks
 * the event: 1 posts SubmitTaskEvent with the picture id, 2 UploadShopAvatarEvent and 3
 * UploadMeAvatarEvent, for subscribers elsewhere.
 */
package com.bradatec.cunji.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.bradatec.cunji.R;
import com.bradatec.cunji.base.BaseActivity;
import com.bradatec.cunji.bean.BaseBean;
import com.bradatec.cunji.bean.UploadPicBean;
import com.bradatec.cunji.callback.DialogCallback;
import com.bradatec.cunji.databinding.ActivityMainBinding;
import com.bradatec.cunji.event.SubmitTaskEvent;
import com.bradatec.cunji.event.UploadMeAvatarEvent;
import com.bradatec.cunji.event.UploadShopAvatarEvent;
import com.bradatec.cunji.ui.home.NewHomeFragment;
import com.bradatec.cunji.ui.me.MeFragment;
import com.bradatec.cunji.ui.shop.ShopFragment;
import com.bradatec.cunji.ui.task.TaskFragment;
import com.bradatec.cunji.utils.PhotoUtils;
import com.bradatec.cunji.utils.Utils;
import com.lzy.okgo.OkGo;
import com.yalantis.ucrop.UCrop;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 主页：首页、任务、店铺、我的 四个标签
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * Holds one slot per tab, indexed like showTab's argument. A slot stays null until that tab is
     * first shown.
     */
    private Fragment[] fragments = new Fragment[4];
    /**
     * -1 means no tab is shown yet, so the first showTab has nothing to hide.
     */
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {
        // The home tab is shown directly, because the check listener is not set until initEvent
        // runs.
        showTab(0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        bindingView.rgMainTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id that matches no case leaves the current tab as it is.
                switch (checkedId) {
                    case R.id.rb_home:
                        showTab(0);
                        break;
                    case R.id.rb_task:
                        showTab(1);
                        break;
                    case R.id.rb_shop:
                        showTab(2);
                        break;
                    case R.id.rb_me:
                        showTab(3);
                        break;
                }
            }
        });
    }

    private void showTab(int index) {
        // Selecting the visible tab again returns early instead of committing an empty
        // transaction.
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Skipped on the first call, while currentTab is still -1.
        if (currentTab >= 0) {
            transaction.hide(fragments[currentTab]);
        }
        if (fragments[index] == null) {
            // 0 gives home, 1 task, 2 shop, and any other index, such as 3, gives MeFragment.
            fragments[index] = index == 0 ? new NewHomeFragment()
                    : index == 1 ? new TaskFragment()
                    : index == 2 ? new ShopFragment() : new MeFragment();
            // Each fragment is added only once. Later visits use show, so none is recreated.
            transaction.add(R.id.fl_content, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commit();
        currentTab = index;
    }

    /**
     * 用 Activity 启动的裁剪（我的、店铺的头像）在这里返回：上传后按 camera_type 交给对应页面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UCrop.REQUEST_CROP) {
            // RESULT_OK with a null output does nothing, and a cancelled crop matches neither
            // branch, so it passes silently.
            if (resultCode == Activity.RESULT_OK && UCrop.getOutput(data) != null) {
                submitPicFile(UCrop.getOutput(data));
            } else if (resultCode == UCrop.RESULT_ERROR) {
                UCrop.getError(data);
                showShortToast("拍照失败，请重新拍摄照片");
            }
        }
    }

    private void submitPicFile(Uri uri) {
        List<File> files = new ArrayList<>();
        // PhotoUtils turns the crop's Uri into a file path for the multipart upload.
        files.add(new File(PhotoUtils.getImageAbsolutePath(this, uri)));
        // Sends the single file under the form field "file". tag(this) groups the request under
        // this activity.
        OkGo.post("http://www.shop.example/apis//Other/uploadPic")
                .addFileParams("file", files)
                .tag(this)
                .execute(new DialogCallback<BaseBean<UploadPicBean>>(this, "上传图片...") {
                    @Override
                    public void onSuccess(BaseBean<UploadPicBean> responseData, Call call, Response response) {
                        if (responseData.isSuccess()) {
                            UploadPicBean picBean = responseData.getResults();
                            // camera_type is read when the response arrives. Any value other than
                            // 1, 2 or 3 posts no event.
                            switch (Utils.getSpUtils().getInt("camera_type")) {
                                case 1:
                                    EventBus.getDefault().post(new SubmitTaskEvent(picBean.getId()));
                                    break;
                                case 2:
                                    EventBus.getDefault().post(new UploadShopAvatarEvent(picBean));
                                    break;
                                case 3:
                                    EventBus.getDefault().post(new UploadMeAvatarEvent(picBean));
                                    break;
                            }
                        } else {
                            // When the server reports failure, its own message is shown instead of
                            // a fixed text.
                            showShortToast(responseData.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The callback's own error handling runs before the toast.
                        super.onError(call, response, e);
                        showShortToast("上传失败");
                    }
                });
    }
}
