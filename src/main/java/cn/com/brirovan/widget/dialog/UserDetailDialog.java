/*
 * Shows a user's profile in a dialog whose sections depend on the user's role. init finds every
 * view and hides all sections. setUserData then stores the data and calls bindRole, which turns on
 * the sections for that role and fills them through the bind helpers. Each helper hides a section,
 * or shows an empty-state text, when its value is empty. show() resizes the window to 80% of the
 * display height once the dialog is showing. Tapping the close icon dismisses the dialog.
 */
package cn.com.brirovan.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.UserDetailExperienceAdapter;
import cn.com.brirovan.adapter.UserDetailHonorAdapter;
import cn.com.brirovan.bean.HonorData;
import cn.com.brirovan.bean.WorkExperience;
import cn.com.brirovan.customview.WarpLinearLayout;
import cn.com.brirovan.fucation.bean.KandV1;
import cn.com.brirovan.model.JoinEventInfo;
import cn.com.brirovan.model.UserCenterData;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.DensityUtil2;
import cn.com.brirovan.widget.BaseDialog;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class UserDetailDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Last non-null data passed to setUserData; bindRole reads its fields from here rather than
     * from a parameter.
     */
    private UserCenterData userData;
    LinearLayout liveWrapper;
    LinearLayout homeWrapper;
    LinearLayout signWrapper;
    LinearLayout otherWrapper;
    LinearLayout cuisineWrapper;
    LinearLayout experienceWrapper;
    LinearLayout toolsWrapper;
    LinearLayout honorWrapper;
    //参加活动
    LinearLayout joinEventWrapper;
    LinearLayout joinEventContainer;
    LinearLayout introduceWrapper;

    LinearLayout dutyWrapper;
    LinearLayout unitWrapper;
    WarpLinearLayout cuisineContent;
    TextView introduceText;
    TextView noHonorText;
    TextView experienceEmptyText;
    TextView cuisineEmptyText;
    TextView nameText;
    TextView liveText;
    TextView homeText;
    TextView jobText;
    TextView unitText;
    TextView otherText;
    TextView jobAgeText;
    RecyclerView experienceList;
    RecyclerView honorList;
    ImageView closeButton;

    public UserDetailDialog(@NonNull Context context, OnDialogReadyListener listener) {
        super(context);
    }

    /**
     * Looks up every view in the layout, then hides each section so that only the ones bindRole
     * turns on appear. It must run before any bind method, because those dereference these fields.
     */
    private void initViews() {
        toolsWrapper = (LinearLayout) findViewById(R.id.id_congcu_warrper);
        honorWrapper = (LinearLayout) findViewById(R.id.id_rongyu_warrper);
        experienceWrapper = (LinearLayout) findViewById(R.id.id_experience_warrper);
        liveWrapper = (LinearLayout) findViewById(R.id.id_live_warrper);
        homeWrapper = (LinearLayout) findViewById(R.id.id_home_warrper);

        otherWrapper = (LinearLayout) findViewById(R.id.id_other_warrper);

        honorList = (RecyclerView) findViewById(R.id.userdetail_honor_rv);
        experienceList = (RecyclerView) findViewById(R.id.userdetail_experience_rv);
        cuisineContent = (WarpLinearLayout) findViewById(R.id.id_userdetail_caixi_content_wll);
        cuisineEmptyText = (TextView) findViewById(R.id.id_userdetail_caixi_nocontent_tv);
        experienceEmptyText = (TextView) findViewById(R.id.id_userdetail_noexperience_tv);
        //用户名字
        nameText = (TextView) findViewById(R.id.id_usercenter_detail_name_tv);
        otherText = (TextView) findViewById(R.id.id_userdetail_other_tv);

        homeText = (TextView) findViewById(R.id.id_userdetail_home_tv);
        liveText = (TextView) findViewById(R.id.id_userdetail_live_tv);
        jobAgeText = (TextView) findViewById(R.id.id_userdetail_job_age_tv);
        unitText = (TextView) findViewById(R.id.id_userdetail_unit_tv);
        jobText = (TextView) findViewById(R.id.id_userdetail_job_tv);
        //擅长菜系
        cuisineWrapper = (LinearLayout) findViewById(R.id.id_caixi_warrper);
        //关闭按钮
        closeButton = (ImageView) findViewById(R.id.id_usercenter_detail_close_iv);
        //职位
        dutyWrapper = (LinearLayout) findViewById(R.id.id_zhiwei_warrper);
        unitWrapper = (LinearLayout) findViewById(R.id.id_danwei_warrper);
        //个人简介
        introduceWrapper = (LinearLayout) findViewById(R.id.id_introduce_warrper);
        introduceText = (TextView) findViewById(R.id.id_userdetail_introduce_tv);
        //签名
        signWrapper = (LinearLayout) findViewById(R.id.id_sign_warrper);

        noHonorText = (TextView) findViewById(R.id.id_userdetail_nohonor_tv);

        joinEventWrapper = (LinearLayout) findViewById(R.id.ll_join_event);
        joinEventContainer = (LinearLayout) findViewById(R.id.ll_join_event_container);

        // Any role that bindRole does not match, and an empty role, leave every section below
        // hidden.
        nameText.setVisibility(View.GONE);
        signWrapper.setVisibility(View.GONE);
        dutyWrapper.setVisibility(View.GONE);
        homeWrapper.setVisibility(View.GONE);//籍贯
        liveWrapper.setVisibility(View.GONE);//居住地
        unitWrapper.setVisibility(View.GONE);
        introduceWrapper.setVisibility(View.GONE);
        cuisineWrapper.setVisibility(View.GONE);
        experienceWrapper.setVisibility(View.GONE);
        toolsWrapper.setVisibility(View.GONE);//工作经验
        honorWrapper.setVisibility(View.GONE);
        otherWrapper.setVisibility(View.GONE);
        joinEventWrapper.setVisibility(View.GONE);
    }

    /**
     * Builds two space-joined place strings, current residence from the now* fields and home from
     * the plain fields, each in country, province, city order. Example: country "Japan", province
     * "Tokyo" and an empty city give "Japan Tokyo".
     */
    private void bindLocation(UserCenterData data) {
        //居住地
        String time = "";
        // 先展示国家名称
        if (!TextUtils.isEmpty(data.getNowcountry())) {
            // A country equal to this literal is left out, so only the province and city are
            // added.
            if (! "中国大陆".equals(data.getNowcountry())){
                time = time + data.getNowcountry();
            }
        }
        // 之后展示省名称
        if (!TextUtils.isEmpty(data.getNowprovince())) {
            time = time + " " + data.getNowprovince();
        }
        // 之后展示市名称
        if (!TextUtils.isEmpty(data.getNowcity())) {
            time = time + " " + data.getNowcity();
        }
        // If all three parts are empty the string stays empty, and bindTextOrHide hides the whole
        // row.
        bindTextOrHide(time, liveWrapper, liveText);
        //常驻地
        String homeTime = "";
        // 先展示国家名称
        if (!TextUtils.isEmpty(data.getCountry())) {
            if (! "中国大陆".equals(data.getCountry())){
                homeTime = homeTime + data.getCountry();
            }
        }
        // 之后展示省名称
        if (!TextUtils.isEmpty(data.getProvince())) {
            homeTime = homeTime + " " + data.getProvince();
        }
        // 之后展示市名称
        if (!TextUtils.isEmpty(data.getCity())) {
            homeTime = homeTime + " " + data.getCity();
        }

        bindTextOrHide(homeTime, homeWrapper, homeText);
    }

    /**
     * Adds one tappable label per cuisine to the wrapping layout. A null or empty list swaps the
     * layout for the empty-state text.
     */
    private void bindCuisines(UserCenterData data) {
        //擅长菜系
        ArrayList<KandV1> cuisines = data.getCuisines();
        if (cuisines != null && cuisines.size() > 0) {
            cuisineEmptyText.setVisibility(View.GONE);
            cuisineContent.setVisibility(View.VISIBLE);
            for (int i = 0; i < cuisines.size(); i++) {
                View caixiview = LayoutInflater.from(getContext()).inflate(R.layout.item_caixi, null);
                TextView tv = (TextView) caixiview.findViewById(R.id.id_item_caixi_tv);
                KandV1 v1 = cuisines.get(i);
                // Tapping a label routes with the cuisine's des, skuid and name, then reports the
                // click to the Sensors Data tracker.
                tv.setOnClickListener(v -> {
                    //-----------------------神策数据收集-----------------------
                    AppNavigator.handleRoute(v1.getDes(), v1.getSkuid(), v1.getName(), getContext());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                tv.setText(v1.getName());
                cuisineContent.addView(tv);
            }
        } else {
            cuisineContent.setVisibility(View.GONE);
            cuisineEmptyText.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Adds one 48dp square icon, with an 8dp right margin, per joined event. A null or empty list
     * leaves the wrapper hidden, as initViews set it.
     */
    private void bindJoinEvents(UserCenterData data) {
        List<JoinEventInfo> joinEvents = data.getJoin_event_list();
        if (joinEvents != null && joinEvents.size() > 0) {
            joinEventWrapper.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil2.dp2px(getContext(), 48.0f), DensityUtil2.dp2px(getContext(), 48.0f));
            params.rightMargin = DensityUtil2.dp2px(getContext(), 8.0f);
            for (int i = 0; i < joinEvents.size(); i++) {
                ImageView iv = new ImageView(getContext());
                MyApp.appHelper.loadUrl(iv, joinEvents.get(i).getIcon());
                iv.setLayoutParams(params);
                // The lambda can only capture an effectively final copy of the loop index. At tap
                // time it reads that event's des, skuid and link from the list.
                int index = i;
                iv.setOnClickListener(v -> {
                    //-----------------------神策数据收集-----------------------
                    AppNavigator.handleRoute(joinEvents.get(index).getDes(), joinEvents.get(index).getSkuid(), joinEvents.get(index).getLink(), getContext());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                joinEventContainer.addView(iv);
            }

        }
    }

    /**
     * The honor section is always made visible: with a vertical list when there is data, otherwise
     * with the empty-state text. The experience list toggles the same way, but its wrapper's
     * visibility is left to bindRole.
     */
    private void bindHonorAndExperience(UserCenterData data) {
        //荣誉
        ArrayList<HonorData> honor = data.getHonor();
        if (honor != null && honor.size() > 0) {
            honorWrapper.setVisibility(View.VISIBLE);
            noHonorText.setVisibility(View.GONE);
            honorList.setVisibility(View.VISIBLE);
            RecyclerView.LayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            // Auto-measure lets the list size itself to its items rather than to a fixed height.
            manager.setAutoMeasureEnabled(true);
            UserDetailHonorAdapter adapter = new UserDetailHonorAdapter(R.layout.item_userdetail_honor, honor);
            honorList.setLayoutManager(manager);
            honorList.setAdapter(adapter);
        } else {
            noHonorText.setVisibility(View.VISIBLE);
            honorList.setVisibility(View.GONE);
            honorWrapper.setVisibility(View.VISIBLE);
        }
        //工作经验
        ArrayList<WorkExperience> work_experience = data.getWork_experience();
        if (work_experience != null && work_experience.size() > 0) {
            experienceEmptyText.setVisibility(View.GONE);
            experienceList.setVisibility(View.VISIBLE);
            RecyclerView.LayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            manager.setAutoMeasureEnabled(true);
            UserDetailExperienceAdapter adapter = new UserDetailExperienceAdapter(R.layout.item_userdetail_experience, work_experience);
            experienceList.setLayoutManager(manager);
            experienceList.setAdapter(adapter);
        } else {
            experienceEmptyText.setVisibility(View.VISIBLE);
            experienceList.setVisibility(View.GONE);
        }
    }

    /**
     * Null or empty content hides the whole wrapper and leaves the old text in place. Otherwise it
     * shows the wrapper and sets the text.
     */
    private void bindTextOrHide(String content, LinearLayout wrapper, TextView tv) {
        if (TextUtils.isEmpty(content)) {
            wrapper.setVisibility(View.GONE);
        } else {
            wrapper.setVisibility(View.VISIBLE);
            tv.setText(content);
        }
    }

    /**
     * Null or empty values become the not_sst string resource, so these rows stay visible with a
     * placeholder instead of being hidden.
     */
    private String textOrDefault(String content) {
        return TextUtils.isEmpty(content) ? getContext().getString(R.string.not_sst) : content;
    }

    /**
     * An empty role returns before the name is shown. Role "1" gets the widest set: duty, unit,
     * cuisines, honors, experience, joined events, work years, location and other text. Roles "2"
     * and "3" get duty, unit, introduction and location. Role "4" gets introduction and location.
     */
    private void bindRole(String role) {
        if (TextUtils.isEmpty(role)) {
            return;
        }
        nameText.setVisibility(View.VISIBLE);
        nameText.setText(textOrDefault(userData.getNick_name()));
        if (role.equals("4")) {
            introduceWrapper.setVisibility(View.VISIBLE);
            introduceText.setText(textOrDefault(userData.getOther_experience()));
            bindLocation(userData);
        } else if (role.equals("2") || role.equals("3")) {
            dutyWrapper.setVisibility(View.VISIBLE);
            jobText.setText(textOrDefault(userData.getDuty()));
            unitWrapper.setVisibility(View.VISIBLE);
            unitText.setText(textOrDefault(userData.getUnit()));
            introduceWrapper.setVisibility(View.VISIBLE);
            introduceText.setText(textOrDefault(userData.getOther_experience()));
            bindLocation(userData);
        } else if (role.equals("1")) {
            dutyWrapper.setVisibility(View.VISIBLE);
            unitWrapper.setVisibility(View.VISIBLE);
            cuisineWrapper.setVisibility(View.VISIBLE);
            experienceWrapper.setVisibility(View.VISIBLE);
            honorWrapper.setVisibility(View.VISIBLE);
            jobText.setText(textOrDefault(userData.getDuty()));
            unitText.setText(textOrDefault(userData.getUnit()));
            bindCuisines(userData);
            bindHonorAndExperience(userData);
            bindJoinEvents(userData);
            // The work-year row is hidden when that value is empty, unlike duty and unit, which
            // fall back to the placeholder.
            bindTextOrHide(userData.getWork_year(), toolsWrapper, jobAgeText);
            bindLocation(userData);
            bindTextOrHide(userData.getOther_experience(), otherWrapper, otherText);

        }
    }


    @Override
    public void init(Context context) {
        // initViews must come before the listener is set, because it is what assigns closeButton.
        super.init(context);
        //初始化
        initWindow();
        initViews();
        closeButton.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every click is passed to the tracker, including clicks on views other than the close
        // icon.
        if (v.getId() == R.id.id_usercenter_detail_close_iv) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_detail;
    }

    public interface OnDialogReadyListener {
        void onReady(Dialog dialog);
    }

    @Override
    public void show() {
        // The size is applied after super.show(). Example: a display 2000 px tall gives a window
        // 1600 px tall.
        super.show();
        //设置高度为屏幕高度的 80%
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = (int) (display.getHeight() * 0.8F);
        getWindow().setAttributes(params);
    }


    /**
     * Null data is ignored and the previous state stays. userData is assigned before bindRole
     * because bindRole reads the field. The views must already have been found by init.
     */
    public void setUserData(UserCenterData data) {
        if (data == null) {
            return;
        }
        userData = data;
        bindRole(data.getRole());
    }

}
