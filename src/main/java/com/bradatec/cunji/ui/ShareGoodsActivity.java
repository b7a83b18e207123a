/*
 * Shows a goods poster filled from intent extras and offers four actions: save the poster as an
 * image, share a link to WeChat friends, share it to Moments, or close. The cover URL feeds both
 * the poster picture and the share thumbnail. The title and content feed both the poster text and
 * the link card. Saving renders the poster view into a bitmap and writes a JPEG into the app's
 * external pictures folder.
 */
package com.bradatec.cunji.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import com.bradatec.cunji.R;
import com.bradatec.cunji.base.BaseActivity;
import com.bradatec.cunji.databinding.ActivityShareSkuBinding;
import com.bradatec.cunji.utils.ImageLoaderUtil;
import com.bradatec.cunji.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 商品海报：保存图片、分享到微信好友或朋友圈
 */
public class ShareGoodsActivity extends BaseActivity<ActivityShareSkuBinding> implements View.OnClickListener {

    /**
     * Filled once in initData and read later by shareAction.
     */
    private String shareContent, shareUrl, shareTitle, coverUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_sku);
        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        shareContent = getIntent().getStringExtra("share_content");
        shareUrl = getIntent().getStringExtra("share_url");
        shareTitle = getIntent().getStringExtra("share_title");
        // The extra keyed gooods_price is used as the cover image URL. It is loaded into the
        // poster and later becomes the share thumbnail.
        coverUrl = getIntent().getStringExtra("gooods_price");
        bindingView.tvGoodsName.setText(shareTitle);
        bindingView.tvGoodsDesc.setText(shareContent);
        // The price text is shown straight from the sales_price extra and is not kept.
        bindingView.tvGoodsPrice.setText(getIntent().getStringExtra("sales_price"));
        ImageLoaderUtil.getInstance().loadImage(coverUrl, bindingView.tvGoodsPic);
        ImageLoaderUtil.getInstance().loadImage(getIntent().getStringExtra("barcode_url"), bindingView.ivBuyBarcode);
    }

    @Override
    public void initEvent() {
        bindingView.tvSavePic.setOnClickListener(this);
        bindingView.tvShareWechat.setOnClickListener(this);
        bindingView.tvShareWechatCircle.setOnClickListener(this);
        bindingView.ivClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save_pic:
                savePoster();
                break;
            case R.id.tv_share_wechat:
                shareAction(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_share_wechatCircle:
                shareAction(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }

    /**
     * 把海报保存为图片
     */
    private void savePoster() {
        View poster = bindingView.rlGoodsInfoView;
        // Before layout, width or height can be 0, which createBitmap rejects. Math.max makes that
        // case a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(poster.getWidth(), 1), Math.max(poster.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // Captures whatever the poster view currently shows, including images that have already
        // loaded.
        poster.draw(new Canvas(bitmap));
        // The millisecond timestamp gives each save a new file name instead of overwriting the
        // last one.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "poster_" + System.currentTimeMillis() + ".jpg");
        // try-with-resources closes the stream on both paths. A file that cannot be opened also
        // ends in "保存失败".
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG quality 90 of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            showShortToast("海报已保存");
        } catch (IOException e) {
            showShortToast("保存失败");
        }
    }

    // 友盟分享
    private void shareAction(SHARE_MEDIA platform) {
        // A new listener is made for each share. Every callback toasts the platform's name with
        // its outcome.
        mShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                ToastUtils.showShortToast(platform + " 分享成功啦");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                ToastUtils.showShortToast(platform + " 分享失败啦");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                ToastUtils.showShortToast(platform + " 分享取消了");
            }
        };
        // Shares a web link card: shareUrl with the title, the description and a thumbnail from
        // the cover URL.
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(shareTitle);
        web.setDescription(shareContent);
        web.setThumb(new UMImage(this, coverUrl));
        // The platform is WEIXIN or WEIXIN_CIRCLE, depending on which button was tapped.
        new ShareAction(this)
                .withMedia(web)
                .setPlatform(platform)
                .setCallback(mShareListener)
                .share();
    }
}
