/*
 * Shows a centered dialog card for one user, seeded from the name, id and avatar passed to
 * newInstance and then filled in from a signed network request for that user's card data.
 * onCreateView binds the views, shows the seeded values at once and starts the request; its onNext
 * handler replaces them with the response and records the follow state and up to three dish ids.
 * Taps on the follow button go to FollowHelper with the current followState, and a bus event flips
 * that state afterwards. Both Rx subscriptions are held in fields and released in onDestroy.
 * onStart sizes the window to a share of the screen width.
 */
package cn.com.brirovan.customview;

import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.android.rxbus.RxBus;
import com.android.rxbus.RxBusSubscriber;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.util.ScreenUtils;
import cn.com.brirovan.bean.LiveUserCardBean;
import cn.com.brirovan.event.LiveForceRefreshEvent;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.subscriber.ApiSubscriber;
import cn.com.brirovan.util.FollowHelper;
import cn.com.brirovan.util.JumpUtil;

import com.jakewharton.rxbinding.view.RxView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;
import rx.Subscription;

public class LiveUserCardDialogFragment extends DialogFragment implements View.OnClickListener {

    private TextView nameText;
    private TextView infoText;
    private TextView categoryText1;
    private TextView categoryText2;
    private TextView categoryText3;
    private ImageView dishImage1;
    private ImageView dishImage2;
    private ImageView dishImage3;
    private TextView nextText;
    private CircleImageView headerImage;
    private TextView forceButton;
    private CircleImageView badgeImage;
    /**
     * Follow state taken from the response's isFollow; onNext maps 0 and 3 to the follow label, 2
     * to the mutual label and any other value to the followed label.
     */
    private int followState;
    private String nickName;
    private String userId;
    private String avatarUrl;
    /**
     * Set from the response in onNext and read by onClick; each stays null until the response
     * provides a dish for its slot.
     */
    private String dishId1;
    private String dishId2;
    private String dishId3;
    private LinearLayout noForceLayout;
    private LinearLayout dishesLayout;
    private LinearLayout cuisineLayout;
    /**
     * Bus subscription created by subscribeForceRefresh; cardSubscription holds the card request.
     */
    private Subscription subscription;
    private Subscription cardSubscription;

    /**
     * The values are kept in the Bundle, so each card keeps its own and a recreated fragment gets
     * them back.
     */
    public static LiveUserCardDialogFragment newInstance(String name, String uid, String avatar) {
        LiveUserCardDialogFragment fg = null;
        Bundle args = new Bundle();
        args.putString("headerPic", avatar);
        args.putString("name", name);
        args.putString("id", uid);
        fg = new LiveUserCardDialogFragment();
        fg.setArguments(args);
        return fg;
    }

    /**
     * On each LiveForceRefreshEvent with isToRefresh set, swaps followState within its pair: 0 and
     * 1 swap, 2 and 3 swap, and any other value is left alone. For example, state 2 becomes 3,
     * which onNext's rule would label as follow. Only the field changes; the button text is not
     * redrawn here.
     */
    private void subscribeForceRefresh() {
        subscription = RxBus.getInstance().toObservable(LiveForceRefreshEvent.class).subscribe(new RxBusSubscriber<LiveForceRefreshEvent>() {
            @Override
            public void onEvent(LiveForceRefreshEvent refreshEvent) {
                if (refreshEvent != null && refreshEvent.isToRefresh) {
                    switch (followState) {
                        case 0:
                            followState = 1;
                            break;
                        case 1:
                            followState = 0;
                            break;
                        case 2:
                            followState = 3;
                            break;
                        case 3:
                            followState = 2;
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The dishes layout also routes clicks here but has no case, so it falls to default and
        // only the tracking call below runs.
        switch (v.getId()) {
            case R.id.live_img_cancel:
                dismiss();
                break;
            case R.id.live_tv_mainInfo:
            case R.id.live_tv_next:
                // The main info text and the next link share one branch, both opening this user's
                // page.
                JumpUtil.goUserPage(userId, getActivity(), "userCard");
                break;
            case R.id.live_img_dish1:
                JumpUtil.goFoodDetail(dishId1, getActivity(), "userCard");
                break;
            case R.id.live_img_dish2:
                JumpUtil.goFoodDetail(dishId2, getActivity(), "userCard");
                break;
            case R.id.live_img_dish3:
                JumpUtil.goFoodDetail(dishId3, getActivity(), "userCard");
                break;
            default:
                break;
        }
        // Runs after every branch, including default, so each click is reported to the analytics
        // helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        //设置没有title
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Keys must match those written by newInstance; a missing key yields null.
        avatarUrl = getArguments().getString("headerPic");
        nickName = getArguments().getString("name");
        userId = getArguments().getString("id");
        View rootView = inflater.inflate(R.layout.dialog_live_user_card, container, false);
        headerImage = rootView.findViewById(R.id.live_img_header);
        badgeImage = rootView.findViewById(R.id.live_img_badge);
        ImageView cancelIcon = rootView.findViewById(R.id.live_img_cancel);
        dishImage1 = rootView.findViewById(R.id.live_img_dish1);
        dishImage2 = rootView.findViewById(R.id.live_img_dish2);
        dishImage3 = rootView.findViewById(R.id.live_img_dish3);
        nameText = rootView.findViewById(R.id.live_tv_name);
        infoText = rootView.findViewById(R.id.live_tv_info);
        categoryText1 = rootView.findViewById(R.id.live_tv_category1);
        categoryText2 = rootView.findViewById(R.id.live_tv_category2);
        categoryText3 = rootView.findViewById(R.id.live_tv_category3);
        TextView mainInfoText = rootView.findViewById(R.id.live_tv_mainInfo);
        forceButton = rootView.findViewById(R.id.live_tv_force);
        nextText = rootView.findViewById(R.id.live_tv_next);
        dishesLayout = rootView.findViewById(R.id.live_rl_dishes);
        noForceLayout = rootView.findViewById(R.id.live_ll_noforce);
        cuisineLayout = rootView.findViewById(R.id.live_ll_caixis);

        dishesLayout.setOnClickListener(this);
        nextText.setOnClickListener(this);
        cancelIcon.setOnClickListener(this);
        mainInfoText.setOnClickListener(this);
        dishImage1.setOnClickListener(this);
        dishImage2.setOnClickListener(this);
        dishImage3.setOnClickListener(this);

        // throttleFirst passes the first tap and drops any further taps for 1500 ms, so quick
        // repeats cannot send several follow requests; the handler reads followState at tap time.
        RxView.clicks(forceButton)
                .throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                FollowHelper.setFollowTextState(getActivity(), userId, forceButton, followState, nickName);
            }
        });


        MyApp.appHelper.loadUrlAvatar(headerImage, avatarUrl);
        nameText.setText(nickName);
        cancelIcon.setImageResource(R.mipmap.btn_close3);
        // The card shows the viewer's own profile only when a logged-in uid equals userId: the
        // follow area is hidden and the next link shown. An empty uid always takes the other-user
        // branch.
        if (!TextUtils.isEmpty(MyApp.userInfo.getUid()) && MyApp.userInfo.getUid().equals(userId)) {
            noForceLayout.setVisibility(View.GONE);
            nextText.setVisibility(View.VISIBLE);
        } else {
            noForceLayout.setVisibility(View.VISIBLE);
            nextText.setVisibility(View.GONE);
        }
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("live_uid", userId);
        // The single live_uid parameter is signed and the returned map, cast to HashMap, is sent
        // as the request headers.
        HashMap<String, String> header = (HashMap<String, String>) ParamSigner.sign(dataMap);
        ApiSubscriber<LiveUserCardBean> subscriber = new ApiSubscriber<LiveUserCardBean>(getActivity()) {
            @Override
            public void onNext(LiveUserCardBean userCardBean) {
                // These overwrite the name and avatar set from the arguments once fresh data
                // arrives.
                MyApp.appHelper.loadUrlAvatar(headerImage, userCardBean.getUsrall().getUsr_pic());
                nameText.setText(userCardBean.getUsrall().getNick_name());
                infoText.setText(userCardBean.getUsrall().getDuty());
                if (!TextUtils.isEmpty(userCardBean.getUsrall().getAuth_icon())) {
                    badgeImage.setVisibility(View.VISIBLE);
                    MyApp.appHelper.loadUrl(badgeImage, userCardBean.getUsrall().getAuth_icon());
                } else {
                    badgeImage.setVisibility(View.GONE);
                }

                // Only the first three cuisines are shown. With two, the third label is hidden;
                // with one, the second and third are hidden; with none, the whole cuisine row is
                // removed.
                if (userCardBean.getCuisine().size() >= 3) {
                    categoryText1.setText(userCardBean.getCuisine().get(0).getCuisinename());
                    categoryText2.setText(userCardBean.getCuisine().get(1).getCuisinename());
                    categoryText3.setText(userCardBean.getCuisine().get(2).getCuisinename());
                } else if (userCardBean.getCuisine().size() == 2) {
                    categoryText1.setText(userCardBean.getCuisine().get(0).getCuisinename());
                    categoryText2.setText(userCardBean.getCuisine().get(1).getCuisinename());
                    categoryText3.setVisibility(View.GONE);
                } else if (userCardBean.getCuisine().size() == 1) {
                    categoryText1.setText(userCardBean.getCuisine().get(0).getCuisinename());
                    categoryText2.setVisibility(View.GONE);
                    categoryText3.setVisibility(View.GONE);
                } else {
                    cuisineLayout.setVisibility(View.GONE);
                }


                // The same rule applies to dishes, but missing slots use INVISIBLE so the
                // remaining images keep their positions. With an empty list the dishes row is
                // removed and no dish id is set.
                if (userCardBean.getFood().size() >= 3) {
                    MyApp.appHelper.loadUrl(dishImage1, userCardBean.getFood().get(0).getFoodpicurl());
                    MyApp.appHelper.loadUrl(dishImage2, userCardBean.getFood().get(1).getFoodpicurl());
                    MyApp.appHelper.loadUrl(dishImage3, userCardBean.getFood().get(2).getFoodpicurl());
                    dishId1 = userCardBean.getFood().get(0).getId();
                    dishId2 = userCardBean.getFood().get(1).getId();
                    dishId3 = userCardBean.getFood().get(2).getId();
                } else if (userCardBean.getFood().size() == 2) {
                    MyApp.appHelper.loadUrl(dishImage1, userCardBean.getFood().get(0).getFoodpicurl());
                    MyApp.appHelper.loadUrl(dishImage2, userCardBean.getFood().get(1).getFoodpicurl());
                    dishId1 = userCardBean.getFood().get(0).getId();
                    dishId2 = userCardBean.getFood().get(1).getId();
                    dishImage3.setVisibility(View.INVISIBLE);
                } else if (userCardBean.getFood().size() == 1) {
                    MyApp.appHelper.loadUrl(dishImage1, userCardBean.getFood().get(0).getFoodpicurl());
                    dishId1 = userCardBean.getFood().get(0).getId();
                    dishImage2.setVisibility(View.INVISIBLE);
                    dishImage3.setVisibility(View.INVISIBLE);
                } else {
                    dishesLayout.setVisibility(View.GONE);
                }

                // This value is the starting point for the bus toggle and is what the follow
                // button handler receives.
                followState = userCardBean.getUsrall().getIsFollow();
                if (followState == 0 || followState == 3) {
                    forceButton.setText(getString(R.string.live_user_card_force));
                } else if (followState == 2) {
                    forceButton.setText(getString(R.string.followed_eachother));
                } else {
                    forceButton.setText(getString(R.string.live_user_card_haveforce));
                }
            }
        };
        // applySchedulers sets the threads for the request and the handler; the Subscription is
        // kept so onDestroy can cancel a request still in flight.
        cardSubscription = MyApp.mainApiClient.getLiveApi().getLiveUserCard(header)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
        // Called after the request starts, so a later refresh event changes the state that onNext
        // set.
        subscribeForceRefresh();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because this field is assigned only once onCreateView has reached the request.
        if (cardSubscription != null) {
            cardSubscription.unsubscribe();
        }
        // Set by subscribeForceRefresh in onCreateView and released here without a null check.
        subscription.unsubscribe();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are applied in onStart, when the dialog window exists, placing the
        // card in the center with a white background drawable and the bottom-dialog animation.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.circle5_white));
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Device type 1 gets 72% of the screen width and other types get 42%; for a 1080 px wide
        // screen that is (int) 777.6 = 777 px or (int) 453.6 = 453 px, with the height wrapping
        // the content.
        if (ScreenUtils.getDeviceType(getActivity()) == 1) {
            int width = (int) (dm.widthPixels * 0.72);
            getDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        } else {
            int width = (int) (dm.widthPixels * 0.42);
            getDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * This lifecycle override and the three after it call the superclass first, then pass the same
     * event to the analytics helper.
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
