/*
 * Shows the tasks of one status (`taskType`) in a paged `XRecyclerView` and carries out the
 * per-item actions that `TaskListAdapter` reports through `onTaskClick`: accept, reject, delete
 * and finish. Finishing is a chain of asynchronous steps: a confirm dialog opens
 * `UploadTaskPictureDialog`, which asks for the camera; the photo comes back through
 * `onActivityResult`, goes through UCrop, and is uploaded by `submitPicFile`, which appends it to
 * `uploadPicBeanList`. `compeleteTask` then joins the picture ids and calls `deliverTask`.
 * `currentFinishTaskId` and `uploadPicBeanList` carry this state between the steps. The fragment
 * is registered with EventBus from `onCreate` to `onDestroy`: a `MessageEvent` reloads the list,
 * and a `SubmitTaskEvent` delivers a task.
 */
package com.bradatec.cunji.ui.task;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.bradatec.cunji.R;
import com.bradatec.cunji.adapter.TaskListAdapter;
import com.bradatec.cunji.base.BaseFragment;
import com.bradatec.cunji.bean.BaseBean;
import com.bradatec.cunji.bean.TaskBean;
import com.bradatec.cunji.bean.UploadPicBean;
import com.bradatec.cunji.callback.DialogCallback;
import com.bradatec.cunji.databinding.FragmentRecyclerviewBinding;
import com.bradatec.cunji.event.MessageEvent;
import com.bradatec.cunji.event.SubmitTaskEvent;
import com.bradatec.cunji.ui.MainActivity;
import com.bradatec.cunji.utils.PhotoUtils;
import com.bradatec.cunji.utils.ToastUtils;
import com.bradatec.cunji.utils.Utils;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class TaskListFragment extends BaseFragment<FragmentRecyclerviewBinding> implements TaskListAdapter.OnTaskLinstener {
    private static final String TAG = "OrderListFrament";

    public MainActivity activity;
    private int taskType;
    /**
     * One-based page number: reset to 1 on refresh, raised before each load-more, and lowered
     * again when that load fails.
     */
    private int mPage = 1;
    /**
     * Holds the most recently loaded page only, so `getTaskUploadPic` searches just that page's
     * dataset.
     */
    private TaskBean taskBean;
    public TaskListAdapter adapter;
    private UploadTaskPictureDialog taskPictureDialog;

    /**
     * Pictures uploaded for the task being finished; it is recreated on each confirmation, and
     * `compeleteTask` requires at least three entries.
     */
    private List<UploadPicBean> uploadPicBeanList;

    private UploadPicBean uploadPicBean;

    /**
     * Output of the latest successful crop, set in `onActivityResult` and read by `submitPicFile`.
     */
    private Uri resultUri;

    /**
     * 保存选中的任务id
     */
    private String currentFinishTaskId;

    /**
     * `taskType` travels in the arguments bundle so that `onCreate` can read it back, including
     * when the framework recreates the fragment.
     */
    public static TaskListFragment newInstance(int taskType) {
        TaskListFragment fragment = new TaskListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("taskType", taskType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments `taskType` stays 0, which equals `TaskFragment.TASK_STATUS_ALL`.
        if (getArguments() != null) {
            taskType = getArguments().getInt("taskType");
        }
        // Registration is paired with `unregister` in `onDestroy`, so events reach this page for
        // its whole lifetime, even when its tab is not showing.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (MainActivity) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: `initView` creates the adapter, and `initEvent` installs the loading
        // listener that `refresh()` then triggers, so the first page loads through `onRefresh`.
        initView();
        initEvent();
        initData();
        bindingView.recyclerview.refresh();
    }

    @Override
    public void initView() {
        adapter = new TaskListAdapter();
        adapter.setOnTaskLinstener(this);
        bindingView.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        bindingView.recyclerview.setAdapter(adapter);

        bindingView.recyclerview.setEmptyView(bindingView.inEmptyView.llEmptyLayout);//使用inflate出来的视图作为空视图
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubmitTaskEventPostThread(SubmitTaskEvent event) {
        // The event payload is passed on as the picture-id string; the task id comes from whatever
        // `currentFinishTaskId` holds at that moment.
        deliverTask(event.getObject());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventPostThread(MessageEvent event) {
        //相应onEvent()函数指示执行线程和执行过程
        Log.e("PostThread", Thread.currentThread().getName());
        bindingView.recyclerview.refresh();
    }

    @Override
    public void initData() {
        mPage = 1;
    }

    @Override
    public void initEvent() {
        // Tapping the empty view retries the first page; this relies on the empty view registered
        // in `initView`.
        bindingView.recyclerview.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindingView.recyclerview.refresh();
            }
        });

        bindingView.recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes `loadTaskData` replace the list instead of appending
                // to it.
                mPage = 1;
                loadTaskData();
            }

            @Override
            public void onLoadMore() {
                mPage++;
                loadTaskData();
            }
        });
    }

    /**
     * Posts the page number and `mission_status` equal to `taskType`. On success, page 1 clears
     * the adapter and fills it, while later pages append. "No more" is set once `page_now` reaches
     * `page_count`: for example, `page_now` 2 of 3 keeps load-more on, and 3 of 3 turns it off.
     */
    protected void loadTaskData() {
        String url = "http://www.api-host.example/apis//Mission/getMissionList";
        PostRequest request = OkGo.post(url)
                .params("page", mPage)
                .params("mission_status", taskType);

        request.execute(new DialogCallback<BaseBean<TaskBean>>(activity, null) {
            @Override
            public void onSuccess(BaseBean<TaskBean> responseBody, Call call, Response response) {
                if (responseBody.isSuccess()) {
                    taskBean = responseBody.getResults();
                    if (mPage == 1) {
                        adapter.clear();
                        adapter.addAll(taskBean.getDataset());
                        bindingView.recyclerview.refreshComplete();
                    } else {
                        adapter.addAll(taskBean.getDataset());
                        bindingView.recyclerview.loadMoreComplete();
                    }
                    if (taskBean.getPageInfo().getPage_now() < taskBean.getPageInfo().getPage_count()) {
                        bindingView.recyclerview.setNoMore(false);
                    } else {
                        bindingView.recyclerview.setNoMore(true);
                    }
                } else {
                    ToastUtils.showShortToast(responseBody.getErrmsg());
                    if (mPage == 1) {
                        bindingView.recyclerview.refreshComplete();
                    } else {
                        // Undoing the increment makes the next load-more ask for the same page;
                        // for example, a failed request for page 3 leaves `mPage` at 2, so the
                        // retry asks for 3 again.
                        mPage--;
                        bindingView.recyclerview.loadMoreComplete();
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                showShortToast("获取数据失败");
                if (mPage == 1) {
                    bindingView.recyclerview.refreshComplete();
                } else {
                    mPage--;
                    bindingView.recyclerview.loadMoreComplete();
                }
                // The error view appears only when nothing is listed, so a failed load-more keeps
                // the rows already shown.
                if (adapter.getItemCount() == 0) {
                    showError();
                }
            }
        });

    }

    @Override
    public void onTaskClick(String id, int missionStatus, int action) {
        // Action codes come from the adapter: 1 rejects (`type` 2), 2 accepts (`type` 1), 3 starts
        // the finish flow, and 4 deletes; any other value is ignored.
        switch (action) {
            case 1:
                joinTask(false, id);
                break;
            case 2:
                joinTask(true, id);
                break;
            case 3:
                // Stored because the picture flow is asynchronous, and `deliverTask` reads it only
                // after the uploads finish.
                currentFinishTaskId = id;
                final NormalDialog dialog = new NormalDialog(activity);
                dialog.content("请确认完成此任务?")
                        .btnText("确认")
                        .style(1)
                        .titleTextSize(23)
                        .show();
                // The first listener only closes the dialog; the second starts the picture flow.
                dialog.setOnBtnClickL(
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                            }
                        },
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                // A fresh list per confirmation keeps pictures from an earlier
                                // finish attempt from being counted for this task.
                                uploadPicBeanList = new ArrayList<UploadPicBean>();
                                // The picture dialog is created once, with its listener attached,
                                // and reused afterwards.
                                if (taskPictureDialog == null) {
                                    taskPictureDialog = new UploadTaskPictureDialog(getActivity());
                                    taskPictureDialog.setTaskPictureLinstener(taskPictureLinstener);
                                }
                                taskPictureDialog.show();

                                dialog.dismiss();
                            }
                        }
                );
                break;
            case 4:
                delTask(id);
                break;
            default:
                break;
        }
    }

    private UploadTaskPictureDialog.OnTaskPictureLinstener taskPictureLinstener = new UploadTaskPictureDialog.OnTaskPictureLinstener() {
        @Override
        public void onAddPicture() {
            openCamera();
        }

        @Override
        public void dismissPopWindow() {

        }

        @Override
        public void compeleteTask() {
            // At least three pictures are required. Ids are comma-joined and the trailing comma
            // removed, so ids 12, 15 and 20 become "12,15,20".
            if (uploadPicBeanList.size() >= 3) {
                StringBuffer buffer = new StringBuffer();
                for (UploadPicBean bean : uploadPicBeanList) {
                    buffer.append(bean.getId()).append(",");
                }
                buffer.deleteCharAt(buffer.length() - 1);
                deliverTask(buffer.toString());
            } else {
                ToastUtils.showShortToast("最少上传三张照片");
            }
        }

        @Override
        public void deletePicture(int position) {
            // `position` indexes `uploadPicBeanList`; the dialog is then given the shortened list
            // so it redraws.
            uploadPicBeanList.remove(position);
            taskPictureDialog.setPicDataList(uploadPicBeanList);

        }
    };

    /**
     * Linear search of the last loaded page by id; it returns null when no entry matches.
     */
    private List<UploadPicBean> getTaskUploadPic(String id) {
        for (TaskBean.DatasetBean bean : taskBean.getDataset()) {
            if (bean.getId().equals(id)) {
                return bean.getUploadPicBeanLis();
            }
        }
        return null;
    }

    private void openCamera() {
        // RxPermissions emits one boolean that is true only when both storage and camera are
        // granted. The camera is opened with this fragment, so its result returns to this
        // fragment's `onActivityResult`.
        new RxPermissions(activity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            PhotoUtils.openCameraImage(TaskListFragment.this);
                            Utils.getSpUtils().put("camera_type", 1);
                        } else {
                            Log.e("MainActivity", "watchLocation request locate permission denied ");
                            ToastUtils.showShortToast("请开启拍照的权限");
                        }
                    }
                });

    }


    /**
     * 删除任务
     */
    private void delTask(String id) {
        // Sends `id` as `mission_join_id`. On success the list reloads; otherwise the server's
        // message is shown.
        String url = "http://www.api-host.example/apis//Mission/deleteJoinMission";
        PostRequest request = OkGo.post(url)
                .params("mission_join_id", id);

        request.execute(new DialogCallback<BaseBean>(activity, "正在删除...") {
            @Override
            public void onSuccess(BaseBean responseBody, Call call, Response response) {
                if (responseBody.isSuccess()) {
                    showShortToast("删除成功");
                    //刷新
                    bindingView.recyclerview.refresh();
                } else {
                    showShortToast(responseBody.getErrmsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });

    }


    /**
     * 交付任务
     */
    private void deliverTask(String uploadPicId) {
        // Pairs the stored `currentFinishTaskId` with the comma-separated picture ids. Success
        // closes the picture dialog and reloads the list.
        String url = "http://www.api-host.example/apis//Mission/deliverMission";
        PostRequest request = OkGo.post(url)
                .params("mission_join_id", currentFinishTaskId)
                .params("mission_pic_ids", uploadPicId);

        request.execute(new DialogCallback<BaseBean>(activity, "交付任务...") {
            @Override
            public void onSuccess(BaseBean responseBody, Call call, Response response) {
                if (responseBody.isSuccess()) {
                    showShortToast("该任务已完成");
                    taskPictureDialog.dismiss();
                    //刷新
                    bindingView.recyclerview.refresh();
                } else {
                    showShortToast(responseBody.getErrmsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }


    /**
     * 接受或者拒绝任务
     */
    private void joinTask(final boolean isJoin, String taskid) {
        // `type` 1 accepts and 2 rejects; the loading text and the success toast follow the same
        // flag.
        String url = "http://www.api-host.example/apis//Mission/joinMission";
        PostRequest request = OkGo.post(url)
                .params("mission_id", taskid)
                .params("type", isJoin ? 1 : 2);

        request.execute(new DialogCallback<BaseBean>(activity, isJoin ? "接受任务..." : "拒绝任务...") {
            @Override
            public void onSuccess(BaseBean responseBody, Call call, Response response) {
                if (responseBody.isSuccess()) {
                    showShortToast(isJoin ? "接受成功" : "拒绝成功");
                    //刷新
                    bindingView.recyclerview.refresh();
                } else {
                    showShortToast(responseBody.getErrmsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 5001 arrives after the camera and starts cropping. `UCrop.REQUEST_CROP`
        // with `RESULT_OK` stores the crop output and uploads it; a crop error only shows a toast.
        switch (requestCode) {
            case UCrop.REQUEST_CROP:
                if (resultCode == Activity.RESULT_OK) {
                    /**
                     * 裁剪成功返回
                     * intent携带Uri  UCrop.getOutput(data)  返回的Uri
                     */
                    resultUri = UCrop.getOutput(data);
                    if (resultUri != null) {
                        submitPicFile();
                    }

                } else if (resultCode == UCrop.RESULT_ERROR) {
                    UCrop.getError(data);
                    showShortToast("拍照失败，请重新拍摄照片");
                }
                break;
            case UCrop.RESULT_ERROR:
                UCrop.getError(data);
                showShortToast("拍照失败，请重新拍摄照片");
                break;
            case 5001:
                // 拍照成功返回进入裁剪模式
                if (resultCode == Activity.RESULT_OK) {
                    initUCrop(PhotoUtils.imageUriFromCamera);
                }
                break;
            case 5003:
                Glide.with(activity).load(PhotoUtils.cropImageUri)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .bitmapTransform(new CropCircleTransformation(activity))
                        .thumbnail(0.5f)
                        .priority(Priority.LOW)
                        .dontAnimate();
                break;
            default:
                break;
        }
        // The superclass call runs after every branch, whichever request code arrived.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 显示图片并且返回文件
     */
    private File roadImageView(Uri uri, ImageView iv) {
        //显示图片
        if (iv != null) {
            // The image is loaded only when a view is given; `submitPicFile` passes null, so it
            // only gets the `File`.
            Glide.with(activity).load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .bitmapTransform(new CropCircleTransformation(activity))
                    .thumbnail(0.5f)
                    .priority(Priority.LOW)
                    .dontAnimate()
                    .into(iv);
        }
        // The `File` is built from the absolute path that `PhotoUtils` resolves for the uri.
        return new File(PhotoUtils.getImageAbsolutePath(activity, uri));
    }

    /**
     * 设置裁剪
     */
    private void initUCrop(Uri uri) {

        // The output name comes from the pattern `yyyyMMdd_HHmmss` plus `.jpeg` in the cache
        // directory, so two crops started within the same second map to the same file.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        long timeMillis = System.currentTimeMillis();
        String time = format.format(new Date(timeMillis));
        Uri destinationUri = Uri.fromFile(new File(activity.getCacheDir(), time + ".jpeg"));
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(UCropActivity.NONE, UCropActivity.NONE, UCropActivity.ALL);
        options.setHideBottomControls(true);
        // 修改标题栏颜色
        options.setToolbarColor(ActivityCompat.getColor(activity, R.color.colorPrimary));
        options.setStatusBarColor(ActivityCompat.getColor(activity, R.color.colorWhite));
        options.setMaxScaleMultiplier(5);
        options.setImageToCropBoundsAnimDuration(666);
        options.setShowCropFrame(false);
        //设置输出目录,输出格式，宽高比例  1：1 的比例
        UCrop uCrop = UCrop.of(uri, destinationUri)
                .withAspectRatio(1, 1)
                .withMaxResultSize(1000, 1000)
                .withOptions(options);
        // Starting with this fragment delivers the crop result to this fragment's
        // `onActivityResult` under `UCrop.REQUEST_CROP`.
        uCrop.start(activity, this);
    }

    /**
     * 上传裁剪后的图片
     */
    private void submitPicFile() {
        // Exactly one file is uploaded per crop; tagging the request with this fragment lets OkGo
        // address it by that tag.
        List<File> files = new ArrayList<>();
        files.add(roadImageView(resultUri, null));

        PostRequest request = OkGo.post("http://www.api-host.example/apis//Other/uploadPic")
                .addFileParams("file", files)
                .tag(this);
        request.execute(new DialogCallback<BaseBean<UploadPicBean>>(activity, "上传图片...") {
            @Override
            public void onSuccess(BaseBean<UploadPicBean> responseBody, Call call, Response response) {
                if (responseBody.isSuccess()) {
                    UploadPicBean results = responseBody.getResults();
                    // The server's picture record is appended, and the dialog is given the updated
                    // list; `compeleteTask` later reads these ids.
                    uploadPicBeanList.add(results);
                    taskPictureDialog.setPicDataList(uploadPicBeanList);
                } else {
                    showShortToast(responseBody.getErrmsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                showShortToast("上传失败");
            }

        });
    }

    @Override
    public int setContent() {
        return R.layout.fragment_recyclerview;
    }


}
