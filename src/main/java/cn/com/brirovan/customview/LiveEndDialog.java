/*
 * Shows an end-of-live dialog for a live id passed through newInstance. onCreateView binds the
 * views and sends a signed request for that id. The ApiSubscriber callback then fills the user's
 * avatar, badge, name, duty, prompt text, related list and follow button image, and saves the
 * user's uid and follow state in fields. A later tap on the follow button hands those two fields
 * to FollowHelper, while cancel dismisses the dialog and finishes the activity. onStart centers
 * and sizes the window each time it runs, and the remaining overrides forward lifecycle events to
 * Sensors tracking.
 */
package cn.com.brirovan.customview;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.util.ScreenUtils;
import cn.com.brirovan.adapter.LiveEndAdapter;
import cn.com.brirovan.bean.LiveEndDialogBean;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.util.FollowHelper;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.com.brirovan.subscriber.ApiSubscriber;

/**
 * Implements OnClickListener itself, so the cancel image and the follow button share the one
 * onClick switch.
 */
public class LiveEndDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Read from the arguments bundle set by newInstance, so each instance keeps its own value and
     * it is restored with the fragment.
     */
    private String liveId;
    private TextView promptText;
    private Button focusButton;
    private CircleImageView headerIcon;
    private ImageView headerImage;
    private TextView headerInfo;
    /**
     * Follow relation from the response: 1 and 2 select the following and mutual images, and any
     * other value selects the add-follow image. It stays 0 until onNext runs.
     */
    private int followState;
    private LiveEndAdapter relationAdapter;
    private RecyclerView relationRecycler;
    private TextView headerName;
    private TextView recommendTip;
    /**
     * Final list handed to each new adapter; onNext only appends to it, so a second response would
     * add to the rows already there.
     */
    private final List<LiveEndDialogBean.Relation> relations = new ArrayList<>();
    /**
     * Set in onNext by string concatenation of the uid, so it is null until the response arrives.
     */
    private String userUid;

    /**
     * Stores the live id in the bundle passed to setArguments before building the fragment.
     */
    public static LiveEndDialog newInstance(String live) {
        Bundle bundle = new Bundle();
        bundle.putString("liveId", live);
        LiveEndDialog liveTipDialog = new LiveEndDialog();
        liveTipDialog.setArguments(bundle);
        return liveTipDialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel also finishes the hosting activity, not just the dialog, so the screen behind
            // it closes too.
            case R.id.live_img_cancel:
                dismiss();
                getActivity().finish();
                break;
            case R.id.live_tv_focus:
                // Passes the uid and state saved by onNext; a tap before the response arrives
                // sends a null uid and state 0.
                FollowHelper.setFollowButtonState(getActivity(), userUid, focusButton, followState);
                break;
            default:
                break;
        }
        // Placed after the switch so every click, handled or not, is reported to Sensors tracking.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment adds the returned view to the dialog
        // itself.
        View rootView = inflater.inflate(R.layout.dialog_live_end_tip, container, false);
        TextView title = rootView.findViewById(R.id.live_tv_title_tip);
        promptText = rootView.findViewById(R.id.live_tv_content_tip);
        ImageView cancel = rootView.findViewById(R.id.live_img_cancel);
        headerImage = rootView.findViewById(R.id.cimg_header);
        headerIcon = rootView.findViewById(R.id.cimg_header_icon);
        headerName = rootView.findViewById(R.id.tv_header_name);
        headerInfo = rootView.findViewById(R.id.tv_header_info);
        focusButton = rootView.findViewById(R.id.live_tv_focus);
        recommendTip = rootView.findViewById(R.id.live_end_recomend_tip);
        relationRecycler = rootView.findViewById(R.id.live_end_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        relationRecycler.setLayoutManager(layoutManager);
        focusButton.setOnClickListener(this);
        cancel.setOnClickListener(this);
        // Requires the bundle from newInstance; without arguments, getArguments returns null and
        // this line throws.
        liveId = getArguments().getString("liveId");
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id", liveId);
        // The signed map is cast back to HashMap, so this throws ClassCastException if signParams
        // returns another Map type.
        HashMap<String, String> finParamsMap = (HashMap<String, String>) ParamSigner.signParams(paramsMap);
        ApiSubscriber<LiveEndDialogBean> liveTipDialog = new ApiSubscriber<LiveEndDialogBean>(getActivity()) {
            @Override
            public void onNext(LiveEndDialogBean structLiveEndDialog) {
                userUid = structLiveEndDialog.getUsrall().getUid()+"";
                followState = structLiveEndDialog.getUsrall().getIsFollow();
                // The recommendation tip is hidden for a null or empty relation list. The null
                // check before addAll is separate because addAll(null) throws.
                if(structLiveEndDialog.getRelation() == null || structLiveEndDialog.getRelation().size()==0){
                    recommendTip.setVisibility(View.GONE);
                }
                if (structLiveEndDialog.getRelation() != null) {
                    relations.addAll(structLiveEndDialog.getRelation());
                }
                // A fresh adapter over the shared relations list is created and attached on each
                // response.
                relationAdapter = new LiveEndAdapter(relations,getActivity());
                relationRecycler.setAdapter(relationAdapter);
                relationAdapter.notifyDataSetChanged();
                MyApp.appHelper.loadUrlAvatar(headerImage, structLiveEndDialog
                        .getUsrall().getUsr_pic());

                // The badge is shown only when an auth icon URL is present; otherwise it is
                // removed from the layout with GONE.
                if (! TextUtils.isEmpty(structLiveEndDialog
                        .getUsrall().getAuth_icon())) {
                    headerIcon.setVisibility(View.VISIBLE);
                    MyApp.appHelper
                            .loadUrl(headerIcon, structLiveEndDialog
                            .getUsrall().getAuth_icon());
                } else {
                    headerIcon.setVisibility(View.GONE);
                }
                headerName.setText(structLiveEndDialog.getUsrall().getNick_name());
                headerInfo.setText(structLiveEndDialog
                        .getUsrall().getDuty());
                promptText.setText(structLiveEndDialog.getPrompt_info());
                // The follow button is hidden when liveId equals the signed-in user's uid;
                // otherwise its background image follows followState.
                if (liveId.equals(MyApp.userInfo.getUid())) {
                    focusButton.setVisibility(View.GONE);
                } else {
                    focusButton.setVisibility(View.VISIBLE);
                    if (followState == 1) {
                        focusButton.setBackgroundResource(R.mipmap.user_following);
                    } else if (followState == 2) {
                        focusButton.setBackgroundResource(R.mipmap.user_followed_eachother);
                    } else {
                        focusButton.setBackgroundResource(R.mipmap.addfollow);
                    }
                }
            }
        };
        // The request starts as soon as the view is built, and its result reaches the callback
        // above.
        MyApp.mainApiClient.getLiveApi().getLiveEndInfo(finParamsMap)
                .compose(ApiTransformer.apiTransformer())
                .subscribe(liveTipDialog);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the center gravity, background, window animation and width are
        // applied again each time the fragment restarts.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.circle5_white));
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Device type 1 takes 72 percent of the screen width and any other type 42 percent, with
        // the height wrapping content. On a 1080 px wide screen that is 777 or 453 px, since the
        // int cast truncates.
        if (ScreenUtils.getDeviceType(getActivity()) == 1) {
            getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.72), WindowManager.LayoutParams.WRAP_CONTENT);
        } else {
            getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.42), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * This and the overrides below call super first and then report the event to the Sensors
     * FragmentTrackHelper.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
