/*
 * Shows one task's detail page: it fetches the task by the id passed in the launching intent,
 * loads the task's H5 page into a WebView, and builds the bottom buttons from the user's join
 * status. Depending on that status, the buttons accept or reject the task, delete the user's join
 * record, or start delivery, which needs at least three photos. Each photo goes from the camera
 * through a square UCrop step and is uploaded. The returned record is added to uploadPicBeanList,
 * which the picture dialog displays. A successful accept, reject, delete or delivery posts a
 * MessageEvent on EventBus and closes the screen.
 */
package com.bradatec.cunji.ui.task;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.bradatec.cunji.R;
import com.bradatec.cunji.base.BaseActivity;
import com.bradatec.cunji.bean.BaseBean;
import com.bradatec.cunji.bean.TaskBean;
import com.bradatec.cunji.bean.UploadPicBean;
import com.bradatec.cunji.callback.DialogCallback;
import com.bradatec.cunji.databinding.ActivityTaskDetailBinding;
import com.bradatec.cunji.event.MessageEvent;
import com.bradatec.cunji.utils.PhotoUtils;
import com.bradatec.cunji.utils.ToastUtils;
import com.bradatec.cunji.utils.Utils;
import com.bradatec.cunji.view.customview.CustomTitlebar;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

public class TaskDetailActivity extends BaseActivity<ActivityTaskDetailBinding> {
    /**
     * Set only when the detail request succeeds. initData and every button handler read it, so
     * none of them may run before that response arrives.
     */
    private TaskBean.DatasetBean taskBean;
    /**
     * Created lazily on the first delivery confirmation and reused after that; its listener is
     * taskPictureLinstener.
     */
    private UploadTaskPictureDialog taskPictureDialog;
    /**
     * Output of the last successful crop; submitPicFile uploads the file behind this URI.
     */
    private Uri resultUri;
    /**
     * Records returned by the upload endpoint, in upload order. It is replaced with an empty list
     * each time the delivery confirmation is accepted, so photos from an earlier attempt are
     * dropped.
     */
    private List<UploadPicBean> uploadPicBeanList;
    /**
     * Mission id from the intent extra "taskId", sent as mission_id when fetching the details.
     */
    private String taskId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail);

        taskId = getIntent().getStringExtra("taskId");

        // The order matters: initView hides the button bar, and the callback of getTaskDetail
        // later fills and shows it through initData.
        initView();
        initEvent();
        getTaskDetail();
    }

    @Override
    public void initView() {
        //这里是隐藏控件，看到的现象就是上面是webview后面是下面的按钮
        bindingView.llOrderBottomLayout.setVisibility(View.GONE);


        // Turns on JavaScript, a wide viewport with overview mode so the page fits the screen
        // width, and pinch zoom without on-screen controls. Cached resources are used whenever a
        // copy exists, and the network only when none does.
        final WebSettings webSettings = bindingView.webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);//关键点
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setBuiltInZoomControls(true); // 设置可以缩放
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowFileAccess(true); // 设置可以访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");// 设置编码格式

        //设置不用系统浏览器打开,直接显示在当前Webview
        bindingView.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                // Loading the URL in the same view and returning true keeps every link inside this
                // WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void initData() {
        // The bar is made visible only here, once taskBean is known.
        bindingView.llOrderBottomLayout.setVisibility(View.VISIBLE);
        // Status 0 offers reject and accept, 1 offers delivery, and 2 to 5 offer delete only. Any
        // other value shows the bar with the layout's own button texts and no listeners set by
        // this method.
        switch (taskBean.getUser_join_status()) {
            case 0:
                bindingView.btnLeft.setText("拒绝");
                bindingView.btnRight.setText("接受");
                bindingView.btnLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        joinTask(false, taskBean.getId());
                    }
                });
                bindingView.btnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        joinTask(true, taskBean.getId());
                    }
                });
                break;
            case 1:
                bindingView.btnLeft.setVisibility(View.GONE);
                bindingView.btnRight.setText("交任务");
                bindingView.btnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final NormalDialog dialog = new NormalDialog(TaskDetailActivity.this);
                        dialog.content("请确认完成此任务?")
                                .btnText("确认")
                                .style(1)
                                .titleTextSize(23)
                                .show();

                        // The first listener only closes the confirmation; the second opens the
                        // picture dialog and then closes the confirmation.
                        dialog.setOnBtnClickL(new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                            }
                        }, new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                // A fresh list is started for every delivery attempt, before the
                                // dialog is shown.
                                uploadPicBeanList = new ArrayList<UploadPicBean>();
                                if (taskPictureDialog == null) {
                                    taskPictureDialog = new UploadTaskPictureDialog(TaskDetailActivity.this);
                                    taskPictureDialog.setTaskPictureLinstener(taskPictureLinstener);
                                }
                                taskPictureDialog.show();
                                dialog.dismiss();
                            }
                        });
                    }
                });
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                bindingView.btnLeft.setText("删除");
                bindingView.btnRight.setVisibility(View.GONE);
                bindingView.btnLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion sends the join record id, not the mission id that joinTask
                        // sends.
                        delTask(taskBean.getMission_join_id());
                    }
                });
                break;
        }
    }

    /**
     * Receives callbacks from the picture dialog: adding a picture starts the camera flow,
     * deleting removes one by position, and completing delivers the task.
     */
    private UploadTaskPictureDialog.OnTaskPictureLinstener taskPictureLinstener = new UploadTaskPictureDialog.OnTaskPictureLinstener() {
        @Override
        public void onAddPicture() {
            openCamera();
        }

        @Override
        public void compeleteTask() {
            // At least three uploaded pictures are required. With ids 7, 9 and 12, the loop builds
            // "7,9,12," and deleteCharAt strips the trailing comma, giving "7,9,12". The size
            // check also keeps deleteCharAt from running on an empty buffer.
            if (uploadPicBeanList.size() >= 3) {
                StringBuffer sb = new StringBuffer();
                for (UploadPicBean uploadPicBean : uploadPicBeanList) {
                    sb.append(uploadPicBean.getId() + ",");
                }
                sb.deleteCharAt(sb.length() - 1);
                deliverTask(sb.toString());
            } else {
                ToastUtils.showShortToast("最少上传三张照片");
            }
        }

        @Override
        public void dismissPopWindow() {

        }

        @Override
        public void deletePicture(int position) {
            // The position indexes uploadPicBeanList, so it must match the order the dialog shows.
            // The whole list is then pushed back to refresh the dialog.
            uploadPicBeanList.remove(position);
            taskPictureDialog.setPicDataList(uploadPicBeanList);
        }
    };

    @Override
    public void initEvent() {
        bindingView.rlTitleBar.setAction(new CustomTitlebar.TitleBarOnClickListener() {
            @Override
            public void performAction(View view) {
                // Only the left title-bar icon is handled, and it closes the screen.
                if (view.getId() == R.id.iv_left) {
                    finish();
                }
            }
        });
    }

    protected void getTaskDetail() {
        PostRequest request = OkGo.post("http://www.backend.example/apis//Mission/getMissionDetail")
                .params("mission_id", taskId);


        request.execute(new DialogCallback<BaseBean<TaskBean.DatasetBean>>(this, "正在加载...") {
            @Override
            public void onSuccess(BaseBean<TaskBean.DatasetBean> datasetBeanBaseBean, Call call, Response response) {
                // On success, the bar is built before the page loads. A failed result shows the
                // server's errmsg and leaves the bar hidden.
                if (datasetBeanBaseBean.isSuccess()) {
                    taskBean = datasetBeanBaseBean.getResults();
                    initData();
                    bindingView.webview.loadUrl(taskBean.getH5());
                } else {
                    ToastUtils.showShortToast(datasetBeanBaseBean.getErrmsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                showShortToast("获取数据失败");
            }
        });
    }

    private void delTask(String id) {
        PostRequest request = OkGo.post("http://www.backend.example/apis//Mission/deleteJoinMission")
                .params("mission_join_id", id);
        request.execute(new DialogCallback<BaseBean>(this, "正在删除...") {
            @Override
            public void onSuccess(BaseBean baseBean, Call call, Response response) {
                // On success, posts a MessageEvent with empty text and closes the screen. On a
                // failed result, the server message is shown and the screen stays open.
                if (baseBean.isSuccess()) {
                    EventBus.getDefault().post(new MessageEvent(""));
                    finish();
                } else {
                    showShortToast(baseBean.getErrmsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    /**
     * Sends the join record id together with the comma-joined picture ids built by compeleteTask.
     */
    private void deliverTask(String picIds) {
        PostRequest request = OkGo.post("http://www.backend.example/apis//Mission/deliverMission")
                .params("mission_join_id", taskBean.getMission_join_id())
                .params("mission_pic_ids", picIds);
        request.execute(new DialogCallback<BaseBean>(this, "交付任务...") {
            @Override
            public void onSuccess(BaseBean baseBean, Call call, Response response) {
                if (baseBean.isSuccess()) {
                    showShortToast("该任务已完成");
                    // Dismisses the picture dialog, posts the MessageEvent and closes the screen,
                    // in that order.
                    taskPictureDialog.dismiss();
                    EventBus.getDefault().post(new MessageEvent(""));
                    finish();
                } else {
                    showShortToast(baseBean.getErrmsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    /**
     * 领取或者拒绝任务
     *
     * @param isJoin  true领取
     * @param id
     */
    private void joinTask(boolean isJoin, final String id) {
        // type is 1 to accept and 2 to reject. The id is the mission id taken from taskBean.
        PostRequest request = OkGo.post("http://www.backend.example/apis//Mission/joinMission")
                .params("mission_id", id)
                .params("type", isJoin ? 1 : 2);
        request.execute(new DialogCallback<BaseBean>(this, isJoin ? "接受任务..." : "拒绝任务...") {
            @Override
            public void onSuccess(BaseBean baseBean, Call call, Response response) {
                if (baseBean.isSuccess()) {
                    EventBus.getDefault().post(new MessageEvent(""));
                    finish();
                } else {
                    showShortToast(baseBean.getErrmsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    /**
     * 打开相机
     */

    private void openCamera() {
        // Both permissions are requested together. The callback receives a single Boolean, which
        // is true only if all of them are granted, so the camera opens only then.
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            PhotoUtils.openCameraImage(TaskDetailActivity.this);
                            Utils.getSpUtils().put("camera_type", 1);
                        } else {
                            Log.e("MainActivity", "watchLocation request locate permission denied ");
                            ToastUtils.showShortToast("请开启拍照的权限");
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result chain: the camera request (5001) leads to initUCrop, and the crop result
        // (UCrop.REQUEST_CROP) leads to submitPicFile. UCrop.RESULT_ERROR is matched both as a
        // request code here and as a result code inside the crop case; both show the retake toast.
        switch (requestCode) {
            case 5001://相机拍照返回
                if (resultCode == Activity.RESULT_OK) {
                    // The photo URI is read from the shared PhotoUtils.imageUriFromCamera field;
                    // the returned intent is not used.
                    initUCrop(PhotoUtils.imageUriFromCamera);
                }
                break;
            case UCrop.RESULT_ERROR://96
                UCrop.getError(data);
                showShortToast("拍照失败，请重新拍摄照片");
                break;
            case UCrop.REQUEST_CROP://69
                if (resultCode == Activity.RESULT_OK) {
                    resultUri = UCrop.getOutput(data);
                    // A null crop output skips the upload without any message.
                    if (resultUri != null) {
                        submitPicFile();
                    }
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    UCrop.getError(data);
                    showShortToast("拍照失败，请重新拍摄照片");
                }
                break;
            case 5003://裁剪图片
                Glide.with(this)
                        .load(PhotoUtils.cropImageUri)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .bitmapTransform(new CropCircleTransformation(this))
                        .thumbnail(0.5f)
                        .priority(Priority.LOW)
                        .dontAnimate();
                break;
        }
        // The result is passed on to super after the switch, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * With a null ImageView, as submitPicFile passes, nothing is loaded into a view. Only the File
     * at the URI's absolute path is returned.
     */
    private File roadImageView(Uri uri, ImageView ivPic) {
        if (ivPic != null) {
            Glide.with(this)    //配置上下文
                    .load(uri)      //设置图片路径
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)//设置缓存
                    .bitmapTransform(new CropCircleTransformation(this))
                    .thumbnail(0.5f)
                    .priority(Priority.LOW)
                    .dontAnimate()
                    .into(ivPic);
        }
        return new File(PhotoUtils.getImageAbsolutePath(this, uri));
    }

    /**
     * 对图片进行裁剪
     */
    private void initUCrop(Uri uri) {
        // The crop destination in the cache directory is named from the current time to the
        // second, in the form yyyyMMdd_HHmmss.jpeg.
        SimpleDateFormat dateFormat =
                new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        long time = System.currentTimeMillis();
        final String imageFileName = dateFormat.format(new Date(time));

        Uri desUri = Uri.fromFile(new File(getCacheDir(), imageFileName + ".jpeg"));
        UCrop.Options options = new UCrop.Options();
        // Of the three gesture arguments, only the third enables gestures; the other two are NONE.
        options.setAllowedGestures(UCropActivity.NONE, UCropActivity.NONE, UCropActivity.ALL);
        options.setHideBottomControls(true);
        options.setToolbarColor(ActivityCompat.getColor(this, R.color.colorPrimary));
        options.setStatusBarColor(ActivityCompat.getColor(this, R.color.colorWhite));
        options.setMaxScaleMultiplier(5);   //对应第三个手势参数的最大缩放
        options.setImageToCropBoundsAnimDuration(666);
        options.setShowCropFrame(false);

        // The crop is locked to a square and capped at 1000 by 1000 pixels. start(this) reports
        // back through onActivityResult with UCrop.REQUEST_CROP.
        UCrop.of(uri, desUri)
                .withAspectRatio(1f, 1f) //设置宽高比
                .withMaxResultSize(1000, 1000) //设置最大的结果大小
                .withOptions(options)
                .start(this);
    }

    /**
     * Uploads the cropped image as a one-element file list under the form field "file", with the
     * request tagged by this activity.
     */
    private void submitPicFile() {
        List<File> files = new ArrayList<>();
        files.add(roadImageView(resultUri, null));
        PostRequest request = OkGo.post("http://www.backend.example/apis//Other/uploadPic")
                .addFileParams("file", files)
                .tag(this);

        request.execute(new DialogCallback<BaseBean<UploadPicBean>>(this, "上传图片...") {
            @Override
            public void onSuccess(BaseBean<UploadPicBean> uploadPicBeanBaseBean, Call call, Response response) {
                if (uploadPicBeanBaseBean.isSuccess()) {
                    UploadPicBean uploadPicBean = uploadPicBeanBaseBean.getResults();
                    // Appends the returned record and re-sends the list so the dialog shows the
                    // new picture. compeleteTask counts this list.
                    uploadPicBeanList.add(uploadPicBean);
                    taskPictureDialog.setPicDataList(uploadPicBeanList);
                } else {
                    showShortToast(uploadPicBeanBaseBean.getErrmsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // On failure, only a toast is shown and uploadPicBeanList is unchanged.
                showShortToast("上传失败");
            }
        });
    }
}
