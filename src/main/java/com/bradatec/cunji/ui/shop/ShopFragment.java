/*
 * Shows the seller's shop page and routes its taps. When the activity is created it posts for the
 * shop's base info, stores it in shopInfoBean and fills the name, number and avatar. One click
 * listener dispatches on view id. It opens order, goods, sales, address and teacher screens, opens
 * the QR page, starts a web share to WEIXIN or WEIXIN_CIRCLE, or starts an avatar change. An
 * avatar change runs through the camera or album, onActivityResult, a square UCrop,
 * submitPicFile's upload and finally updateUserInfo. An EventBus event can also feed
 * updateUserInfo directly. The share and QR taps do nothing while shopInfoBean is still null.
 */
package com.bradatec.cunji.ui.shop;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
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
import com.bradatec.cunji.bean.BaseBean;
import com.bradatec.cunji.bean.ShopInfoBean;
import com.bradatec.cunji.bean.UploadPicBean;
import com.bradatec.cunji.callback.DialogCallback;
import com.bradatec.cunji.databinding.FragmentShopBinding;
import com.bradatec.cunji.event.UploadShopAvatarEvent;
import com.bradatec.cunji.ui.MainActivity;
import com.bradatec.cunji.ui.WebViewActivity;
import com.bradatec.cunji.ui.shop.manageraddress.AddressListActivity;
import com.bradatec.cunji.ui.shop.shoporder.ShopOrderActivity;
import com.bradatec.cunji.utils.GotoActivity;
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
import java.lang.ref.WeakReference;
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

/**
 * 店铺
 */

public class ShopFragment extends BaseFragment<FragmentShopBinding> {


    /**
     * Null until getShopBaseInfo succeeds with results; the share and QR-code taps check it before
     * reading share or QR fields.
     */
    private ShopInfoBean shopInfoBean;
    private ShareShopPopWindow shareShopPopWindow;

    @Override
    public int setContent() {
        return R.layout.fragment_shop;
    }

    /**
     * Set in onAttach by casting the context, so hosting this fragment in any activity other than
     * MainActivity throws ClassCastException; used as context for dialogs, requests, sharing and
     * UCrop.
     */
    private MainActivity activity;

    ///////////////////////////////////////////////////////////////////////////
    //生命周期
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so
        // onUploadShopAvatarEventPostThread receives events for the fragment's whole life, not
        // only while its view is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are prepared and listeners attached before the request starts, because the
        // asynchronous success callback writes straight into the bound views through initData.
        initView();
        initEvent();
        getShopBaseInfo();
    }

    @Override
    public void initView() {
        bindingView.rlTitleBar.setLineIsVisible(View.GONE);
    }

    @Override
    public void initData() {
        // Called only from the shop-info success callback; if the server returned no results the
        // views keep their layout defaults.
        if (shopInfoBean != null) {
            bindingView.tvShopName.setText(shopInfoBean.getNickname());
            // The number is shown behind the fixed label "店铺编号:" (shop number).
            bindingView.tvShopNo.setText("店铺编号:" + shopInfoBean.getShop_no());
            ImageLoaderUtil.getInstance().loadImage(shopInfoBean.getHead_shop_url(), R.mipmap.icon_placeholder_shop, bindingView.civHeadView);
        }

    }

    @Override
    public void initEvent() {
        // Every clickable view shares the single listener below, which tells them apart by view
        // id.
        bindingView.btnShareShop.setOnClickListener(listener);
        bindingView.llManagerOrder.setOnClickListener(listener);
        bindingView.itemOrderWaitForPay.setOnClickListener(listener);
        bindingView.itemOrderWaitDelivery.setOnClickListener(listener);
        bindingView.itemOrderWaitSingIn.setOnClickListener(listener);
        bindingView.itemManagerShop.setOnClickListener(listener);
        bindingView.itemManagerSales.setOnClickListener(listener);
        bindingView.itemAddress.setOnClickListener(listener);
        bindingView.itemMyTeach.setOnClickListener(listener);
        bindingView.itemShopBarcode.setOnClickListener(listener);
        bindingView.civHeadView.setOnClickListener(listener);
    }

    /**
     * One instance serves all taps; each case either navigates, opens a dialog, or breaks without
     * effect.
     */
    PerfectClickListener listener = new PerfectClickListener() {
        @Override
        protected void onNoDoubleClick(View view) {
            // A fresh Bundle per tap; only the order rows and the QR-code row put extras into it,
            // the other screens are opened without it.
            Bundle bundle = new Bundle();
            switch (view.getId()) {
                case R.id.btn_share_shop: //分享店铺
                    // Before shop info has loaded there is no share URL or title, so the tap is
                    // ignored.
                    if (shopInfoBean == null) {
                        break;
                    }
                    // The dialog gets the whole bean and reports the user's choice back through
                    // onShare with a position index.
                    final ShareShopDialog dialog = new ShareShopDialog(activity, shopInfoBean);
                    dialog.setOnShareLinstener(new ShareShopDialog.OnSharePopWindosLinstener() {
                        @Override
                        public void onShare(int position) {
                            // Position 1 shares to WEIXIN and any other position to WEIXIN_CIRCLE;
                            // e.g. a position of 0 or 2 lands in the else branch. Both branches
                            // build the same UMWeb from the bean's share URL, title, content and
                            // image, only the platform differs.
                            if (position == 1) {
                                // A new listener is created for each share and replaces the one
                                // held in mShareListener.
                                mShareListener = new CustomShareListener(activity);
                                UMWeb web = new UMWeb(shopInfoBean.getShare_url());
                                web.setTitle(shopInfoBean.getShare_title());//标题
                                web.setDescription(shopInfoBean.getShare_content());//描述
                                // The thumbnail is an image built from the bean's share image URL
                                // with the activity as context.
                                web.setThumb(new UMImage(activity, shopInfoBean.getShare_image_url()));  //缩略图
                                new ShareAction(activity).withMedia(web)
                                        .setPlatform(SHARE_MEDIA.WEIXIN)
                                        .setCallback(mShareListener)
                                        .share();
                            } else {
                                mShareListener = new CustomShareListener(activity);
                                UMWeb web = new UMWeb(shopInfoBean.getShare_url());
                                web.setTitle(shopInfoBean.getShare_title());//标题
                                web.setDescription(shopInfoBean.getShare_content());//描述
                                web.setThumb(new UMImage(activity, shopInfoBean.getShare_image_url()));  //缩略图
                                new ShareAction(activity).withMedia(web)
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
                case R.id.ll_manager_order: //管理订单
                    // The "position" extra tells ShopOrderActivity which order group was tapped: 0
                    // for the manage-orders row, 1 awaiting payment, 2 awaiting delivery, 3
                    // awaiting sign-in.
                    bundle.putInt("position", 0);
                    GotoActivity.gotoActiviy(activity, ShopOrderActivity.class, bundle);
                    break;
                case R.id.item_order_wait_for_pay://等待付款
                    bundle.putInt("position", 1);
                    GotoActivity.gotoActiviy(activity, ShopOrderActivity.class, bundle);
                    break;
                case R.id.item_order_wait_delivery: //等待发货
                    bundle.putInt("position", 2);
                    GotoActivity.gotoActiviy(activity, ShopOrderActivity.class, bundle);
                    break;
                case R.id.item_order_wait_sing_in: //等待签收
                    bundle.putInt("position", 3);
                    GotoActivity.gotoActiviy(activity, ShopOrderActivity.class, bundle);
                    break;
                case R.id.item_manager_shop:  //经营商品
                    // The goods, sales, address and teacher screens open without extras.
                    GotoActivity.gotoActiviy(activity, ManagerShopGoodsActivity.class);
                    break;
                case R.id.item_manager_sales://我的销量
                    GotoActivity.gotoActiviy(activity, ManagerSalesActivity.class);
                    break;
                case R.id.item_address:  //店铺地址
                    GotoActivity.gotoActiviy(activity, AddressListActivity.class);
                    break;
                case R.id.item_my_teach: //我的老师
                    GotoActivity.gotoActiviy(activity, TrainingTeacherActivity.class);
                    break;
                case R.id.item_shop_barcode: //店铺二维码

                    // The QR page URL comes from shop info, so the tap is ignored until it has
                    // loaded.
                    if (shopInfoBean == null) {
                        break;
                    }
                    // WebViewActivity is given its title under "mTitle" and the page under "mUrl".
                    bundle.putString("mTitle", "店铺二维码");
                    bundle.putString("mUrl", shopInfoBean.getQr_code_h5());
                    GotoActivity.gotoActiviy(activity, WebViewActivity.class, bundle);
                    break;
                case R.id.civ_head_view:
                    // Index 0 is "take photo" and index 1 is "choose from album"; onOperItemClick
                    // relies on this order when it compares position.
                    final String[] items = new String[]{"拍照", "从相册选择"};
                    final ActionSheetDialog sheet = new ActionSheetDialog(activity, items, null);
                    sheet.title("选择上传照片")
                            .titleTextSize_SP(14.0f)
                            .show();
                    sheet.setOnOperItemClickL(new OnOperItemClickL() {
                        @Override
                        public void onOperItemClick(final AdapterView<?> parent, final View view, final int position, long id) {
                            if (position==0){
                                // The camera path asks for CAMERA and WRITE_EXTERNAL_STORAGE
                                // together; RxPermissions.request emits one Boolean that is true
                                // only if every requested permission is granted.
                                new RxPermissions(activity)
                                        .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .subscribe(new Action1<Boolean>() {
                                            @Override
                                            public void call(Boolean granted) {
                                                if (granted) {
                                                    // The fragment is passed in, and onActivityResult
                                                    // handles the camera result under request code 5001.
                                                    PhotoUtils.openCameraImage(ShopFragment.this);
                                                } else {
                                                    ToastUtils.showShortToast("请开启拍照的权限");
                                                }
                                            }
                                        });
                            }else if (position==1){
                                // The album path asks for no runtime permission here; its result
                                // is handled under request code 5002.
                                PhotoUtils.openLocalImage(ShopFragment.this);
                            }
                            // The value 2 is stored under "camera_type" on every item tap,
                            // including when the camera permission is refused, before the sheet is
                            // dismissed.
                            Utils.getSpUtils().put("camera_type", 2);
                            sheet.dismiss();
                        }
                    });
                    break;
                default:
                    break;

            }

        }

    };

    ///////////////////////////////////////////////////////////////////////////
    //绑定修改成功的头像信息，重新修改界面显示
    ///////////////////////////////////////////////////////////////////////////
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadShopAvatarEventPostThread(final UploadShopAvatarEvent event) {
        // Runs on the main thread and feeds the event's picture id and path into the same update
        // request used after an upload.
        updateUserInfo(event.getUploadPicBean().getId(), event.getUploadPicBean().getPath());
    }

    ///////////////////////////////////////////////////////////////////////////
    //去修改用户信息
    ///////////////////////////////////////////////////////////////////////////
    private void updateUserInfo(String head_pic, final String adavtarUrl) {
        // Posts the uploaded picture's id as head_pic_id with type 2; tag(this) groups the request
        // under this fragment for OkGo's tag-based handling.
        PostRequest request = OkGo.post("http://www.shopapp.example/apis//User/updateHeadPic")
                .tag(this)
                .params("head_pic_id", head_pic)
                .params("type", 2);
        request.execute(new DialogCallback<BaseBean>(activity, "正在修改头像...") {


            @Override
            public void onSuccess(BaseBean bean, Call call, Response response) {
                // On success the avatar view is reloaded from the path passed in, without
                // refetching shop info, so shopInfoBean still holds the old head URL.
                if (bean.isSuccess()) {
                    ToastUtils.showShortToast("修改成功");

                    ImageLoaderUtil.getInstance().loadImage(adavtarUrl, R.mipmap.icon_placeholder_shop, bindingView.civHeadView);

                } else {
                    String errmsg = bean.getErrmsg();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The base callback's error handling runs first, then the failure toast is shown.
                super.onError(call, response, e);
                ToastUtils.showShortToast("修改失败，请重新修改");
            }
        });
    }

    ///////////////////////////////////////////////////////////////////////////
    //获取用户店铺基本信息
    ///////////////////////////////////////////////////////////////////////////
    protected void getShopBaseInfo() {
        // Posts with no parameters. On success the results are stored and the views filled; a
        // server-side failure shows the server's errmsg, and a transport error shows a fixed
        // message.
        OkGo.post("http://www.shopapp.example/apis//Shop/getShopBaseInfo")
                .execute(new DialogCallback<BaseBean<ShopInfoBean>>(activity, null) {
                    @Override
                    public void onSuccess(BaseBean<ShopInfoBean> bean, Call call, Response response) {
                        if (bean.isSuccess()) {
                            // May be null if the server sends no results; initData checks for
                            // that.
                            shopInfoBean = bean.getResults();
                            initData();
                        } else {
                            ToastUtils.showShortToast(bean.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showShortToast("获取数据失败");
                    }
                });
    }

    ///////////////////////////////////////////////////////////////////////////
    //处理拍照、相册选择与裁剪的结果
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // The avatar flow passes through here twice: 5001 or 5002 starts the crop, and
        // UCrop.REQUEST_CROP with RESULT_OK starts the upload.
        switch (requestCode) {
            case UCrop.REQUEST_CROP:
                if (resultCode == Activity.RESULT_OK) {
                    // Kept in a field because submitPicFile reads resultUri rather than taking it
                    // as a parameter.
                    resultUri = UCrop.getOutput(data);
                    if (resultUri != null) {
                        submitPicFile();
                    }
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    // The crop error is fetched from the Intent but only the toast reaches the
                    // user.
                    UCrop.getError(data);
                    showShortToast("拍照失败，请重新拍摄照片");
                }
                break;
            case 5002: //相册选择
                if (resultCode == Activity.RESULT_OK) {
                    // The album picker returns the chosen image's Uri in the result Intent's data.
                    initUCrop(data.getData());
                }
                break;
            case 5001: //相机拍摄
                if (resultCode == Activity.RESULT_OK) {
                    // For the camera the Intent data is not read; the photo Uri is taken from
                    // PhotoUtils.imageUriFromCamera.
                    initUCrop(PhotoUtils.imageUriFromCamera);
                }
                break;
            case 5003:
                Glide.with(this)
                        .load(PhotoUtils.cropImageUri)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT) //设置保存策略
                        .bitmapTransform(new CropCircleTransformation(activity))
                        .thumbnail(0.5f)  //缩略图比例
                        .priority(Priority.LOW)  //通过参数设置加载的优先级
                        .dontAnimate();
                break;
            case UCrop.RESULT_ERROR://裁剪出错
                UCrop.getError(data);
                showShortToast("拍照失败，请重新拍摄照片");
                break;
            default:
                break;
        }
        // The superclass sees every result, handled or not, after the cases above run.
        super.onActivityResult(requestCode, resultCode, data);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 显示图片并返回其对应的文件
    ///////////////////////////////////////////////////////////////////////////
    private File roadImageView(Uri resultUri, ImageView imageView) {
        // With a null view the method only resolves the file; submitPicFile uses it that way.
        if (imageView != null) {
            Glide.with(this)
                    .load(resultUri)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .bitmapTransform(new CropCircleTransformation(activity))
                    .thumbnail(0.5f)
                    .priority(Priority.LOW)  //通过参数设置加载的优先级
                    .dontAnimate().into(imageView);
        }
        // PhotoUtils.getImageAbsolutePath turns the Uri into a filesystem path, which becomes the
        // File that is uploaded.
        String url = PhotoUtils.getImageAbsolutePath(activity, resultUri);
        File file = new File(url);
        return file;
    }

    ///////////////////////////////////////////////////////////////////////////
    //UCrop 剪切图片
    ///////////////////////////////////////////////////////////////////////////
    private Uri resultUri;

    /**
     * Each crop writes to a new file in the app cache directory, named from the current time to
     * the second. The pattern yields 15 characters plus ".jpeg", so two crops within the same
     * second share one name.
     */
    private void initUCrop(Uri uri) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        long time = System.currentTimeMillis();
        String format = dateFormat.format(new Date(time));
        String fileName = format + ".jpeg";
        Uri imageUri = Uri.fromFile(new File(activity.getCacheDir(), fileName));

        UCrop.Options options = new UCrop.Options();

        // The first two tabs allow no gestures and the third allows all of them.
        options.setAllowedGestures(UCropActivity.NONE, UCropActivity.NONE, UCropActivity.ALL);// 各标签页允许的手势
        options.setHideBottomControls(true); // 是否隐藏底部控件
        options.setToolbarColor(ActivityCompat.getColor(activity, R.color.colorPrimary)); // 设置标题栏颜色
        options.setStatusBarColor(ActivityCompat.getColor(activity, R.color.colorWhite)); // 设置状态栏颜色
        // Zoom is limited to 5 times, the snap-back to the crop bounds animates for 666 ms, and
        // the crop frame is not drawn.
        options.setMaxScaleMultiplier(5);
        options.setImageToCropBoundsAnimDuration(666);
        options.setShowCropFrame(false);
        // A 1:1 crop capped at 1000 by 1000 pixels; it is started with the host activity, so the
        // UCrop.REQUEST_CROP result is delivered to that activity's onActivityResult.
        UCrop.of(uri, imageUri) // 输入源和输出地址
                .withAspectRatio(1, 1) // 裁剪比例
                .withMaxResultSize(1000, 1000) // 裁剪的图像的最大尺寸
                .withOptions(options) // 一些基本控件展示和风格设置
                .start(activity);
    }

    ///////////////////////////////////////////////////////////////////////////
    //  提交图片
    ///////////////////////////////////////////////////////////////////////////
    private void submitPicFile() {
        // The list always holds exactly one File, resolved from resultUri without touching any
        // view.
        List<File> fileList = new ArrayList<>();
        fileList.add(roadImageView(resultUri, null));

        String url = "http://www.shopapp.example/apis//Other/uploadPic";
        // The file list is sent as multipart parameter "file" and the request is tagged with this
        // fragment.
        PostRequest requestCall = OkGo.post(url)
                .addFileParams("file", fileList).tag(this);

        requestCall.execute(new DialogCallback<BaseBean<UploadPicBean>>(activity, "上传图片...") {
            @Override
            public void onSuccess(BaseBean<UploadPicBean> picBean, Call call, Response response) {

                // A successful upload returns the picture's id and path, which start the second
                // request that sets the shop avatar.
                if (picBean.isSuccess()) {
                    UploadPicBean bean = picBean.getResults();
                    updateUserInfo(bean.getId(), bean.getPath());
                } else {
                    showShortToast(picBean.getErrmsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                showShortToast("上传失败");
            }
        });
    }
    ///////////////////////////////////////////////////////////////////////////
    // 分享
    ///////////////////////////////////////////////////////////////////////////

    private void shareAction(String title, String content, String url, String picurl) {
        // Builds the same web share as the WEIXIN_CIRCLE branch of the share dialog, but from
        // explicit arguments instead of shopInfoBean.
        mShareListener = new CustomShareListener(activity);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setDescription(content);//描述
        web.setThumb(new UMImage(activity, picurl));  //缩略图
        new ShareAction(activity).withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(mShareListener)
                .share();
    }

    private ShareAction mShareAction;

    /**
     * Holds the listener of the latest share; each share replaces it.
     */
    private UMShareListener mShareListener;

    /**
     * Static, so it keeps no reference to the fragment, and the activity is held only through a
     * WeakReference.
     */
    private static class CustomShareListener implements UMShareListener {

        private WeakReference<MainActivity> mActivity;

        private CustomShareListener(MainActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // A success toast appears only for platforms outside the listed set; e.g. WEIXIN shows
            // it and EMAIL does not.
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
                    && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(mActivity.get(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();

            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The same platform list filters the failure toast.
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
                    && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(mActivity.get(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();


            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Unlike success and failure, a cancel toast is shown for every platform.
            Toast.makeText(mActivity.get(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }
}
