/*
 * Lets the user edit a list of experience strings and save them to the server. onCreate fills the
 * experiences list from MyApp.userInfo, or with one blank entry when there is none, and gives that
 * same list to ExperienceAdapter, so the adapter and this class change one list. The footer add
 * button appends a blank entry only when the last entry is filled in. The save button strips blank
 * entries and sends the list as a JSON array in a signed request. On a success code it writes the
 * list back into userInfo, persists it and closes the screen.
 */
package cn.com.brirovan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.ExperienceAdapter;
import cn.com.brirovan.bean.BaseModel;
import cn.com.brirovan.customview.MyListView;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RetryWhenFunc;
import cn.com.brirovan.subscriber.BaseSubscriber;

import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.schedulers.Schedulers;

public class MyEditorExpListActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout addButton;
    private View footerView;
    private ExperienceAdapter adapter;
    private MyListView listView;
    /**
     * Backing list shared with the adapter; an empty string is a row the user has not filled in
     * yet.
     */
    private ArrayList<String> experiences;
    private Intent intent;

    /**
     * Overridden with an empty body, so the base class's status bar setup does not run for this
     * screen.
     */
    @Override
    public void initStatusBar() {

    }

    private TextView saveButton;

    @Override
    public void onClick(View view) {
        if (view == addButton) {
            // Only one blank row may exist at the end: with ["A", ""] a tap changes nothing, with
            // ["A"] the list becomes ["A", ""], and an empty list gets its first blank row.
            if (experiences.size() > 0) {
                if (TextUtils.isEmpty(experiences.get(experiences.size() - 1))) {
                    // the last entry is still blank, so no new one is added
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                } else {
                    experiences.add("");
                }
            } else {
                experiences.add("");
            }
            // Redraws the list so the new blank row appears for typing.
            adapter.notifyDataSetChanged();
        } else if (view == saveButton) {
            Map<String, String> map = new HashMap<>();
            // Removes blank entries in place; i is stepped back after each removal because the
            // next entry has shifted into index i. For ["", "", "B"] both blanks are removed and
            // only "B" is left.
            for (int i = 0; i < experiences.size(); i++) {
                if (TextUtils.isEmpty(experiences.get(i))) {
                    experiences.remove(i);
                    i--;
                }
            }
            // Redraws before the empty check below, so removed blank rows disappear even when
            // nothing is sent.
            adapter.notifyDataSetChanged();
            // If every entry was blank there is nothing to save, so a toast is shown and no
            // request is made.
            if (experiences.size() == 0) {
                Toast.makeText(MyEditorExpListActivity.this, getString(R.string.myeditor_change_exp_null), Toast.LENGTH_SHORT).show();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            String u = MyApp.userInfo.getUid();
            // A missing uid is sent as "0".
            map.put("uid", TextUtils.isEmpty(u) ? "0" : u);
            // fastjson writes the list as a JSON array, e.g. ["A","B"].
            map.put("experience", JSON.toJSONString(experiences));
            // ParamSigner signs the parameters before the call; the request runs on the io
            // scheduler, retries follow RetryWhenFunc, and the result arrives on the main thread.
            MyApp.mainApiClient.getApi().updateExperience(ParamSigner.sign(map)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .retryWhen(new RetryWhenFunc())
                    .subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseModel>(this) {
                        @Override
                        public void onNext(BaseModel baseModel) {
                            // Any code other than 1 shows the server's message and keeps the
                            // screen open, so the user can try again.
                            if (baseModel.getCode() != 1) {
                                Toast.makeText(MyEditorExpListActivity.this, baseModel.getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                // The old list is emptied and replaced with the edited one, then
                                // userInfo is saved locally and the screen closes.
                                if (MyApp.userInfo.getExperience() != null) {
                                    MyApp.userInfo.getExperience().clear();
                                }
                                MyApp.userInfo.setExperience(experiences);
                                MyApp.saveUserInfo(" ==MyEditorExpListActivity===save");
                                finish();
                            }
                        }
                    });
        }
        // Click tracking for paths that reach the end; the early returns above make this call
        // themselves.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_editor_exp_list);
        ImageView mBack = findViewById(R.id.back_ima);
        TextView textBack = findViewById(R.id.back_text);
        TextView mTv = findViewById(R.id.title_text);
        mTv.setText(R.string.page_change_exp);
        saveButton = findViewById(R.id.right_text);
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setText(R.string.save);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyEditorExpListActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        textBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyEditorExpListActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        intent = getIntent();
        experiences = new ArrayList<>();
        // A null list and an empty list both start the editor with one blank row, so there is
        // always a row to type into.
        if (MyApp.userInfo.getExperience() == null) {
            experiences.add("");
        } else if (MyApp.userInfo.getExperience().size() > 0) {
            experiences.addAll(MyApp.userInfo.getExperience());
        } else {
            experiences.add("");
        }
        adapter = new ExperienceAdapter(this, experiences);
        listView = findViewById(R.id.myeditorexp_change_list);
        // Footer inflated without a parent; it holds the add button and sits below the entries.
        footerView = LayoutInflater.from(this).inflate(R.layout.adduse, null);
        addButton = footerView.findViewById(R.id.adduse_001);
        addButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        // The footer is added before setAdapter, which older Android versions require for header
        // and footer views.
        listView.addFooterView(footerView);
        listView.setAdapter(adapter);
    }
}
