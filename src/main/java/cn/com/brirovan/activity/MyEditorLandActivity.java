/*
 * Lets the user pick a country from a locally read area list, or use a position looked up over the
 * network, to set their current residence, birth country or a delivery-address region, depending
 * on the integer "flag" extra. onCreate fills countryList once and then calls requestLocation,
 * whose reply matches the located province and city against the first list entry and enables the
 * location row only for a CN address. Tapping that row sends the matched ids to updateNowLocation.
 * Tapping a country with no sub-items saves it through saveSelectedCountry or, in the address
 * case, posts an AddressEvent on RxBus. A country with sub-items is handed on to
 * MyEditorLand1Activity, and the handled click paths each end by finishing the activity.
 */
package cn.com.brirovan.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirovan.subscriber.ApiSubscriber;
import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.CountryCityAdapter;
import cn.com.brirovan.bean.CountryAndCity;
import cn.com.brirovan.bean.PositionBean;
import cn.com.brirovan.fucation.event.AddressEvent;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RetryWhenFunc;
import cn.com.brirovan.util.AreaUtil;
import cn.com.brirovan.util.LogUtil;

import com.android.rxbus.RxBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import cn.com.brirovan.network.ResponseFunc;

/**
 * 国家地区选择页面
 */
public class MyEditorLandActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Filled once in onCreate and shared with the adapter. requestLocation reads index 0 as the
     * country whose province and city lists are searched for the located names, so list order
     * matters.
     */
    private ArrayList<CountryAndCity> countryList;//国家/城市/地区列表
    private CountryCityAdapter countryAdapter;
    private ListView listView;

    /**
     * These ids start empty and are only filled by a successful CN location reply; onClick sends
     * them as they are, except cityId, which becomes "0" while still empty.
     */
    private String countryId = "";//国家id
    private String provinceId = "";//省id
    private String cityId = "";//市id

    private LinearLayout locationLayout;
    private RelativeLayout locationView;
    private ImageView locationIcon;
    private TextView locationText;

    /**
     * Set from the location reply and written to user info when the location row is tapped; for CN
     * addresses the province loses "市" so it can equal a province name in the list.
     */
    private String locatedProvince;//用户所在省(地区)
    private String locatedCity;//用户所在市

    /**
     * Read from the "flag" extra in onCreate and forwarded unchanged to the next list screen.
     */
    private int flag;//1 现居地 2 出生国家 3 收货地址

    //保存所选国家为现居地或出生国家
    private void saveSelectedCountry(Boolean isLocated, HashMap<String, String> map, int position) {
        // isLocated picks updateNowLocation or updateHomeland, but onNext branches on flag, so
        // onItemClick passes true only for flag 1 and false only for flag 2 to keep the request
        // and the stored fields in step.
        ApiSubscriber subscriber = new ApiSubscriber(this) {
            @Override
            public void onNext(Object o) {
                // Province and city are cleared because this path is only reached for countries
                // with no sub-items.
                if (flag == 2) {
                    MyApp.userInfo.setCountry(countryList.get(position).getCountry_name());
                    MyApp.userInfo.setProvince("");
                    MyApp.userInfo.setCity("");
                    MyApp.saveUserInfo("");
                } else if (flag == 1) {
                    MyApp.userInfo.setNowcountry(countryList.get(position).getCountry_name());
                    MyApp.userInfo.setNowprovince("");
                    MyApp.userInfo.setNowcity("");
                    MyApp.saveUserInfo("");
                }
                finish();
            }
        };
        if (isLocated) {
            MyApp.mainApiClient.getUserSettingApi()
                    .updateNowLocation(ParamSigner.signParams(map))
                    .compose(ApiTransformer.apiTransformer())
                    .subscribe(subscriber);
        } else {
            MyApp.mainApiClient.getUserSettingApi()
                    .updateHomeland(ParamSigner.signParams(map))
                    .compose(ApiTransformer.apiTransformer())
                    .subscribe(subscriber);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWhiteStatusBar();
        setContentView(R.layout.activity_my_editor_land);
        // The adapter holds this same list instance, so entries added at the end of onCreate
        // appear after notifyDataSetChanged.
        countryList = new ArrayList<>();
        countryAdapter = new CountryCityAdapter(MyEditorLandActivity.this, countryList);

        //头部
        ImageView nackButton = (ImageView) findViewById(R.id.head_view_back);
        TextView nackButton_t = (TextView) findViewById(R.id.head_view_back_t);
        nackButton.setOnClickListener(v -> onBackClicked(v));
        nackButton_t.setOnClickListener(v -> onBackTitleClicked(v));
        TextView title = (TextView) this.findViewById(R.id.head_view_title);
        locationLayout = (LinearLayout) this.findViewById(R.id.myeditor_land_getloc);
        locationView = (RelativeLayout) this.findViewById(R.id.loc_view);
        locationIcon = (ImageView) this.findViewById(R.id.myeditor_land_getloc_img);
        locationText = (TextView) this.findViewById(R.id.myeditor_land_getloc_text);
        locationView.setOnClickListener(this);
        // Stays disabled until a location reply with status 0 and a CN address arrives. A later
        // non-CN reply disables it again.
        locationView.setEnabled(false);
        listView = ((ListView) this.findViewById(R.id.myeditor_land_list));
        listView.setAdapter(countryAdapter);

        locationIcon.setOnClickListener(this);
        locationText.setOnClickListener(this);
        locationView.setOnClickListener(this);


        //设置标题
        try {
            // getIntExtra returns -1 when the extra is absent, which matches none of the branches
            // below.
            flag = getIntent().getIntExtra("flag", -1);
        } catch (Exception e) {
            e.printStackTrace();

        }
        // Only the current-residence case shows the location row; birth country and delivery
        // address hide it.
        if (flag == 1) {
            title.setText(getString(R.string.page_nowloc));
            locationLayout.setVisibility(View.VISIBLE);
        } else if (flag == 2) {
            locationLayout.setVisibility(View.GONE);
            title.setText(getString(R.string.page_homeland));
        } else if (flag == 3) {
            locationLayout.setVisibility(View.GONE);
            title.setText(getString(R.string.address_area));
        }
        // The list is filled before requestLocation is called, so the reply handler always sees
        // the loaded entries when it reads index 0.
        countryList.addAll(CountryAndCity.getList(AreaUtil.readLocationInfo(MyEditorLandActivity.this)));

        LogUtil.logWithTag("==============》\n", countryList.toString());
        requestLocation();
        countryAdapter.notifyDataSetChanged();
        listView.setOnItemClickListener(this);

    }

    //获取地址
    private void requestLocation() {
        // This text stays until the reply replaces it with the located place, a failure text or
        // the foreign-location text.
        locationText.setText(R.string.myeditor_locing);
        ApiSubscriber subscriber = new ApiSubscriber<PositionBean>(this) {
            @Override
            public void onNext(PositionBean positionBean) {
                LogUtil.logWithTag("Tina========>", positionBean.toString());
                locationIcon.setImageResource(R.mipmap.photo_map);
                // A non-zero status counts as failure: only the text changes, and the row keeps
                // its earlier enabled state.
                if (positionBean.getStatus() != 0) {
                    locationText.setText(R.string.myeditor_loc_fail);
                } else {
                    locatedCity = positionBean.getContent().getAddress_detail().getCity();
                    locatedProvince = positionBean.getContent().getAddress_detail().getProvince();
                    //获取成功, 获取国家信息
                    if (positionBean.getAddress().contains("CN")) {
                        //去掉省名中的"市"字
                        if (locatedProvince.contains("市")) {
                            // For example, a province reported as "X市" becomes "X" before it is
                            // compared with province names.
                            locatedProvince = locatedProvince.replace("市", "");
                        }
                        locationText.setText(locatedProvince + "  " + locatedCity);
                        // Province names are compared exactly, then city names inside the matched
                        // province; when nothing matches, provinceId and cityId keep their earlier
                        // values.
                        countryId = countryList.get(0).getId();
                        LogUtil.log(countryList.toString());
                        for (int i = 0; i < countryList.get(0).getItem().size(); i++) {
                            LogUtil.logWithTag(locatedProvince, "====》" + countryList.get(0).getItem().get(i).getProvince_name());
                            if (locatedProvince.equals(countryList.get(0).getItem().get(i).getProvince_name())) {
                                provinceId = countryList.get(0).getItem().get(i).getId();
                                for (int j = 0; j < countryList.get(0).getItem().get(i).getItem().size(); j++) {
                                    if (locatedCity.equals(countryList.get(0).getItem().get(i).getItem().get(j).getCity_name())) {
                                        cityId = countryList.get(0).getItem().get(i).getItem().get(j).getId();
                                    }
                                }
                            }
                        }
                    } else {
                        // The foreign-location message is shown in black.
                        locationText.setTextColor(Color.BLACK);
                        locationText.setText(getString(R.string.not_allow_forign_loc));
                    }
                    // The row is clickable only when the reply's address contains "CN"; a later
                    // non-CN reply turns it off again.
                    locationView.setEnabled(positionBean.getAddress().contains("CN"));
                }
            }
        };
        // Query parameters for the location lookup: the map key and the coordinate type.
        HashMap<String, String> map = new HashMap<>();
        map.put("ak", "YOUR_MAP_API_KEY");
        map.put("coor", "gcj02");
        // The reply is mapped by ResponseFunc and retried through RetryWhenFunc; the request runs
        // on the io scheduler and results arrive on the main thread, so onNext may update views.
        MyApp.mainApiClient.getApi()
                .getLocation(map)
                .map(new ResponseFunc())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWhenFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    //监听事件
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Clicks on locationText match neither branch and only reach the tracking call at the end.
        if (v == locationView) {
            //地图定位的点击事件，确定自己所在的国家、省、地区
            HashMap<String, String> map = new HashMap<>();
            // An empty uid is sent as "0".
            String uid = MyApp.userInfo.getUid();
            if (TextUtils.isEmpty(uid)) {
                uid = "0";
            }
            map.put("uid", uid);
            // countryId is set by every CN reply, which is also what enables this row; provinceId
            // stays empty if no province name matched.
            map.put("country", "" + countryId);
            map.put("province", "" + provinceId);
            // Assigning "0" stores it in the field, so every later click also sends "0".
            if (TextUtils.isEmpty(cityId)) {
                cityId = "0";
            }
            map.put("city", "" + cityId);
            ApiSubscriber subscriber = new ApiSubscriber(this) {
                @Override
                public void onNext(Object o) {

                    // The stored country is a localized string resource, not a list entry name,
                    // and province and city are the located names.
                    MyApp.userInfo.setNowcountry(getString(R.string.myeditor_loc_cn));
                    MyApp.userInfo.setNowprovince(locatedProvince);
                    MyApp.userInfo.setNowcity(locatedCity);
                    MyApp.saveUserInfo("");
                    finish();
                }
            };
            MyApp.mainApiClient.getUserSettingApi()
                    .updateNowLocation(ParamSigner.signParams(map))
                    .compose(ApiTransformer.apiTransformer())
                    .subscribe(subscriber);

        } else if (v == locationIcon) {
            //地图定位的获取地址
            locationIcon.setImageResource(R.mipmap.photo_gophoto);
            // The icon shows a different image while the new request runs; the reply sets it back
            // to photo_map.
            requestLocation();
        }
        // Tracking runs after every click, including views neither branch handles.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @SensorsDataInstrumented
    private void onBackClicked(View v) {
        // Both back controls close the screen with no result and no save.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @SensorsDataInstrumented
    private void onBackTitleClicked(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    //国家列表的点击事件，进入下一个列表的界面
    @SensorsDataInstrumented
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        //如果没有级联城市/地区
        if (countryList.get(i).getItem() == null || countryList.get(i).getItem().size() == 0) {
            // Position i indexes countryList directly; this branch covers a null or empty sub-item
            // list.
            HashMap<String, String> map = new HashMap<>();
            String uid = MyApp.userInfo.getUid();
            if (TextUtils.isEmpty(uid)) {
                uid = "0";
            }
            map.put("uid", uid);
            map.put("country", countryList.get(i).getId());

            //情况 1 2 3 分别是现居地 出生国家 收货地址
            if (flag == 1) {
                saveSelectedCountry(true, map, i);
            } else if (flag == 2) {
                saveSelectedCountry(false, map, i);
            } else if (flag == 3) {//收货地址处不用接口传值
                // The address case calls no API: the event carries the country name and id with
                // empty province and city values, then the screen closes.
                RxBus.getInstance().post(new AddressEvent(countryList.get(i).getCountry_name(), "", "", countryList.get(i).getId(), "", ""));
                finish();
            }
        } else {
            //有级联城市或地区
            Intent intent = new Intent(MyEditorLandActivity.this, MyEditorLand1Activity.class);
            // The whole entry goes under "data" with its name, its id as "p" and the flag, so the
            // next screen keeps the same mode; finishing removes this screen from the back stack.
            intent.putExtra("data", countryList.get(i));
            intent.putExtra("country", countryList.get(i).getCountry_name());
            intent.putExtra("p", countryList.get(i).getId());
            intent.putExtra("flag", flag);
            startActivity(intent);
            finish();
        }
        // List taps are reported to the analytics helper after the selection is handled.
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
    }
}
