/*
 * Shows a VIP package purchase page and hands the chosen package on to payment. On create it sets
 * the title, wires the back and confirm buttons, then posts a request for the page data. A
 * successful response is stored in vipPageBean, and initData then fills the banner with the
 * top-slide image URLs and loads the page's H5 address into the web view. The confirm button opens
 * a ShoppingVIPComboDialog built from the package list. Choosing a package stores it in
 * selectPackageBean and starts SelectVipPayActivity with that package's id and price.
 */
package com.bradatec.cunji.ui.login;

import android.os.Bundle;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.bradatec.cunji.R;
import com.bradatec.cunji.base.BaseActivity;
import com.bradatec.cunji.bean.BaseBean;
import com.bradatec.cunji.bean.VipPageBean;
import com.bradatec.cunji.callback.DialogCallback;
import com.bradatec.cunji.databinding.ActivityMemberShoppingBinding;
import com.bradatec.cunji.utils.GlideImageLoader;
import com.bradatec.cunji.utils.GotoActivity;
import com.bradatec.cunji.utils.ToastUtils;
import com.bradatec.cunji.view.customview.CustomTitlebar;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MemberShoppingActivity extends BaseActivity<ActivityMemberShoppingBinding> implements OnBannerClickListener{

    /**
     * Page data from the last successful request. It is assigned only in getVipPageData's success
     * branch and read by initData and the confirm button, so it is null until that request
     * succeeds.
     */
    private VipPageBean vipPageBean;
    private ShoppingPopWindow shoppingPopWindow;
    public VipPageBean.PackageListBean selectPackageBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_shopping);
        initView();
        initEvent();
        // The request is started last so the title bar and listeners already exist when the
        // response arrives and calls initData.
        getVipPageData();
    }

    @Override
    public void initView() {
        bindingView.rlTitleBar.setTilte("购买套餐");
    }

    /**
     * Runs from the request's success callback rather than from onCreate because it needs
     * vipPageBean. The null check makes any call made before data arrives do nothing.
     */
    @Override
    public void initData() {
        if (vipPageBean != null) {
            // The banner takes plain image URLs, so each slide bean is reduced to its pic_m_url in
            // list order. Banner position i therefore corresponds to slide i of getTop_slide_list.
            List<String> topSlideList = new ArrayList<>();
            for (VipPageBean.TopSlideListBean bean : vipPageBean.getTop_slide_list()) {
                topSlideList.add(bean.getPic_m_url());
            }

            //设置banner样式
            bindingView.viewBanner.updateBannerStyle(1);
            //设置图片加载器
            bindingView.viewBanner.setImages(topSlideList)
                    .setImageLoader(new GlideImageLoader())
                    .setOnBannerClickListener(this)
                    .start();

            bindingView.webview.loadUrl(vipPageBean.getH5());
        }
    }

    @Override
    public void initEvent() {
        bindingView.rlTitleBar.setAction(new CustomTitlebar.TitleBarOnClickListener() {
            @Override
            public void performAction(View view) {
                // Only the left title icon has an action, which closes this screen; clicks on any
                // other title bar view fall through to default and are ignored.
                switch (view.getId()) {
                    case R.id.iv_left:
                        MemberShoppingActivity.this.finish();
                        break;

                    default:
                        break;
                }
            }
        });

        bindingView.btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShoppingVIPComboDialog dialog = new ShoppingVIPComboDialog(MemberShoppingActivity.this, vipPageBean.getPackage_list());
                dialog.setOnShoppingPopWindosLinstener(new ShoppingVIPComboDialog.OnShoppingPopWindosLinstener() {
                    @Override
                    public void onComplete(VipPageBean.PackageListBean selectPackageBean, int pos) {
                        // The chosen package is kept on the activity. Its id and price are then
                        // passed to SelectVipPayActivity in the bundle under the keys "package_id"
                        // and "price".
                        MemberShoppingActivity.this.selectPackageBean = selectPackageBean;
                        Bundle bundle = new Bundle();
                        bundle.putString("package_id", MemberShoppingActivity.this.selectPackageBean.getId());
                        bundle.putString("price", MemberShoppingActivity.this.selectPackageBean.getPrice());

                        GotoActivity.gotoActiviy(MemberShoppingActivity.this, SelectVipPayActivity.class, bundle);
                    }

                    @Override
                    public void dismissPopWindow() {

                    }
                });

                dialog.show();
            }
        });
    }

    private ShoppingPopWindow.OnShoppingPopWindosLinstener onSelectedCompleteLinstener = new ShoppingPopWindow.OnShoppingPopWindosLinstener() {

        @Override
        public void onComplete(VipPageBean.PackageListBean selectPackageBean, int pos) {
            MemberShoppingActivity.this.selectPackageBean = selectPackageBean;
            Bundle bundle = new Bundle();
            bundle.putString("package_id", MemberShoppingActivity.this.selectPackageBean.getId());
            bundle.putString("price", MemberShoppingActivity.this.selectPackageBean.getPrice());

            GotoActivity.gotoActiviy(MemberShoppingActivity.this, SelectVipPayActivity.class, bundle);
        }

        @Override
        public void dismissPopWindow() {
            bindingView.llCanvas.setVisibility(View.GONE);
        }
    };

    private void getVipPageData() {
        // tag(this) groups the request under this activity in OkGo. DialogCallback is given the
        // activity and a "fetching" message for the duration of the call.
        OkGo.post("http://api.shop.example/apis//Vip/getVipPackagePage")
                .tag(this)
                .execute(new DialogCallback<BaseBean<VipPageBean>>(this, "正在获取...") {
                    @Override
                    public void onSuccess(BaseBean<VipPageBean> dataBean, Call call, Response response) {
                        // vipPageBean is replaced only when the server reports success. Otherwise
                        // the server's errmsg is toasted and any earlier data stays in place.
                        if (dataBean.isSuccess()) {
                            vipPageBean = dataBean.getResults();
                            initData();
                        } else {
                            ToastUtils.showShortToast(dataBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The base callback handles the error first; a fixed "fetch failed, please
                        // retry" toast follows.
                        super.onError(call, response, e);
                        ToastUtils.showShortToast("获取数据失败，请重新获取");
                    }
                });
    }

    /**
     * Banner点击事件
     * @param position
     */
    @Override
    public void OnBannerClick(int position) {

    }
}
