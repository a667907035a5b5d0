/*
 * Shows a centred dialog with a user's profile, a follow button and a list of relations once a
 * live session has ended. newInstance stores the requested id. onCreateView inflates the layout,
 * signs a request carrying that id and subscribes to the live-end API. The subscriber's onNext
 * fills the views from the response and sets uid and followState, which the follow click relies
 * on. onStart sizes and styles the window, and the remaining overrides pass lifecycle events to
 * the analytics helper.
 */
package cn.com.brirovan.customview;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.LiveEndAdapter;
import cn.com.brirovan.adapter.FicAdapter;
import cn.com.brirovan.bean.LiveEndDialogBean;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.subscriber.ProgressSubscriber;
import cn.com.brirovan.util.FollowHelper;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiveEndTipDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Static, so every instance shares the last value passed to newInstance; it is also kept in the
     * arguments bundle and reread from there when the view is created.
     */
    private static String userId;
    private ImageView headerImage;
    private CircleImageView headerIcon;
    private Button focusButton;
    private RecyclerView ficRecycler;
    private RecyclerView endRecycler;
    private TextView nameText, infoText, promptText, recommendTip;
    private int followState;
    private String uid;
    private LiveEndAdapter cardsAdapter;
    private List<LiveEndDialogBean.Relation> relations = new ArrayList<>();

    @Override
    public void onStart() {
        super.onStart();
        // 居中显示，宽度为屏幕的93%
        Window mWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        mWindow.setAttributes(lp);
        mWindow.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.circle5_white));
        mWindow.setWindowAnimations(R.style.BottomDialog_Animation);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The width is truncated to whole pixels, so a 1080 px wide display gives 1080 * 0.93 =
        // 1004.4, or 1004 px; the height wraps the content.
        getDialog().getWindow().setLayout((int) (dm.widthPixels*0.93),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static LiveEndTipDialogFragment newInstance(String uid) {
        // Stores the id statically and in args, so it survives the fragment being restored.
        userId = uid;
        Bundle args = new Bundle();
        args.putString("uid", uid);
        LiveEndTipDialogFragment fragment = new LiveEndTipDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Views are bound and listeners attached before the request is sent, because the
        // subscriber writes into these fields when the response arrives.
        View v = inflater.inflate(R.layout.dialog_live_end_tip, container, false);
        TextView titleText = v.findViewById(R.id.live_tv_title_tip);
        promptText = v.findViewById(R.id.live_tv_content_tip);
        ImageView cancleImage = v.findViewById(R.id.live_img_cancel);
        headerImage = v.findViewById(R.id.cimg_header);
        headerIcon = v.findViewById(R.id.cimg_header_icon);
        ficRecycler = v.findViewById(R.id.recycler_fic);
        nameText = v.findViewById(R.id.tv_header_name);
        infoText = v.findViewById(R.id.tv_header_info);
        focusButton = v.findViewById(R.id.live_tv_focus);
        recommendTip = v.findViewById(R.id.live_end_recomend_tip);
        endRecycler = v.findViewById(R.id.live_end_recycler);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        endRecycler.setLayoutManager(llm);
        focusButton.setOnClickListener(this);
        cancleImage.setOnClickListener(this);
        if (getArguments() != null) {
            // The argument value wins, and the static value is used only when the "uid" key is
            // missing.
            userId = getArguments().getString("uid", userId);
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("id", userId);
        // The signed map, not the raw one, is what the API call receives.
        HashMap<String, String> requestMap = (HashMap) ParamSigner.sign(map);
        ProgressSubscriber<LiveEndDialogBean> subscriber = new ProgressSubscriber<LiveEndDialogBean>(getActivity()) {
            @Override
            public void onNext(LiveEndDialogBean liveEndDialogBean) {
                fillViews(liveEndDialogBean);
            }

            public void fillViews(LiveEndDialogBean liveEndDialogBean) {
                // uid comes from the response rather than from the requested id, and it stays null
                // until this runs. A follow click made before the response arrives passes that
                // null uid.
                uid = liveEndDialogBean.getUsrall().getUid() + "";
                followState = liveEndDialogBean.getUsrall().getIsFollow();
                // The recommendation tip is hidden for both a null and an empty relation list.
                if (liveEndDialogBean.getRelation() == null || liveEndDialogBean.getRelation().size() == 0) {
                    recommendTip.setVisibility(View.GONE);
                }
                if (liveEndDialogBean.getRelation() != null) {
                    // Entries are appended to the field list, so each response adds to whatever
                    // the list already holds.
                    relations.addAll(liveEndDialogBean.getRelation());
                }
                // A new adapter is built on the shared list for every response.
                cardsAdapter = new LiveEndAdapter(relations,getActivity());
                endRecycler.setAdapter(cardsAdapter);
                cardsAdapter.notifyDataSetChanged();
                MyApp.appHelper.loadUrlAvatar(headerImage, liveEndDialogBean.getUsrall().getUsr_pic());
                if (!TextUtils.isEmpty(liveEndDialogBean.getUsrall().getAuth_icon())) {
                    headerIcon.setVisibility(View.VISIBLE);
                    MyApp.appHelper.loadUrl(headerIcon, liveEndDialogBean.getUsrall().getAuth_icon());
                } else {
                    headerIcon.setVisibility(View.GONE);
                }
                nameText.setText(liveEndDialogBean.getUsrall().getNick_name());
                infoText.setText(liveEndDialogBean.getUsrall().getDuty());
                promptText.setText(liveEndDialogBean.getPrompt_info());
                // When the requested id equals the logged-in user's id, the follow button is
                // hidden, so users never see a button to follow themselves.
                if (userId.equals(MyApp.userInfo.getUid())) {
                    focusButton.setVisibility(View.GONE);
                } else {
                    focusButton.setVisibility(View.VISIBLE);
                    // A followState of 1 shows the "following" image and 2 shows the "followed
                    // each other" image. Any other value, including 0, shows the add-follow image.
                    if (followState == 1) {
                        focusButton.setBackgroundResource(R.mipmap.user_following);
                    } else if (followState == 2) {
                        focusButton.setBackgroundResource(R.mipmap.user_followed_eachother);
                    } else {
                        focusButton.setBackgroundResource(R.mipmap.addfollow);
                    }
                }
                // The horizontal members list appears only when the list is non-null and holds at
                // least one entry; otherwise it is removed from the layout.
                if (liveEndDialogBean.getUsrall().getMembers() != null && liveEndDialogBean.getUsrall().getMembers().size() > 0) {
                    ficRecycler.setVisibility(View.VISIBLE);
                    LinearLayoutManager llm = new LinearLayoutManager(getActivity());
                    llm.setOrientation(LinearLayoutManager.HORIZONTAL);
                    ficRecycler.setLayoutManager(llm);
                    ficRecycler.setAdapter(new FicAdapter(liveEndDialogBean.getUsrall().getMembers()
                            , getActivity(), false));
                } else {
                    ficRecycler.setVisibility(View.GONE);
                }

            }
        };
        // The request starts on subscribe, RxSchedulers.applySchedulers() sets the threads it runs
        // on, and the result reaches fillViews through onNext.
        MyApp.mainApiClient.getLiveApi().getLiveEndInfo(requestMap).compose(RxSchedulers.applySchedulers()).subscribe(subscriber);
        return v;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The cancel icon closes the dialog. The follow button hands the response's uid and
        // followState to FollowHelper, which receives the button to update.
        switch (v.getId()) {
            case R.id.live_img_cancel:
                dismiss();
                break;
            case R.id.live_tv_focus:
                FollowHelper.setFollowButtonState(getActivity(), uid, focusButton, followState);
                break;
        }
        // Every click is recorded after it is handled, including clicks on views with no matching
        // case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // This override and the three below it each call super first and then report the event to
        // the analytics helper.
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
