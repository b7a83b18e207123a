/*
 * Shows the user's income screen: today's earnings and the total from the cached user info, plus
 * the first page of the earnings list fetched from the server. The header amounts and the list
 * come from different sources, so they can disagree until the cached user info is refreshed
 * elsewhere. The title bar's right action opens the withdrawal screen, and the "more" link opens
 * the full income detail screen; only the first page is loaded here.
 */
package com.bradatec.cunji.ui.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.bradatec.cunji.R;
import com.bradatec.cunji.adapter.TotalIncomeListAdapter;
import com.bradatec.cunji.base.BaseActivity;
import com.bradatec.cunji.bean.BaseBean;
import com.bradatec.cunji.bean.EarnLiseBean;
import com.bradatec.cunji.bean.UserInfoBean;
import com.bradatec.cunji.callback.DialogCallback;
import com.bradatec.cunji.databinding.ActivityTotalIncomeBinding;
import com.bradatec.cunji.ui.me.income.IncomeDetailActivity;
import com.bradatec.cunji.utils.GotoActivity;
import com.bradatec.cunji.utils.GsonUtils;
import com.bradatec.cunji.utils.ToastUtils;
import com.bradatec.cunji.utils.Utils;
import com.bradatec.cunji.view.SpacesBottomItemDecoration;
import com.bradatec.cunji.view.customview.CustomTitlebar;

import okhttp3.Call;
import okhttp3.Response;

public class TotalIncomeActivity extends BaseActivity<ActivityTotalIncomeBinding> {
    private TotalIncomeListAdapter adapter;
    /**
     * Last successful earnings-list response; replaced on each load.
     */
    private EarnLiseBean earnLiseBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_income);
        initView();
        initData();
        // geEarnList runs last, after initView has created the adapter that its callback fills.
        initEvent();
        geEarnList();
    }

    @Override
    public void initView() {
        // Hides the divider line under the title bar.
        bindingView.rlTitleBar.setLineIsVisible(View.GONE);
        adapter = new TotalIncomeListAdapter();
        bindingView.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Adds bottom spacing between rows, sized by the argument 2.
        bindingView.recyclerview.addItemDecoration(new SpacesBottomItemDecoration(2));
        bindingView.recyclerview.setAdapter(adapter);


    }

    @Override
    public void initEvent() {
        bindingView.rlTitleBar.setAction(new CustomTitlebar.TitleBarOnClickListener() {
            @Override
            public void performAction(View v) {
                if (v.getId() == R.id.iv_left) {
                    finish();
                } else if (v.getId() == R.id.tv_right) {
                    // The right-hand title action leads to the withdrawal form.
                    GotoActivity.gotoActiviy(TotalIncomeActivity.this, WithdrawsCashActivity.class);
                }
            }
        });

        bindingView.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full history lives on IncomeDetailActivity, since this screen shows only
                // page 1.
                GotoActivity.gotoActiviy(TotalIncomeActivity.this, IncomeDetailActivity.class);
            }
        });

    }

    @Override
    public void initData() {
        UserInfoBean userInfo = GsonUtils.GsonToBean(Utils.getSpUtils().getString("SP_USERINFO"), UserInfoBean.class);
        // Both header values come from the user info cached as JSON in shared preferences at
        // "SP_USERINFO".
        bindingView.tvIncomeMoney.setText(userInfo.getToday_earn_money());
        // The total is shown between a fixed prefix and suffix, for example "总收益" + "120.00" +
        // "元".
        bindingView.tvTotalIncome.setText("总收益" + userInfo.getEarn_money() + "元");
    }


    //获取收益列表
    protected void geEarnList() {
        OkGo.post("http://www.app-server.example/apis//Account/getEarnList")
                .params("p", 1)
                .execute(new DialogCallback<BaseBean<EarnLiseBean>>(this, "正在加载...") {
                    @Override
                    public void onSuccess(BaseBean<EarnLiseBean> bean, Call call, Response response) {
                        if (bean.isSuccess()) {
                            earnLiseBean = bean.getResults();
                            // Clears before adding, so a repeated call replaces the rows instead
                            // of duplicating them.
                            adapter.clear();
                            adapter.addAll(earnLiseBean.getDataset());
                        } else {
                            ToastUtils.showShortToast(bean.getErrmsg());
                        }
                        // Called on both branches; on a server error the existing rows stay in
                        // place.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showShortToast("获取数据失败");
                    }
                });
    }
}
