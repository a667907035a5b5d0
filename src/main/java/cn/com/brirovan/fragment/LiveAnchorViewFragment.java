/*
 * Shows one anchor's card: avatar, optional auth icon, a horizontal member list, name, formatted
 * info text and a follow button whose image tracks the follow state. The anchor arrives serialized
 * in the arguments and is read in onCreate. onCreateView wires the click handlers and then binds
 * every view from the anchor through bindAnchorInfo. Follow changes made here are written back
 * into the anchor and reported to the host through FollowChangeListener, and updateFollowState
 * lets the host push a change made elsewhere. The anchor must come through newInstance, since the
 * view code and the handlers read it without a null check.
 */
package cn.com.brirovan.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.activity.LoginActivity;
import cn.com.brirovan.activity.MyEditorActivity;
import cn.com.brirovan.adapter.FicAdapter;
import cn.com.brirovan.bean.LiveVideoAnchor;
import cn.com.brirovan.customview.CircleImageView;
import cn.com.brirovan.util.FollowHelper;
import cn.com.brirovan.util.JumpUtil;
import cn.com.brirovan.util.UserInfoFormatter;

import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.Subscriber;

public class LiveAnchorViewFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Copy read from the arguments. Its isFollow value is updated by the follow button and by
     * updateFollowState, so later reads see the latest state.
     */
    private LiveVideoAnchor anchor;
    private String param2Value;

    /**
     * Host activity, set in onAttach and cleared in onDetach.
     */
    private FollowChangeListener listener;

    private CircleImageView avatarImage;
    private CircleImageView authIconImage;
    private RecyclerView fansRecyclerView;
    private TextView nameText;
    private TextView infoText;
    private Button followButton;

    public LiveAnchorViewFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment LiveAnchorViewFragment.
     */
    public static LiveAnchorViewFragment newInstance(LiveVideoAnchor liveAnchor, String param2) {
        LiveAnchorViewFragment fragment = new LiveAnchorViewFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, liveAnchor);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            anchor = (LiveVideoAnchor) getArguments().getSerializable(ARG_PARAM1);
            param2Value = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.livevideo_content_anchor_chefcard_vplayout, container, false);

        avatarImage = (CircleImageView) view.findViewById(R.id.cimg_header);
        authIconImage = (CircleImageView) view.findViewById(R.id.cimg_header_icon);
        fansRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_fic);
        nameText = (TextView) view.findViewById(R.id.tv_header_name);
        infoText = (TextView) view.findViewById(R.id.tv_header_info);
        followButton = (Button) view.findViewById(R.id.live_tv_focus);
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three cases: with no logged-in user it opens LoginActivity, on the user's own
                // card it opens the editor, and for any other anchor it toggles follow.
                if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
                    // 未登录时跳转登录页
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    // Compares the uids as strings, so anchor uid 42 matches a logged-in uid of
                    // "42" but not "042".
                    if (String.valueOf(anchor.getUid()).equals(MyApp.userInfo.getUid())) {
                        String role = MyApp.userInfo.getRole();
                        openEditor(role);
                    }else {
                        // FollowHelper updates the button and returns the new state as a string.
                        // That string is parsed back into the anchor before the host is told, so
                        // the listener receives the new value; Integer.valueOf throws
                        // NumberFormatException if the string isn't an integer.
                        String followState = FollowHelper.toggleFollowButton(getActivity(),
                                "" + anchor.getUid(), followButton,
                                "" + anchor.getIsFollow());
                        anchor.setIsFollow(Integer.valueOf(followState));
                        listener.onFollowChanged(anchor.getUid(), anchor.getNick_name(),anchor.getIsFollow());
                    }

                }
            }
        });
        // throttleFirst keeps only the first avatar click in each 1500 ms window, so a quick
        // double tap opens the user page once. Errors and completion are ignored.
        RxView.clicks(avatarImage).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(new Subscriber<Void>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Void aVoid) {
                jumpToUser(aVoid);
            }

            private void jumpToUser(Void aVoid) {
                JumpUtil.toUserPage(""+anchor.getUid(), getActivity());
            }
        });
        bindAnchorInfo();
        return view;
    }

    /**
     * Called by the host to sync a follow change, and does nothing unless targetUid is this card's
     * anchor. A state of 1 shows the following image, 2 shows the mutual image, and any other
     * value shows the add-follow image.
     */
    public void updateFollowState(int targetUid, int followState) {
        if (targetUid == anchor.getUid()) {
            anchor.setIsFollow(followState);
            if (followState == 1) {
                followButton.setBackgroundResource(R.mipmap.user_following);
            } else if (followState == 2) {
                followButton.setBackgroundResource(R.mipmap.user_followed_eachother);
            } else {
                followButton.setBackgroundResource(R.mipmap.addfollow);
            }
        }
    }

    private void bindAnchorInfo() {
        // The avatar always loads, while the auth icon is shown only when its URL is non-empty and
        // is otherwise removed from the layout.
        MyApp.appHelper.loadUrlAvatar(avatarImage, anchor.getUsr_pic());
        if (!TextUtils.isEmpty(anchor.getAuth_icon())) {
            authIconImage.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(authIconImage, anchor.getAuth_icon());
        }else {
            authIconImage.setVisibility(View.GONE);
        }

        // The member list appears only when members is non-null and non-empty; otherwise it is set
        // to GONE so it takes no space.
        if (anchor.getMembers() != null && anchor.getMembers().size() > 0) {
            fansRecyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            fansRecyclerView.setLayoutManager(layoutManager);
            fansRecyclerView.setAdapter(new FicAdapter(anchor.getMembers(), getActivity(),false));
        }else {
            fansRecyclerView.setVisibility(View.GONE);
        }

        nameText.setText(anchor.getNick_name());

        // Only the first experience entry is passed on, and a null or empty list sends "". role is
        // turned into a string by concatenation.
        UserInfoFormatter.setUserInfo(anchor.getUnit(), anchor.getDuty(),
                (anchor.getExperience() != null && anchor.getExperience().size() != 0) ?
                        anchor.getExperience().get(0) : "", anchor.getRole()+"", infoText,
                getActivity());
        // With no logged-in user the button stays as laid out and only its image reflects
        // isFollow. With a user logged in, the button is hidden on that user's own card.
        if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            if (anchor.getIsFollow() == 1) {
                followButton.setBackgroundResource(R.mipmap.user_following);
            } else if (anchor.getIsFollow() == 2) {
                followButton.setBackgroundResource(R.mipmap.user_followed_eachother);
            } else {
                followButton.setBackgroundResource(R.mipmap.addfollow);
            }
        } else {
            // Here the uids are compared as integers, unlike the string comparison in the click
            // handler. Integer.parseInt throws NumberFormatException if the stored uid isn't a
            // whole number.
            if (anchor.getUid() == Integer.parseInt(MyApp.userInfo.getUid())) {
                followButton.setVisibility(View.GONE);
            } else {
                followButton.setVisibility(View.VISIBLE);
                if (anchor.getIsFollow() == 1) {
                    followButton.setBackgroundResource(R.mipmap.user_following);
                } else if (anchor.getIsFollow() == 2) {
                    followButton.setBackgroundResource(R.mipmap.user_followed_eachother);
                } else {
                    followButton.setBackgroundResource(R.mipmap.addfollow);
                }
            }
        }
    }

    /**
     * Ignores uri and reports fixed literal values to the listener, and only while attached.
     */
    public void onUriReceived(Uri uri) {
        if (listener != null) {
            listener.onFollowChanged(1,"brirovan",2);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts must implement FollowChangeListener, or attaching throws a RuntimeException.
        if (context instanceof FollowChangeListener) {
            listener = (FollowChangeListener) context;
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

    /**
     * Opens MyEditorActivity with the extras flag 0 and the given role.
     */
    public void openEditor(String role) {
        Intent intent = new Intent(getActivity(), MyEditorActivity.class);
        intent.putExtra("flag", 0);
        intent.putExtra("role", role);
        startActivity(intent);
    }

    /**
     * this interface must be implemented by activities that contain this
     * fragment.
     */
    public interface FollowChangeListener {
        void onFollowChanged(int targetUid, String targetName, int isFollow);
    }
}
