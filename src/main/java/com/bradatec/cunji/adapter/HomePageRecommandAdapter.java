/*
 * Feeds the home page list: a RecyclerView adapter over GoodsDetailBean that shows two header rows
 * ahead of product cards. getItemViewType turns a bean without an id at position 0 or 1 into a
 * header type. onCreateViewHolder maps each type to one of three holders, and each holder's
 * onBindViewHolder fills its views and wires its taps. Taps go through GotoActivity with a Bundle:
 * product cards send goodsId to the detail screen, and header tiles send category or block keys to
 * list screens. When a GridLayoutManager is attached, the first four positions are widened to two
 * spans.
 */
package com.bradatec.cunji.adapter;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bradatec.cunji.R;
import com.bradatec.cunji.base.baseadapter.BaseRecyclerViewAdapter;
import com.bradatec.cunji.base.baseadapter.BaseRecyclerViewHolder;
import com.bradatec.cunji.bean.GoodsDetailBean;
import com.bradatec.cunji.bean.HomePageBean;
import com.bradatec.cunji.databinding.AdapterHomepageRecommandBinding;
import com.bradatec.cunji.databinding.HeadviewHomePage2Binding;
import com.bradatec.cunji.databinding.HeadviewHomePageBinding;
import com.bradatec.cunji.ui.home.CategoryListActivity;
import com.bradatec.cunji.ui.home.ProductDetailActivity;
import com.bradatec.cunji.ui.home.ProductsBoonListActivity;
import com.bradatec.cunji.ui.home.ProductsBuyListActivity;
import com.bradatec.cunji.ui.home.ProductsLimitListActivity;
import com.bradatec.cunji.utils.GotoActivity;
import com.bradatec.cunji.utils.ImageLoaderUtil;
import com.bradatec.cunji.utils.PerfectClickListener;
import com.bradatec.cunji.utils.ToastUtils;

/**
 * 首页列表适配器
 */

public class HomePageRecommandAdapter extends BaseRecyclerViewAdapter<GoodsDetailBean> {

    //扩展bean
    private HomePageBean homePageBean;

    /**
     * Returns the HomePageBean last given to setHomePageBean, or null if none has been set; it is
     * kept apart from the goods list in data.
     */
    public HomePageBean getHomePageBean() {
        return homePageBean;
    }

    public void setHomePageBean(HomePageBean homePageBean) {
        this.homePageBean = homePageBean;
    }

    /**
     * Widens the leading rows when the list is laid out as a grid; the lookup is installed once,
     * when the adapter is attached.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only a GridLayoutManager has span sizes, so with any other layout manager this method
        // changes nothing beyond the superclass call.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();

        if (manager instanceof GridLayoutManager) {
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int spanSize;
                    switch (position) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            spanSize = 2;//占的列数
                            break;
                        default:
                            spanSize = 1;
                            break;
                    }
                    return spanSize;
                }
            });
        }
    }

    /**
     * Picks the row kind: 0 is the first header, 2 is the second header, and 1 is a product card.
     */
    @Override
    public int getItemViewType(int position) {
        // Guards data.get so that an empty list never indexes out of range; it then reports type
        // 0.
        if (data.size() == 0) {
            return 0;
        }
        GoodsDetailBean goodsDetailBean = data.get(position);
        // A bean with no id is a header placeholder only at positions 0 and 1. A bean with a null
        // id anywhere else falls through to type 1 and is bound as a product card, whose tap would
        // then send a null goodsId.
        if (goodsDetailBean.getId() == null && position == 0) {
            return 0;
        }
        if (goodsDetailBean.getId() == null && position == 1) {
            return 2;
        }
        return 1;
    }

    /**
     * Turns the type from getItemViewType into a holder, each inflating its own layout through
     * BaseRecyclerViewHolder.
     */
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new headViewViewHolder(parent, R.layout.headview_home_page);
        }

        if (viewType == 2) {
            return new headViewViewHolder2(parent, R.layout.headview_home_page2);
        }
        // Type 1, and any value other than 0 and 2, gets the product card layout.
        return new ViewHolder(parent, R.layout.adapter_homepage_recommand);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<GoodsDetailBean, AdapterHomepageRecommandBinding> {
        ViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        /**
         * Fills a product card from the bean's cover path, name, price text and earn-price text;
         * these fields are shown exactly as the bean holds them.
         */
        @Override
        public void onBindViewHolder(final GoodsDetailBean object, int position) {
            ImageLoaderUtil.getInstance().loadImage(object.getCover_path(), binding.ivProduceCover);
            binding.tvPruductName.setText(object.getName());
            binding.tvSalesMoney.setText(object.getPrice_exp());
            binding.tvMakeMoney.setText(object.getEarn_price_exp());

            // The listener is replaced on every bind, so a recycled view opens the bean now bound
            // to it; that bean is captured through the final parameter.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The detail screen reads the product id from the Bundle under the key
                    // goodsId.
                    bundle.putString("goodsId", object.getId());
                    GotoActivity.gotoActiviy(ViewHolder.this.itemView.getContext(), ProductDetailActivity.class, bundle);
                }
            });
        }
    }

    /**
     * First header row, a panel of shortcut tiles. The bound bean is never read; binding only
     * attaches tap handlers, each a PerfectClickListener whose work is done in onNoDoubleClick.
     */
    private class headViewViewHolder extends BaseRecyclerViewHolder<GoodsDetailBean, HeadviewHomePageBinding> {
        headViewViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void onBindViewHolder(GoodsDetailBean object, int position) {
            // The eight tiles from llJingdong through llTeseguan each show the same short toast
            // and open nothing.
            binding.llJingdong.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    ToastUtils.showShortToastSafe("该功能正在开发中...");
                }
            });
            binding.llTmall.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    ToastUtils.showShortToastSafe("该功能正在开发中...");
                }
            });
            binding.llYouhui.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    ToastUtils.showShortToastSafe("该功能正在开发中...");
                }
            });
            binding.llHuafei.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    ToastUtils.showShortToastSafe("该功能正在开发中...");
                }
            });
            binding.llLiuliang.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    ToastUtils.showShortToastSafe("该功能正在开发中...");
                }
            });
            binding.llYouka.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    ToastUtils.showShortToastSafe("该功能正在开发中...");
                }
            });
            binding.llShitingyule.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    ToastUtils.showShortToastSafe("该功能正在开发中...");
                }
            });
            binding.llTeseguan.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    ToastUtils.showShortToastSafe("该功能正在开发中...");
                }
            });
            // The two remaining tiles open CategoryListActivity with a fixed cate_id string and a
            // display title under category_name.
            binding.llRuzhu.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("cate_id","44444");
                    bundle.putString("category_name", "入驻专区");
                    GotoActivity.gotoActiviy(itemView.getContext(), CategoryListActivity.class, bundle);
                }
            });
            binding.llZiying.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("cate_id","55555");
                    bundle.putString("category_name", "村集自营");
                    GotoActivity.gotoActiviy(itemView.getContext(), CategoryListActivity.class, bundle);
                }
            });
        }
    }

    /**
     * Second header row: a countdown plus a grid of themed tiles. Like the first header, it
     * ignores the bound bean and only sets up views and listeners.
     */
    private class headViewViewHolder2 extends BaseRecyclerViewHolder<GoodsDetailBean, HeadviewHomePage2Binding> {
        headViewViewHolder2(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void onBindViewHolder(GoodsDetailBean object, int position) {
            // The countdown is set from fixed literals, not from the bean. On every bind, such as
            // when the row scrolls back into view, it is set to the same values again and started.
            binding.buyCountDownTimerView.setTime(28, 55, 3);
            binding.buyCountDownTimerView.start();
            //限时抢购
            binding.ivXianshiqianggou.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("block_type", "1");
                    bundle.putString("category_name", "限时抢购");
                    GotoActivity.gotoActiviy(itemView.getContext(), ProductsBuyListActivity.class, bundle);
                }
            });

            //发现好货
            binding.ivFaxianhaohuo.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("block_type", "2");
                    bundle.putString("category_name", "发现好货");
                    GotoActivity.gotoActiviy(itemView.getContext(), ProductsLimitListActivity.class, bundle);
                }
            });
            //限量爆款
            binding.ivXianzhibaokuan.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("block_type", "3");
                    bundle.putString("category_name", "限量爆款");
                    GotoActivity.gotoActiviy(itemView.getContext(), ProductsLimitListActivity.class, bundle);
                }
            });
            //必买清单
            binding.ivBimaiqingdan.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("block_type", "4");
                    bundle.putString("category_name", "必买清单");
                    GotoActivity.gotoActiviy(itemView.getContext(), ProductsBuyListActivity.class, bundle);
                }
            });

            //包邮专区
            binding.ivBaoyou.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("block_type", "10");
                    bundle.putString("category_name", "包邮专区 ");
                    GotoActivity.gotoActiviy(itemView.getContext(), ProductsBuyListActivity.class, bundle);
                }
            });
            //热销
            binding.ivRexiaopaihang.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("block_type", "5");
                    bundle.putString("category_name", "热销排行榜");
                    GotoActivity.gotoActiviy(itemView.getContext(), ProductsBoonListActivity.class, bundle);
                }
            });
            //品酒时光
            binding.ivPinjiushiguang.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("block_type", "6");
                    bundle.putString("category_name","品酒时光");
                    GotoActivity.gotoActiviy(itemView.getContext(), ProductsBoonListActivity.class, bundle);
                }
            });
            //吃货狂欢
            binding.ivChihuoguanghuan.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // CategoryListActivity gets block_type here, while the first header's tiles
                    // give it cate_id instead.
                    Bundle bundle = new Bundle();
                    bundle.putString("block_type", "7");
                    bundle.putString("category_name", "吃货狂欢");
                    GotoActivity.gotoActiviy(itemView.getContext(), CategoryListActivity.class, bundle);
                }
            });
            //农资圈
            binding.ivNongziquan.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("block_type", "8");
                    bundle.putString("category_name", "农资圈");
                    GotoActivity.gotoActiviy(itemView.getContext(), CategoryListActivity.class, bundle);
                }
            });
            //日用品
            binding.ivRiyongpin.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("block_type", "9");
                    bundle.putString("category_name", "日用品");
                    GotoActivity.gotoActiviy(itemView.getContext(), ProductsBuyListActivity.class, bundle);
                }
            });
        }
    }

}
