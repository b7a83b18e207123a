/*
 * Shows the member's delivery addresses in an XRecyclerView. The list is reloaded from
 * getMemberAddress on start, on pull-to-refresh, on a tap on the empty view, and whenever a
 * MessageEvent arrives, which AddNewAddressActivity posts after saving. DelAddressEvent and
 * AddressDefaultEvent received on EventBus call the matching endpoint, then update addressBeanList
 * locally and rebuild the adapter from it instead of reloading. A tapped item is posted as
 * SelectAddressEvent and the screen closes; the fromOrder extra puts the adapter into selection
 * mode.
 */
package com.bradatec.cunji.ui.shop.manageraddress;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.jcodecraeer.xrecyclerview.OnRecyclerViewItemClickListener;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.bradatec.cunji.R;
import com.bradatec.cunji.adapter.AddressListAdapter;
import com.bradatec.cunji.base.BaseActivity;
import com.bradatec.cunji.bean.AddressBean;
import com.bradatec.cunji.bean.BaseBean;
import com.bradatec.cunji.callback.DialogCallback;
import com.bradatec.cunji.databinding.ActivityRecyclerviewBinding;
import com.bradatec.cunji.event.AddressDefaultEvent;
import com.bradatec.cunji.event.DelAddressEvent;
import com.bradatec.cunji.event.MessageEvent;
import com.bradatec.cunji.event.SelectAddressEvent;
import com.bradatec.cunji.utils.GotoActivity;
import com.bradatec.cunji.utils.ToastUtils;
import com.bradatec.cunji.view.customview.CustomTitlebar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 收货地址
 */

public class AddressListActivity extends BaseActivity<ActivityRecyclerviewBinding> implements OnRecyclerViewItemClickListener {

    private AddressListAdapter adapter;
    /**
     * Last successfully loaded list. Delete and set-default edit this list, and the adapter is
     * then rebuilt from it.
     */
    private List<AddressBean> addressBeanList = new ArrayList<>();
    private int mPage;
    /**
     * Read from the "fromOrder" extra, which defaults to false; it is passed to
     * adapter.setSelectAddress.
     */
    private boolean fromOrder;//是不是从订单过来的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);
        if (getIntent() != null) {
            fromOrder = getIntent().getBooleanExtra("fromOrder", false);
        }
        initView();
        initEvent();
        initData();
        // Registration happens before the first load and is undone in onDestroy, so the bus stops
        // holding this activity once it is destroyed.
        EventBus.getDefault().register(this);
        loadData();
    }


    @Override
    public void initView() {
        bindingView.rlTitleBar.setTvRight("添加");
        adapter = new AddressListAdapter();
        adapter.setOnItemClickListener(this);
        adapter.setSelectAddress(fromOrder);
        bindingView.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        bindingView.recyclerview.setAdapter(adapter);
        // The empty layout is shown while the adapter has no items; initEvent makes a tap on it
        // trigger a refresh.
        bindingView.recyclerview.setEmptyView(bindingView.inEmptyView.llEmptyLayout);
    }

    @Override
    public void initEvent() {
        bindingView.rlTitleBar.setAction(new CustomTitlebar.TitleBarOnClickListener() {
            @Override
            public void performAction(View view) {
                if (view.getId() == R.id.iv_left) {
                    finish();
                } else if (view.getId() == R.id.tv_right) {
                    GotoActivity.gotoActiviy(AddressListActivity.this, AddNewAddressActivity.class);
                }
            }
        });
        bindingView.recyclerview.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // refresh() fires the LoadingListener's onRefresh, which calls loadData.
                bindingView.recyclerview.refresh();
            }
        });

        bindingView.recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    public void initData() {
        bindingView.rlTitleBar.setTilte("收货地址");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any MessageEvent triggers a full reload. It is delivered on the main thread because
     * loadData's callbacks update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventPostThread(MessageEvent event) {
        Log.e("PostThread", Thread.currentThread().getName());
        loadData();
    }

    /**
     * 删除地址的消息
     *
     * @param delAddressEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelAddressEventPostThread(DelAddressEvent delAddressEvent) {
        delAddress(delAddressEvent.getAddressId());
    }

    /**
     * @param addressDefaultEvent 设置默认地址通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressDefaultEventPostThread(AddressDefaultEvent addressDefaultEvent) {
        setDefaultAddress(addressDefaultEvent.getAddressId());
    }


    /**
     * 如果是订单过来的选择收货地址的
     *
     * @param bean
     * @param position
     */
    @Override
    public void onItemClick(Object bean, int position) {
        // Posts the tapped AddressBean as SelectAddressEvent for whichever screen is waiting for a
        // choice, then closes the list.
        if (bean != null && bean instanceof AddressBean) {
            AddressBean addressBean = (AddressBean) bean;
            EventBus.getDefault().post(new SelectAddressEvent(addressBean));
            finish();
        }
    }

    /**
     * 加载数据
     */
    private void loadData() {
        OkGo.<BaseBean<List<AddressBean>>>post("http://api.shop.example/apis//User/getMemberAddress")
                .tag(this)
                .execute(new DialogCallback<BaseBean<List<AddressBean>>>(this, "正在获取...") {
                    @Override
                    public void onSuccess(BaseBean<List<AddressBean>> addressListBean, Call call, Response response) {
                        // Ends the pull-to-refresh indicator whether or not the server reported
                        // success.
                        bindingView.recyclerview.refreshComplete();
                        bindingView.recyclerview.setNoMore(false);
                        // On a failed result, addressBeanList keeps its previous contents, so the
                        // adapter below re-shows the last loaded data rather than emptying the
                        // list.
                        if (addressListBean.isSuccess()) {
                            addressBeanList = addressListBean.getResults();
                        } else {
                            ToastUtils.showShortToast(addressListBean.getErrmsg());
                        }
                        // Clearing before addAll replaces the adapter's contents instead of
                        // appending duplicates.
                        adapter.clear();
                        adapter.addAll(addressBeanList);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showShortToast("获取数据失败");
                        bindingView.recyclerview.refreshComplete();
                    }
                });
    }

    /**
     * 删除地址
     */
    private void delAddress(String addressId) {
        OkGo.<BaseBean>get("http://api.shop.example/apis//User/delUserAddress")
                .tag(this)
                .params("address_id", addressId)
                .execute(new DialogCallback<BaseBean>(this, "正在删除...") {
                    @Override
                    public void onSuccess(BaseBean baseBean, Call call, Response response) {
                        if (baseBean.isSuccess()) {
                            showShortToast("删除成功");
                            // Removes the entries whose id equals addressId from addressBeanList,
                            // then rebuilds the adapter from that list, which avoids another
                            // request.
                            for (AddressBean addressBean : adapter.getData()) {
                                if (addressBean.getId().equals(addressId)) {
                                    addressBeanList.remove(addressBean);
                                }
                            }
                            adapter.clear();
                            adapter.addAll(addressBeanList);
                            adapter.notifyDataSetChanged();
                        } else {
                            baseBean.getErrmsg();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showShortToast("获取数据失败");
                        bindingView.recyclerview.refreshComplete();
                    }
                });
    }

    /**
     * 设置默认地址
     */
    private void setDefaultAddress(String addressId) {
        OkGo.<BaseBean>get("http://api.shop.example/apis//User/setDefaultAddress")
                .tag(this)
                .params("address_id", addressId)
                .execute(new DialogCallback<BaseBean>(this, "正在设置...") {
                    @Override
                    public void onSuccess(BaseBean baseBean, Call call, Response response) {
                        if (baseBean.isSuccess()) {
                            // Mirrors the change locally: the chosen address flips between 1 and
                            // 0, and every other address becomes 0. For example, with A=1 and B=0,
                            // choosing B gives A=0 and B=1, and choosing B again gives B=0.
                            for (AddressBean addressBean : addressBeanList) {
                                if (addressBean.getId().equals(addressId)) {
                                    addressBean.setIs_default(addressBean.getIs_default() == 1 ? 0 : 1);
                                } else {
                                    addressBean.setIs_default(0);
                                }
                            }
                            adapter.clear();
                            adapter.addAll(addressBeanList);
                            adapter.notifyDataSetChanged();
                            showShortToast("设置成功");
                        } else {
                            baseBean.getErrmsg();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showShortToast("获取数据失败");
                        bindingView.recyclerview.refreshComplete();
                    }
                });
    }
}
