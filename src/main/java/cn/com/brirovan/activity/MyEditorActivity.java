/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, role, birthday, career
 * start year, cuisines, company, position, places, honors and experience. The profile is held in
 * the app-wide MyApp.userCenterData and MyApp.userInfo objects. refershData paints the screen from
 * them on every resume, and getFreshUIData then reloads them from the server and paints again.
 * Edits either open another editor screen, whose result triggers a repaint, or call a server
 * update right here after first changing the shared objects. Avatar changes go through image pick,
 * UCrop cropping and an OSS upload that reports back through the UploadCallback methods. Two RxBus
 * subscriptions, one for picker results and one for data-changed events, are opened in onCreate
 * and closed in onDestroy.
 */
package cn.com.brirovan.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.UserDetailExperienceAdapter;
import cn.com.brirovan.adapter.UserDetailHonorAdapter;
import cn.com.brirovan.bean.BaseModel;
import cn.com.brirovan.bean.OssUploadImage;
import cn.com.brirovan.event.UpdateUserDataEvent;
import cn.com.brirovan.fucation.address.AddressListActivity;
import cn.com.brirovan.fucation.cuisine.activity.MyEditJobActivity;
import cn.com.brirovan.fucation.event.PickerYearEvent;
import cn.com.brirovan.fucation.honorandexperience.activity.HonOrExpListActivity;
import cn.com.brirovan.fucation.pendant.HeaderPendantActivity;
import cn.com.brirovan.fucation.util.PickerHelper;
import cn.com.brirovan.model.ChangeRoleEvent;
import cn.com.brirovan.model.UserCenterData;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RetryWhenFunc;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.DateUtil;
import cn.com.brirovan.util.DensityUtil2;
import cn.com.brirovan.util.NoticePopups;
import cn.com.brirovan.util.OssServiceUtil;
import cn.com.brirovan.util.SessionHelper;
import cn.com.brirovan.util.ToastHelper;
import cn.com.brirovan.util.UserDataConverter;
import cn.com.brirovan.widget.ProfileCompletenessView;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.android.rxbus.RxBus;
import com.android.rxbus.RxBusSubscriber;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import dialog.DialogCallback;
import menu.BottomMenuDialog;
import cn.com.brirovan.subscriber.ApiSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The activity is its own click listener for every row, and its own OSS upload callback while an
 * avatar upload is pending.
 */
public class MyEditorActivity extends BaseActivity implements View.OnClickListener, OssServiceUtil.UploadCallback {

    /**
     * Request code checked in onActivityResult for the image-pick result, which then starts
     * cropping.
     */
    private static final int REQUEST_PICK_IMAGE = 1;

    /**
     * Request code for the cuisine and job editors, and for the position path in
     * showConfirmDialog, which passes the literal 5. Any of these results only triggers a full
     * repaint.
     */
    private static final int REQUEST_EDIT_RESULT = 5;

    private ImageView backImage;

    private TextView backText;

    private TextView titleText;

    private TextView commitText;

    private LinearLayout headpicLayout;

    private RelativeLayout nameLayout;

    private RelativeLayout realNameLayout;

    private RelativeLayout sexLayout;

    private LinearLayout identityLayout;

    private RelativeLayout cuisineLayout;

    private RelativeLayout companyLayout;

    private RelativeLayout positionLayout;

    private RelativeLayout locationLayout;

    private RelativeLayout homelandLayout;

    private RelativeLayout birthdayLayout;

    private RelativeLayout timeLayout;

    private TextView nameText;

    private TextView realNameText;

    private TextView sexText;

    private TextView cuisineText;

    private TextView companyText;

    private TextView positionText;

    private ImageView headImage;

    /**
     * Current role code, 1 to 4, kept in step with MyApp.userCenterData by initViews and
     * changeRole. It defaults to 1 when the stored role string is empty.
     */
    private int role = 1;

    private RadioGroup sexRadioGroup;

    private RadioButton radioButtonM;

    private RadioButton radioButtonW;

    private TextView roleText;

    /**
     * Built lazily by showSexPopup and set back to null after a choice, so the next opening
     * rebuilds it with the current sex pre-checked.
     */
    private PopupWindow sexPopup;

    /**
     * Built once on first use and reused afterwards; showRolePopup toggles it.
     */
    private PopupWindow rolePopup;

    private TextView locationText;

    private TextView homelandText;

    /**
     * Set only by uploadHeadPic. onActivityResult skips the upload while it is null, and onDestroy
     * detaches the callback through it.
     */
    private OssServiceUtil ossService;

    private ProgressBar progress;

    private TextView birthdayText;

    private RadioButton role1Radio;

    private RadioButton role2Radio;

    private TextView workBeginYearText;

    private LinearLayout experienceLayout;

    private LinearLayout honorLayout;

    private TextView otherExperienceText;

    private RelativeLayout otherExpRl;

    private TextView jobSubtitleText;

    private View bottomDiv;
    private ProfileCompletenessView completenessView;

    /**
     * Alert popup shown after the profile reload; kept so onStop can dismiss it.
     */
    private PopupWindow headPendantPopup;
    private BottomMenuDialog bottomMenuDialog;

    private RecyclerView honorRv, experienceRv;
    private RelativeLayout rlAddressManagement;

    /**
     * RxBus subscription to UpdateUserDataEvent, opened in onCreate through getFreshData and
     * released in onDestroy.
     */
    private Subscription onFreshUIReceiver;

    /**
     * 基础资料修改权限控制
     *
     * @return 0审核中 1需确认后编辑 2可直接编辑
     */
    private int isUserBasicAuth() {
        // Returns 0 when isauth is "1" and basic auth is "2", 1 when isauth is "1" and basic auth
        // is anything else, and 2 when isauth is not "1", null included. Callers map 0 to an
        // under-review notice, 1 to a confirm dialog and 2 to direct editing.
        if ("1".equals(MyApp.userCenterData.getIsauth())) {
            if ("2".equals(MyApp.userCenterData.is_user_basic_auth())) {
                return 0;
            } else {
                return 1;
            }
        } else {
            return 2;
        }
    }

    /**
     * 身份信息修改权限控制
     *
     * @return 1需确认后编辑 2审核中 3可直接编辑
     */
    private int isUserProAuth() {
        // Depends only on isauth: "1" gives 1 (confirm first), "2" gives 2 (under review), any
        // other value or null gives 3 (edit directly). Callers test exactly these three values.
        if ("1".equals(MyApp.userCenterData.getIsauth())) {
            return 1;
        } else if ("2".equals(MyApp.userCenterData.getIsauth())) {
            return 2;
        } else {
            return 3;
        }
    }

    private String getMyPlaceData() {
        // Joins country, province and city with single spaces, skipping empty parts. Country "A",
        // empty province and city "C" give "A C"; empty country and province "P" give "P". When
        // all three are empty the raw country value is returned, and it may be null.
        String myplace = MyApp.userCenterData.getCountry();
        if (!TextUtils.isEmpty(MyApp.userCenterData.getProvince())) {
            if (TextUtils.isEmpty(myplace)) {
                myplace = (MyApp.userCenterData.getProvince());
            } else {
                myplace = myplace + " " + MyApp.userCenterData.getProvince();
            }
        }
        if (!TextUtils.isEmpty(MyApp.userCenterData.getCity())) {
            if (TextUtils.isEmpty(myplace)) {
                myplace = (MyApp.userCenterData.getCity());
            } else {
                myplace = myplace + " " + MyApp.userCenterData.getCity();
            }
        }
        return myplace;
    }

    private String getHomePlaceData() {
        // Same joining rule as getMyPlaceData, but the country comes from
        // userCenterData.getNowcountry while province and city come from MyApp.userInfo. The
        // result is shown as the current location.
        String myplace = MyApp.userCenterData.getNowcountry();
        if (!TextUtils.isEmpty(MyApp.userInfo.getNowprovince())) {
            if (TextUtils.isEmpty(myplace)) {
                myplace = MyApp.userInfo.getNowprovince();
            } else {
                myplace = myplace + " " + MyApp.userInfo.getNowprovince();
            }
        }
        if (!TextUtils.isEmpty(MyApp.userInfo.getNowcity())) {
            if (TextUtils.isEmpty(myplace)) {
                myplace = MyApp.userInfo.getNowcity();
            } else {
                myplace = myplace + " " + MyApp.userInfo.getNowcity();
            }
        }
        return myplace;
    }

    /**
     * Cleared just before an avatar upload starts so that the next refershData keeps the head
     * image as it is instead of reloading the stored URL. refershData sets it back to true, so
     * exactly one load is skipped.
     */
    private Boolean isRefreshHead = true;

    /**
     * 刷新个人数据
     */
    private void getFreshUIData() {
        // The cached "personalUid" string is sent as old_uid next to the current uid; an empty
        // string is sent when nothing is cached.
        String freshKey = CacheHelper.getString(MyApp.getAppContext(), "personalUid", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", MyApp.userInfo.getUid());
        map.put("old_uid", freshKey);
        ApiSubscriber<UserCenterData> subscriber = new ApiSubscriber<UserCenterData>(MyApp.getAppContext()) {
            @Override
            public void onNext(UserCenterData centerData) {
                // A reply is adopted into the cache and the shared profile objects only when its
                // uid is non-empty and equals the signed-in uid. The screen is repainted in either
                // case, from whatever data is then current.
                if (centerData == null) return;
                if (!TextUtils.isEmpty(centerData.getUid()) && centerData.getUid().equals(MyApp.userInfo.getUid())) {
                    CacheHelper.saveUserCenterData(centerData);
                    MyApp.userCenterData = centerData;
                    UserDataConverter.copyUserCenterInfo(centerData, MyApp.userInfo);
                }
                refershData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onCompleted() {
                // After the load, a pending app alert box of type 29 with a non-empty message is
                // shown as a popup, unless the activity is finishing.
                if (MyApp.getInstance().getAlertBox() != null && !isFinishing()) {
                    if (MyApp.getInstance().getAlertBox().getType() == 29 && !TextUtils.isEmpty(MyApp.getInstance().getAlertBox().getMsg())) {
                        headPendantPopup = NoticePopups.ErrorMessageFormatter.showAlertPopup(MyEditorActivity.this, MyApp.getInstance().getAlertBox());
                    }
                }
            }
        };
        // bindToLifecycle ties the request to this activity so a reply arriving after it is gone
        // is not delivered.
        MyApp.mainApiClient.getApi().getUserCenter(ParamSigner.sign(map))
                .compose(ApiTransformer.transform())
                .compose(bindToLifecycle())
                .subscribe(subscriber);

    }

    /**
     * 监听用户数据更新事件，刷新资料完整度
     */
    private void getFreshData() {
        // Each UpdateUserDataEvent, received on the main thread, only recalculates the
        // completeness widget; it does not repaint the other fields.
        onFreshUIReceiver = RxBus.getInstance().toObservable(UpdateUserDataEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxBusSubscriber<UpdateUserDataEvent>() {
                    @Override
                    public void onEvent(UpdateUserDataEvent updateUserDataEvent) {
                        completenessView.refresh();
                    }
                });
    }

    /**
     * RxBus subscription that receives date and year picker results, opened in onCreate through
     * getPickerYearData and released in onDestroy.
     */
    private Subscription pickerYearSubscription;

    private void getPickerYearData() {
        // One PickerYearEvent type serves both pickers. getV() carries the row view that onClick
        // handed to PickerHelper, and a reference comparison with birthdayLayout or timeLayout
        // decides which field the date belongs to.
        pickerYearSubscription = RxBus.getInstance()
                .toObservable(PickerYearEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxBusSubscriber<PickerYearEvent>() {
                    @Override
                    public void onEvent(PickerYearEvent pickerYearEvent) {
                        if (pickerYearEvent != null) {
                            if (pickerYearEvent.getV() == birthdayLayout) {
                                // The text is formatted locally, while the stored and sent
                                // birthday is the picked time in whole seconds; a date of 86400000
                                // ms becomes "86400". The shared data is updated before the
                                // request, so the screen keeps the new value even if the request
                                // fails.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                                birthdayText.setText(sdf.format(pickerYearEvent.getDate()));
                                birthdayText.setTextColor(getResources().getColor(R.color.color_333333));
                                MyApp.userCenterData.setBirthday(pickerYearEvent.getDate().getTime() / 1000 + "");
                                MyApp.refreshUserData();
                                updateBirthday(pickerYearEvent.getDate().getTime() / 1000);
                            } else if (pickerYearEvent.getV() == timeLayout) {
                                // Only the year is kept: the picked date is formatted as four
                                // digits, shown, stored as a string and sent to the server as an
                                // int.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
                                String format = sdf.format(pickerYearEvent.getDate());
                                workBeginYearText.setText(format);
                                workBeginYearText.setTextColor(getResources().getColor(R.color.color_333333));
                                MyApp.userCenterData.setWork_begin_year(format);
                                MyApp.refreshUserData();
                                updateWorkBeginYear(Integer.parseInt(format));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 刷新基本信息
     */
    private void refershData() {
        titleText.setText(getString(R.string.page_myeditor));
        // Skips the avatar reload once after an upload has started, as described for
        // isRefreshHead.
        if (isRefreshHead) {
            MyApp.appHelper.loadUrlAvatar(headImage, MyApp.userInfo.getHeadpic());
        }
        isRefreshHead = true;

        nameText.setText(MyApp.userCenterData.getNick_name());
        // The real-name row is hidden entirely when no real name is present instead of showing an
        // empty value.
        if (MyApp.userCenterData.getReal_name() == null || TextUtils.isEmpty(MyApp.userCenterData.getReal_name())) {
            realNameLayout.setVisibility(View.GONE);
        } else {
            realNameLayout.setVisibility(View.VISIBLE);
            realNameText.setText(MyApp.userCenterData.getReal_name());
        }

        // Sex codes as this class uses them: "1" shows the woman label and "2" the man label; any
        // other value, empty or null shows blank. showSexPopup and updateSex use the same mapping.
        if (!TextUtils.isEmpty(MyApp.userCenterData.getSex())) {
            if (MyApp.userCenterData.getSex().equals("1")) {
                sexText.setText(getString(R.string.myeditor_sex_woman));
            } else if (MyApp.userCenterData.getSex().equals("2")) {
                sexText.setText(getString(R.string.myeditor_sex_man));
            } else {
                sexText.setText("");
            }
        } else {
            sexText.setText("");
        }
        // Role codes: "1" chef, "2" manager, "3" supplier, "4" foodie. Any other value, null
        // included, falls back to the chef label.
        if ("1".equals(MyApp.userCenterData.getRole())) {
            roleText.setText(R.string.chef);
        } else if ("2".equals(MyApp.userCenterData.getRole())) {
            roleText.setText(R.string.manager);
        } else if ("3".equals(MyApp.userCenterData.getRole())) {
            roleText.setText(R.string.supplier);
        } else if ("4".equals(MyApp.userCenterData.getRole())) {
            roleText.setText(R.string.foodie);
        } else {
            roleText.setText(R.string.chef);
        }

        // A birthday is seconds since the epoch as a string, with "0" or empty meaning unset. It
        // is multiplied by 1000 to get milliseconds, and an unset value shows a prompt in the main
        // color instead.
        if (!TextUtils.isEmpty(MyApp.userCenterData.getBirthday()) && !MyApp.userCenterData.getBirthday().equals("0")) {
            birthdayText.setText(DateUtil.formatChineseDate(Long.valueOf(Long.parseLong(MyApp.userCenterData.getBirthday()) * 1000L)));
            birthdayText.setTextColor(getResources().getColor(R.color.color_333333));
        } else {
            birthdayText.setText(getString(R.string.edict_birthday_tip));
            birthdayText.setTextColor(getResources().getColor(R.color.color_main));
        }

        // Empty company and position show a hint in the hint color. The old text is not cleared
        // here; updateRole clears both when the role changes.
        if (!TextUtils.isEmpty(MyApp.userCenterData.getUnit())) {
            companyText.setText(MyApp.userCenterData.getUnit());
            companyText.setTextColor(getResources().getColor(R.color.color_333333));
        } else {
            companyText.setHint(getString(R.string.edict_unity_tip));
            companyText.setHintTextColor(getResources().getColor(R.color.color_AD8748));
        }
        if (!TextUtils.isEmpty(MyApp.userCenterData.getDuty())) {
            positionText.setText(MyApp.userCenterData.getDuty());
            positionText.setTextColor(getResources().getColor(R.color.color_333333));
        } else {
            positionText.setHint(getString(R.string.edict_duty_tip));
            positionText.setHintTextColor(getResources().getColor(R.color.color_AD8748));
        }
        // The career start year is painted only for role "1", the only role whose year row setRole
        // shows. "0" or "" means unset and shows the hint instead.
        if ("1".equals(MyApp.userCenterData.getRole())) {
            if (!"0".equals(MyApp.userCenterData.getWork_begin_year()) && !"".equals(MyApp.userCenterData.getWork_begin_year())) {
                workBeginYearText.setText(MyApp.userCenterData.getWork_begin_year());
                workBeginYearText.setTextColor(getResources().getColor(R.color.color_333333));
            } else {
                workBeginYearText.setHint(getString(R.string.edict_time_tip));
                workBeginYearText.setHintTextColor(getResources().getColor(R.color.color_AD8748));
            }
        }
        // Cuisine names are joined with "、" and no trailing separator: names A, B, C give "A、B、C".
        // A null or empty list shows the choose-cuisine hint.
        if (MyApp.userCenterData.getCuisines() != null && MyApp.userCenterData.getCuisines().size() != 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < MyApp.userCenterData.getCuisines().size(); i++) {
                builder.append(MyApp.userCenterData.getCuisines().get(i).getName());
                if (i != MyApp.userCenterData.getCuisines().size() - 1) {
                    builder.append("、");
                }
            }
            cuisineText.setText(builder.toString());
            cuisineText.setTextColor(getResources().getColor(R.color.color_333333));
        } else {
            cuisineText.setHint(getString(R.string.chose_cuisine));
            cuisineText.setHintTextColor(getResources().getColor(R.color.color_AD8748));
        }
        refreshHonorAndWorkList();
        locationText.setText(getHomePlaceData());
        homelandText.setText(getMyPlaceData());

        if (!TextUtils.isEmpty(MyApp.userCenterData.getOther_experience())) {
            otherExperienceText.setText(MyApp.userCenterData.getOther_experience());
        }
        // The completeness widget is recalculated last so that it reflects the data just painted.
        completenessView.refresh();
    }

    /**
     * 刷新荣誉和工作经历列表
     */
    private void refreshHonorAndWorkList() {
        // Needs MyApp.userInfo to exist, although the lists themselves are read from
        // MyApp.userCenterData.
        if (MyApp.userInfo == null) {
            return;
        }
        final LinearLayout honor = (LinearLayout) findViewById(R.id.id_myedit_honor_content_ll);
        final LinearLayout exp = (LinearLayout) findViewById(R.id.id_myedit_exp_content_ll);

        //荣誉展示
        List honors = MyApp.userCenterData.getHonor();
        // A non-empty list shows its section and gets a fresh vertical layout manager and adapter
        // on every call; null or empty hides the section. Auto-measure lets the list size itself
        // to its content.
        if (honors != null && honors.size() > 0) {
            honor.setVisibility(View.VISIBLE);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false);
            layoutManager.setAutoMeasureEnabled(true);
            UserDetailHonorAdapter honorAdapter = new UserDetailHonorAdapter(R.layout.item_userdetail_honor, honors);
            honorRv.setLayoutManager(layoutManager);
            honorRv.setAdapter(honorAdapter);
        } else {
            honor.setVisibility(View.GONE);
        }
        //工作经历
        List exps = MyApp.userCenterData.getWork_experience();
        // Work experience follows the same rule as honors: a new adapter for a non-empty list, a
        // hidden section otherwise.
        if (exps != null && exps.size() > 0) {
            exp.setVisibility(View.VISIBLE);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false);
            layoutManager.setAutoMeasureEnabled(true);
            UserDetailExperienceAdapter expAdapter = new UserDetailExperienceAdapter(R.layout.item_userdetail_experience, exps);
            experienceRv.setLayoutManager(layoutManager);
            experienceRv.setAdapter(expAdapter);
        } else {
            exp.setVisibility(View.GONE);
        }

    }

    /**
     * Must run after setContentView, because every lookup reads the inflated layout. It also
     * applies the initial role visibility before any data is painted.
     */
    private void initViews() {
        backImage = findViewById(R.id.head_view_back);
        backText = findViewById(R.id.head_view_back_t);

        titleText = findViewById(R.id.head_view_title);
        commitText = findViewById(R.id.head_view_commit);

        headpicLayout = findViewById(R.id.myeditor_headpic_view);
        nameLayout = findViewById(R.id.myeditor_name_view);
        realNameLayout = findViewById(R.id.myeditor_real_name_view);
        sexLayout = findViewById(R.id.myeditor_sex_view);
        identityLayout = findViewById(R.id.myeditor_shenfen_view);
        cuisineLayout = findViewById(R.id.myeditor_caixi_view);
        companyLayout = findViewById(R.id.myeditor_danwei_view);
        positionLayout = findViewById(R.id.myeditor_zhiwei_view);
        locationLayout = findViewById(R.id.myeditor_location_view);
        homelandLayout = findViewById(R.id.myeditor_homeland_view);
        experienceLayout = findViewById(R.id.myeditor_exp_view);
        birthdayLayout = findViewById(R.id.myeditor_birthday_view);
        timeLayout = findViewById(R.id.myeditor_time_view);

        birthdayText = findViewById(R.id.myeditor_birthday_view_txt);
        workBeginYearText = findViewById(R.id.myeditor_time_view_txt);

        nameText = findViewById(R.id.myeditor_name_view_name);
        realNameText = findViewById(R.id.myeditor_real_name_view_name);
        sexText = findViewById(R.id.myeditor_sex_view_sex);
        cuisineText = findViewById(R.id.myeditor_caixi_view_caixi);
        companyText = findViewById(R.id.myeditor_danwei_view_danwei);
        roleText = findViewById(R.id.myeditor_role_text);
        positionText = findViewById(R.id.myeditor_zhiwei_view_zhiwei);
        locationText = findViewById(R.id.myeditor_location_view_loc);
        homelandText = findViewById(R.id.myeditor_homeland_view_land);
        headImage = findViewById(R.id.myeditor_headpic_view_headimg);
        progress = (ProgressBar) findViewById(R.id.progress_career);

        honorLayout = (LinearLayout) findViewById(R.id.myeditor_honor_warrper_ll);
        otherExpRl = findViewById(R.id.myeditor_other_warrper_rl);
        otherExperienceText = findViewById(R.id.myeditor_other_tv);

        honorRv = findViewById(R.id.id_editexplist_honor_rv);
        experienceRv = findViewById(R.id.id_editexplist_exp_rv);
        jobSubtitleText = findViewById(R.id.myeditor_subtitle_job);
        rlAddressManagement = findViewById(R.id.rl_address_management);
        bottomDiv = findViewById(R.id.view_bottom);
        completenessView = findViewById(R.id.profile_completeness_view);

        otherExpRl.setOnClickListener(this);
        cuisineLayout.setOnClickListener(this);
        headpicLayout.setOnClickListener(this);
        nameLayout.setOnClickListener(this);
        sexLayout.setOnClickListener(this);
        identityLayout.setOnClickListener(this);
        companyLayout.setOnClickListener(this);
        positionLayout.setOnClickListener(this);
        locationLayout.setOnClickListener(this);
        homelandLayout.setOnClickListener(this);
        experienceLayout.setOnClickListener(this);
        birthdayLayout.setOnClickListener(this);
        timeLayout.setOnClickListener(this);

        backImage.setOnClickListener(this);
        backText.setOnClickListener(this);
        commitText.setOnClickListener(this);
        honorLayout.setOnClickListener(this);
        rlAddressManagement.setOnClickListener(this);

        // The text back button is hidden, but showSexPopup still uses it as the anchor view for
        // the centered popup.
        backText.setVisibility(View.GONE);

        // A non-empty role string is parsed as an integer; an empty one keeps the default of 1.
        if (!TextUtils.isEmpty(MyApp.userCenterData.getRole())) {
            role = Integer.parseInt(MyApp.userCenterData.getRole());
        }

        setRole(role);
    }

    /** 上传失败 */
    private void uploadError() {
        // Called through runOnUiThread from onUploadFailure, so the toast is shown on the main
        // thread.
        ToastHelper.showToast(getString(R.string.toast_upload_failed));
    }

    /**
     * 设置头像挂件
     */
    private void headPendant() {
        startActivity(new Intent(this, HeaderPendantActivity.class));
    }

    /**
     * 编辑头像，按认证状态先弹出提示或确认框
     */
    private void changeHeadPic() {
        // isUserBasicAuth is evaluated again in each branch. Value 0 shows an information dialog
        // with an empty type, so confirming it does nothing; 1 asks for confirmation with type
        // "headPic", and showConfirmDialog then calls uploadHeadPic; 2 uploads directly.
        if (isUserBasicAuth() == 0) {
            showConfirmDialog("", getString(R.string.i_know), "", true,
                    getString(R.string.dialog_title_notice), getString(R.string.dialog_info_under_review), false);
        } else if (isUserBasicAuth() == 1) {
            showConfirmDialog("headPic", getString(R.string.upload_dialog_sure), getString(R.string.no_change_tip), true,
                    getString(R.string.dialog_title_notice), getString(R.string.dialog_head_pic_confirmation_content), true);
        } else if (isUserBasicAuth() == 2) {
            uploadHeadPic();
        }
    }

    /**
     * The map must already hold the uid and the chosen "sex" code. Shared data and the label
     * change only when the server answers with code 1; any other code shows the server message and
     * leaves the screen as it was.
     */
    public void updateSex(final HashMap<String, String> map) {
        MyApp.mainApiClient.getUserSettingApi().updateSex(ParamSigner.sign(map))
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWhenFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>(this) {

                    @Override
                    public void onNext(BaseModel resp) {
                        if (resp.getCode() == 1) {
                            MyApp.userCenterData.setSex(map.get("sex"));
                            MyApp.refreshUserData();
                            if (!TextUtils.isEmpty(MyApp.userCenterData.getSex())) {
                                if (MyApp.userCenterData.getSex().equals("1")) {
                                    sexText.setText(getString(R.string.myeditor_sex_woman));
                                } else if (MyApp.userCenterData.getSex().equals("2")) {
                                    sexText.setText(getString(R.string.myeditor_sex_man));
                                } else {
                                    sexText.setText("");
                                }
                            } else {
                                sexText.setText("");
                            }

                        } else {
                            ToastHelper.showCenterToastWithDuration(MyEditorActivity.this, resp.getMessage(), 0);
                        }

                    }
                });
    }

    /**
     * Takes the birthday in seconds. The caller has already stored and shown the value, so this
     * only reports success with a toast.
     */
    public void updateBirthday(long birthday) {
        HashMap<String, String> map = new HashMap<>();
        map.put("birthday", birthday + "");
        ApiSubscriber<Object> subscriber = new ApiSubscriber<Object>(this) {

            @Override
            public void onNext(Object data) {
                ToastHelper.showCenterToastWithDuration(appContext, getString(R.string.myeditor_change_succ), Toast.LENGTH_SHORT);
            }

        };
        MyApp.mainApiClient.getApi().updateBirthday(ParamSigner.sign(map))
                .compose(ApiTransformer.transform())
                .compose(bindToLifecycle())
                .subscribe(subscriber);
    }

    public void uploadHeadPic() {
        // The OSS client is initialized only when the app holds no upload token. The token's
        // bucket also supplies the save path used after cropping.
        if (MyApp.getInstance().getToken() == null) {
            OssServiceUtil.getInstance().initOssClient();
        }
        ossService = OssServiceUtil.getInstance();
        // The callback is registered before the picker opens so that the upload started later from
        // onActivityResult reports back to this activity.
        ossService.setCallback(this);
        // 选择头像
        AppNavigator.pickIdentifyPhotoAlt(this, 1, 1);
    }

    /**
     * Sends the role field as set by changeRole. On success the company and position texts are
     * cleared, the screen is repainted, and roleChanged is set so that leaving the screen
     * broadcasts a ChangeRoleEvent.
     */
    public void updateRole() {
        HashMap<String, String> map = new HashMap<>();
        String toUid = MyApp.userInfo.getUid();
        map.put("uid", TextUtils.isEmpty(toUid) ? "0" : toUid);
        map.put("role", role + "");
        ApiSubscriber<Object> subscriber = new ApiSubscriber<Object>(this) {
            @Override
            public void onNext(Object data) {
                companyText.setText("");
                positionText.setText("");
                MyApp.userCenterData.setRole(role + "");
                MyApp.refreshUserData();
                refershData();
                roleChanged = true;
                // Integer event posted on RxBus after the role change; onUploadSuccess posts the
                // same value after an avatar change.
                RxBus.getInstance().post(2345);
                ToastHelper.showCenterToastWithDuration(appContext, getString(R.string.myeditor_change_succ), Toast.LENGTH_SHORT);
                SessionHelper.refresh(MyEditorActivity.this);
            }
        };
        MyApp.mainApiClient.getApi().updateRole(ParamSigner.sign(map))
                .compose(ApiTransformer.transform())
                .compose(bindToLifecycle())
                .subscribe(subscriber);
    }

    /**
     * Takes a four-digit year parsed from the picker; as with the birthday, the value is already
     * stored, so success only shows a toast.
     */
    public void updateWorkBeginYear(int year) {
        HashMap<String, String> map = new HashMap<>();
        map.put("work_begin_year", year + "");
        ApiSubscriber<Object> subscriber = new ApiSubscriber<Object>(this) {

            @Override
            public void onNext(Object data) {
                ToastHelper.showCenterToastWithDuration(appContext, getString(R.string.myeditor_change_succ), Toast.LENGTH_SHORT);
            }

        };
        MyApp.mainApiClient.getApi().updateWorkBeginYear(ParamSigner.sign(map))
                .compose(ApiTransformer.transform())
                .compose(bindToLifecycle())
                .subscribe(subscriber);
    }

    /**
     * 更換头像弹出框
     */
    private void showHeadPicDialog() {
        // The top item opens the pendant screen and the bottom item goes through the permission
        // check in changeHeadPic.
        bottomMenuDialog = BottomMenuDialog.Companion.newInstance()
                .setDimAmount(0.5F)
                .setShowTopItem(true)
                .setShowBottomItem(true)
                .setTopItemText("更换头像挂件")
                .setBottomItemText(getString(R.string.editor_profile))
                .setOnTopItemClick(() -> headPendant())
                .setOnBottomItemClick(() -> changeHeadPic());
        bottomMenuDialog.showNow(getSupportFragmentManager(), "");
    }

    /**
     * 身份选择弹出框
     */
    private void showRolePopup() {
        // The popup is inflated and wired only once. A tap on its root view dismisses it, and each
        // of the four role entries selects its role.
        if (rolePopup == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(
                    LAYOUT_INFLATER_SERVICE);

            View view = inflater.inflate(R.layout.poprole, null);
            view.setOnClickListener(v -> dismissRolePopup(v));

            TextView roleChef = (TextView) view.findViewById(R.id.myeditor_changerole_pop_1);
            TextView roleManager = (TextView) view.findViewById(R.id.myeditor_changerole_pop_2);
            TextView roleSup = (TextView) view.findViewById(R.id.myeditor_changerole_pop_3);
            TextView roleFoo = (TextView) view.findViewById(R.id.myeditor_changerole_pop_4);

            roleChef.setOnClickListener(v -> selectRoleChef(v));
            roleManager.setOnClickListener(v -> selectRoleManager(v));
            roleSup.setOnClickListener(v -> selectRoleSupplier(v));
            roleFoo.setOnClickListener(v -> selectRoleFoodie(v));

            // 创建一个PopupWindow对象
            rolePopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // A background drawable combined with outside-touchable lets a tap outside the popup
            // close it.
            rolePopup.setBackgroundDrawable(new ColorDrawable(0));
            rolePopup.setOutsideTouchable(true);
        }
        // Calling the method again while the popup is showing closes it. It opens 68dp left of the
        // identity row's left edge, with its top 12dp above the row's bottom edge, in screen
        // coordinates.
        if (!rolePopup.isShowing()) {
            int[] location = new int[2];
            identityLayout.getLocationOnScreen(location);
            // 显示在控件的下方
            rolePopup.showAtLocation(identityLayout, Gravity.NO_GRAVITY, location[0] - DensityUtil2.dp2px(this, 68.0F), location[1] + identityLayout.getHeight() - DensityUtil2.dp2px(this, 12.0F));
        } else {
            rolePopup.dismiss();
        }

    }

    /**
     * The four select methods differ only in the role code and label; each passes them to
     * changeRole and then reports the click to analytics.
     */
    @SensorsDataInstrumented
    private void selectRoleChef(View v) {
        role = 1;
        roleText.setText(R.string.chef);
        changeRole(role, getString(R.string.chef));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void selectRoleManager(View v) {
        role = 2;
        roleText.setText(R.string.manager);
        changeRole(role, getString(R.string.manager));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void selectRoleSupplier(View v) {
        role = 3;
        roleText.setText(R.string.supplier);
        changeRole(role, getString(R.string.supplier));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void selectRoleFoodie(View v) {
        role = 4;
        roleText.setText(R.string.foodie);
        changeRole(role, getString(R.string.foodie));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void dismissRolePopup(View v) {
        if (rolePopup.isShowing()) {
            rolePopup.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 显示性别选择弹出框
     */
    private void showSexPopup() {
        // The sex popup is rebuilt whenever sexPopup is null. The current sex pre-checks the
        // matching button, and no button is checked when the sex is unknown.
        if (sexPopup == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(
                    LAYOUT_INFLATER_SERVICE);

            View view = inflater.inflate(R.layout.myeditor_change_sex, null);

            RelativeLayout pop = (RelativeLayout) view.findViewById(R.id.myeditor_change_sex_pop);
            pop.setOnClickListener(this);

            RadioGroup sexGroup = (RadioGroup) view.findViewById(R.id.myeditor_changesex_pop);
            RadioButton manButton = (RadioButton) view.findViewById(R.id.myeditor_changesex_pop_m);
            RadioButton womanButton = (RadioButton) view.findViewById(R.id.myeditor_changesex_pop_w);

            if (!TextUtils.isEmpty(MyApp.userCenterData.getSex())) {
                if (MyApp.userCenterData.getSex().equals("1")) {
                    womanButton.setChecked(true);
                } else if (MyApp.userCenterData.getSex().equals("2")) {
                    manButton.setChecked(true);
                }
            }
            // The map and the uid in it are captured when the popup is built; updateSex adds the
            // "sex" key to this same map.
            final HashMap<String, String> map = new HashMap<>();
            String theUid = MyApp.userInfo.getUid();
            map.put("uid", TextUtils.isEmpty(theUid) ? "0" : theUid);
            // The listener fires on each check change. Both branches send the update and then
            // dismiss the popup and null it, so a stale popup with an old check state is never
            // reused.
            sexGroup.setOnCheckedChangeListener((group, checkedId) -> {
                switch (checkedId) {
                    case R.id.myeditor_changesex_pop_m:
                        map.put("sex", "2");
                        updateSex(map);
                        if (sexPopup != null) {
                            sexPopup.dismiss();
                            sexPopup = null;
                        }
                        break;

                    case R.id.myeditor_changesex_pop_w:
                        map.put("sex", "1");
                        updateSex(map);
                        if (sexPopup != null) {
                            sexPopup.dismiss();
                            sexPopup = null;
                        }
                        break;
                }
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            });

            // 创建一个PopupWindow对象
            sexPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
            // A full-screen window with a translucent dark background dims the page. A tap on the
            // inner root layout is handled in onClick and dismisses the popup.
            sexPopup.setBackgroundDrawable(new ColorDrawable(0xB0000000));
            sexPopup.setOutsideTouchable(true);
        }
        if (!sexPopup.isShowing()) {
            // 居中显示
            sexPopup.showAtLocation(backText, Gravity.CENTER, 0, 0);
        } else {
            sexPopup.dismiss();
        }

    }

    /**
     * The crop result always overwrites crop.jpg in the cache directory. Request code 70 ties this
     * call to the crop case in onActivityResult.
     */
    private void startCrop(Uri uri) {
        UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), "crop.jpg"))).start(this, 70);
    }

    private File cropFile;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed results from any request are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                // The picked image is read from the app's compressed-picture list, taking the
                // first entry, not from the intent. The intent only has to be non-null, and an
                // empty path ends handling without cropping.
                if (data != null && MyApp.getInstance().getPicCompresses() != null && !MyApp.getInstance().getPicCompresses().isEmpty()) {
                    if (TextUtils.isEmpty(MyApp.getInstance().getPicCompresses().get(0).getPicadress())) {
                        return;
                    }
                    cropFile = new File(MyApp.getInstance().getPicCompresses().get(0).getPicadress());
                    startCrop(Uri.fromFile(cropFile));

                }
                break;
            case REQUEST_EDIT_RESULT:
                refershData();
                break;

            // 裁剪结果
            case 70:
                // A null intent from the crop screen reopens the picker, this time through
                // pickIdentifyPhoto.
                if (data == null) {
                    AppNavigator.pickIdentifyPhoto(this, 1, 1);
                    return;
                }

                Uri resultUri = com.yalantis.ucrop.UCrop.getOutput(data);

                if (resultUri == null) {
                    return;
                } else {
                    progress.setVisibility(View.VISIBLE);
                    // The progress bar is shown and the next avatar reload skipped before the
                    // upload starts.
                    isRefreshHead = false;
                    // Object path = bucket head-picture path + current seconds + a six-digit
                    // random number + ".jpg". Math.random() of 0.5 gives (0.5 * 9 + 1) * 100000 =
                    // 550000; the range is 100000 to 999999.
                    String headImgUrl = MyApp.getInstance().getToken().getBucket().getHeadpicSaveUrl() + System.currentTimeMillis() / 1000 +
                            (int) ((Math.random() * 9 + 1) * 100000) +
                            ".jpg";

                    // The upload starts only if uploadHeadPic set ossService earlier in this
                    // activity's life; otherwise the cropped image is not sent.
                    if (ossService != null) {
                        ossService.asyncPutImage(headImgUrl, ossService.getBitmapFromUri(MyEditorActivity.this, resultUri), progress, headImage, "", "1");
                    }

                }
                break;

            default:
                break;
        }

    }

    /**
     * Set after a successful role update. The back button and the header back control then post a
     * ChangeRoleEvent and the integer event 1234 before the screen closes.
     */
    private boolean roleChanged = false;

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, so the events below are posted while the activity is
        // already finishing.
        super.onBackPressed();
        if (roleChanged) {
            RxBus.getInstance().post(new ChangeRoleEvent(MyApp.userInfo.getUid(), true));
            RxBus.getInstance().post(1234);
        }
    }

    /**
     * One handler for every row click. Each case is chosen by view id, and the click is reported
     * to analytics after the switch.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        Calendar calendar;
        switch (view.getId()) {

            case R.id.myeditor_headpic_view:
                showHeadPicDialog();
                break;

            case R.id.myeditor_name_view:
                // Nickname edits follow the same three-way basic-auth rule as the avatar, opening
                // the name editor with type "name" when editing is allowed.
                if (isUserBasicAuth() == 0) {
                    showConfirmDialog("", getString(R.string.i_know), "", true,
                            getString(R.string.dialog_title_notice), getString(R.string.dialog_info_under_review), false);
                } else if (isUserBasicAuth() == 1) {
                    showConfirmDialog("name", getString(R.string.upload_dialog_sure), getString(R.string.no_change_tip), true,
                            getString(R.string.dialog_title_notice), getString(R.string.dialog_name_confirmation_content), true);
                } else if (isUserBasicAuth() == 2) {
                    AppNavigator.openChangeNameEditor(this, "name", nameText.getText().toString(), "");
                }
                break;

            case R.id.myeditor_sex_view:
                showSexPopup();
                break;

            // A tap on the sex popup's root layout closes it without changing the sex.
            case R.id.myeditor_change_sex_pop:
                if (sexPopup != null && sexPopup.isShowing()) {
                    sexPopup.dismiss();
                }
                break;

            case R.id.myeditor_caixi_view:
                Intent intentTag = new Intent(this, ChangeTagActivity.class);
                startActivityForResult(intentTag, REQUEST_EDIT_RESULT);
                break;

            case R.id.myeditor_shenfen_view:
                // Role, company and position use isUserProAuth: 1 asks for confirmation with the
                // matching type key, 2 shows the under-review notice, 3 edits directly.
                if (isUserProAuth() == 1) {
                    showConfirmDialog("shenfen", getString(R.string.upload_dialog_sure), getString(R.string.no_change_tip), true,
                            getString(R.string.dialog_title_notice), getString(R.string.dialog_shenfen_confirmation_content), true);
                } else if (isUserProAuth() == 2) {
                    showConfirmDialog("", getString(R.string.i_know), "", true,
                            getString(R.string.dialog_title_notice), getString(R.string.dialog_profession_under_review), false);
                } else if (isUserProAuth() == 3) {
                    showRolePopup();
                }
                break;

            case R.id.myeditor_danwei_view:
                if (isUserProAuth() == 1) {
                    showConfirmDialog("danwei", getString(R.string.upload_dialog_sure), getString(R.string.no_change_tip), true,
                            getString(R.string.dialog_title_notice), getString(R.string.dialog_danwei_confirmation_content), true);
                } else if (isUserProAuth() == 2) {
                    showConfirmDialog("", getString(R.string.i_know), "", true,
                            getString(R.string.dialog_title_notice), getString(R.string.dialog_profession_under_review), false);
                } else if (isUserProAuth() == 3) {
                    AppNavigator.openChangeNameEditor(this, "danwei", companyText.getText().toString(), "");
                }
                break;

            case R.id.myeditor_zhiwei_view:
                if (isUserProAuth() == 1) {
                    showConfirmDialog("zhiwei", getString(R.string.upload_dialog_sure), getString(R.string.no_change_tip), true,
                            getString(R.string.dialog_title_notice), getString(R.string.dialog_zhiwei_confirmation_content), true);
                } else if (isUserProAuth() == 2) {
                    showConfirmDialog("", getString(R.string.i_know), "", true,
                            getString(R.string.dialog_title_notice), getString(R.string.dialog_profession_under_review), false);
                } else if (isUserProAuth() == 3) {
                    Intent intent = new Intent(this, MyEditJobActivity.class);
                    intent.putExtra("duty", MyApp.userCenterData.getDuty());
                    startActivityForResult(intent, REQUEST_EDIT_RESULT);
                }
                break;

            // Writes the user's current province and city straight into the location text, joined
            // by a space.
            case R.id.myeditor_location_view_loc:
                locationText.setText(MyApp.userInfo.getNowprovince() + " " + MyApp.userInfo.getNowcity());
                break;

            case R.id.myeditor_location_view:
                // The place editor is opened with flag 1 for the current location and flag 2 for
                // the hometown. It is not started for a result, so the new place appears on the
                // repaint in onResume.
                intentTag = new Intent(this, MyEditorLandActivity.class);
                intentTag.putExtra("flag", 1);
                startActivity(intentTag);
                break;

            case R.id.myeditor_homeland_view:
                intentTag = new Intent(this, MyEditorLandActivity.class);
                intentTag.putExtra("flag", 2);
                startActivity(intentTag);
                break;

            case R.id.myeditor_exp_view:
                intentTag = new Intent(this, HonOrExpListActivity.class);
                intentTag.putExtra("type", "2");
                startActivity(intentTag);
                break;

            case R.id.myeditor_other_warrper_rl:
                AppNavigator.openChangeNameEditor(this, "exp", otherExperienceText.getText().toString(), "");
                break;


            case R.id.myeditor_birthday_view:
                calendar = Calendar.getInstance();
                // The picker starts at the stored birthday, seconds times 1000, when one is set;
                // otherwise it starts at the current date.
                if (!TextUtils.isEmpty(MyApp.userCenterData.getBirthday()) && !"0".equals(MyApp.userCenterData.getBirthday())) {
                    calendar.setTime(new Date(Long.parseLong(MyApp.userCenterData.getBirthday()) * 1000));
                }
                // birthdayLayout is passed so the PickerYearEvent carrying the picked date can be
                // matched back to this row.
                PickerHelper.Companion.showDatePicker(this, "", calendar, birthdayLayout);
                break;

            case R.id.myeditor_time_view:
                calendar = Calendar.getInstance();
                if (!TextUtils.isEmpty(MyApp.userCenterData.getWork_begin_year()) && !"0".equals(MyApp.userCenterData.getWork_begin_year())) {
                    // A stored year preselects January 1 of that year, since Calendar months start
                    // at 0; "0" or empty keeps the current date.
                    calendar.set(Integer.parseInt(MyApp.userCenterData.getWork_begin_year()), 0, 1);
                }
                PickerHelper.Companion.showYearPicker(this, getString(R.string.myeditor_year), calendar, timeLayout);
                break;
            case R.id.head_view_back:
            case R.id.head_view_back_t:
                // Does the same as onBackPressed, then finish(); the ChangeRoleEvent is posted
                // only after a successful role update.
                if (roleChanged) {
                    RxBus.getInstance().post(new ChangeRoleEvent(MyApp.userInfo.getUid(), true));
                    RxBus.getInstance().post(1234);
                }

                finish();
                break;

            // The commit button only closes the screen; every field has already been saved on its
            // own.
            case R.id.head_view_commit:
                finish();
                break;

            case R.id.myeditor_honor_warrper_ll:
                intentTag = new Intent(this, HonOrExpListActivity.class);
                intentTag.putExtra("type", "1");
                startActivity(intentTag);
                break;

            case R.id.rl_address_management:
                intentTag = new Intent(this, AddressListActivity.class);
                intentTag.putExtra("from", "editor");
                startActivity(intentTag);
                break;

            default:
                break;

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * 修改昵称等个人信息前的确认弹框
     */
    private void showConfirmDialog(final String type, String rightMsg, String leftMsg, boolean showLeft, String title, String text, boolean showTwoBtns) {
        // The popup is attached to the window's decor view, covering the whole screen.
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        showDialogPopup(rootView, type, rightMsg, leftMsg, showLeft, false,
                title, text, showTwoBtns, new DialogCallback() {
                    @Override
                    public void onConfirm(String v) {
                        // The confirm callback gets a type key and runs the edit that key names.
                        // The empty type used for notices matches no branch, so confirming a
                        // notice just closes it.
                        if ("headPic".equals(v)) {
                            uploadHeadPic();
                        } else if ("name".equals(v)) {
                            AppNavigator.openChangeNameEditor(MyEditorActivity.this, "name", nameText.getText().toString(), "");
                        } else if ("shenfen".equals(v)) {
                            showRolePopup();
                        } else if ("danwei".equals(v)) {
                            AppNavigator.openChangeNameEditor(MyEditorActivity.this, "danwei", companyText.getText().toString(), "");
                        } else if ("zhiwei".equals(v)) {
                            Intent intent = new Intent(MyEditorActivity.this, MyEditJobActivity.class);
                            intent.putExtra("duty", MyApp.userCenterData.getDuty());
                            MyEditorActivity.this.startActivityForResult(intent, 5);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onInput(String dialogData) {

                    }

                    @Override
                    public void onDismiss() {

                    }
                });
    }

    /**
     * 选择身份后更新ui
     */
    private void changeRole(int role, String roleName) {
        // The role, its label, row visibility and shared data all change before the server call.
        // updateRole then sends the new role, and on success it clears the company and position
        // texts and repaints.
        this.role = role;
        roleText.setText(roleName);
        setRole(this.role);
        // rolePopup is expected to exist here, since this method is only reached from the popup's
        // own entries.
        if (rolePopup.isShowing()) {
            rolePopup.dismiss();
        }
        MyApp.userCenterData.setRole(role + "");
        MyApp.refreshUserData();
        updateRole();
    }

    /**
     * 按身份显示对应的资料条目
     *
     * @param role int
     */
    private void setRole(int role) {
        // Every optional row is hidden first, so switching roles never leaves rows from the old
        // role visible.
        timeLayout.setVisibility(View.GONE);
        companyLayout.setVisibility(View.GONE);
        positionLayout.setVisibility(View.GONE);
        cuisineLayout.setVisibility(View.GONE);
        honorLayout.setVisibility(View.GONE);
        experienceLayout.setVisibility(View.GONE);
        experienceRv.setVisibility(View.GONE);
        jobSubtitleText.setVisibility(View.GONE);

        // Role 1 shows every optional row. Roles 2 and 3 show company, position, cuisines and the
        // job subtitle. Role 4 shows only cuisines, and any other value shows none.
        if (role == 1) {//主厨
            companyLayout.setVisibility(View.VISIBLE);
            positionLayout.setVisibility(View.VISIBLE);
            timeLayout.setVisibility(View.VISIBLE);
            cuisineLayout.setVisibility(View.VISIBLE);
            honorLayout.setVisibility(View.VISIBLE);
            experienceLayout.setVisibility(View.VISIBLE);
            experienceRv.setVisibility(View.VISIBLE);
            jobSubtitleText.setVisibility(View.VISIBLE);
        } else if (role == 2) {//餐饮管理者
            companyLayout.setVisibility(View.VISIBLE);
            positionLayout.setVisibility(View.VISIBLE);
            cuisineLayout.setVisibility(View.VISIBLE);
            jobSubtitleText.setVisibility(View.VISIBLE);
        } else if (role == 3) {//供应商
            companyLayout.setVisibility(View.VISIBLE);
            positionLayout.setVisibility(View.VISIBLE);
            cuisineLayout.setVisibility(View.VISIBLE);
            jobSubtitleText.setVisibility(View.VISIBLE);
        } else if (role == 4) {//吃货
            cuisineLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onUploadSuccess(PutObjectResult res, String imgUrl) {

        // The server callback body is parsed as JSON into OssUploadImage, and the stored avatar
        // becomes the returned image URL, not the locally built object path.
        OssUploadImage img = new Gson().fromJson(res.getServerCallbackReturnBody(), OssUploadImage.class);

        MyApp.userInfo.setHeadpic(img.getData().getImgurl());
        // The avatar is marked complete so that the completeness widget refreshed below counts it.
        MyApp.userCenterData.set_avatar_complete(1);
        MyApp.appHelper.loadUrlAvatar(headImage, MyApp.userInfo.getHeadpic());

        ToastHelper.showToast(getString(R.string.edict_saveHead));

        RxBus.getInstance().post(2345);

        completenessView.refresh();
    }

    @Override
    public void onUploadFailure(String imgUrl) {
        // The failure toast is sent through runOnUiThread, so it appears on the main thread
        // whatever thread reports the failure.
        runOnUiThread(this::uploadError);
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        // Fixed page title reported with analytics events from this screen.
        properties.put("$title", "编辑资料页");
        return properties;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up views. The two RxBus subscriptions are
        // opened once here and released in onDestroy.
        setWhiteStatusBar();
        setContentView(R.layout.activity_my_editor);
        initViews();
        getFreshData();
        getPickerYearData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The screen is painted at once from the data already in memory, then repainted when the
        // server reply arrives; this also picks up edits made in child screens.
        refershData();
        getFreshUIData();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Dismisses the alert popup shown after the profile reload, so it is not left open while
        // the screen is stopped.
        if (headPendantPopup != null && headPendantPopup.isShowing()) {
            headPendantPopup.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The OSS helper is a shared instance, so the callback is cleared to stop a late upload
        // result from reaching this destroyed activity.
        if (ossService != null) {
            ossService.setCallback(null);
        }

        // Both RxBus subscriptions are released so that events posted after this screen closes do
        // not touch its views.
        if (pickerYearSubscription != null) {
            pickerYearSubscription.unsubscribe();
        }

        if (onFreshUIReceiver != null) {
            onFreshUIReceiver.unsubscribe();
        }
    }
}
