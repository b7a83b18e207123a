/*
 * Shows the signed-in user's profile from a cached JSON record and lets the user replace their
 * avatar. Tapping the avatar or its text opens a two-item sheet: the first item asks for camera
 * and storage permission and then opens the camera, and the second opens the gallery. Either
 * result comes back through onActivityResult and goes into a square UCrop session. The cropped
 * image is then shown as a circle and uploaded by submitAvatarFile. A successful upload stores the
 * returned UploadPicBean and passes its id to updateUserInfo, which closes the screen when the
 * server reports success.
 */
package com.bradatec.cunji.ui.me;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.bradatec.cunji.R;
import com.bradatec.cunji.base.BaseActivity;
import com.bradatec.cunji.bean.BaseBean;
import com.bradatec.cunji.bean.DistrictBean;
import com.bradatec.cunji.bean.UploadPicBean;
import com.bradatec.cunji.bean.UserInfoBean;
import com.bradatec.cunji.callback.DialogCallback;
import com.bradatec.cunji.databinding.ActivityMePersonInfoBinding;
import com.bradatec.cunji.ui.login.ChangePasswordActivity;
import com.bradatec.cunji.utils.GotoActivity;
import com.bradatec.cunji.utils.GsonUtils;
import com.bradatec.cunji.utils.ImageLoaderUtil;
import com.bradatec.cunji.utils.PerfectClickListener;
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

import rx.functions.Action1;

public class MePersonInfoActivity extends BaseActivity<ActivityMePersonInfoBinding> {
    /**
     * Output of the last successful crop. submitAvatarFile reads it, so it must be set before that
     * call.
     */
    private Uri resultUri;
    /**
     * Server reply of the last successful upload. It stays null until then, and the title bar's
     * right action checks for that.
     */
    private UploadPicBean uploadPicBean;
    private DistrictBean districtBean = null;
    /**
     * Region ids copied from the cached profile in initData.
     */
    private String province_id;
    private String city_id;
    private String area_id;
    /**
     * Id of the avatar image. It starts as the cached profile's value and is replaced by the
     * uploaded image's id when the title bar's right action runs after an upload.
     */
    private String head_portrait;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_person_info);
        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The profile is cached as JSON under the "SP_USERINFO" key. If parsing yields null, the
        // views keep their layout defaults and the id fields stay null.
        String json = Utils.getSpUtils().getString("SP_USERINFO");
        UserInfoBean bean = GsonUtils.GsonToBean(json, UserInfoBean.class);
        if (bean != null) {
            head_portrait = bean.getHead_portrait();
            bindingView.userName.setText(bean.getRealname());
            bindingView.tvArea.setText(bean.getPca_exp());
            bindingView.edtAddress.setText(bean.getAddress());
            ImageLoaderUtil.getInstance().loadImage(bean.getHead_portrait_url(), R.mipmap.icon_placeholder_me, bindingView.ivCustomerHead);
            province_id = bean.getProvince_id();
            city_id = bean.getCity_id();
            area_id = bean.getArea_id();
        }
    }

    @Override
    public void initEvent() {
        bindingView.rlTitleBar.setAction(new CustomTitlebar.TitleBarOnClickListener() {
            @Override
            public void performAction(View view) {
                // iv_left closes the screen. tv_right only copies the uploaded image's id into
                // head_portrait, and does nothing when no upload has succeeded yet.
                if (view.getId() == R.id.iv_left) {
                    finish();
                } else if (view.getId() == R.id.tv_right) {
                    if (uploadPicBean != null)
                        head_portrait = uploadPicBean.getId();
                }
            }
        });
        bindingView.llChangePassword.setOnClickListener(listener);
        bindingView.tvAlterPic.setOnClickListener(listener);
        bindingView.ivCustomerHead.setOnClickListener(listener);
    }


    /**
     * Handles the change-password row and both avatar controls. The avatar image and the avatar
     * text share one case, so both open the same sheet.
     */
    private PerfectClickListener listener = new PerfectClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.ll_change_password://修改密码
                    GotoActivity.gotoActiviy(MePersonInfoActivity.this, ChangePasswordActivity.class);
                    break;
                case R.id.submit_btn:
                    break;
                case R.id.iv_customer_head://修改个人头像
                case R.id.tv_alterPic://修改个人头像
                    // Sheet items by index: position 0 is the camera and position 1 the gallery,
                    // matching the branches below.
                    String[] mStringItems = new String[]{"拍照", "从相册选择"};
                    final ActionSheetDialog dialog = new ActionSheetDialog(MePersonInfoActivity.this, mStringItems, null);
                    dialog.title("选择上传照片").titleTextSize_SP(14.f).show();
                    dialog.setOnOperItemClickL(new OnOperItemClickL() {
                        @Override
                        public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (position == 0) {
                                // RxPermissions emits a single true only when both camera and
                                // storage permission are granted. Any denial shows a toast, and
                                // the camera is not opened.
                                new RxPermissions(MePersonInfoActivity.this)
                                        .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .subscribe(new Action1<Boolean>() {
                                            @Override
                                            public void call(Boolean granted) {
                                                if (granted) {
                                                    PhotoUtils.openCameraImage(MePersonInfoActivity.this);
                                                } else {
                                                    ToastUtils.showShortToast("请开启拍照的权限");
                                                }
                                            }
                                        });
                            } else if (position == 1) {
                                // The gallery path asks for no runtime permission here.
                                PhotoUtils.openLocalImage(MePersonInfoActivity.this);
                            }
                            // The sheet closes as soon as an item is picked, before any permission
                            // result arrives.
                            dialog.dismiss();
                        }
                    });
                    break;
            }
        }
    };

    /**
     * 修改个人头像信息
     *
     * @param headPortrait 上传后的头像图片id
     */
    private void updateUserInfo(String headPortrait) {
        // Sends only head_portrait, and is tagged with the activity so OkGo can cancel it by that
        // tag. If the reply's success flag is set the screen finishes; otherwise the server's
        // errmsg is shown as a toast.
        PostRequest request = OkGo.<BaseBean>post("http://www.app-server.example/apis//UserCenter/improve_information")
                .tag(this)
                .params("head_portrait", headPortrait);
        request.execute(new DialogCallback<BaseBean>(this, "正在修改...") {
            @Override
            public void onSuccess(BaseBean bean, Call call, Response response) {
                if (bean.isSuccess()) {
                    ToastUtils.showShortToast("修改成功");
                    finish();
                } else {
                    ToastUtils.showShortToast(bean.getErrmsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showShortToast("修改失败，请重新修改");
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Steps arrive in order: 5001 or 5002 start a crop, and the crop's result then arrives as
        // UCrop.REQUEST_CROP and triggers the upload. Results reach the first two cases only if
        // the camera and gallery were launched with those request codes.
        switch (requestCode) {
            case UCrop.REQUEST_CROP://裁剪结果，上传头像
                if (resultCode == RESULT_OK) {
                    // getOutput gives the URI of the file that initUCrop asked UCrop to write. The
                    // preview is loaded before the null check, and the upload runs only when the
                    // URI is non-null.
                    resultUri = UCrop.getOutput(data);
                    roadImageView(resultUri, bindingView.ivCustomerHead);
                    if (resultUri != null) {
                        submitAvatarFile();
                    }
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    final Throwable cropError = UCrop.getError(data);
                }
                break;
            case UCrop.RESULT_ERROR:
                final Throwable cropError = UCrop.getError(data);
                break;
            case 5001://相机
                if (resultCode == RESULT_OK) {
                    // The crop source is the URI PhotoUtils holds for the camera shot, not
                    // anything read from data.
                    initUCrop(PhotoUtils.imageUriFromCamera);
                }
                break;
            case 5002://相册
                if (resultCode == RESULT_OK) {
                    // The gallery returns the chosen image's URI in data, and that URI becomes the
                    // crop source.
                    initUCrop(data.getData());
                }
                break;
            case 5003://裁剪
                // This branch does not check resultCode. It loads whatever PhotoUtils.cropImageUri
                // holds into the avatar view as a circle.
                Glide.with(this).load(PhotoUtils.cropImageUri)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .bitmapTransform(new CropCircleTransformation(this))
                        .thumbnail(0.5f)
                        .priority(Priority.LOW)
                        .dontAnimate()
                        .into(bindingView.ivCustomerHead);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns the local file behind imageUri, and also shows it as a circular image when a view is
     * given. submitAvatarFile passes null here to get only the File.
     */
    private File roadImageView(Uri imageUri, ImageView ivCustomerHead) {
        if (ivCustomerHead != null) {
            Glide.with(this).load(imageUri)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .bitmapTransform(new CropCircleTransformation(this))
                    .thumbnail(0.5f)
                    .priority(Priority.LOW)
                    .dontAnimate()
                    .into(ivCustomerHead);
        }
        // The path comes from PhotoUtils.getImageAbsolutePath. When called with resultUri, the
        // File points at the cropped file in the cache directory.
        return new File(PhotoUtils.getImageAbsolutePath(this, imageUri));
    }

    private void initUCrop(Uri data) {
        // The output name is the current time to the second plus ".jpeg", placed in the cache
        // directory. Two crops started in the same second would therefore share one file name.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        long currentTimeMillis = System.currentTimeMillis();
        Date date = new Date(currentTimeMillis);
        String format = dateFormat.format(date);
        Uri fileUri = Uri.fromFile(
                new File(getCacheDir(), format + ".jpeg"));
        UCrop.Options options = new UCrop.Options();
        // The three arguments set the allowed gestures for UCrop's scale, rotate and aspect-ratio
        // tabs, in that order. Only the last allows all gestures.
        options.setAllowedGestures(UCropActivity.NONE, UCropActivity.NONE, UCropActivity.ALL);
        options.setHideBottomControls(true);
        options.setToolbarColor(ActivityCompat.getColor(this, R.color.colorPrimary));
        options.setStatusBarColor(ActivityCompat.getColor(this, R.color.colorWhite));
        options.setMaxScaleMultiplier(5);
        options.setImageToCropBoundsAnimDuration(666);
        options.setShowCropFrame(false);
        // Forces a 1:1 ratio and caps the output at 1000 by 1000 pixels, so the uploaded file is
        // never larger than that.
        UCrop.of(data, fileUri)
                .withAspectRatio(1, 1)
                .withMaxResultSize(1000, 1000)
                .withOptions(options)
                .start(this);
    }

    /**
     * Uploads the cropped file as the multipart "file" field. On success the returned id goes
     * straight to updateUserInfo, so a good upload leads to a profile update and then to the
     * screen closing.
     */
    private void submitAvatarFile() {
        List<File> files = new ArrayList<>();
        files.add(roadImageView(resultUri, null));
        PostRequest postRequest = OkGo.<BaseBean<UploadPicBean>>post("http://www.app-server.example/apis//Other/uploadPic")
                .addFileParams("file", files)
                .tag(this);
        postRequest.execute(new DialogCallback<BaseBean<UploadPicBean>>(this, "上传图片...") {
            @Override
            public void onSuccess(BaseBean<UploadPicBean> uploadPicBeanBaseBean, Call call, Response response) {
                if (uploadPicBeanBaseBean.isSuccess()) {
                    // Kept so the title bar's right action can later copy its id into
                    // head_portrait.
                    uploadPicBean = uploadPicBeanBaseBean.getResults();
                    updateUserInfo(uploadPicBean.getId());
                } else {
                    showShortToast(uploadPicBeanBaseBean.getErrmsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                showShortToast("上传失败");
            }
        });
    }

}
