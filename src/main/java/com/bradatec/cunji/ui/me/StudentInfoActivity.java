/*
 * Shows one student's details: a header with name, shop number, level, avatar, mobile, address and
 * total earnings, above a list of sales records. The student id arrives in the intent extra
 * "studenId". onCreate builds the header and list, then posts the id to the server. On success the
 * result is stored and initData runs again to fill the header and list. The first call from
 * onCreate runs before any data exists and does nothing.
 */
package com.bradatec.cunji.ui.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.bradatec.cunji.R;
import com.bradatec.cunji.adapter.StudentSalesInfoAdapter;
import com.bradatec.cunji.base.BaseActivity;
import com.bradatec.cunji.bean.BaseBean;
import com.bradatec.cunji.bean.StudentDetailBean;
import com.bradatec.cunji.callback.DialogCallback;
import com.bradatec.cunji.databinding.ActivityRecyclerviewBinding;
import com.bradatec.cunji.utils.ImageLoaderUtil;
import com.bradatec.cunji.view.customview.CustomTitlebar;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 学员信息活动
 */
public class StudentInfoActivity extends BaseActivity<ActivityRecyclerviewBinding> {

    private StudentSalesInfoAdapter adapter;
    private TextView tvStudentName, tvStudentNO, tvStudentType, tvMobile, tvAddress, tvEarnMoneyTotal;
    private ImageView ivStudentHead;
    /**
     * Taken from the intent; it is null if the extra is missing, and it is sent as student_id
     * unchanged.
     */
    private String studentId;
    /**
     * Null until the request succeeds; initData uses it as the sign that data is available.
     */
    private StudentDetailBean studentDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);
        studentId = getIntent().getStringExtra("studenId");
        initView();
        initData();
        initEvent();
        // Pull-to-refresh is switched off after setup, so the detail is loaded once, on creation.
        bindingView.recyclerview.setPullRefreshEnabled(false);
        getStudentDetail();
    }

    @Override
    public void initView() {
        bindingView.rlTitleBar.setLineIsVisible(View.GONE);
        bindingView.rlTitleBar.setTitleBarBackground(getResources().getColor(R.color.colorTitleBar));
        bindingView.rlTitleBar.setTitle_textColor(getResources().getColor(R.color.colorWhite));
        bindingView.rlTitleBar.setLeftIcon(R.mipmap.icon_back_white);
        bindingView.rlTitleBar.setTilte("学员信息");

        // Inflated against the content view only for its layout parameters and not attached
        // (false); XRecyclerView adds it as a header row above the adapter items.
        View headView = LayoutInflater.from(this).inflate(R.layout.header_studen_info, (ViewGroup) findViewById(android.R.id.content), false);
        bindingView.recyclerview.addHeaderView(headView);

        tvStudentName = (TextView) headView.findViewById(R.id.tv_studen_name);
        // Field names and view ids differ from their use: tvStudentNO shows the shop number and
        // tvStudentType the user level, as set in initData.
        tvStudentNO = (TextView) headView.findViewById(R.id.tv_studen_mobile);
        tvStudentType = (TextView) headView.findViewById(R.id.tv_studen_address);
        ivStudentHead = (ImageView) headView.findViewById(R.id.iv_customer_head);
        tvMobile = (TextView) headView.findViewById(R.id.tv_mobile);
        tvAddress = (TextView) headView.findViewById(R.id.tv_location_address);
        tvEarnMoneyTotal = (TextView) headView.findViewById(R.id.tv_total_money);

        adapter = new StudentSalesInfoAdapter();
        bindingView.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        bindingView.recyclerview.setAdapter(adapter);
        bindingView.recyclerview.setEmptyView(bindingView.inEmptyView.llEmptyLayout);
    }

    @Override
    public void initEvent() {

        bindingView.rlTitleBar
                .setAction(new CustomTitlebar.TitleBarOnClickListener() {

                    @Override
                    public void performAction(View view) {
                        switch (view.getId()) {
                            case R.id.iv_left:
                                finish();
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    @Override
    public void initData() {
        if (studentDetailBean != null) {
            tvAddress.setText(studentDetailBean.getStudent_info().getAddress_he_exp());
            tvMobile.setText(studentDetailBean.getStudent_info().getMobile());
            tvEarnMoneyTotal.setText(studentDetailBean.getEarn_money_total());

            tvStudentName.setText(studentDetailBean.getStudent_info().getNickname());
            tvStudentNO.setText("店铺:" + studentDetailBean.getStudent_info().getShop_no());
            tvStudentType.setText(studentDetailBean.getStudent_info().getUser_level_exp());
            ImageLoaderUtil.getInstance().loadImage(studentDetailBean.getStudent_info().getHead_portrait_url(), ivStudentHead);
            // Appends without clearing. Because the detail is fetched once per activity, the list
            // holds only this response's dataset.
            adapter.addAll(studentDetailBean.getDataset());
            adapter.notifyDataSetChanged();
        }
    }

    //获取学员详情
    private void getStudentDetail() {
        // Tagged with this activity so its requests can be cancelled by tag. A response whose
        // success flag is false is ignored without a message, and onError only runs the
        // DialogCallback's default handling.
        OkGo.<BaseBean<StudentDetailBean>>post("http://www.app.example/apis//UserCenter/getStudentDetail")
                .params("student_id", studentId)
                .tag(this)
                .execute(new DialogCallback<BaseBean<StudentDetailBean>>(StudentInfoActivity.this, "获取数据...") {
                    @Override
                    public void onSuccess(BaseBean<StudentDetailBean> baseBean, Call call, Response response) {
                        if (baseBean.isSuccess()) {
                            studentDetailBean = baseBean.getResults();
                            initData();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }
}
