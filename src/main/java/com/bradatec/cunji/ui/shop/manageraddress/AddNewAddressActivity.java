/*
 * Lets the user fill in a delivery address (consignee, phone, province/city/district, detail,
 * default flag) and posts it to the addOrUpdAddress endpoint. It acts as an edit when an
 * AddressBean arrives in the intent extras, and as a new address otherwise. onCreate runs
 * initView, initEvent and initData, then fetches the district tree; the tree is cached in
 * districtBean and flattened once into three parallel option lists for a three-level picker. A
 * picker selection is resolved back by name to province, city and county ids, which createAddress
 * sends. On success a MessageEvent is posted on EventBus and the screen closes.
 */
package com.bradatec.cunji.ui.shop.manageraddress;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.lzy.okgo.OkGo;
import com.bradatec.cunji.R;
import com.bradatec.cunji.base.BaseActivity;
import com.bradatec.cunji.bean.AddressBean;
import com.bradatec.cunji.bean.BaseBean;
import com.bradatec.cunji.bean.DistrictBean;
import com.bradatec.cunji.callback.DialogCallback;
import com.bradatec.cunji.databinding.ActivityAddAddressBinding;
import com.bradatec.cunji.event.MessageEvent;
import com.bradatec.cunji.utils.ToastUtils;
import com.bradatec.cunji.view.customview.CustomTitlebar;
import com.zcw.togglebutton.ToggleButton;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 添加或修改收货地址
 */

public class AddNewAddressActivity extends BaseActivity<ActivityAddAddressBinding> {

    /**
     * Holds one ResultsBean per province. Its index matches the outer index of options2Items and
     * options3Items, and onOptionsSelect relies on that alignment.
     */
    private ArrayList<DistrictBean.ResultsBean> options1Items = new ArrayList<>();//省
    /**
     * For each province, its city names in the same order as that province's getCitys().
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();//市
    /**
     * For each province and city, the county names. A city without counties gets a single
     * empty-string entry so that the picker's third column still has an item at index 0.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();//区
    /**
     * These ids are sent as "county", "city" and "province". They are filled from the AddressBean
     * in initData when editing, or by a picker selection; for a new address they stay null until
     * the user picks.
     */
    private String area_id;
    private String city_id;
    private String province_id;
    private AddressBean addressBean;
    /**
     * Sent as is_default "1" or "0". It is changed by the toggle, and seeded from getIs_default()
     * > 0 when editing.
     */
    private boolean isDefault;
    /**
     * Cached response of getDistrictAll. It is set only when the response code is 0, so a non-null
     * value means the tree arrived successfully.
     */
    private DistrictBean districtBean = null;//省市区数据源

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        // A non-null addressBean switches the screen to edit mode: it sets the edit title,
        // prefills the fields and makes createAddress send the existing id.
        if (getIntent().getExtras() != null) {
            addressBean = (AddressBean) getIntent().getSerializableExtra("addressBean");
        }
        initView();
        initEvent();
        initData();
        // Passing false preloads the district tree without opening the picker, so that the first
        // tap on the address field can open it from the cached lists.
        getDistrictAll(false);
    }

    @Override
    public void initView() {
        if (addressBean != null) {
            bindingView.rlTitleBar.setTilte("修改地址");
        }
    }

    @Override
    public void initEvent() {
        //选择地址
        bindingView.tvSelectAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the tree was already fetched and parsed, the picker reopens from the cached
                // lists. Otherwise (the earlier fetch failed or has not finished) the tree is
                // requested again, and the picker is shown once it arrives.
                if (options1Items.size() != 0 && districtBean != null) {
                    initJsonData(districtBean, true);
                } else {
                    getDistrictAll(true);
                }
            }
        });
        //是否设为默认收货地址
        bindingView.tbIsOpen.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                isDefault = on;
            }
        });
        bindingView.rlTitleBar.setAction(new CustomTitlebar.TitleBarOnClickListener() {
            @Override
            public void performAction(View view) {
                if (view.getId() == R.id.iv_left) {
                    finish();
                }
            }
        });
        bindingView.btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createAddress();
            }
        });
    }

    @Override
    public void initData() {
        if (addressBean != null) {
            // The ids are prefilled so that saving an edit without reopening the picker still
            // sends the existing province, city and county.
            province_id = addressBean.getProvince();
            city_id = addressBean.getCity();
            area_id = addressBean.getCounty();
            //地址名字
            bindingView.editReceiverName.setText(addressBean.getConsignee_name());
            //联系方式
            bindingView.edtContactMobile.setText(addressBean.getMobile());
            //省市区
            bindingView.tvSelectAddress.setText(addressBean.getProvince_text() + addressBean.getCity_text() + addressBean.getCounty_text());
            //具体地址
            bindingView.editDetailAddress.setText(addressBean.getAddress());
            //是否设置为默认地址
            isDefault = addressBean.getIs_default() > 0 ? true : false;
            // Syncs the toggle with the stored flag; for example, is_default 1 turns it on and 0
            // turns it off.
            if (isDefault) {
                bindingView.tbIsOpen.setToggleOn();
            } else {
                bindingView.tbIsOpen.setToggleOff();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 创建收货地址
     */
    private void createAddress() {
        // Both branches send the same fields. Only the edit branch adds the existing "id", and the
        // two branches use different dialog and toast texts.
        if (addressBean != null) {
            OkGo.<BaseBean>post("http://api.shop.example/apis//User/addOrUpdAddress")
                    .tag(this)
                    .params("consignee_name", bindingView.editReceiverName.getText().toString())
                    .params("address", bindingView.editDetailAddress.getText().toString())
                    .params("mobile", bindingView.edtContactMobile.getText().toString())
                    .params("province", province_id)
                    .params("city", city_id)
                    .params("county", area_id)
                    .params("is_default", isDefault ? "1" : "0")
                    .params("status", "1")
                    .params("id", addressBean.getId())
                    .execute(new DialogCallback<BaseBean>(this, "修改地址...") {
                        @Override
                        public void onSuccess(BaseBean addAddressBean, Call call, Response response) {
                            if (addAddressBean.isSuccess()) {
                                showShortToast("修改成功");
                                // AddressListActivity subscribes to MessageEvent and reloads its
                                // list when it receives one, so the saved address appears there.
                                EventBus.getDefault().post(new MessageEvent(""));
                                finish();
                            } else {
                                // A server-side rejection shows the server's errmsg and leaves the
                                // screen open, so the user can correct the input and retry.
                                showShortToast(addAddressBean.getErrmsg());
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            showShortToast("修改失败");
                        }
                    });
        } else {
            OkGo.<BaseBean>post("http://api.shop.example/apis//User/addOrUpdAddress")
                    .tag(this)
                    .params("consignee_name", bindingView.editReceiverName.getText().toString())
                    .params("address", bindingView.editDetailAddress.getText().toString())
                    .params("mobile", bindingView.edtContactMobile.getText().toString())
                    .params("province", province_id)
                    .params("city", city_id)
                    .params("county", area_id)
                    .params("is_default", isDefault ? "1" : "0")
                    .params("status", "1")
                    .execute(new DialogCallback<BaseBean>(this, "添加新地址...") {
                        @Override
                        public void onSuccess(BaseBean addAddressBean, Call call, Response response) {
                            if (addAddressBean.isSuccess()) {
                                showShortToast("创建成功");
                                EventBus.getDefault().post(new MessageEvent(""));
                                finish();
                            } else {
                                showShortToast(addAddressBean.getErrmsg());
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            showShortToast("创建失败");
                        }
                    });
        }
    }

    /**
     * 获取省市区数据
     *
     * @param isShowPicker true:显示pickerVeiw false:不显示
     */
    private void getDistrictAll(boolean isShowPicker) {
        // The whole province-city-county tree comes back in one request; isShowPicker is passed
        // through to initJsonData.
        OkGo.<DistrictBean>post("http://api.shop.example/apis//Basedata/getDistrictAll")
                .tag(this)
                .execute(new DialogCallback<DistrictBean>(this, "正在获取...") {
                    @Override
                    public void onSuccess(DistrictBean districtBean, Call call, Response response) {
                        if (districtBean.getCode() == 0) {
                            // Assigns the field explicitly because the callback parameter shadows
                            // it; later taps then use this cache instead of refetching.
                            AddNewAddressActivity.this.districtBean = districtBean;
                            initJsonData(AddNewAddressActivity.this.districtBean, isShowPicker);
                        } else {
                            ToastUtils.showShortToast(districtBean.getMsg());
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
     * 解析数据
     *
     * @param districtBean  省市区数据源
     * @param isShowPicker 是否显示PickerVeiw
     */
    private void initJsonData(DistrictBean districtBean, boolean isShowPicker) {
        // The lists are only appended to and never cleared, so parsing runs only while they are
        // empty; a second pass would duplicate every province.
        if (options1Items.size() == 0) {
            for (DistrictBean.ResultsBean provinceBean : districtBean.getResults()) {
                options1Items.add(provinceBean);

                ArrayList<String> city_AreaList = new ArrayList<>();
                ArrayList<ArrayList<String>> city_Areatotal_list = new ArrayList<>();
                // Builds the city names and, at the same index c, each city's county list, keeping
                // the second and third levels aligned.
                for (int c = 0; c < provinceBean.getCitys().size(); c++) {
                    city_AreaList.add(provinceBean.getCitys().get(c).getName());
                    ArrayList<String> city_total_Area_List = new ArrayList<>();
                    // A null or empty county list becomes one empty entry, so that options3Items
                    // never holds an empty inner list.
                    if (provinceBean.getCitys().get(c).getCountys() == null || provinceBean.getCitys().get(c).getCountys().size() == 0) {
                        city_total_Area_List.add("");
                    } else {
                        for (int d = 0; d < provinceBean.getCitys().get(c).getCountys().size(); d++) {
                            String area_city_Name = provinceBean.getCitys().get(c).getCountys().get(d).getName();
                            city_total_Area_List.add(area_city_Name);
                        }
                    }
                    city_Areatotal_list.add(city_total_Area_List);

                }
                options2Items.add(city_AreaList);
                options3Items.add(city_Areatotal_list);
            }
        }
        if (isShowPicker) {
            // The picker returns three indices into the parallel lists. For example, (2, 0, 1)
            // reads options1Items[2], options2Items[2][0] and options3Items[2][0][1], and the
            // three names are concatenated into the address field.
            OptionsPickerView pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    String province = options1Items.get(options1).getPickerViewText();
                    String city = options2Items.get(options1).get(option2);
                    String area = options3Items.get(options1).get(option2).get(options3);
                    bindingView.tvSelectAddress.setText(province + city + area);
                    // The ids are found by matching the picked names against the cached tree, not
                    // by index. For cities the loop does not break, so the last city with a
                    // matching name sets city_id; for counties the first match wins.
                    for (DistrictBean.ResultsBean results : districtBean.getResults()) {
                        if (results.getName().equals(province)) {
                            AddNewAddressActivity.this.province_id = results.getId();
                            for (int i = 0; i < results.getCitys().size(); i++) {
                                if (results.getCitys().get(i).getName().equals(city)) {
                                    AddNewAddressActivity.this.city_id = results.getCitys().get(i).getId();
                                    // A city without counties sends an empty county id, which
                                    // corresponds to the empty-string entry added to the picker
                                    // for that city.
                                    if (results.getCitys().get(i).getCountys() == null || results.getCitys().get(i).getCountys().size() == 0) {
                                        AddNewAddressActivity.this.area_id = "";
                                    } else {
                                        for (int j = 0; j < results.getCitys().get(i).getCountys().size(); j++) {
                                            if (area.equals(results.getCitys().get(i).getCountys().get(j).getName())) {
                                                AddNewAddressActivity.this.area_id = results.getCitys().get(i).getCountys().get(j).getId();
                                                break;
                                            }
                                        }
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
                    .setOutSideCancelable(false)
                    .build();
            // Passing all three lists links the columns, so the city and county columns follow the
            // selection in the province column.
            pickerView.setPicker(options1Items, options2Items, options3Items);
            pickerView.show();
        }
    }
}
