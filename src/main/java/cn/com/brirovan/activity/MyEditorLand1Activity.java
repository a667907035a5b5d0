/*
 * Shows the provinces of the country passed in the "data" extra and handles a tap on one. A
 * province with cities opens MyEditorLand2Activity with the country name, country id, province id
 * and flag, and this screen finishes. A province without cities is saved here. The "flag" extra
 * decides the outcome: 1 saves it as the current location and 2 as the homeland, both via the
 * server and then the cached profile, while 3 only posts an AddressEvent on RxBus.
 */
package cn.com.brirovan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.ProvinceAdapter;
import cn.com.brirovan.bean.CountryAndCity;
import cn.com.brirovan.fucation.event.AddressEvent;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.subscriber.ApiSubscriber;

import com.android.rxbus.RxBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 省份
 */
public class MyEditorLand1Activity extends BaseActivity implements AdapterView.OnItemClickListener {

    private ArrayList<CountryAndCity.Province> provinces;
    private ListView provinceListView;
    private ProvinceAdapter provinceAdapter;
    private Intent intent;
    /**
     * country holds the country name from the data extra. parentId is the country id from the "p"
     * extra and is sent as the country parameter.
     */
    private String country, parentId;
    /**
     * Flag from the intent, defaulting to 0. With 0 or any value above 3, tapping a province
     * without cities does nothing beyond click tracking.
     */
    private int mode;

    @SensorsDataInstrumented
    @Override
    public void onItemClick(AdapterView<?> parent, View isShowView, int p, long id) {
        // A non-empty item list means the province has cities, so the choice continues on the city
        // screen.
        if (provinces.get(p).getItem() != null && provinces.get(p).getItem().size() != 0) {
            Intent clickIntent = new Intent(this, MyEditorLand2Activity.class);
            clickIntent.putExtra("data", provinces.get(p));
            clickIntent.putExtra("country", country);
            clickIntent.putExtra("p", parentId);
            clickIntent.putExtra("q", provinces.get(p).getId());
            clickIntent.putExtra("flag", mode);
            startActivity(clickIntent);
            // Finishing here means back from the city screen skips this list.
            finish();
        } else {
            HashMap<String, String> mapp = new HashMap<>();
            String uid = MyApp.userInfo.getUid();
            if (TextUtils.isEmpty(uid)) {
                uid = "0";
            }
            mapp.put("uid", uid);
            mapp.put("country", parentId);
            mapp.put("province", provinces.get(p).getId());
            if (mode == 1) {
                saveProvince(true, mapp, p);
            } else if (mode == 2) {
                saveProvince(false, mapp, p);
            } else if (mode == 3) {
                // Mode 3 returns the names and ids through an AddressEvent with empty city fields,
                // sends no request and closes.
                RxBus.getInstance().post(new AddressEvent(country, provinces.get(p).getProvince_name(), "", parentId, provinces.get(p).getId(), ""));
                finish();
            }
        }
        SensorsDataAutoTrackHelper.trackListView(parent, isShowView, p);
    }

    /**
     * is_current picks the current-location endpoint, otherwise the homeland one; the map is
     * signed as it is passed in.
     */
    private void saveProvince(Boolean is_current, HashMap<String, String> mapp, int p) {
        ApiSubscriber apiSubscriber = new ApiSubscriber(this) {
            @Override
            public void onNext(Object msg) {
                // The local update mirrors the endpoint: mode 2 writes the homeland fields and
                // mode 1 the current ones. Each clears the city, since only a province was chosen,
                // then refreshes user data before closing.
                if (mode == 2) {
                    MyApp.userInfo.setCountry(country);
                    MyApp.userInfo.setProvince(provinces.get(p).getProvince_name());
                    MyApp.userInfo.setCity("");
                    MyApp.refreshUserData();
                } else if (mode == 1) {
                    MyApp.userInfo.setNowcountry(country);
                    MyApp.userInfo.setNowprovince(provinces.get(p).getProvince_name());
                    MyApp.userInfo.setNowcity("");
                    MyApp.refreshUserData();
                }
                finish();
            }
        };
        if (is_current) {
            MyApp.mainApiClient.getApi().updateCurrentLocation(ParamSigner.signParams(mapp)).compose(ApiTransformer.apiTransformer()).subscribe(apiSubscriber);
        } else {
            MyApp.mainApiClient.getUserSettingApi().updateHomeland(ParamSigner.signParams(mapp)).compose(ApiTransformer.apiTransformer()).subscribe(apiSubscriber);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWhiteStatusBar();
        setContentView(R.layout.activity_my_editor_land);

        intent = getIntent();
        provinces = new ArrayList<>();
        parentId = intent.getStringExtra("p");
        mode = intent.getIntExtra("flag", 0);
        CountryAndCity data = (CountryAndCity) intent.getSerializableExtra("data");
        // Without the data extra the list stays empty and country stays null.
        if (data != null) {
            country = data.getCountry_name();
            provinces.addAll(data.getItem());
        }

        provinceAdapter = new ProvinceAdapter(this, provinces);

        ImageView back = findViewById(R.id.head_view_back);
        TextView tvback = findViewById(R.id.head_view_back_t);
        back.setOnClickListener(this::onBackIconClick);
        tvback.setOnClickListener(this::onBackTextClick);
        ((TextView) findViewById(R.id.head_view_title)).setVisibility(View.GONE);
        // The title and the get-location entry of the shared layout are hidden on this screen.
        findViewById(R.id.myeditor_land_getloc).setVisibility(View.GONE);
        provinceListView = findViewById(R.id.myeditor_land_list);
        provinceListView.setAdapter(provinceAdapter);
        provinceListView.setOnItemClickListener(this);
    }

    @SensorsDataInstrumented
    private void onBackIconClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onBackTextClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
