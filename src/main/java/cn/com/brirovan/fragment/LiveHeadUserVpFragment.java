/*
 * Shows one live-room user's avatar, optional auth badge, nickname and follow button. The user
 * bean and four values go in through newInstance and are read back in onCreate. onCreateView
 * decides whether the follow button shows from the login state and the follow flag, and wires the
 * clicks. A follow tap sends a chat-room join message, refreshes the button through FollowHelper
 * and reports to the host activity, while taps on the avatar or name open a user card dialog. The
 * host must implement OnUserActionListener, checked in onAttach, and can change the button later
 * through updateFollowButton once the view exists.
 */
package cn.com.brirovan.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.LiveUserCardBean;
import cn.com.brirovan.bean.message.JoinMsg;
import cn.com.brirovan.customview.CircleImageView;
import cn.com.brirovan.customview.LiveUserCardDialogFragment;
import cn.com.brirovan.util.ChatRoomManager;
import cn.com.brirovan.util.FollowHelper;

import com.jakewharton.rxbinding.view.RxView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class LiveHeadUserVpFragment extends Fragment {
    /**
     * Argument keys; newInstance writes and onCreate reads these same five keys, so the values
     * come back when the fragment is re-created from its arguments.
     */
    private static final String KEY_PARAM1 = "param1";
    private static final String KEY_PARAM2 = "param2";
    private static final String KEY_PARAM3 = "param3";
    private static final String KEY_PARAM4 = "param4";
    private static final String KEY_PARAM5 = "param5";

    private LiveUserCardBean.Usrall user;
    private int mode;
    private int roleType;
    private int sourceType;
    private String tag;


    private OnUserActionListener listener;
    private CircleImageView headImage;
    private CircleImageView authIcon;
    private TextView nameView;
    private TextView followButton;

    public LiveHeadUserVpFragment() {

    }

    /**
     * Packs the user as a Serializable and the three ints and tag into the arguments Bundle; none
     * of them is read until onCreate.
     */
    public static LiveHeadUserVpFragment newInstance(LiveUserCardBean.Usrall user, int mode, int roleType, int sourceType, String tag) {
        LiveHeadUserVpFragment fragment = new LiveHeadUserVpFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_PARAM1, user);
        args.putInt(KEY_PARAM2, mode);
        args.putInt(KEY_PARAM3, roleType);
        args.putInt(KEY_PARAM4, sourceType);
        args.putString(KEY_PARAM5, tag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateView reads user directly, so the fragment has to be built through newInstance
        // for user to be set here.
        if (getArguments() != null) {
            user = (LiveUserCardBean.Usrall) getArguments().getSerializable(KEY_PARAM1);
            mode = getArguments().getInt(KEY_PARAM2);
            roleType = getArguments().getInt(KEY_PARAM3);
            sourceType = getArguments().getInt(KEY_PARAM4);
            tag = getArguments().getString(KEY_PARAM5);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_activity_head_user_vp, container, false);
        headImage = (CircleImageView) view.findViewById(R.id.activity_live_headview_header);
        authIcon = view.findViewById(R.id.cimg_header_icon);
        nameView = (TextView) view.findViewById(R.id.activity_live_headview_name);
        followButton = (TextView) view.findViewById(R.id.activity_live_headview_fouce);
        MyApp.appHelper.loadUrlAvatar(headImage, user.getUsr_pic());
        // The badge is shown only when an auth icon URL is present; an empty or null value hides
        // it with GONE so it takes no layout space.
        if (!TextUtils.isEmpty(user.getAuth_icon())) {
            authIcon.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(authIcon, user.getAuth_icon());
        } else {
            authIcon.setVisibility(View.GONE);
        }
        nameView.setText(user.getNick_name());
        MyApp.appHelper.loadUrlAvatar(headImage, user.getUsr_pic());
        nameView.setText(user.getNick_name());
        // An empty signed-in uid means nobody is logged in, so the follow button is hidden.
        if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            followButton.setVisibility(View.GONE);
        } else {
            // Hidden when the follow flag is 1 or 2, or when this user is the signed-in user; e.g.
            // flag 0, uid 5 and signed-in uid "7" shows it. The signed-in uid string is parsed to
            // an int for the comparison.
            if (user.getIsFollow() == 1 || user.getIsFollow() == 2 || user.getUid() == Integer.parseInt(MyApp.userInfo.getUid())) {
                followButton.setVisibility(View.GONE);
            } else {
                followButton.setVisibility(View.VISIBLE);
            }
        }
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Order on tap: announce to the chat room, let FollowHelper update the button for
                // this uid, then tell the host with follow flag 1 and the stored role and source
                // types.
                JoinMsg joinMsg = new JoinMsg("1", user.getNick_name());
                ChatRoomManager.sendMessage2(joinMsg);
                FollowHelper.refreshFollowText(getActivity(), user.getUid() + "", followButton);
                notifyUserAction(user.getUid(), 1, roleType, sourceType);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // throttleFirst lets the first tap through and drops further taps for 1500 ms, so a quick
        // double tap opens one card dialog, not two.
        RxView.clicks(headImage)
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The card is shown through the activity's framework fragment manager, not
                        // this fragment's child manager.
                        LiveUserCardDialogFragment
                                .newInstance(user.getNick_name(), user.getUid() + ""
                                        ,user.getUsr_pic()
                                )
                                .show(getActivity().getFragmentManager(), "");

                    }
                });

        RxView.clicks(nameView)
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        LiveUserCardDialogFragment
                                .newInstance(user.getNick_name(), user.getUid() + ""
                                        , user.getUsr_pic()
                                )
                                .show(getActivity().getFragmentManager(), "");

                    }
                });
        return view;
    }

    /**
     * Forwards to the host only while attached; after onDetach the listener is null and the call
     * is dropped.
     */
    public void notifyUserAction(int uid, int follow, int roleType, int sourceType) {
        if (listener != null) {
            listener.notifyUserAction(uid, follow, roleType, sourceType);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnUserActionListener; otherwise attaching fails with a
        // RuntimeException.
        if (context instanceof OnUserActionListener) {
            listener = (OnUserActionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public interface OnUserActionListener {
        void notifyUserAction(int uid, int isFollow, int roleType, int sourceType);
    }

    /**
     * Does nothing before onCreateView has bound the button. A flag of 1 hides it; any other
     * value, 2 included, shows it.
     */
    public void updateFollowButton(int isFollow) {
        if (followButton == null) {
            return;
        }

        if(isFollow == 1){
            followButton.setVisibility(View.GONE);
            return;
        }

        followButton.setVisibility(View.VISIBLE);
    }

    public int getUid() {
        return user.getUid();
    }

    /**
     * Each lifecycle override below calls super first and then passes the event to the Sensors
     * Analytics auto-track helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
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
