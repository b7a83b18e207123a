/*
 * Runs the personal-center screen: it shows the user's shop name, number, balances and avatar from
 * a JSON user-info copy cached under SP_USERINFO, and opens other screens from its clickable
 * items. Each onResume, and each MessageEvent, calls getUserInfo, which posts to the server,
 * rewrites that cache and calls initData to redraw. Changing the avatar runs in a fixed order:
 * pick by camera or gallery, crop square with UCrop, upload the file with submitPicFile, then
 * updateUserInfo links the returned picture id to the user. Invite sharing goes through the social
 * share SDK with a CustomShareListener, and the sign-in item fetches an advert list to decide
 * which activity to open.
 */
package com.bradatec.cunji.ui.me;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.bradatec.cunji.R;
import com.bradatec.cunji.base.BaseFragment;
import com.bradatec.cunji.bean.AdvertBean;
import com.bradatec.cunji.bean.BaseBean;
import com.bradatec.cunji.bean.UploadPicBean;
import com.bradatec.cunji.bean.UserInfoBean;
import com.bradatec.cunji.callback.DialogCallback;
import com.bradatec.cunji.callback.JsonCallback;
import com.bradatec.cunji.databinding.FragmentMeBinding;
import com.bradatec.cunji.event.MessageEvent;
import com.bradatec.cunji.event.UploadMeAvatarEvent;
import com.bradatec.cunji.ui.MainActivity;
import com.bradatec.cunji.ui.login.LoginActivity;
import com.bradatec.cunji.ui.me.attendance.AdvertActivity;
import com.bradatec.cunji.ui.me.attendance.AttendanceActivity;
import com.bradatec.cunji.ui.me.shareorder.ShareOrderActivity;
import com.bradatec.cunji.ui.me.shopingcart.ShoppingCartActivity;
import com.bradatec.cunji.utils.GotoActivity;
import com.bradatec.cunji.utils.GsonUtils;
import com.bradatec.cunji.utils.ImageLoaderUtil;
import com.bradatec.cunji.utils.PerfectClickListener;
import com.bradatec.cunji.utils.PhotoUtils;
import com.bradatec.cunji.utils.ToastUtils;
import com.bradatec.cunji.utils.Utils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 *   首页 ----个人中心
 */
public class MeFragment extends BaseFragment<FragmentMeBinding> {

    /**
     * The host activity, set in onAttach. Every navigation, dialog, crop and network callback
     * below uses it as its context.
     */
    private MainActivity activity;
    /**
     * Output of the last successful UCrop crop. onActivityResult sets it just before submitPicFile
     * reads it, so the upload always sends the latest crop.
     */
    private Uri resultUri;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast makes hosting by MainActivity a precondition: attaching this fragment to any
        // other activity throws ClassCastException here.
        activity= (MainActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime, so events are still delivered while the view
        // is off screen; onDestroy is the matching unregister.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register in onCreate so the default bus keeps no reference to this
        // fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData runs here on the cached copy only, so the first frame shows the last saved
        // values until onResume's getUserInfo returns newer ones.
        initView();
        initEvent();
        initData();
    }

    @Override
    public int setContent() {
        return R.layout.fragment_me;
    }


    @Override
    public void initEvent() {
        bindingView.llInpourMoney.setOnClickListener(listener);
        bindingView.llWithdrawsCash.setOnClickListener(listener);
        bindingView.llMoneyDetail.setOnClickListener(listener);
        bindingView.itemCoupon.setOnClickListener(listener);
        bindingView.itemInviteVip.setOnClickListener(listener);
        bindingView.tvTotalIncome.setOnClickListener(listener);
        bindingView.ivMeCart.setOnClickListener(listener);
        bindingView.ivMeMessage.setOnClickListener(listener);
        bindingView.llEarningsPending.setOnClickListener(listener);
        bindingView.civHeadView.setOnClickListener(listener);
        bindingView.itemAttendance.setOnClickListener(listener);
        bindingView.llPickingTicket.setOnClickListener(listener);
        bindingView.btnExit.setOnClickListener(listener);
    }

    @Override
    public void initData() {
        // Rebuilds the header from the cached JSON, not from the network; it is called both at
        // start and after getUserInfo saves fresh data. If no user info is parsed, the views keep
        // whatever they showed before.
        UserInfoBean userInfo = GsonUtils.GsonToBean(Utils.getSpUtils().getString("SP_USERINFO"), UserInfoBean.class);
        if (userInfo != null) {
            bindingView.tvShopName.setText(userInfo.getNickname());
            bindingView.tvShopNo.setText("店铺编号:"+userInfo.getShop_no());

            bindingView.tvTotalIncome.setText(userInfo.getEarn_money());
            bindingView.tvAvailableBalance.setText(userInfo.getCan_use_money());
            bindingView.tvEarningsPending.setText(userInfo.getEarn_soon_money());
            bindingView.tvPickingTicket.setText(userInfo.getPicking_ticket());

            ImageLoaderUtil.getInstance().loadImage(userInfo.getHead_portrait_url(), R.mipmap.icon_placeholder_me, bindingView.civHeadView);

           // Only the value 0 hides the sign-in item; any other number shows it. INVISIBLE, unlike
           // GONE, keeps its space in the layout, so nearby items do not move.
           if (userInfo.getCan_sign_in() == 0) {  //0不能签到
                bindingView.itemAttendance.setVisibility(View.INVISIBLE);
            } else{
               bindingView.itemAttendance.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventPostThread(MessageEvent messageEvent) {
        Log.e("PostThread", Thread.currentThread().getName());

        // Every MessageEvent, whatever its content, triggers a full refetch of user info;
        // ThreadMode.MAIN lets the resulting initData touch views.
        getUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadMeAvatarEventPostThread(UploadMeAvatarEvent event) {
        // Lets another screen that already uploaded a picture skip the upload step here and go
        // straight to linking the picture id and showing its path.
        updateUserInfo(event.getUploadPicBean().getId(), event.getUploadPicBean().getPath());
    }

    @Override
    public void initView() {

    }

    /**
     * One listener serves every view registered in initEvent, and the view id selects the action.
     * Several ids lead to the same screen, for example both the money-detail row and the
     * total-income text open TotalIncomeActivity.
     */
    PerfectClickListener listener = new PerfectClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.ll_inpour_money:
                    GotoActivity.gotoActiviy(activity, InpourMoneyActivity.class);
                    break;
                case R.id.ll_withdraws_cash:
                    GotoActivity.gotoActiviy(activity, WithdrawsCashActivity.class);
                    break;
                case R.id.ll_money_detail:
                case R.id.tv_total_income:
                    GotoActivity.gotoActiviy(activity, TotalIncomeActivity.class);
                    break;
                case R.id.ll_picking_ticket:
                case R.id.item_coupon:
                    GotoActivity.gotoActiviy(activity, PickingTicketActivity.class);
                    break;

                case R.id.item_invite_vip:
                    ShareMeDialog dialog = new ShareMeDialog(activity);
                    dialog.setOnShareLinstener(new ShareMeDialog.OnSharePopWindosLinstener() {
                        @Override
                        public void onShare(int position) {
                            // User info is read from the cache at the moment of the tap, so the
                            // share link, title, text and thumbnail come from the last saved
                            // getUserInfo result.
                            UserInfoBean userInfo = GsonUtils.GsonToBean(Utils.getSpUtils().getString("SP_USERINFO"), UserInfoBean.class);
                            // Position 1 shares to a single WeChat chat (WEIXIN); any other
                            // position shares to WeChat Moments (WEIXIN_CIRCLE). Both build the
                            // same web card.
                            if (position == 1) {/* weixin*/
                                mShareListener = new CustomShareListener(activity);
                                UMWeb web = new UMWeb(userInfo.getShare_url());
                                web.setTitle(userInfo.getShare_title());//标题
                                web.setDescription(userInfo.getShare_content());//描述
                                web.setThumb(new UMImage(activity, userInfo.getShare_image_url()));
                                new ShareAction(activity)
                                        .withMedia(web)
                                        .setPlatform(SHARE_MEDIA.WEIXIN)
                                        .setCallback(mShareListener)
                                        .share();
                            } else {
                                /*friends*/
                                mShareListener = new CustomShareListener(activity);
                                UMWeb web = new UMWeb(userInfo.getShare_url());
                                web.setTitle(userInfo.getShare_title());//标题
                                web.setDescription(userInfo.getShare_content());//描述
                                web.setThumb(new UMImage(activity, userInfo.getShare_image_url()));
                                new ShareAction(activity)
                                        .withMedia(web)
                                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                        .setCallback(mShareListener)
                                        .share();
                            }
                        }

                        @Override
                        public void dismissPopWindow() {

                        }
                    });
                    dialog.show();
                    break;

                case R.id.btn_exit:
                    // Logout overwrites the saved uid and password with empty strings instead of
                    // removing the keys, then opens LoginActivity.
                    Utils.getSpUtils().put("SP_UID", "");
                    Utils.getSpUtils().put("SP_PASSWORD", "");
                    GotoActivity.gotoActiviy(activity, LoginActivity.class,true);
                    break;

                case R.id.iv_me_cart:
                    GotoActivity.gotoActiviy(activity, ShoppingCartActivity.class);
                    break;

                case R.id.iv_me_message:
                    GotoActivity.gotoActiviy(activity, MessageActivity.class);
                    break;

                case R.id.ll_earnings_pending:
                    GotoActivity.gotoActiviy(activity, ShareOrderActivity.class);
                    break;

                case R.id.civ_head_view:/*个人头像*/
                    String[] names = {"拍照", "从相册选择"};
                    // The two labels map to positions 0 (camera) and 1 (gallery) in
                    // onOperItemClick below; reordering the array changes which action each
                    // position runs.
                    final ActionSheetDialog actionSheetDialog = new ActionSheetDialog(activity, names, null);
                    actionSheetDialog.title("选择上传照片").titleTextSize_SP(14.0f).show();
                    actionSheetDialog.setOnOperItemClickL(new OnOperItemClickL() {
                        @Override
                        public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (position == 0) { /*拍照*/
                                // The camera opens only if every requested permission is granted,
                                // because RxPermissions emits a single combined Boolean for this
                                // request. A denial shows a toast and the flow stops.
                                new RxPermissions(activity)
                                        .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .subscribe(new Action1<Boolean>() {
                                            @Override
                                            public void call(Boolean granted) {
                                                if (granted) {
                                                    PhotoUtils.openCameraImage(MeFragment.this);
                                                } else {
                                                    ToastUtils.showShortToast("请开启拍照的权限");
                                                }
                                            }
                                        });
                            } else if (position == 1) { /*从相册选择*/
                                PhotoUtils.openLocalImage(MeFragment.this);
                            }

                            // Written on every item click, whichever option was picked and even if
                            // the camera permission is later refused.
                            Utils.getSpUtils().put("camera_type", 3);

                            actionSheetDialog.dismiss();
                        }
                    });
                    break;

                case R.id.item_attendance: /*我的签到*/
                    // Sign-in does not open a screen directly; getAdvertData first asks the server
                    // whether an advert should be shown first.
                    getAdvertData();
                    break;

                case R.id.item_my_studen:/* 我的学生*/
                    GotoActivity.gotoActiviy(activity, MyStudentActivity.class);
                    break;

                case R.id.item_class_adviser:/* 班主任*/
                    GotoActivity.gotoActiviy(activity, MyTeacherActivity.class);
                    break;

                case R.id.item_task_integration:/* 我的积分*/
                    GotoActivity.gotoActiviy(activity, TaskScoreActivity.class);
                    break;
            }
        }
    };

    /**
     * Returns the File behind a content or file Uri by resolving its path through PhotoUtils. When
     * an ImageView is given, it first loads the image into it, cropped to a circle, with a
     * half-size thumbnail shown while the full image loads.
     */
    private File roadImageView(Uri cropImageUri, ImageView mIvAvatar) {
        if (mIvAvatar != null)
            Glide.with(this)
                    .load(cropImageUri)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .bitmapTransform(new CropCircleTransformation(activity))//圆形切割
                    .thumbnail(0.5f)
                    .priority(Priority.LOW)
                    .dontAnimate()
                    .into(mIvAvatar);

        // The File is built even when no view is passed, which is the only way submitPicFile uses
        // this method: it needs just the path for the upload.
        return new File(PhotoUtils.getImageAbsolutePath(activity, cropImageUri));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 5001:/*拍照返回*/
                if (resultCode == Activity.RESULT_OK) {
                    // For camera results the picture is read from PhotoUtils.imageUriFromCamera,
                    // not from the Intent, so data is not touched in this case.
                    initUCrop(PhotoUtils.imageUriFromCamera);
                }
                break;

            case 5002:/*图库返回*/
                if (resultCode == Activity.RESULT_OK) {
                    // Gallery results carry the chosen image's Uri in the returned Intent; it goes
                    // to the same crop step as camera photos.
                    Uri uri = data.getData();/*图库相片返回*/
                    initUCrop(uri);
                }
                break;
            case 5003://手机裁剪返回
                Glide.with(this)
                        .load(PhotoUtils.cropImageUri)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .bitmapTransform(new CropCircleTransformation(activity))//圆形切割
                        .thumbnail(0.5f)
                        .priority(Priority.LOW)
                        .dontAnimate();
                break;
            //UCrop裁剪返回
            case UCrop.REQUEST_CROP:
                if (resultCode == Activity.RESULT_OK) {
                    // Only RESULT_OK with a non-null output Uri starts an upload; a cancelled crop
                    // falls through with nothing shown.
                    resultUri = UCrop.getOutput(data);
                    if (resultUri != null) {
                        // submitPicFile reads resultUri, which is why the field is set before this
                        // call rather than passed in.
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
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 设置 UCrop style
     */
    private void initUCrop(Uri uri) {
        // The crop output name is the current time to the second plus .jpeg in the app cache
        // folder, so each crop gets a new file unless two start within the same second, when the
        // later one reuses the name.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        long time = System.currentTimeMillis();
        String format = dateFormat.format(new Date(time));
        Uri destinationUri = Uri.fromFile(new File(activity.getCacheDir(), format + ".jpeg"));

        UCrop.Options options = new UCrop.Options();
        /**
         * 设置允许双手缩放移动
         *  NONE 两种都不能
         *  ROTATE 手势旋转
         *  SCALE 手势缩放
         *  ALL  两种都有
         */
        options.setAllowedGestures(UCropActivity.NONE, UCropActivity.NONE, UCropActivity.ALL);

        options.setHideBottomControls(true);     /*设置隐藏底部容器，默认显示*/
        options.setToolbarColor(ActivityCompat.getColor(activity, R.color.colorPrimary)); /*toolbar颜色*/
        options.setStatusBarColor(ActivityCompat.getColor(activity, R.color.colorWhite));  /*状态栏颜色*/
        // The user can zoom in to at most 5 times the image's starting scale inside the crop view.
        options.setMaxScaleMultiplier(5);  /*设置缩放比例*/
        // Duration in milliseconds of the animation that fits the image back inside the crop
        // bounds.
        options.setImageToCropBoundsAnimDuration(666);
        options.setShowCropFrame(false);/*设置是否展示矩形裁剪框 ,false 时候成圆形*/

        // A 1:1 ratio keeps the crop square, and the size limit scales larger crops down, so a
        // 3000×3000 selection comes out at 1000×1000. The crop is started from the host activity,
        // so its result comes back with UCrop.REQUEST_CROP.
        UCrop.of(uri, destinationUri)  /*sourceUri 原图片，destinationUri 裁剪后保存到的地址*/
                .withAspectRatio(1, 1)    /* 设置裁剪图片可操作的宽高比*/
                .withMaxResultSize(1000, 1000)  /*裁剪的最大分辨率，图片压缩分辨率*/
                .withOptions(options)
                .start(activity);
    }

    private void submitPicFile() {
        ArrayList<File> files = new ArrayList();
        // Passing null as the view makes roadImageView only resolve the cropped Uri to a File; the
        // list holds exactly that one file.
        files.add(roadImageView(resultUri, null));

        // The file goes out as a multipart field named file. The response's picture id and path
        // are then needed by updateUserInfo.
        PostRequest post = OkGo.post("http://www.shop.example/apis//Other/uploadPic")
                .addFileParams("file", files);
        post.tag(this)
                .execute(new DialogCallback<BaseBean<UploadPicBean>>(activity, "上传图片...") {
                    @Override
                    public void onSuccess(BaseBean<UploadPicBean> responseData, Call call, Response response) {
                        if (responseData.isSuccess()) {
                            UploadPicBean picData = responseData.getResults();
                            // The upload only stores the picture; the avatar changes after this
                            // second request links the new picture id to the user.
                            updateUserInfo(picData.getId(), picData.getPath());
                        } else {
                            showShortToast(responseData.getErrmsg());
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
    public void onResume() {
        super.onResume();

        // Refetching on every resume keeps the balances current after returning from screens such
        // as top-up or withdrawal.
        getUserInfo();
    }

    /**
     * Static and holding only a WeakReference, so the share SDK keeping this callback does not
     * keep the activity in memory.
     */
    private static class CustomShareListener implements UMShareListener {

        private WeakReference<MainActivity> mActivity;

        private CustomShareListener(MainActivity activity) {
            mActivity = new WeakReference(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Success toasts are skipped for the twelve platforms listed; WEIXIN and
            // WEIXIN_CIRCLE, the two this screen uses, are not among them, so shares to them do
            // show the toast.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST

                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE
                    ) {
                Toast.makeText(mActivity.get(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST

                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE
                    ) {
                Toast.makeText(mActivity.get(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Unlike onResult and onError, the cancel toast has no platform filter and shows for
            // every platform.
            Toast.makeText(mActivity.get(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }


    private ShareVIPPopWindow shareVIPPopWindow;
    /**
     * Both positions make the same call, and shareAction always targets WEIXIN, so this listener
     * shares to a WeChat chat whichever item is chosen.
     */
    private ShareVIPPopWindow.OnSharePopWindosLinstener onSharePopWindosListener = new ShareVIPPopWindow.OnSharePopWindosLinstener() {

        @Override
        public void onShare(int position) {
            UserInfoBean userInfo = GsonUtils.GsonToBean(Utils.getSpUtils().getString("SP_USERINFO"), UserInfoBean.class);
            if (position == 1) {/* weixin*/
               shareAction(userInfo.getShare_title(),userInfo.getShare_content(),userInfo.getShare_url(),userInfo.getShare_image_url());
            } else {
                /*friends*/
                shareAction(userInfo.getShare_title(),userInfo.getShare_content(),userInfo.getShare_url(),userInfo.getShare_image_url());
            }
        }

        @Override
        public void dismissPopWindow() {
            // Hides the llCanvas overlay when the pop window closes.
            bindingView.llCanvas.setVisibility(View.GONE);
        }
    };

    /**
     * Links the uploaded picture to the user. picId comes from the upload response or an
     * UploadMeAvatarEvent, and adavtarUrl is shown in the header after the server accepts it.
     */
    private void updateUserInfo(final String picId, final String adavtarUrl) {
        final PostRequest post = OkGo.post("http://www.shop.example/apis//User/updateHeadPic")
                .params("head_pic_id", picId);

        post.tag(this)/*type传1,表示只修改头像*/
                .params("type", 1)
                .execute(new DialogCallback<BaseBean>(activity, "正在修改头像...") {
                    @Override
                    public void onSuccess(BaseBean responseData, Call call, Response response) {
                        if (responseData.isSuccess()) {
                            ToastUtils.showShortToast("修改成功");
                            // Only the header view is refreshed here; the SP_USERINFO cache keeps
                            // the old avatar until the next getUserInfo rewrites it.
                            ImageLoaderUtil.getInstance().loadImage(adavtarUrl, R.mipmap.icon_placeholder_me, bindingView.civHeadView);
                        } else {
                            String errmsg = responseData.getErrmsg();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showShortToast("修改失败，请重新修改");
                    }
                });

    }

    private void getUserInfo() {

        // Sends no parameters, so the server must identify the user itself. Requests are tagged
        // with this fragment so OkGo can cancel them as a group by that tag.
        final PostRequest post = OkGo.post("http://www.shop.example/apis//User/getUserInfo");
        post.tag(this)
                .execute(new JsonCallback<BaseBean<UserInfoBean>>() {
                    @Override
                    public void onSuccess(BaseBean<UserInfoBean> responseData, Call call, Response response) {
                        if (responseData.isSuccess()) {
                            UserInfoBean userInfoBean = responseData.getResults();
                            // The cache is rewritten before initData runs, because initData reads
                            // only from the cache and not from this response.
                            Utils.getSpUtils().put("SP_USERINFO", GsonUtils.GsonString(userInfoBean));

                            // Only a successful response redraws; a failed flag or a network error
                            // leaves both the cache and the views unchanged.
                            initData();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });

    }

    /**
     * Builds a web card from the given title, text, link and thumbnail and shares it to WEIXIN,
     * with a new CustomShareListener for each share.
     */
    private void shareAction(String title,String content,String url,String image_url) {

        mShareListener = new CustomShareListener(activity);

        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setDescription(content);//描述
        web.setThumb(new UMImage(activity,image_url));

        new ShareAction(activity)
                .withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(mShareListener)
                .share();
    }

    private void getAdvertData() {
        // The type value is sent as the string "10009" and selects which advertisement list the
        // server returns.
        PostRequest post = OkGo.post("http://www.shop.example/apis/Public/getAdvertisementList")
                .params("type", "10009");

        post.tag(this)
                .execute(new DialogCallback<BaseBean<AdvertBean>>(activity, "正在加载...") {
                    @Override
                    public void onSuccess(BaseBean<AdvertBean> responseData, Call call, Response response) {
                        if (responseData.isSuccess()) {
                            AdvertBean advertData = responseData.getResults();
                            // An advert is shown only when use_advertisement is exactly "1" and
                            // the list has at least one entry; otherwise the sign-in screen opens
                            // directly.
                            if ("1".equals(advertData.getUse_advertisement()) && advertData.getList().size() > 0) {
                                Bundle bundle = new Bundle();
                                // Only the first list entry is passed on. The cast means that
                                // entry must be Serializable, or a ClassCastException is thrown
                                // here.
                                bundle.putSerializable("advertData", (Serializable) advertData.getList().get(0));
                                GotoActivity.gotoActiviy(activity, AdvertActivity.class,bundle);
                            } else {
                                GotoActivity.gotoActiviy(activity, AttendanceActivity.class);
                            }
                        } else {
                            showShortToast(responseData.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showShortToast("联网失败");
                    }
                });
    }

}
