/*
 * Lets the user pick a job duty from two server-provided groups and saves it to the server. The
 * job type list is fetched on start and drawn into two title views and two FlowChooseLayouts. The
 * duty passed in is checked again when both its name and the locally cached job_type match the
 * same child. Tapping an item clears the other group and calls saveJob at once. On success saveJob
 * updates the local user info, caches the type and finishes; on failure it unchecks the tapped
 * name. Typed duties come from the dialog behind each group's last entry.
 */
package cn.com.brirovan.fucation.cuisine.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.activity.BaseActivity;
import cn.com.brirovan.fucation.bean.KandV1;
import cn.com.brirovan.fucation.company.TwoPerCharInputDialog;
import cn.com.brirovan.fucation.cuisine.view.FlowChooseLayout;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.ToastHelper;

import com.android.rxbus.RxBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *  岗位
 * */
public class MyEditJobActivity extends BaseActivity {

    ImageView backView;
    TextView backTitleView;
    TextView name1View;
    TextView name2View;
    FlowChooseLayout flowLayout1;
    FlowChooseLayout flowLayout2;
    View includeView;

    private ArrayList<View> nameViews;
    private ArrayList<View> flowLayouts;

    /**
     * Duty name from the intent. saveJob's parameter of the same name shadows it, so this field
     * keeps the incoming value.
     */
    private String duty;
    /**
     * Groups from the last non-empty response. The field is null before that response, and the
     * listeners and highlight code index into it.
     */
    private List<KandV1> jobs;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWhiteStatusBar();
        setContentView(R.layout.activity_my_edit_job);
        duty = getIntent().getStringExtra("duty");
        initViews();
        initListeners();
        initData();

    }

    private void initData() {
        // Shown before the request and hidden in onNext; a failed load closes the screen instead.
        includeView.setVisibility(View.VISIBLE);
        HashMap<String, Object> params = new HashMap<>();
        MyApp.mainApiClient.getApi().getJobTypes(ParamSigner.signParams(params))
                .compose(ApiTransformer.apiTransformer())
                .subscribe(new cn.com.brirovan.subscriber.ApiSubscriber<ArrayList<KandV1>>(this) {
                    @Override
                    public void onNext(ArrayList<KandV1> list) {
                        includeView.setVisibility(View.GONE);
                        // A null or empty response leaves jobs null and both layouts empty.
                        if (list != null && list.size() != 0) {
                            jobs = list;
                            addData(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        finish();
                    }
                });
    }

    /**
     * A group's title is shown and set only when its name is non-empty. No child is pre-checked
     * from server data here. Each list is the children's names followed by the tv_ch_other string
     * as its final entry.
     */
    private void addData(ArrayList<KandV1> list) {
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).getName())) {
                nameViews.get(i).setVisibility(View.VISIBLE);
                ((TextView) nameViews.get(i)).setText(list.get(i).getName());
            }
            List<KandV1.Children> children = list.get(i).getChildren();
            List<String> chooseNames = new ArrayList<>();
            for (int j = 0; j < children.size(); j++) {
                chooseNames.add(children.get(j).getName());
            }
            chooseNames.add(getString(R.string.tv_ch_other));

            ((FlowChooseLayout) flowLayouts.get(i)).setList(chooseNames);
        }

        highlightChosen();
    }

    /**
     * The incoming duty name and the job_type cached by an earlier successful save must both match
     * the same child. With nothing cached, the default "" is compared. The first match wins and
     * the flag ends both loops.
     */
    private void highlightChosen() {
        if (!TextUtils.isEmpty(duty)) {
            boolean success = false;
            String job_type = CacheHelper.getString(this, "job_type", "");
            for (int i = 0; i < jobs.size(); i++) {
                for (int j = 0; j < jobs.get(i).getChildren().size(); j++) {
                    if (duty.equals(jobs.get(i).getChildren().get(j).getName()) && jobs.get(i).getChildren().get(j).getType().equals(job_type)) {
                        selectItem(i, j);
                        success = true;
                        break;
                    }
                }
                if (success) {
                    break;
                }
            }
        }
    }

    /**
     * Unchecks, rather than checks, the first child whose name equals str. saveJob calls it on
     * failure to undo the check on the tapped item.
     */
    private void selectDutyByName(String str) {
        if (!TextUtils.isEmpty(str)) {
            boolean success = false;
            for (int i = 0; i < jobs.size(); i++) {
                for (int j = 0; j < jobs.get(i).getChildren().size(); j++) {
                    if (str.equals(jobs.get(i).getChildren().get(j).getName())) {
                        deselectItem(i, j);
                        success = true;
                        break;
                    }
                }
                if (success) {
                    break;
                }
            }
        }
    }

    /**
     * Only groups 0 and 1 exist; any other index is ignored, as it is in deselectItem.
     */
    private void selectItem(int i, int j) {
        switch (i) {
            case 0:
                flowLayout1.setItemChecked(j, true);
                break;
            case 1:
                flowLayout2.setItemChecked(j, true);
                break;
        }
    }

    private void deselectItem(int i, int j) {
        switch (i) {
            case 0:
                flowLayout1.setItemChecked(j, false);
                break;
            case 1:
                flowLayout2.setItemChecked(j, false);
                break;
        }
    }

    private void initListeners() {
        // Clearing the other group keeps only one visible choice across both groups. The save
        // sends the type of this group's first child, so typed duties get that type too.
        flowLayout1.setOnItemClickListener((position, text) -> {
            flowLayout2.clearSelection();
            saveJob(text, jobs.get(0).getChildren().get(0).getType());
        });
        // Text confirmed in the dialog is appended to this layout, and tapping it afterwards saves
        // it like a listed duty.
        flowLayout1.setLastItemClickListener(() -> {
            // 自定义岗位界面显示
            TwoPerCharInputDialog twoPerCharInputDialog = new TwoPerCharInputDialog(MyEditJobActivity.this, getString(R.string.identity_duty_3), getString(R.string.complete_career_duty_hint), "", MyApp.dpToPx(104), 10);
            twoPerCharInputDialog.setListener(text -> {
                addFirstCustomDuty(text);
            });
            twoPerCharInputDialog.show();
        });
        flowLayout2.setOnItemClickListener((position, text) -> {
            flowLayout1.clearSelection();
            saveJob(text, jobs.get(1).getChildren().get(0).getType());
        });
        flowLayout2.setLastItemClickListener(() -> {
            // 自定义岗位界面显示
            TwoPerCharInputDialog twoPerCharInputDialog = new TwoPerCharInputDialog(MyEditJobActivity.this, getString(R.string.identity_duty_3), getString(R.string.complete_career_duty_hint), "", MyApp.dpToPx(104), 10);
            twoPerCharInputDialog.setListener(text -> {
                addSecondCustomDuty(text);
            });
            twoPerCharInputDialog.show();
        });
    }

    private void initViews() {
        backView = (ImageView) findViewById(R.id.head_view_back);
        backTitleView = (TextView) findViewById(R.id.head_view_back_t);
        name1View = (TextView) findViewById(R.id.tv_name1);
        name2View = (TextView) findViewById(R.id.tv_name2);
        flowLayout1 = (FlowChooseLayout) findViewById(R.id.fcl1);
        flowLayout2 = (FlowChooseLayout) findViewById(R.id.fcl2);

        includeView = findViewById(R.id.include);

        nameViews = new ArrayList<>();
        flowLayouts = new ArrayList<>();

        nameViews.add(name1View);
        nameViews.add(name2View);

        flowLayouts.add(flowLayout1);
        flowLayouts.add(flowLayout2);

        backView.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        backTitleView.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Adds to the layout only; jobs is not changed.
     */
    private void addFirstCustomDuty(String text) {
        flowLayout1.addItem(text);
    }

    private void addSecondCustomDuty(String text) {
        flowLayout2.addItem(text);
    }

    /**
     * Saves the duty and type for the current uid. The loading dialog is dismissed on both
     * outcomes.
     */
    public void saveJob(String duty, String jobType) {
        showLoadingWithText(getString(R.string.loading_dialog_saving));
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", MyApp.userInfo.getUid());
        params.put("duty", duty);
        params.put("job_type", jobType);
        MyApp.mainApiClient.getApi().editJob(ParamSigner.signParams(params))
                .compose(ApiTransformer.apiTransformer())
                .subscribe(new cn.com.brirovan.subscriber.ApiSubscriber<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // The bus event is posted on every success, whatever the auth state.
                        RxBus.getInstance().post(2345);
                        // When isauth is "1", the local user info, the cached job_type and
                        // RESULT_OK are all skipped, so the caller sees the default cancelled
                        // result even though the server call succeeded. Calling "1".equals also
                        // treats a null isauth as not "1".
                        if (!"1".equals(MyApp.userInfo.getIsauth())) {
                            MyApp.userInfo.setDuty(duty);
                            MyApp.saveUserInfo("");
                            CacheHelper.putString(MyEditJobActivity.this, "job_type", jobType);
                            setResult(RESULT_OK);
                        }
                        ToastHelper.showCenterToastWithDuration(MyEditJobActivity.this, getString(R.string.myeditor_change_succ), Toast.LENGTH_SHORT);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // Unchecks the saved item by name and leaves the screen open. A typed duty
                        // is not among the children in jobs, so it is not found and stays checked.
                        selectDutyByName(duty);
                    }
                });
    }

    /**
     * Asks before saving. The positive button saves with the given name and type; the negative one
     * dismisses the dialog and closes the screen without saving.
     */
    public void confirmSaveJob(String name, String type) {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.myCenter_edict_tip))
                .setPositiveButton(getString(R.string.upload_dialog_sure), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        saveJob(name, type);

                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setNegativeButton(getString(R.string.no_change_tip), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();

                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .show();
    }

}
