/*
 * Shows the user's students as rows with avatar, name, location, mobile number and shop number,
 * set directly on the bound views rather than through a binding variable. Tapping a row opens
 * StudentInfoActivity with the student's uid in a Bundle.
 */
package com.bradatec.cunji.adapter;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;

import com.bradatec.cunji.R;
import com.bradatec.cunji.base.baseadapter.BaseRecyclerViewAdapter;
import com.bradatec.cunji.base.baseadapter.BaseRecyclerViewHolder;
import com.bradatec.cunji.bean.MyStudentBean;
import com.bradatec.cunji.databinding.AdapterStudenBinding;
import com.bradatec.cunji.ui.me.StudentInfoActivity;
import com.bradatec.cunji.utils.GotoActivity;
import com.bradatec.cunji.utils.ImageLoaderUtil;

/**
 * **************************************************
 * 说明：  我的学员适配器
 * **************************************************
 */

public class MyStudentAdapter extends BaseRecyclerViewAdapter<MyStudentBean.DatasetBean> {

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.adapter_studen);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<MyStudentBean.DatasetBean, AdapterStudenBinding> {

        ViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(final MyStudentBean.DatasetBean student, int position) {
            ImageLoaderUtil.getInstance().loadImage(student.getHead_portrait_url(), binding.ivCustomerHead);
            binding.tvStudentName.setText(student.getRealname());
            // Each label is built by concatenating its Chinese caption and the field, so a null
            // field shows as the text null after the caption.
            binding.tvStudentAddress.setText("地理位置：" + student.getAddress_he_exp());
            binding.tvStudentMobile.setText("手机号码：" + student.getMobile());
            binding.tvStudentShopNumber.setText("店铺：" + student.getShop_no());
            binding.executePendingBindings();

            // The listener is replaced on every bind, so a recycled row opens the student it now
            // shows rather than the one it held before.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The key is spelled studenId, and the receiving activity must read this exact
                    // string to get the uid.
                    bundle.putString("studenId", student.getUid());
                    GotoActivity.gotoActiviy(itemView.getContext(), StudentInfoActivity.class, bundle);
                }
            });
        }
    }

}
