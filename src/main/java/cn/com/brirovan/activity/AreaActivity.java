package cn.com.brirovan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.adapter.AreaAdapter;
import cn.com.brirovan.bean.AreaBean;
import cn.com.brirovan.util.AreaUtil;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Country/region code picker, opened for result (request 100) by the login and phone-binding
 * screens. The chosen code goes back as the "country_code" extra with RESULT_OK.
 */
public class AreaActivity extends BaseActivity {

    private List<AreaBean> areas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StickyListHeadersListView listView = new StickyListHeadersListView(this);
        setContentView(listView);

        // The list follows the app language: "2" traditional Chinese, "1" simplified Chinese,
        // any other English.
        String language = MyApp.getInstance().getLanguage();
        int from = "2".equals(language) ? 0 : "1".equals(language) ? 2 : 1;
        areas = AreaUtil.readStates(this, from);
        if (areas == null) {
            areas = new ArrayList<>();
        }
        List<String> groups = new ArrayList<>();
        for (AreaBean area : areas) {
            if (area.getGroup() != null && !groups.contains(area.getGroup())) {
                groups.add(area.getGroup());
            }
        }
        listView.setAdapter(new AreaAdapter(this, areas, groups));
        listView.setOnItemClickListener(this::onAreaClick);
    }

    private void onAreaClick(AdapterView<?> parent, View view, int position, long id) {
        Intent data = new Intent();
        data.putExtra("country_code", areas.get(position).getCountry_code());
        setResult(RESULT_OK, data);
        finish();
    }
}
