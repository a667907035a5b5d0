/*
 * Shows the cities of the province passed in the "data" extra and completes a location choice when
 * one is tapped. Country and province ids come from the "p" and "q" extras set by
 * MyEditorLand1Activity, and the country name from "country". The "flag" extra decides the
 * outcome. 1 and 2 send the signed ids to the current-location or homeland endpoint and update the
 * cached profile on success. 3 posts an AddressEvent on RxBus, and any other value sends the user
 * back to MyEditorActivity with an error toast.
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
import android.widget.Toast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.CityAdapter;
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
 * 城市
 */
public class MyEditorLand2Activity extends BaseActivity implements AdapterView.OnItemClickListener {

    private ArrayList<CountryAndCity.Province.City> cities;
    private ListView cityListView;
    private CityAdapter cityAdapter;
    private Intent intent;
    private int selectedIndex = 0;
    private String countryName;
    private String provinceName = "";
    private int mode;
    /**
     * Ids taken from the "p" and "q" extras and sent along with the chosen city id.
     */
    private String provinceCode, countryCode;

    @SensorsDataInstrumented
    @Override
    public void onItemClick(AdapterView<?> parent, View isShowView, int p, long id) {
        // The signed map is built on every tap, though only modes 1 and 2 send it; a missing uid
        // becomes "0".
        HashMap<String, String> mParams = new HashMap<>();
        String uid = MyApp.userInfo.getUid();
        if (TextUtils.isEmpty(uid)) {
            uid = "0";
        }
        mParams.put("uid", uid);
        mParams.put("country", countryCode + "");
        mParams.put("province", provinceCode + "");
        mParams.put("city", cities.get(p).getId());
        mParams = (HashMap<String, String>) ParamSigner.signParams(mParams);
        ApiSubscriber apiSubscriber = new ApiSubscriber(this) {
            @Override
            public void onNext(Object o) {
                // Mode 2 writes the homeland fields and mode 1 the current-location fields, all
                // from this screen's names, then refreshes user data before closing.
                if (mode == 2) {
                    MyApp.userInfo.setCountry(countryName);
                    MyApp.userInfo.setProvince(provinceName);
                    MyApp.userInfo.setCity(cities.get(p).getCity_name());
                    MyApp.refreshUserData();
                } else if (mode == 1) {
                    MyApp.userInfo.setNowcountry(countryName);
                    MyApp.userInfo.setNowprovince(provinceName);
                    MyApp.userInfo.setNowcity(cities.get(p).getCity_name());
                    MyApp.refreshUserData();
                }

                finish();
            }
        };
        // Mode 2 maps to the homeland endpoint and mode 1 to the current-location one, the reverse
        // of their numbering order.
        if (mode == 2) {
            MyApp.mainApiClient.getUserSettingApi().updateHomeland(mParams).compose(ApiTransformer.apiTransformer()).subscribe(
                    apiSubscriber);
        } else if (mode == 1) {
            MyApp.mainApiClient.getApi().updateCurrentLocation(mParams).compose(
                    ApiTransformer.apiTransformer()).subscribe(apiSubscriber);
        } else if (mode == 3) {
            // Mode 3 sends no request; it returns the country, province and city names and ids
            // together, then closes.
            RxBus.getInstance().post(new AddressEvent(countryName, provinceName, cities.get(p).getCity_name(), countryCode, provinceCode, cities.get(p).getId()));
            finish();
        } else {
            // Any other flag, including the default 0, reopens MyEditorActivity with flag 1 and
            // shows a location error.
            Intent startPage = new Intent(MyEditorLand2Activity.this, MyEditorActivity.class);
            startPage.putExtra("flag", 1);
            startActivity(startPage);
            Toast.makeText(MyEditorLand2Activity.this, getString(R.string.choice_loc_err), Toast.LENGTH_SHORT).show();
            finish();
        }
        SensorsDataAutoTrackHelper.trackListView(parent, isShowView, p);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWhiteStatusBar();
        setContentView(R.layout.activity_my_editor_land);
        intent = getIntent();
        cities = new ArrayList<>();
        countryName = intent.getStringExtra("country");
        countryCode = intent.getStringExtra("p");
        provinceCode = intent.getStringExtra("q");
        mode = intent.getIntExtra("flag", 0);
        CountryAndCity.Province data = (CountryAndCity.Province) intent.getSerializableExtra("data");
        // Without the data extra the list stays empty and provinceName stays "".
        if (data != null) {
            provinceName = data.getProvince_name();
            cities.addAll(data.getItem());
        }
        cityAdapter = new CityAdapter(this, cities);

        ImageView back = findViewById(R.id.head_view_back);
        TextView tvback = findViewById(R.id.head_view_back_t);
        // Both back controls only close the screen and record the click.
        back.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvback.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ((TextView) findViewById(R.id.head_view_title)).setVisibility(View.GONE);
        // Hides the get-location entry of the shared land layout, which is not used for city
        // picking.
        findViewById(R.id.myeditor_land_getloc).setVisibility(View.GONE);
        cityListView = findViewById(R.id.myeditor_land_list);
        cityListView.setAdapter(cityAdapter);
        cityListView.setOnItemClickListener(this);
    }
}
