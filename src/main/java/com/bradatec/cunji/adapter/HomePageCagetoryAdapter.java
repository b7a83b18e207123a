/*
 * Binds homepage category entries to tiles that show a cover image and a name, and opens
 * CategoryProductActivity for the tapped category.
 */
package com.bradatec.cunji.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bradatec.cunji.R;
import com.bradatec.cunji.base.baseadapter.BaseRecyclerViewAdapter;
import com.bradatec.cunji.base.baseadapter.BaseRecyclerViewHolder;
import com.bradatec.cunji.bean.HomePageBean;
import com.bradatec.cunji.databinding.AdapterHomepageCategoryBinding;
import com.bradatec.cunji.ui.home.CategoryProductActivity;
import com.bradatec.cunji.utils.GotoActivity;
import com.bradatec.cunji.utils.ImageLoaderUtil;

public class HomePageCagetoryAdapter extends BaseRecyclerViewAdapter<HomePageBean.CateListBean> {

    private class ViewHolder extends BaseRecyclerViewHolder<HomePageBean.CateListBean, AdapterHomepageCategoryBinding> {

        ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(final HomePageBean.CateListBean object, int position) {
            // No binding variable is set in this holder, since the views are filled directly
            // below, so this call only flushes bindings that are already pending.
            binding.executePendingBindings();
            ImageLoaderUtil.getInstance().loadImage(object.getCateaory_cover_path(),
                    binding.ivCategory);
            binding.tvCategoryName.setText(object.getName());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The target screen gets the category id under cate_id and the display name
                    // under category_name, both taken from the bean captured at bind time.
                    Bundle bundle = new Bundle();
                    bundle.putString("cate_id", object.getId());
                    bundle.putString("category_name", object.getName());
                    GotoActivity.gotoActiviy(itemView.getContext(),
                            CategoryProductActivity.class, bundle);
                }
            });
        }

    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.adapter_homepage_category);
    }
}
