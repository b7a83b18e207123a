/*
 * Registers a new user. The screen collects mobile number, SMS code, password, real name, street
 * address and a province/city/county region, then posts them to the register endpoint. Region data
 * moves from getDistrictAll into districtBean, and initJsonData turns it into three parallel name
 * lists for the picker. A pick in the picker looks up and stores province_id, city_id and area_id,
 * which registerUser sends later. A successful registration saves the mobile number, shows a
 * confirmation dialog and then opens LoginActivity.
 */
package com.bradatec.cunji.ui.login;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.lzy.okgo.OkGo;
import com.bradatec.cunji.R;
import com.bradatec.cunji.app.CJAppliction;
import com.bradatec.cunji.base.BaseActivity;
import com.bradatec.cunji.bean.BaseBean;
import com.bradatec.cunji.bean.DistrictBean;
import com.bradatec.cunji.bean.RegisterBean;
import com.bradatec.cunji.bean.RegistrationAgreementBean;
import com.bradatec.cunji.bean.UserInfoBean;
import com.bradatec.cunji.callback.DialogCallback;
import com.bradatec.cunji.databinding.ActivityRegisterUserBinding;
import com.bradatec.cunji.utils.CountDownTimerUtils;
import com.bradatec.cunji.utils.EncryptUtils;
import com.bradatec.cunji.utils.GotoActivity;
import com.bradatec.cunji.utils.GsonUtils;
import com.bradatec.cunji.utils.PerfectClickListener;
import com.bradatec.cunji.utils.RegexUtils;
import com.bradatec.cunji.utils.StringUtils;
import com.bradatec.cunji.utils.TimeUtils;
import com.bradatec.cunji.utils.ToastUtils;
import com.bradatec.cunji.utils.Utils;
import com.bradatec.cunji.view.customview.CustomTitlebar;
import com.bradatec.cunji.view.webview.WebViewActivity;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class RegisterUserActivity extends BaseActivity<ActivityRegisterUserBinding> {

    /**
     * Index i in all three lists refers to the same province. options2Items.get(i) holds that
     * province's city names, and options3Items.get(i).get(j) holds the county names of city j. The
     * picker's three selected indexes address these lists directly.
     */
    private ArrayList<DistrictBean.ResultsBean> options1Items = new ArrayList<>();    //省份
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();                 //城市
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();      //县城

    /**
     * The whole region response, kept so that names chosen in the picker can be mapped back to
     * ids. It stays null until getDistrictAll succeeds.
     */
    private DistrictBean districtBean = null;

    /**
     * These three ids are written only by the picker's selection callback. If the user never picks
     * a region, they are still null when registerUser reads them.
     */
    private String province_id;
    private String city_id;
    private String area_id;


    /**
     * After the views and listeners are set up, region data is fetched with showPickerView false.
     * This fills the lists in the background so that a later tap on the area field can open the
     * picker without another request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_user);
        initView();
        initData();
        initEvent();

        //地区数据
        getDistrictAll(false);
    }

    @Override
    public void initView() {
        SpannableStringBuilder style = new SpannableStringBuilder(bindingView.tvProtocol.getText().toString());
        // Colours characters 8 through 15 of the protocol text blue (the end index 16 is
        // exclusive). The layout text must be at least 16 characters long, or setSpan throws.
        style.setSpan(new ForegroundColorSpan(Color.BLUE), 8, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bindingView.tvProtocol.setText(style);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        bindingView.tvProtocol.setOnClickListener(listener);
        bindingView.getCodeBtn.setOnClickListener(listener);
        bindingView.submitBtn.setOnClickListener(listener);
        bindingView.tvArea.setOnClickListener(listener);

        bindingView.rlTitleBar.setAction(new CustomTitlebar.TitleBarOnClickListener() {
            @Override
            public void performAction(View view) {
                switch (view.getId()) {
                    case R.id.iv_left:
                        RegisterUserActivity.this.finish();
                        break;

                    default:
                        break;
                }
            }
        });
    }

    /**
     * One listener serves the agreement link, the code button, the submit button and the area
     * field, and branches on the view id.
     */
    private PerfectClickListener listener = new PerfectClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.tv_protocol: {
                    //查询注册协议
                    getRegistrationAgreement();
                }
                break;

                // The code request is checked in two steps: first the mobile number must be
                // non-empty, then it must pass the simple mobile regex. Either failure toasts and
                // returns before the countdown starts or any request is sent.
                case R.id.get_code_btn: {
                    String mobile = bindingView.edtMobile.getText().toString();
                    if (StringUtils.isEmpty(mobile)) {
                        ToastUtils.showLongToast("手机号码不能为空");
                        return;
                    }
                    // 判断手机号是否正确
                    if (!RegexUtils.isMobileSimple(mobile)) {
                        ToastUtils.showLongToast("请输入正确的手机号码");
                        return;
                    }
                    //请求服务器获取验证码
                    getSMSCode(mobile);
                }
                break;

                case R.id.submit_btn: {
                    //注册用户
                    if (bindingView.cbAgree.isChecked()) {
                        String mobileStr = bindingView.edtMobile.getText().toString();
                        String verifyCode = bindingView.edtVcode.getText().toString();
                        String passWord = bindingView.edtPassword.getText().toString();
                        String address = bindingView.edtAddress.getText().toString();
                        String realName = bindingView.userName.getText().toString();
                        registerUser(mobileStr, verifyCode, passWord, address, realName);
                    } else {
                        showShortToast("请同意用户注册条款");
                    }
                }
                break;

                case R.id.tv_area: {
                    // If the background fetch has not finished or has failed, the tap fetches
                    // again and opens the picker when data arrives. Otherwise the cached
                    // districtBean is reused, and initJsonData skips rebuilding because the lists
                    // are already filled.
                    if (options1Items.size() == 0 || districtBean == null) {
                        //省市区数据
                        getDistrictAll(true);
                    } else {
                        //省市区数据
                        initJsonData(districtBean, true);
                    }
                }
                break;

                default:
                    break;
            }
        }
    };

    /**
     * 获取手机验证码
     * @param mobileStr
     */
    private void getSMSCode(final String mobileStr) {
        //启动定时器
        CountDownTimerUtils timerUtils = new CountDownTimerUtils(bindingView.getCodeBtn, 60 * 1000, 1000);
        // Runs a 60,000 ms countdown on the code button, ticking every 1,000 ms, which gives 60
        // ticks. It is started before the request is sent, so it runs whether or not the request
        // succeeds.
        timerUtils.start();

        // request_time is the current time in milliseconds as a string. access_token is the MD5
        // hex of the fixed app id string, that same time string and the fixed key string joined in
        // that order. The token and the request_time parameter must therefore be built from the
        // same time value.
        String time = "" + TimeUtils.getNowTimeMills();

        OkGo.post("https://api.shop.example/apis//User/sendVerifyCode")
                .tag(this)
                .params("mobile", mobileStr)
                .params("type", "1")
                .params("appid", "YOUR_APP_ID")
                .params("request_time", time)
                .params("access_token", EncryptUtils.encryptMD5ToString("YOUR_APP_ID" + time + "YOUR_APP_KEY"))
                .execute(new DialogCallback<BaseBean>(this, "获取验证码...") {
                    @Override
                    public void onSuccess(BaseBean dataBean, Call call, Response response) {
                        if (dataBean.isSuccess()) {
                            ToastUtils.showShortToast("获取成功");
                        } else {
                            showShortToast(dataBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showShortToast("获取失败，请重新获取");
                    }
                });
    }

    /**
     * 注册用户
     * @param mobileStr
     * @param verifyCode
     * @param passWord
     * @param address
     * @param realName
     */
    private void registerUser(final String mobileStr, final String verifyCode, final String passWord,
                              String address, String realName) {
        // registration_agreement is always "1", because this method is reached only when the
        // agreement box is checked. The region ids come from the fields set by the picker.
        OkGo.post("https://api.shop.example/apis//User/register")
                .tag(this)
                .params("mobile", mobileStr)
                .params("password", passWord)
                .params("verify", verifyCode)
                .params("realname", realName)
                .params("province_id", province_id)
                .params("city_id", city_id)
                .params("area_id", area_id)
                .params("address", address)
                .params("registration_agreement", "1")
                .execute(new DialogCallback<BaseBean<RegisterBean>>(this, "正在注册...") {
                    @Override
                    public void onSuccess(BaseBean<RegisterBean> registerBean, Call call, Response response) {
                        if (registerBean.isSuccess()) {
                            final RegisterBean registerBeanData = registerBean.getResults();

                            // Only the mobile number is saved, under the key SP_MOBILE; the
                            // password is not stored here.
                            Utils.getSpUtils().put("SP_MOBILE", mobileStr);

                            final NormalDialog dialog = new NormalDialog(RegisterUserActivity.this);
                            dialog.content("注册成功，等待管理员审核!")
                                    .btnText("确认")
                                    .btnNum(1)
                                    .titleTextSize(23)
                                    .show();

                            // The listener is attached after show(). The single button dismisses
                            // the dialog and then moves to LoginActivity, passing true to
                            // GotoActivity.
                            dialog.setOnBtnClickL(new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                    GotoActivity.gotoActiviy(RegisterUserActivity.this, LoginActivity.class, true);
                                }
                            });
                        } else {
                            showShortToast(registerBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showShortToast("注册失败，请重新注册");
                    }
                });
    }

    /**
     * 登录用户
     * @param mobile
     * @param passWord
     */
    private void loginTask(String mobile, final String passWord) {
        OkGo.post("https://api.shop.example/apis//User/login")
                .tag(this)
                .params("mobile", mobile)
                .params("password", passWord)
                .execute(new DialogCallback<BaseBean<UserInfoBean>>(this, "正在注册...") {
                    @Override
                    public void onSuccess(BaseBean<UserInfoBean> dataBean, Call call, Response response) {
                        if (dataBean.isSuccess()) {
                            ToastUtils.showShortToast("注册成功");

                            UserInfoBean userInfoBean = dataBean.getResults();

                            Utils.getSpUtils().put("SP_UID", userInfoBean.getUid());
                            Utils.getSpUtils().put("SP_MOBILE", userInfoBean.getMobile());
                            Utils.getSpUtils().put("SP_USERINFO", GsonUtils.GsonString(userInfoBean));
                            Utils.getSpUtils().put("SP_PASSWORD", "");

                            CJAppliction.getInstance().loginInitConfig(); //登录时后的功能初始化

                            GotoActivity.gotoActiviy(RegisterUserActivity.this, MemberShoppingActivity.class);
                        } else {
                            ToastUtils.showShortToast(dataBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showShortToast("登录失败，请重新登录");
                    }
                });
    }

    /**
     * 查询注册协议
     */
    private void getRegistrationAgreement() {
        // On success, WebViewActivity is opened with a fixed title under "mTitle" and the
        // agreement's H5 address under "mUrl".
        OkGo.post("http://api.shop.example/apis//User/getRegistrationAgreement")
                .tag(this)
                .execute(new DialogCallback<BaseBean<RegistrationAgreementBean>>(this, "正在获取...") {
                    @Override
                    public void onSuccess(BaseBean<RegistrationAgreementBean> dataBean, Call call, Response response) {
                        if (dataBean.isSuccess()) {
                            RegistrationAgreementBean registration_agreemnet = dataBean.getResults();

                            Bundle bundle = new Bundle();
                            bundle.putString("mTitle", "用户注册协议");
                            bundle.putString("mUrl", registration_agreemnet.getH5());
                            GotoActivity.gotoActiviy(RegisterUserActivity.this, WebViewActivity.class, bundle);

                        } else {
                            ToastUtils.showShortToast(dataBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showShortToast("获取数据失败，请重新获取");
                    }
                });
    }

    /**
     * 获取省、市、县数据
     */
    private void getDistrictAll(final boolean showPickerView) {
        OkGo.post("http://api.shop.example/apis//Basedata/getDistrictAll")
                .tag(this)
                .execute(new DialogCallback<DistrictBean>(this, "正在获取...") {
                    @Override
                    public void onSuccess(DistrictBean districtBeanData, Call call, Response response) {
                        // The region response carries its own code and msg rather than coming
                        // wrapped in BaseBean, and code 0 is treated as success. districtBean is
                        // replaced before the lists are built, so the name-to-id lookup in the
                        // picker callback uses this response.
                        if (districtBeanData.getCode() == 0) {
                            districtBean = districtBeanData;
                            initJsonData(districtBean, showPickerView);
                        } else {
                            ToastUtils.showShortToast(districtBeanData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showShortToast("获取数据失败，请重新获取");
                    }
                });
    }

    /**
     * 初始化地区选择控件
     * @param districtBean
     * @param showPickerView
     */
    private void initJsonData (DistrictBean districtBean, boolean showPickerView) {

        // The lists are filled only when they are empty, so repeated taps on the area field reuse
        // them instead of appending duplicate provinces.
        if (options1Items.size() == 0) {
            for(DistrictBean.ResultsBean province : districtBean.getResults()) {
                options1Items.add(province);

                ArrayList<String> cityNames = new ArrayList<>();//该省的所有城市
                ArrayList<ArrayList<String>> countyNames = new ArrayList<>();//该省的所有城市下的所有区县

                // For each city, the city name goes into cityNames and a county list for that city
                // goes into countyNames at the same index j.
                for(int i = 0; i < province.getCitys().size(); i++) {
                    //遍历该省份的所有城市
                    cityNames.add(province.getCitys().get(i).getName());//添加城市
                    ArrayList<String> countyNamesOfCity = new ArrayList<>();//该城市的所有区县

                    // A city with a null or empty county list gets a single "" entry. This means
                    // the third picker column always has at least one item, so index 0 exists for
                    // every city; for example, a city with no counties yields [""].
                    if (province.getCitys().get(i).getCountys() == null || province.getCitys().get(i).getCountys().size() == 0) {
                        countyNamesOfCity.add("");
                    } else {
                        for (int j = 0; j < province.getCitys().get(i).getCountys().size(); j++) {
                            countyNamesOfCity.add(province.getCitys().get(i).getCountys().get(j).getName());//添加区县
                        }
                    }
                    countyNames.add(countyNamesOfCity);
                }
                options2Items.add(cityNames);
                options3Items.add(countyNames);
            }
        }

        // The picker is built and shown only when asked for. The background fetch from onCreate
        // passes false and only fills the lists.
        if (showPickerView) {
            //显示地区选择
            OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                // The three indexes select names from the parallel lists; the area text shows
                // province, city and county names joined with no separator. The ids are then found
                // by matching those names against districtBean.
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回选择结果
                    String province = options1Items.get(options1).getPickerViewText();
                    String city = options2Items.get(options1).get(options2);
                    String area = options3Items.get(options1).get(options2).get(options3);

                    bindingView.tvArea.setText(province + city + area);

                    //查询省市区的id
                    for (DistrictBean.ResultsBean bean : districtBean.getResults()) {
                        // Provinces and cities are matched by equal names. Within the matched
                        // city, the first county whose name matches sets area_id and ends the
                        // county loop.
                        if (bean.getName().equals(province)) {
                            province_id = bean.getId();

                            for (int i = 0; i < bean.getCitys().size(); i++) {
                                if(bean.getCitys().get(i).getName().equals(city)) {
                                    city_id = bean.getCitys().get(i).getId();

                                    if (bean.getCitys().get(i).getCountys() != null && bean.getCitys().get(i).getCountys().size() != 0) {
                                        for (int j = 0; j < bean.getCitys().get(i).getCountys().size(); j++) {
                                            if(area.equals(bean.getCitys().get(i).getCountys().get(j).getName())) {
                                                area_id = bean.getCitys().get(i).getCountys().get(j).getId();
                                                break;
                                            }
                                        }
                                    } else {
                                        // A city without counties matches the "" entry added when
                                        // the lists were built, so area_id becomes an empty string
                                        // instead of keeping an earlier value.
                                        area_id = "";
                                    }
                                }
                            }
                        }
                    }
                }
            }).setTitleText("城市选择")
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(18)
                    .setOutSideCancelable(false) //点击屏幕，点在控件外部范围时，是否取消显示
                    .build();

            // The three parallel lists feed the three linked columns. Column one shows each
            // province bean's getPickerViewText, and columns two and three show the stored name
            // strings.
            pvOptions.setPicker(options1Items, options2Items, options3Items);
            //三级选择器
            pvOptions.show();
        }


    }





}
