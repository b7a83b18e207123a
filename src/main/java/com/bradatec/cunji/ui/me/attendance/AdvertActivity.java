/*
 * Shows an ad image from the advertData extra, which must be present because initData reads it
 * without a null check. Tapping the image opens ProductDetailActivity with the ad's aim_id as
 * goodsId and fromAdver set to true. Skip opens AttendanceActivity. Both paths pass true as the
 * last argument of gotoActiviy.
 */
package com.bradatec.cunji.ui.me.attendance;

import android.os.Bundle;
import android.view.View;

import com.bradatec.cunji.R;
import com.bradatec.cunji.base.BaseActivity;
import com.bradatec.cunji.bean.AdvertBean;
import com.bradatec.cunji.databinding.ActivityAdvertBinding;
import com.bradatec.cunji.ui.home.ProductDetailActivity;
import com.bradatec.cunji.utils.GotoActivity;
import com.bradatec.cunji.utils.ImageLoaderUtil;

/**
 * 签到前的广告：点广告看商品（返回时进入签到），跳过直接签到
 */
public class AdvertActivity extends BaseActivity<ActivityAdvertBinding> {

    private AdvertBean.ListBean advertData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advert);
        // Read before initView and initData, which depend on it.
        advertData = (AdvertBean.ListBean) getIntent().getSerializableExtra("advertData");
        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The image comes from the ad's pic_m_url.
        ImageLoaderUtil.getInstance().loadImage(advertData.getPic_m_url(), bindingView.ivAdvert);
    }

    @Override
    public void initEvent() {
        bindingView.ivAdvert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", advertData.getAim_id());
                bundle.putBoolean("fromAdver", true);
                GotoActivity.gotoActiviy(AdvertActivity.this, ProductDetailActivity.class, bundle, true);
            }
        });
        bindingView.tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GotoActivity.gotoActiviy(AdvertActivity.this, AttendanceActivity.class, true);
            }
        });
    }
}
