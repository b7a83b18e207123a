/*
 * Binds coupon entries to coupon cards. It writes the expiry line, then picks the card backgrounds
 * and a status badge from use_status.
 */
package com.bradatec.cunji.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.bradatec.cunji.R;
import com.bradatec.cunji.base.baseadapter.BaseRecyclerViewAdapter;
import com.bradatec.cunji.base.baseadapter.BaseRecyclerViewHolder;
import com.bradatec.cunji.bean.CouponBean;
import com.bradatec.cunji.databinding.AdapterCouponBinding;

public class CouponAdapter extends BaseRecyclerViewAdapter<CouponBean.DatasetBean> {

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.adapter_coupon);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<CouponBean.DatasetBean, AdapterCouponBinding> {

        ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(CouponBean.DatasetBean object, int position) {
            binding.setCouponBean(object);
            binding.executePendingBindings();
            // Prefixes end_time_exp with a validity label; a null value appears as the text null
            // through string concatenation.
            binding.tvCouponEndTime.setText("有效期至：" + object.getEnd_time_exp());
            // use_status 0 uses the used-style backgrounds and hides the badge. Values 1 and 2
            // share the overdue-style backgrounds and differ only in the badge image. Any other
            // value sets nothing here, so a recycled card keeps the look it had before.
            if (object.getUse_status() == 0) {
                binding.llLeftLayout.setBackgroundResource(R.mipmap.icon_coupon_used_bg);
                binding.llRightLayout.setBackgroundResource(R.mipmap.icon_coupon_font_used);
                binding.ivCouponStatus.setVisibility(View.GONE);
            } else if (object.getUse_status() == 1) {
                binding.llLeftLayout.setBackgroundResource(R.mipmap.icon_coupon_overdue_bg);
                binding.llRightLayout.setBackgroundResource(R.mipmap.icon_coupon_font_overdue);
                binding.ivCouponStatus.setVisibility(View.VISIBLE);
                binding.ivCouponStatus.setBackgroundResource(R.mipmap.icon_coupon_use);
            } else if (object.getUse_status() == 2) {
                binding.llLeftLayout.setBackgroundResource(R.mipmap.icon_coupon_overdue_bg);
                binding.llRightLayout.setBackgroundResource(R.mipmap.icon_coupon_font_overdue);
                binding.ivCouponStatus.setVisibility(View.VISIBLE);
                binding.ivCouponStatus.setBackgroundResource(R.mipmap.icon_coupon_overdue);
            }
        }
    }
}
