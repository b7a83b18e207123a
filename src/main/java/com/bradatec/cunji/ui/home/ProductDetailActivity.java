/*
 * Shows one product's details. onCreate reads a goods id and a flag from the launching intent,
 * sets up the WebView and click handlers, then posts the id to the server. Only after a successful
 * reply is goodsDetailBean set and initData run to fill the banner, the HTML description and the
 * price labels. Choosing a SKU in AddCartPopDialog leads to addCartSku, which either adds to the
 * cart or, with its buy-now flag, opens SubmitOrderActivity. The resell dialog goes to a poster
 * screen or to the Umeng share SDK, whose results come back through CustomShareListener.
 */
package com.bradatec.cunji.ui.home;

import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.bradatec.cunji.R;
import com.bradatec.cunji.base.BaseActivity;
import com.bradatec.cunji.bean.BaseBean;
import com.bradatec.cunji.bean.GoodsDetailBean;
import com.bradatec.cunji.bean.GoodsSkuInfoBean;
import com.bradatec.cunji.callback.DialogCallback;
import com.bradatec.cunji.databinding.ActivityProductDetailBinding;
import com.bradatec.cunji.event.AddVipGoodsEvent;
import com.bradatec.cunji.ui.ShareGoodsActivity;
import com.bradatec.cunji.ui.me.attendance.AttendanceActivity;
import com.bradatec.cunji.ui.me.shopingcart.ShoppingCartActivity;
import com.bradatec.cunji.ui.me.shopingcart.SubmitOrderActivity;
import com.bradatec.cunji.utils.GlideImageLoader;
import com.bradatec.cunji.utils.GotoActivity;
import com.bradatec.cunji.utils.ToastUtils;
import com.bradatec.cunji.utils.Utils;
import com.bradatec.cunji.view.showphoto.Photo.MultiPhotoDialog;
import com.bradatec.cunji.view.showphoto.Photo.PhotoInfo;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerClickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Description :商品详情
 */

public class ProductDetailActivity extends BaseActivity<ActivityProductDetailBinding> implements OnBannerClickListener {

    /**
     * Null until getGoodsDetailData gets a successful reply; initData and every handler that reads
     * it check for null first, so taps before the reply do nothing.
     */
    private GoodsDetailBean goodsDetailBean;
    private WebSettings webSettings;
    /**
     * Taken from the "goodsId" extra, so it is null when the extra is absent; sent as goods_id
     * when fetching the details and carried by AddVipGoodsEvent.
     */
    private String goodsId;
    private AddCartPopWindow addCartPopWindow;
    /**
     * From the "fromAdver" extra, false when absent; when true, both the back key and the back
     * icon open AttendanceActivity before this screen closes.
     */
    private boolean fromAdver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        goodsId = getIntent().getStringExtra("goodsId");
        fromAdver = getIntent().getBooleanExtra("fromAdver", false);
        // initView and initEvent run before the request so the WebView client and the listeners
        // exist by the time the reply calls initData.
        initView();
        initEvent();
        getGoodsDetailData();
    }

    @Override
    public void initView() {

        // These settings apply to the WebView that later loads goodsDetailBean.getH5() in
        // initData.
        WebSettings ws = bindingView.webview.getSettings();

        ws.setJavaScriptEnabled(true);// 是否可以执行js，默认为false

        ws.setUseWideViewPort(true);//调整到适合webview大小
        ws.setLoadWithOverviewMode(true); //自适应大小
        ws.setSupportZoom(true); //支持缩放
        ws.setBuiltInZoomControls(true);
        ws.setDisplayZoomControls(false); //隐藏缩放控件
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);// 关闭webview中缓存
        ws.setAllowFileAccess(false); // 不允许访问本地文件

        ws.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        ws.setLoadsImagesAutomatically(true); //支持自动加载图片
        ws.setDefaultTextEncodingName("utf-8");//设置编码格式

        // Keeps every link the page follows inside this WebView.
        bindingView.webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The method returns true for every URL, so the WebView never loads a link on its
                // own. Only http and https links are reloaded here explicitly; any other scheme is
                // dropped instead of being passed to the system. A null url gives a null scheme,
                // which fails both comparisons.
                String scheme = url == null ? null : Uri.parse(url).getScheme();
                if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                    view.loadUrl(url);
                }
                return true;
            }
        });

    }


    @Override
    public void initData() {
        // Called only from the success path of getGoodsDetailData; the null check covers a
        // successful reply whose results are empty.
        if (goodsDetailBean != null) {
            bindingView.viewBanner.updateBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            // The banner and its click listener are set up only when a picture list exists, so
            // OnBannerClick, and through it showImage, can run only when the list is non-null.
            if (goodsDetailBean.getGoods_pictures_path() != null) {
                bindingView.viewBanner.setImages(goodsDetailBean.getGoods_pictures_path())
                        .setImageLoader(new GlideImageLoader())
                        .setOnBannerClickListener(this)
                        .start();
            }

            bindingView.webview.loadUrl(goodsDetailBean.getH5());
            bindingView.tvProductName.setText(goodsDetailBean.getName());
            bindingView.tvSalesMoney.setText(goodsDetailBean.getPrice_exp());
            bindingView.tvMakeMoney.setText(goodsDetailBean.getEarn_price_exp());
            bindingView.tvStock.setText("库存："+goodsDetailBean.getNumber());
             bindingView.tvMarketPrice.setText("市场价: "+goodsDetailBean.getMarket_price());
             // OR-ing in the strike-through flag keeps the paint's other flags, such as
             // anti-aliasing, as they are.
             bindingView. tvMarketPrice.getPaint().setFlags(bindingView.tvMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线
        }

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, the default handling runs when fromAdver is false. When it is true,
        // AttendanceActivity is opened and finish() closes this screen; super is not called, so
        // the default back handling is skipped and false is returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(!fromAdver){
                return super.onKeyDown(keyCode, event);
            }else {
                GotoActivity.gotoActiviy(ProductDetailActivity.this, AttendanceActivity.class);
                finish();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void initEvent() {
        // Opens the poster screen. The bundle keys must match the ones ShareGoodsActivity reads;
        // the value under "gooods_price" is getCover_path().
        bindingView.llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodsDetailBean == null) {
                    return;
                }
                //分享
                Bundle bundle = new Bundle();
                bundle.putString("share_content", goodsDetailBean.getShare_content());
                bundle.putString("share_url", goodsDetailBean.getShare_url());
                bundle.putString("share_title", goodsDetailBean.getShare_title());
                bundle.putString("barcode_url", goodsDetailBean.getQrcode_img_url());
                bundle.putString("sales_price", goodsDetailBean.getPrice_exp());
                bundle.putString("gooods_price", goodsDetailBean.getCover_path());
                GotoActivity.gotoActiviy(ProductDetailActivity.this, ShareGoodsActivity.class, bundle);
            }
        });
        // Opens the SKU dialog in add-to-cart mode; onComplete passes the chosen SKU and quantity
        // to addCartSku with isSumbitOrder false.
        bindingView.tvGoodInfoCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodsDetailBean == null) {
                    return;
                }
                //加入购物车
                AddCartPopDialog addCartPopDialog = new AddCartPopDialog(ProductDetailActivity.this, goodsDetailBean,AddCartPopDialog.SHOPPING_TYPE_ADDCART);
                addCartPopDialog.setOnAddCartPopWindosLinstener(new AddCartPopDialog.OnAddCartPopWindosLinstener() {
                    @Override
                    public void onComplete(GoodsSkuInfoBean goodsSkuInfo, int pNum) {
                        addCartSku(goodsSkuInfo,pNum,false);
                    }

                    @Override
                    public void dismissPopWindow() {

                    }
                });

                addCartPopDialog.show();
            }
        });

        bindingView.btnSell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodsDetailBean == null) {
                    return;
                }
                //转卖
                SharePruductDialog sharePruductDialog = new SharePruductDialog(ProductDetailActivity.this, goodsDetailBean);
                // The callback's goodsDetailBean parameter shadows the field, so every share below
                // uses the bean the dialog hands back.
                sharePruductDialog.setOnShareLinstener(new SharePruductDialog.OnSharePopWindosLinstener() {

                    @Override
                    public void onShare(int type, GoodsDetailBean goodsDetailBean) {
                        // A type of 3 builds the same poster bundle as llShare, 1 shares to
                        // WEIXIN, and any other value shares to WEIXIN_CIRCLE.
                        if(type==3){
                            //海报
                            Bundle bundle = new Bundle();
                            bundle.putString("share_content", goodsDetailBean.getShare_content());
                            bundle.putString("share_url", goodsDetailBean.getShare_url());
                            bundle.putString("share_title", goodsDetailBean.getShare_title());
                            bundle.putString("barcode_url", goodsDetailBean.getQrcode_img_url());
                            bundle.putString("sales_price", goodsDetailBean.getPrice_exp());
                            bundle.putString("gooods_price", goodsDetailBean.getCover_path());
                            GotoActivity.gotoActiviy(ProductDetailActivity.this, ShareGoodsActivity.class, bundle);
                        }else if(type==1){
                            //微信分享
                            shareAction(SHARE_MEDIA.WEIXIN, goodsDetailBean.getShare_title(),goodsDetailBean.getShare_content(),
                                          goodsDetailBean.getShare_url(),goodsDetailBean.getShare_image_url());
                        }else{
                            shareAction(SHARE_MEDIA.WEIXIN_CIRCLE, goodsDetailBean.getShare_title(),goodsDetailBean.getShare_content(),
                                          goodsDetailBean.getShare_url(),goodsDetailBean.getShare_image_url());
                        }
                    }


                    @Override
                    public void dismissPopWindow() {

                    }
                });
                sharePruductDialog.show();
            }
        });
        // Same dialog as the cart button but in SHOPPING_TYPE_BUYNOW mode; isSumbitOrder true
        // makes addCartSku open the order screen on success.
        bindingView.btnSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodsDetailBean == null) {
                    return;
                }
                //直接售卖
                AddCartPopDialog buyPopDialog = new AddCartPopDialog(ProductDetailActivity.this, goodsDetailBean, AddCartPopDialog.SHOPPING_TYPE_BUYNOW);
                buyPopDialog.setOnAddCartPopWindosLinstener(new AddCartPopDialog.OnAddCartPopWindosLinstener() {
                    @Override
                    public void onComplete(GoodsSkuInfoBean goodsSkuInfo, int pNum) {
                        addCartSku(goodsSkuInfo,pNum,true);
                    }

                    @Override
                    public void dismissPopWindow() {

                    }
                });

                buyPopDialog.show();
            }
        });
        // The back icon always finishes this screen; when fromAdver is set it first opens
        // AttendanceActivity, matching onKeyDown.
        bindingView.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(fromAdver){
                    GotoActivity.gotoActiviy(ProductDetailActivity.this, AttendanceActivity.class);
                }
                finish();
            }
        });
        // Unlike the other buttons this one does not need goodsDetailBean, so it works before the
        // details have loaded.
        bindingView.ivShoppingCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GotoActivity.gotoActiviy(ProductDetailActivity.this, ShoppingCartActivity.class);
            }
        });
    }

    @Override
    public void OnBannerClick(int position) {
        showImage(false);
    }

    /**
     * Wraps each picture URL in a PhotoInfo, keeping the list order. It relies on goodsDetailBean
     * and its picture list being non-null, which holds when it is called from a banner click.
     * MultiPhotoDialog gets 2 when isStart is true and 1 otherwise.
     */
    private void showImage(boolean isStart) {
        ArrayList<PhotoInfo> list = new ArrayList<PhotoInfo>();

        for (int i = 0; i < goodsDetailBean.getGoods_pictures_path().size(); i++) {
            PhotoInfo aphoto = new PhotoInfo();
            aphoto.url = goodsDetailBean.getGoods_pictures_path().get(i);
            list.add(aphoto);
        }
        MultiPhotoDialog photoDialog = new MultiPhotoDialog(ProductDetailActivity.this,isStart?2:1);
        photoDialog.show(list);
    }

    /**
     * 获取数据
     */
    protected void getGoodsDetailData() {
        // Posts goods_id while DialogCallback shows the "正在获取..." progress text. On success with
        // isSuccess(), the results are stored and initData draws them. Otherwise the server's
        // errmsg is shown, and a network failure shows "获取数据失败".
        OkGo.<BaseBean<GoodsDetailBean>>post("http://www.shop.example/apis//Goods/getGoodsDetail")
                .params("goods_id",goodsId)
                .execute(new DialogCallback<BaseBean<GoodsDetailBean>>(this,"正在获取...") {
                    @Override
                    public void onSuccess(BaseBean<GoodsDetailBean> baseBean, Call call, Response response) {
                        if (baseBean.isSuccess()) {
                           goodsDetailBean = baseBean.getResults();
                           initData();
                        } else {
                           ToastUtils.showShortToast(baseBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showShortToast("获取数据失败");
                    }
                });
    }

    /**
     * 加入VIP商品
     */
    private void addVIPGoods(GoodsDetailBean bean) {
        // Posts the bean's id. On success it posts an AddVipGoodsEvent built from the goodsId
        // field, not from bean.getId(), on the default EventBus so subscribers elsewhere can
        // react.
        OkGo.<BaseBean<GoodsDetailBean>>post("http://www.shop.example/apis//VipGoods/addVipGoods").params("goods_id",bean.getId())
                .execute(new DialogCallback<BaseBean<GoodsDetailBean>>(this,"加入店铺...") {
                    @Override
                    public void onSuccess(BaseBean<GoodsDetailBean> baseBean, Call call, Response response) {
                        if (baseBean.isSuccess()) {
                           showShortToast("加入店铺成功");
                            AddVipGoodsEvent addVipGoodsEvent = new AddVipGoodsEvent(goodsId);
                            EventBus.getDefault().post(addVipGoodsEvent);
                        } else {
                           ToastUtils.showShortToast(baseBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showShortToast("获取数据失败");
                    }
                });
    }


    /**
     * 加入购物车
     * share_uid: 分享人ID
     * goods_id:  商品ID
     * add_num:数量
     */
    private void addCartSku(GoodsSkuInfoBean goodsSkuInfo, int pNum,boolean isSumbitOrder) {
        // The goods_id and goods_sku_id come from the chosen SKU, vip_goods_id from the loaded
        // details, and share_uid from the "SP_UID" shared-preference entry; buy_way is always "1".
        // For example, buy-now with pNum 2 sends add_num 2 and is_one_step "1", while add-to-cart
        // with the same quantity sends is_one_step "0".
        OkGo.<BaseBean<GoodsDetailBean>>post("http://www.shop.example/apis//ShoppingCart/changeCartAimNum")
                .params("buy_way","1")
                .params("share_uid",Utils.getSpUtils().getString("SP_UID"))
                .params("vip_goods_id",goodsDetailBean.getVip_goods_id())
                .params("goods_id",goodsSkuInfo.getGoods_id())
                .params("goods_sku_id",goodsSkuInfo.getId())
                .params("add_num",pNum)
                .params("is_one_step",isSumbitOrder?"1":"0")
                .execute(new DialogCallback<BaseBean<GoodsDetailBean>>(this,isSumbitOrder?"立即购买...": "加入购物车...") {
                    @Override
                    public void onSuccess(BaseBean<GoodsDetailBean> baseBean, Call call, Response response) {
                        if (baseBean.isSuccess()) {
                            // For add-to-cart success only a toast is shown; for buy-now
                            // SubmitOrderActivity is opened with no bundle. A server-side failure
                            // shows errmsg in either mode.
                            if(!isSumbitOrder){
                                showShortToast("加入购物车成功");
                            }else{
                                GotoActivity.gotoActiviy(ProductDetailActivity.this,SubmitOrderActivity.class);
                            }
                        } else {
                            ToastUtils.showShortToast(baseBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showShortToast("获取数据失败");
                    }
                });
    }

    // 友盟分享
    private void shareAction(SHARE_MEDIA platform, String title, String content, String url, String imageUrl){
        // A new listener is made for each share and is kept in mShareListener. It holds the
        // activity only weakly, so a pending share result does not keep this screen alive.
        mShareListener = new CustomShareListener(this);
        //分享消息内容
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setDescription(content);//描述
        UMImage image = new UMImage(this, imageUrl);
        web.setThumb(image);  //缩略图
        new ShareAction(this)
                .withMedia(web)
                .setPlatform(platform)
                .setCallback(mShareListener)
                .share();
    }

    /**
     * Being static, the class holds no implicit reference to the outer activity; it reaches it
     * only through the WeakReference.
     */
    private static class CustomShareListener implements UMShareListener {

        private WeakReference<ProductDetailActivity> mActivity;

        private CustomShareListener(ProductDetailActivity activity) {
            mActivity = new WeakReference(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            // A success toast appears only for platforms outside the listed set; a result from
            // MORE, SMS, EMAIL or the other listed platforms passes silently.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS  &&
                    platform != SHARE_MEDIA.EMAIL &&  platform != SHARE_MEDIA.FLICKR &&
                    platform != SHARE_MEDIA.FOURSQUARE &&  platform != SHARE_MEDIA.TUMBLR &&
                    platform != SHARE_MEDIA.POCKET &&  platform != SHARE_MEDIA.PINTEREST &&
                    platform != SHARE_MEDIA.INSTAGRAM &&  platform != SHARE_MEDIA.GOOGLEPLUS &&
                    platform != SHARE_MEDIA.YNOTE &&  platform != SHARE_MEDIA.EVERNOTE
                    ) {
                Toast.makeText(mActivity.get(),platform + " 分享成功啦", Toast.LENGTH_SHORT).show();

            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            // The same platform exclusion as onResult applies, so failures on the listed platforms
            // show no toast.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS  &&
                            platform != SHARE_MEDIA.EMAIL &&  platform != SHARE_MEDIA.FLICKR &&
                            platform != SHARE_MEDIA.FOURSQUARE &&  platform != SHARE_MEDIA.TUMBLR &&
                            platform != SHARE_MEDIA.POCKET &&  platform != SHARE_MEDIA.PINTEREST &&
                            platform != SHARE_MEDIA.INSTAGRAM &&  platform != SHARE_MEDIA.GOOGLEPLUS &&
                            platform != SHARE_MEDIA.YNOTE &&  platform != SHARE_MEDIA.EVERNOTE
                            ) {
                Toast.makeText(mActivity.get(),platform + " 分享失败啦", Toast.LENGTH_SHORT).show();


            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

            // Unlike onResult and onError, a cancel shows its toast for every platform.
            Toast.makeText(mActivity.get(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();

        }
    }

}
