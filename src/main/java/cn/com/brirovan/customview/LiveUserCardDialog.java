/*
 * Shows a user's profile card as a centered dialog. newInstance stores the name, id and picture in
 * the arguments, and onCreateView shows the name and picture at once. It then sends a signed
 * request with the id as live_uid, and the callback fills the badge, duty, up to three cuisine
 * labels, up to three dish pictures and the follow text. The follow state lives in forceState: the
 * response sets it, an RxBus LiveForceRefreshEvent flips it, and a throttled tap on the follow
 * text passes it to FollowHelper. The request and the bus subscription start in onCreateView and
 * end in onDestroy, and profile and dish taps open pages tagged userCard.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import androidx.annotation.Nullable;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.util.ScreenUtils;
import cn.com.brirovan.bean.LiveUserCardBean;
import cn.com.brirovan.event.LiveForceRefreshEvent;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.FollowHelper;

import com.android.rxbus.RxBus;
import com.android.rxbus.RxBusSubscriber;
import com.jakewharton.rxbinding.view.RxView;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.functions.Action1;

import cn.com.brirovan.subscriber.ApiSubscriber;

/**
 * Implements OnClickListener for the close image, profile entries and dish pictures; the follow
 * text uses a throttled RxView stream instead.
 */
public class LiveUserCardDialog extends DialogFragment implements View.OnClickListener {

    /**
     * These three values are read from the arguments bundle that newInstance fills, so each
     * instance keeps its own values across process recreation.
     */
    private String userName;
    private String userId;
    private String headerPicUrl;
    private TextView forceText;
    private CircleImageView headerImage;
    private CircleImageView badgeImage;
    private TextView nameText;
    private TextView infoText;
    private TextView category1Text;
    private TextView category2Text;
    private TextView category3Text;
    private ImageView dish1Image;
    private ImageView dish2Image;
    private ImageView dish3Image;
    /**
     * Follow state from the response: 0 and 3 show the follow prompt, 2 shows the mutual text, and
     * anything else shows the followed text. It is flipped by bus events and passed to
     * FollowHelper.
     */
    private int forceState;
    /**
     * Food ids of the shown dish pictures, set only by onNext; a picture the response leaves out
     * keeps a null id.
     */
    private String dish1Id;
    private String dish2Id;
    private String dish3Id;
    /**
     * Shown only on the user's own card, where the follow area is hidden.
     */
    private TextView nextText;
    private LinearLayout dishesLayout;
    private LinearLayout noForceLayout;
    /**
     * Bus subscription made by subscribeForceRefresh; onDestroy unsubscribes it without a null
     * check, so it relies on onCreateView having run.
     */
    private Subscription subscription;
    /**
     * Holds the card request so onDestroy can cancel it if the dialog closes before the response.
     */
    private Subscription cardSubscription;
    private LinearLayout cuisineLayout;

    /**
     * Stores the name, id and header picture in the arguments bundle.
     */
    public static LiveUserCardDialog newInstance(String name, String id, String headerPic) {
        Bundle bundle = new Bundle();
        bundle.putString("headerPic", headerPic);
        bundle.putString("name", name);
        bundle.putString("id", id);
        LiveUserCardDialog anchorMsgDialog = new LiveUserCardDialog();
        anchorMsgDialog.setArguments(bundle);
        return anchorMsgDialog;
    }

    /**
     * Listens for LiveForceRefreshEvent and swaps forceState within its pairs, 0 with 1 and 2 with
     * 3, leaving other values alone. For example, a mutual follow in state 2 becomes 3. Only the
     * field changes; forceText keeps its current text.
     */
    private void subscribeForceRefresh() {
        subscription = RxBus.getInstance()
                .toObservable(LiveForceRefreshEvent.class)
                .subscribe(new RxBusSubscriber<LiveForceRefreshEvent>() {
                    @Override
                    public void onEvent(LiveForceRefreshEvent liveForceRefreshEvent) {
                        // a follow change elsewhere flips the local follow state
                        if (liveForceRefreshEvent != null && liveForceRefreshEvent.isToRefresh) {
                            switch (forceState) {
                                case 0:
                                    forceState = 1;
                                    break;
                                case 1:
                                    forceState = 0;
                                    break;
                                case 2:
                                    forceState = 3;
                                    break;
                                case 3:
                                    forceState = 2;
                                    break;
                                default:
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

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // The next text and the main info both open the user page, tagged with the userCard
        // referrer.
        switch (v.getId()) {
            case R.id.live_tv_next:
                AppNavigator.openUserPageWithReferrer(userId,getActivity(),"userCard");
                break;
            case R.id.live_tv_mainInfo:
                AppNavigator.openUserPageWithReferrer(userId,getActivity(),"userCard");
                break;
            // Close only dismisses the dialog; the hosting activity stays open.
            case R.id.live_img_cancel:
                dismiss();
                break;
            // Each dish opens its food detail with the id saved by onNext; before the response
            // arrives, that id is null.
            case R.id.live_img_dish1:
                AppNavigator.openFoodDetailWithReferrer(dish1Id,getActivity(),"userCard");
                break;
            case R.id.live_img_dish2:
                AppNavigator.openFoodDetailWithReferrer(dish2Id,getActivity(),"userCard");
                break;
            case R.id.live_img_dish3:
                AppNavigator.openFoodDetailWithReferrer(dish3Id,getActivity(),"userCard");
                break;
            default:
                break;
        }
        // Runs after the switch, so every click is tracked, including the dishes layout, which has
        // no case of its own.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Removes the title bar. A window feature has to be requested before the dialog's content
        // is set, which is why this comes first.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Bundle args = getArguments();
        // Without arguments the three fields stay null, so the card shows no name or picture and
        // the request is sent with a null live_uid.
        if (args != null) {
            headerPicUrl = args.getString("headerPic");
            userName = args.getString("name");
            userId = args.getString("id");
        }
        View rootView = inflater.inflate(R.layout.dialog_live_user_card, container, false);
        headerImage = rootView.findViewById(R.id.live_img_header);
        badgeImage = rootView.findViewById(R.id.live_img_badge);
        // The close image, kept in the local named background, gets its close icon further down.
        ImageView background = rootView.findViewById(R.id.live_img_cancel);
        dish1Image = rootView.findViewById(R.id.live_img_dish1);
        dish2Image = rootView.findViewById(R.id.live_img_dish2);
        dish3Image = rootView.findViewById(R.id.live_img_dish3);
        nameText = rootView.findViewById(R.id.live_tv_name);
        infoText = rootView.findViewById(R.id.live_tv_info);
        category1Text = rootView.findViewById(R.id.live_tv_category1);
        category2Text = rootView.findViewById(R.id.live_tv_category2);
        category3Text = rootView.findViewById(R.id.live_tv_category3);
        TextView info = rootView.findViewById(R.id.live_tv_mainInfo);
        forceText = rootView.findViewById(R.id.live_tv_force);
        nextText = rootView.findViewById(R.id.live_tv_next);
        dishesLayout = rootView.findViewById(R.id.live_rl_dishes);
        noForceLayout = rootView.findViewById(R.id.live_ll_noforce);
        cuisineLayout = rootView.findViewById(R.id.live_ll_caixis);
        dishesLayout.setOnClickListener(this);
        nextText.setOnClickListener(this);
        background.setOnClickListener(this);
        info.setOnClickListener(this);
        dish1Image.setOnClickListener(this);
        dish2Image.setOnClickListener(this);
        dish3Image.setOnClickListener(this);
        // throttleFirst passes the first tap in each 1500 ms window and drops the rest: taps at 0,
        // 500 and 1600 ms reach FollowHelper only at 0 and 1600 ms.
        RxView.clicks(forceText)
                .throttleFirst(1500L, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        FollowHelper.setFollowTextState(getActivity(), userId, forceText, forceState, userName);
                    }
                });
        // The picture and name from the arguments show at once; onNext later overwrites them with
        // the server values.
        MyApp.appHelper.loadUrlAvatar(headerImage, headerPicUrl);
        nameText.setText(userName);
        background.setImageResource(R.mipmap.btn_close3);
        String selfUid = MyApp.userInfo.getUid();
        // On the user's own card the follow area is hidden and the next text is shown. The isEmpty
        // check keeps a null uid from reaching equals.
        if (! TextUtils.isEmpty(selfUid) && selfUid.equals(userId)) {
            noForceLayout.setVisibility(View.GONE);
            nextText.setVisibility(View.VISIBLE);
        } else {
            noForceLayout.setVisibility(View.VISIBLE);
            nextText.setVisibility(View.GONE);
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("live_uid", userId);
        // The signed map is cast back to HashMap, so this throws ClassCastException unless
        // signParams returns a HashMap.
        HashMap<String, String> finParamsMap = (HashMap<String, String>) ParamSigner.signParams(paramsMap);
        ApiSubscriber<LiveUserCardBean> subscribeM = new ApiSubscriber<LiveUserCardBean>(getActivity()) {
            @Override
            public void onNext(LiveUserCardBean structLiveUserCard) {
                MyApp.appHelper.loadUrlAvatar(headerImage, structLiveUserCard.getUsrall().getUsr_pic());
                nameText.setText(structLiveUserCard.getUsrall().getNick_name());
                infoText.setText(structLiveUserCard.getUsrall().getDuty());
                if (! TextUtils.isEmpty(structLiveUserCard.getUsrall().getAuth_icon())) {
                    badgeImage.setVisibility(View.VISIBLE);
                    MyApp.appHelper.loadUrl(badgeImage,
                            structLiveUserCard.getUsrall().getAuth_icon());
                } else {
                    badgeImage.setVisibility(View.GONE);
                }
                // Fills up to three cuisine labels in order and hides the unused ones. A list of
                // five shows the first three, and an empty list hides the whole cuisine row.
                if (structLiveUserCard.getCuisine().size() >= 3) {
                    category1Text.setText(structLiveUserCard.getCuisine().get(0).getCuisinename());
                    category2Text.setText(structLiveUserCard.getCuisine().get(1).getCuisinename());
                    category3Text.setText(structLiveUserCard.getCuisine().get(2).getCuisinename());
                } else if (structLiveUserCard.getCuisine().size() == 2) {
                    category1Text.setText(structLiveUserCard.getCuisine().get(0).getCuisinename());
                    category2Text.setText(structLiveUserCard.getCuisine().get(1).getCuisinename());
                    category3Text.setVisibility(View.GONE);
                } else if (structLiveUserCard.getCuisine().size() == 1) {
                    category1Text.setText(structLiveUserCard.getCuisine().get(0).getCuisinename());
                    category2Text.setVisibility(View.GONE);
                    category3Text.setVisibility(View.GONE);
                } else {
                    cuisineLayout.setVisibility(View.GONE);
                }
                // Dish pictures follow the same rule as the cuisines, and the food id of each
                // shown picture is saved for onClick. An empty list hides the dishes layout.
                if (structLiveUserCard.getFood().size() >= 3) {
                    MyApp.appHelper.loadUrl(dish1Image, structLiveUserCard.getFood().get(0).getFoodpicurl());
                    MyApp.appHelper.loadUrl(dish2Image, structLiveUserCard.getFood().get(1).getFoodpicurl());
                    MyApp.appHelper.loadUrl(dish3Image, structLiveUserCard.getFood().get(2).getFoodpicurl());
                    dish1Id = structLiveUserCard.getFood().get(0).getId();
                    dish2Id = structLiveUserCard.getFood().get(1).getId();
                    dish3Id = structLiveUserCard.getFood().get(2).getId();
                } else if (structLiveUserCard.getFood().size() == 2) {
                    MyApp.appHelper.loadUrl(dish1Image, structLiveUserCard.getFood().get(0).getFoodpicurl());
                    MyApp.appHelper.loadUrl(dish2Image, structLiveUserCard.getFood().get(1).getFoodpicurl());
                    dish1Id = structLiveUserCard.getFood().get(0).getId();
                    dish2Id = structLiveUserCard.getFood().get(1).getId();
                    dish3Image.setVisibility(View.GONE);
                } else if (structLiveUserCard.getFood().size() == 1) {
                    MyApp.appHelper.loadUrl(dish1Image, structLiveUserCard.getFood().get(0).getFoodpicurl());
                    dish1Id = structLiveUserCard.getFood().get(0).getId();
                    dish2Image.setVisibility(View.GONE);
                    dish3Image.setVisibility(View.GONE);
                } else {
                    dishesLayout.setVisibility(View.GONE);
                }
                // forceState is set after the other views are filled, and then it picks the follow
                // text.
                forceState = structLiveUserCard
                        .getUsrall().getIsFollow();
                if (forceState == 0 || forceState == 3) {
                    forceText.setText(getString(R.string.live_user_card_force));
                } else if (forceState == 2) {
                    forceText.setText(getString(R.string.followed_eachother));
                } else {
                    forceText.setText(getString(R.string.live_user_card_haveforce));
                }
            }
        };
        cardSubscription = MyApp.mainApiClient.getLiveApi().getLiveUserCard(finParamsMap)
                .compose(ApiTransformer.apiTransformer())
                .subscribe(subscribeM);
        // The bus subscription starts after the card request, so an event that arrives before the
        // response flips the initial 0, which onNext then overwrites.
        subscribeForceRefresh();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both subscriptions are dropped here so their callbacks no longer touch the views after
        // the fragment is destroyed.
        if (cardSubscription != null) {
            cardSubscription.unsubscribe();
        }
        subscription.unsubscribe();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applies the same window setup as LiveEndDialog on every start: center gravity, the
        // circle5_white background, BottomDialog_Animation and a share of the screen width.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.circle5_white));
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Device type 1 gets 72 percent of the width and other types 42 percent. A 720 px wide
        // screen gives 518 or 302 px after the int cast truncates.
        if (ScreenUtils.getDeviceType(getActivity()) == 1) {
            getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.72), WindowManager.LayoutParams.WRAP_CONTENT);
        } else {
            getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.42), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * These overrides call super and then forward the lifecycle event to Sensors tracking.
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
