/*
 * Shows one live-room user's header: avatar, nickname, an optional authentication badge and a
 * follow button, all built from a user record passed in through the fragment arguments.
 * newInstance packs the arguments, onCreate unpacks them into user, fromType and roomType, and
 * onCreateView wires the views from that state. The host activity must implement
 * FragmentInteractionListener: onAttach enforces this, and a follow tap reaches the host through
 * dispatchCallback. Once the view exists, the host can hide or show the follow button with
 * setFollowVisibility.
 */
package cn.com.brirovan.fragment;

import android.content.Context;
import android.os.Bundle;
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
import cn.com.brirovan.customview.LiveUserCardDialog;
import cn.com.brirovan.util.ChatRoomManager;
import cn.com.brirovan.util.FollowHelper;

import com.jakewharton.rxbinding.view.RxView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link LiveHeadUserFragment.FragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link LiveHeadUserFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class LiveHeadUserFragment extends RxFragment {

    /**
     * Bundle keys for the factory arguments; each key pairs with one put call in newInstance and
     * with the matching get call in onCreate.
     */
    private static final String ARG_USER = "param1";
    private static final String ARG_FROM_TYPE = "param2";
    private static final String ARG_ROOM_TYPE = "param3";

    private static final String ARG_FLAG = "param4";
    private static final String ARG_NAME = "param5";

    /**
     * Set in onCreate from the arguments. Every view method dereferences it, so the fragment must
     * be created through newInstance with a non-null user.
     */
    private LiveUserCardBean.Usrall user;
    /**
     * Holds the value stored under ARG_ROOM_TYPE, and roomType holds the value stored under
     * ARG_FLAG. Both are passed unchanged to the listener on a follow tap.
     */
    private int fromType;

    private int roomType;

    private CircleImageView avatarView;
    private CircleImageView authIconView;
    private TextView nameView;
    private TextView followView;

    /**
     * The host activity, set in onAttach and cleared in onDetach, so it is null whenever the
     * fragment is detached.
     */
    private FragmentInteractionListener listener;

    public LiveHeadUserFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment LiveHeadUserFragment.
     */
    public static LiveHeadUserFragment newInstance(LiveUserCardBean.Usrall user, int fromType, int roomType, int flag, String nick) {
        // The values go into a Bundle rather than into fields, so the system can rebuild the
        // fragment with the same values after it is recreated.
        LiveHeadUserFragment fragment = new LiveHeadUserFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_USER, user);
        args.putInt(ARG_FROM_TYPE, fromType);
        args.putInt(ARG_ROOM_TYPE, roomType);
        args.putInt(ARG_FLAG, flag);
        args.putString(ARG_NAME, nick);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads user, so it may only be called after onCreate has restored the user from the
     * arguments.
     */
    public int getUid2() {
        return user.getUid();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time, rather than at the first follow tap, when the host cannot receive
        // interaction callbacks.
        if (context instanceof FragmentInteractionListener) {
            listener = (FragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            user = (LiveUserCardBean.Usrall) getArguments().getSerializable(ARG_USER);
            // fromType is read from the slot newInstance filled with its roomType argument, and
            // roomType from the slot filled with flag.
            fromType = getArguments().getInt(ARG_ROOM_TYPE);
            roomType = getArguments().getInt(ARG_FLAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_live_activity_head_user_vp, container, false);
        avatarView = view.findViewById(R.id.activity_live_headview_header);
        authIconView = view.findViewById(R.id.cimg_header_icon);
        nameView = view.findViewById(R.id.activity_live_headview_name);
        followView = view.findViewById(R.id.activity_live_headview_fouce);

        // A user_status of "-1" hides the badge and the follow button and skips all the click
        // wiring below, so that user's avatar and name do not open the user card.
        if ("-1".equals(user.user_status)) {
            authIconView.setVisibility(View.GONE);
            followView.setVisibility(View.GONE);
        } else {

            if (!TextUtils.isEmpty(user.getAuth_icon())) {
                authIconView.setVisibility(View.VISIBLE);
                MyApp.appHelper.loadUrl(authIconView, user.getAuth_icon());
            } else {
                authIconView.setVisibility(View.GONE);
            }

            // The follow button is hidden for a logged-out viewer (empty uid), for a user whose
            // isFollow is 1 or 2, and on the viewer's own header; it is shown only otherwise.
            // Example: viewer uid "42", user uid 42 and isFollow 0 give hidden.
            if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
                followView.setVisibility(View.GONE);
            } else {
                if (user.getIsFollow() == 1 || user.getIsFollow() == 2) {
                    followView.setVisibility(View.GONE);
                } else {
                    // Compares as ints, so the viewer uid string must parse as a number; the check
                    // above already ensures it is not empty.
                    if (user.getUid() == Integer.parseInt(MyApp.userInfo.getUid())) {
                        followView.setVisibility(View.GONE);
                    } else {
                        followView.setVisibility(View.VISIBLE);
                    }
                }
            }

            //关注
            followView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // A follow tap posts a chat-room message carrying the user's nickname, updates
                    // the button text through FollowHelper, and reports status 1 to the host.
                    JoinMsg joinMsg = new JoinMsg("1", user.getNick_name());
                    ChatRoomManager.sendMessage2(joinMsg);
                    FollowHelper.refreshFollowText(LiveHeadUserFragment.this.getActivity(), user.getUid() + "", followView);
                    dispatchCallback(user.getUid(), 1, fromType, roomType);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

            //头像点击
            RxView.clicks(avatarView)
                    .throttleFirst(1500L, TimeUnit.MILLISECONDS)
                    .subscribe(new Action1<Void>() {
                        // throttleFirst lets the first tap through and drops further taps for 1.5
                        // seconds, so a quick double tap opens only one user card.
                        @Override
                        public void call(Void aVoid) {
                            // The card gets the nickname, the uid as a string and the picture, and
                            // is shown on the activity's fragment manager, so getActivity() must
                            // be non-null at tap time.
                            LiveUserCardDialog.newInstance(user.getNick_name(), user.getUid() + "", user.getUsr_pic())
                                    .show(LiveHeadUserFragment.this.getActivity().getSupportFragmentManager(), "");
                        }
                    });
            //名字点击
            RxView.clicks(nameView)
                    .throttleFirst(1500L, TimeUnit.MILLISECONDS)
                    .subscribe(new Action1<Void>() {
                        // Same 1.5-second throttle and the same card as the avatar, so tapping the
                        // name and tapping the avatar behave alike.
                        @Override
                        public void call(Void aVoid) {
                            LiveUserCardDialog.newInstance(user.getNick_name(), user.getUid() + "", user.getUsr_pic())
                                    .show(LiveHeadUserFragment.this.getActivity().getSupportFragmentManager(), "");
                        }
                    });
        }

        // Name and avatar are filled for every user, including "-1" status users.
        nameView.setText(user.getNick_name());

        MyApp.appHelper.loadUrlAvatar(avatarView, user.getUsr_pic());


        return view;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that a dispatchCallback after detach does nothing instead of reaching a gone
        // activity.
        listener = null;
    }

    // helper method ,for follow
    public void setFollowVisibility(int status) {
        // followView is null until onCreateView has run, so earlier calls are ignored. Status 1
        // hides the button, and any other value shows it.
        if (followView != null) {
            if (status == 1) {
                followView.setVisibility(View.GONE);
            } else {
                followView.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * The event is dropped without notice when no host is attached.
     */
    public void dispatchCallback(int uid, int status, int fromType, int roomType) {
        if (listener != null) {
            listener.onInteraction(uid, status, fromType, roomType);
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface FragmentInteractionListener {
        /**
         * status is 1 for a follow tap; fromType and roomType are the values unpacked in onCreate.
         */
        void onInteraction(int uid, int status, int fromType, int roomType);
    }

}
