/*
 * Loads one user's center data for a uid and shows a child fragment chosen by the role in that
 * data. onCreate reads the arguments built by newArguments and registers the bus listeners, and
 * onCreateView starts the fetch through refreshUserInfo. The fetch's onNext passes the data to
 * showRoleFragment. For the logged-in user on the home tab, onNext also caches the data in
 * app-wide fields and posts a bus event. Login, role-change, brand-auth and Integer events clear
 * the child, set isNeedRefresh or fetch again; onDestroy unsubscribes them all. onStart and onStop
 * time the visit when the uid is not the logged-in user's.
 */
package cn.com.brirovan.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.activity.MainActivity;
import cn.com.brirovan.event.LoginEvent;
import cn.com.brirovan.exception.HttpcodeException;
import cn.com.brirovan.fucation.mine.MineCenterFragment;
import cn.com.brirovan.model.BrandAuth;
import cn.com.brirovan.model.ChangeRoleEvent;
import cn.com.brirovan.model.UserCenterData;
import cn.com.brirovan.model.UserCenterRedDots;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.ShareApi;
import cn.com.brirovan.util.UserDataConverter;

import com.android.rxbus.RxBus;
import com.android.rxbus.RxBusSubscriber;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import java.util.HashMap;

import cn.com.brirovan.fragment.OnCenterTabChangeListener;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

import cn.com.brirovan.subscriber.ApiSubscriber;

/**
 * @description 个人中心的联络类
 */
public class CenterFragment extends BaseFragment implements ScreenAutoTracker {
    private static final String LOG_TAG = "CenterFragment";

    //用户uid
    private String uid;
    //是否从首页tab进入
    private boolean isfrom_homecentertab = false;
    //接口返回的个人中心数据
    private UserCenterData userCenterData;

    /**
     * 被替换的fragment
     */
    private BaseFragment currentFragment;

    /**
     * Each bus subscription and the latest user-info request is kept here so onDestroy can
     * unsubscribe it; userInfoSubscription holds only the most recent fetch.
     */
    private Subscription loginSubscription;
    private Subscription changeRoleSubscription;
    private Subscription brandAuthSubscription;
    private Subscription redDotSubscription;
    private Subscription userInfoSubscription;

    /**
     * Read from the arguments under KEY_PERSONAL_CENTER and consulted only on the home tab for
     * roles other than "5", "6" and "7", where true picks UserCenterFragment and false picks
     * MineCenterFragment.
     */
    private boolean isPersonalCenter = false;

    private OnCenterTabChangeListener centerTabListener;
    private static final String KEY_PERSONAL_CENTER = "CenterFragment";
    /**
     * The first onResume fetches only when MyApp.userCenterData is null, because onCreateView has
     * already requested the data; later resumes take the other branch.
     */
    private boolean firstResumeDone = false;//防止第一次走到onResume进行刷新请求

    /**
     * True from onResume until onPause; the Integer bus listener reloads red dots only while this
     * holds.
     */
    private boolean isResumed = true;

    /**
     * Set by the login and role-change events, passed into each new child's arguments, and makes
     * the next load of the logged-in user's data call loadRedDots; only a non-null red-dot result
     * clears it.
     */
    private boolean isNeedRefresh = false;

    public static class Sizes {
        public static final int sizeSmall = 256;
        public static final int sizeMedium = 512;
        public static final int sizeLarge = 768;
        public static final int sizeXLarge = 1024;
    }

    /**
     * A null or empty uid sends no request, so callers may pass an unset uid.
     */
    public void refreshUserInfo(String uid) {
        if (!android.text.TextUtils.isEmpty(uid)) {
            getUserInfo(uid);
        }
    }

    /**
     * The keys must match the reads in onCreate; a missing bundle leaves uid null and both flags
     * false.
     */
    public static Bundle newArguments(String uid, boolean isfrom_homecentertab,
                                      boolean isPersonalCenter) {
        Bundle args = new Bundle();
        args.putString("uid", uid);
        args.putBoolean("isfrom_homecentertab", isfrom_homecentertab);
        args.putBoolean(KEY_PERSONAL_CENTER, isPersonalCenter);
        return args;
    }

    /**
     * Sends the uid together with the cached "personalUid" as old_uid, which is empty when nothing
     * is cached. The params are signed before the request is subscribed.
     */
    private void getUserInfo(String uid) {
        Log.i(LOG_TAG, "getUserInfo " + uid);
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        String old_uid = CacheHelper.getString(MyApp.getAppContext(), "personalUid", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("old_uid", old_uid);
        // The signed map replaces the unsigned one, so the request carries only what signParams
        // returned.
        map = (HashMap<String, String>) ParamSigner.signParams(map);
        ApiSubscriber<UserCenterData> subscriber = new ApiSubscriber<UserCenterData>(MyApp.getAppContext()) {
            @Override
            public void onNext(UserCenterData userCenterData) {
                // Red dots are reloaded only when the returned uid is the logged-in user's and an
                // event has marked a refresh as pending.
                if (!TextUtils.isEmpty(userCenterData.getUid())
                        && userCenterData.getUid().equals(MyApp.userInfo.getUid())) {
                    if (isNeedRefresh) {
                        loadRedDots();
                    }
                }
                // The cache is written only for the logged-in user's own data opened from the home
                // tab. It saves the data, sets MyApp.userCenterData and copies the data into
                // MyApp.userInfo before posting 5618, so listeners see the updated globals.
                if (!TextUtils.isEmpty(userCenterData.getUid())
                        && userCenterData.getUid().equals(MyApp.userInfo.getUid())
                        && isfrom_homecentertab) {
                        CacheHelper.saveUserCenterData(userCenterData);
                        // 刷新中心数据
                        MyApp.userCenterData = userCenterData;
                        UserDataConverter.copyUserCenterInfo(userCenterData, MyApp.userInfo);
                    RxBus.getInstance().post(5618);
                }
                // Runs for every successful response, whether or not the data belongs to the
                // logged-in user.
                showRoleFragment(userCenterData);
            }

            @Override
            public void onError(Throwable e) {
                // Only an HttpcodeException with code 404 shows EmptyUserFragment; any other error
                // leaves the current child in place.
                if (e instanceof HttpcodeException && ((HttpcodeException) e).getCode() == 404) {
                    currentFragment = new EmptyUserFragment();
                    replaceChildFragment(currentFragment);
                }
            }
        };
        userInfoSubscription = MyApp.mainApiClient.getApi().getUserCenterData(map).compose(ApiTransformer.apiTransformer()).subscribe(subscriber);
    }

    /**
     * Uses the cached MyApp.userCenterData rather than this fragment's data and returns early when
     * its uid is empty. A non-null result is stored on MainActivity, announced with 5678 and
     * clears isNeedRefresh.
     */
    private void loadRedDots() {
        if (TextUtils.isEmpty(MyApp.userCenterData.getUid())) {
            return;
        }

        // The field map is empty, so the request carries only what signing adds.
        final HashMap<String, String> fieldMap = new HashMap<>();
        ApiSubscriber<UserCenterRedDots> apiSubscriber = new ApiSubscriber<UserCenterRedDots>(MyApp.getAppContext()) {
            @Override
            public void onNext(UserCenterRedDots userCenterRedDot) {
                if (userCenterRedDot != null) {
                    MainActivity.userCenterRedDots = userCenterRedDot;
                    RxBus.getInstance().post(5678);
                    isNeedRefresh = false;
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };

        MyApp.mainApiClient.getApi().getUserCenterRedDots(ParamSigner.signParams(fieldMap))
                .compose(ApiTransformer.apiTransformer())
                .subscribe(apiSubscriber);
    }

    /**
     * Stores the data for onStop tracking, then picks the child by role string: "5" →
     * UserCenterFragment3, "6" → UserCenterFragment4, "7" → UserCenterFragment2, any other role →
     * UserCenterFragment or MineCenterFragment. When the current child already has the chosen
     * class it is shown again and the freshly built arguments are dropped. For example, role "6"
     * arriving while UserCenterFragment4 is shown keeps the old instance and its old data.
     */
    private void showRoleFragment(UserCenterData data) {
        if (data == null) {
            return;
        }
        userCenterData = data;
        // The home-tab and other branches differ only for the fallback role: here isPersonalCenter
        // chooses the class, while outside the home tab the fallback is UserCenterFragment.
        if (isfrom_homecentertab) {
            if ("5".equals(data.getRole())) {
                // Only the role "5" child receives centerTabListener, and only when it is newly
                // created, so the listener must be set before the data arrives.
                Bundle arg = UserCenterFragment3.newArguments(isfrom_homecentertab, data, data.getUid(), isNeedRefresh);
                if (currentFragment != null && currentFragment instanceof UserCenterFragment3) {
                    currentFragment = currentFragment;
                } else {
                    currentFragment = new UserCenterFragment3();
                    currentFragment.setArguments(arg);
                    ((UserCenterFragment3) currentFragment).setDataProvider(centerTabListener);
                }
                replaceChildFragment(currentFragment);
            } else if ("6".equals(data.getRole())) {
                Bundle arg = UserCenterFragment4.createArguments(isfrom_homecentertab, data, data.getUid(), isNeedRefresh);
                if (currentFragment != null && currentFragment instanceof UserCenterFragment4) {
                    currentFragment = currentFragment;
                } else {
                    currentFragment = new UserCenterFragment4();
                    currentFragment.setArguments(arg);
                }
                replaceChildFragment(currentFragment);
            } else if ("7".equals(data.getRole())) {
                Bundle arg = UserCenterFragment2.createArguments(isfrom_homecentertab, data, data.getUid(), isNeedRefresh);
                if (currentFragment != null && currentFragment instanceof UserCenterFragment2) {
                    currentFragment = currentFragment;
                } else {
                    currentFragment = new UserCenterFragment2();
                    currentFragment.setArguments(arg);
                }
                    replaceChildFragment(currentFragment);
            } else {
                // 从首页进入
                if (isPersonalCenter) {
                Bundle arg = UserCenterFragment.newArguments(isfrom_homecentertab, data, data.getUid(), isNeedRefresh);
                if (currentFragment != null && currentFragment instanceof UserCenterFragment) {
                    currentFragment = currentFragment;
                } else {
                    currentFragment = new UserCenterFragment();
                    currentFragment.setArguments(arg);
                }
                    replaceChildFragment(currentFragment);
                } else {
                    // 更新之后的个人主页页
                    Bundle arg = MineCenterFragment.Companion.createArguments(isfrom_homecentertab, data, data.getUid(), isNeedRefresh);
                    // MineCenterFragment is a Kotlin class, so its argument builder is reached
                    // through Companion.
                    if (currentFragment != null && currentFragment instanceof MineCenterFragment) {
                        currentFragment = currentFragment;
                    } else {
                        currentFragment = new MineCenterFragment();
                        currentFragment.setArguments(arg);
                    }
                        replaceChildFragment(currentFragment);
                }
            }
        } else {
            if ("5".equals(data.getRole())) {
                Bundle arg = UserCenterFragment3.newArguments(isfrom_homecentertab, data, data.getUid(), isNeedRefresh);
                if (currentFragment != null && currentFragment instanceof UserCenterFragment3) {
                    currentFragment = currentFragment;
                } else {
                    currentFragment = new UserCenterFragment3();
                    currentFragment.setArguments(arg);
                    ((UserCenterFragment3) currentFragment).setDataProvider(centerTabListener);
                }
                replaceChildFragment(currentFragment);
            } else if ("6".equals(data.getRole())) {
                Bundle arg = UserCenterFragment4.createArguments(isfrom_homecentertab, data, data.getUid(), isNeedRefresh);
                if (currentFragment != null && currentFragment instanceof UserCenterFragment4) {
                    currentFragment = currentFragment;
                } else {
                    currentFragment = new UserCenterFragment4();
                    currentFragment.setArguments(arg);
                }
                    replaceChildFragment(currentFragment);
            } else if ("7".equals(data.getRole())) {
                Bundle arg = UserCenterFragment2.createArguments(isfrom_homecentertab, data, data.getUid(), isNeedRefresh);
                if (currentFragment != null && currentFragment instanceof UserCenterFragment2) {
                    currentFragment = currentFragment;
                } else {
                    currentFragment = new UserCenterFragment2();
                    currentFragment.setArguments(arg);
                }
                    replaceChildFragment(currentFragment);
            } else {
                // Outside the home tab every role other than "5", "6" and "7" gets
                // UserCenterFragment, and isPersonalCenter is ignored.
                Bundle arg = UserCenterFragment.newArguments(isfrom_homecentertab, data, data.getUid(), isNeedRefresh);
                if (currentFragment != null && currentFragment instanceof UserCenterFragment) {
                    currentFragment = currentFragment;
                } else {
                    currentFragment = new UserCenterFragment();
                    currentFragment.setArguments(arg);
                }
                    replaceChildFragment(currentFragment);
            }
                }

    }

    /**
     * Commits with state loss allowed because this runs from network and bus callbacks that may
     * arrive after the state is saved; such a swap can be lost on restore. The parameter shadows
     * the field, and the last line copies it into the field.
     */
    private void replaceChildFragment(BaseFragment currentFragment) {
        getChildFragmentManager().beginTransaction().replace(R.id.id_usercenter_warpper_fl, currentFragment).commitAllowingStateLoss();
        this.currentFragment = currentFragment;
        }

    /**
     * Returns 0 because onCreateView inflates fragment_center directly.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }


    /**
     * 注册RxBus
     */
    private void registerRxEvents() {
        // A login event clears currentFragment so the next showRoleFragment builds a fresh child
        // with new arguments. Only the home-tab instance reacts: login takes the current uid and
        // marks red dots for refresh, and logout empties uid and reports "0" and false to the
        // listener.
        loginSubscription = RxBus.getInstance().toObservable(LoginEvent.class)
                .subscribe(new RxBusSubscriber<LoginEvent>() {
                    @Override
                    public void onEvent(LoginEvent loginEvent) {
                        currentFragment = null;
                        if (isfrom_homecentertab) {
                            if (loginEvent.isLogin) {
                                // 更新uid
                                uid = MyApp.getCurrentUid();
                                isNeedRefresh = true;
                            } else {
                                // 更新uid
                                uid = "";
                                if (centerTabListener != null) {
                                    centerTabListener.onStateChanged("0",
                                            false);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

        // isNeedRefresh is set before the fetch so that fetch's onNext already loads red dots;
        // currentFragment is kept, so a child of the same class is reused.
        changeRoleSubscription =
                RxBus.getInstance().toObservable(ChangeRoleEvent.class).subscribe(new RxBusSubscriber<ChangeRoleEvent>() {
                    @Override
                    public void onEvent(ChangeRoleEvent changeRoleEvent) {
                        if (isfrom_homecentertab) {
                            if (changeRoleEvent.isChangeRole) {
                                isNeedRefresh = true;
                                refreshUserInfo(changeRoleEvent.getUid());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

        // Brand auth clears the child before fetching, so the reloaded data builds a new child
        // with current arguments.
        brandAuthSubscription =
                RxBus.getInstance().toObservable(BrandAuth.class).subscribe(new RxBusSubscriber<BrandAuth>() {
                    @Override
                    public void onEvent(BrandAuth brandAuth) {
                        if (isfrom_homecentertab) {
                            if (brandAuth.isAuth()) {
                                currentFragment = null;
                                refreshUserInfo(brandAuth.getUid());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

        // Every Integer posted on the bus arrives here, including the 5618, 5678 and 4443 this
        // class posts, but only 6678 while resumed reloads red dots.
        redDotSubscription =
                RxBus.getInstance().toObservable(Integer.class).subscribe(new RxBusSubscriber<Integer>() {
                    @Override
                    public void onEvent(Integer type) {
                        if (type == 6678 && isResumed) {
                            loadRedDots();
                        }
                    }
                });
    }

    /**
     * Read when a role "5" child is created and on logout; setting it later does not reach a child
     * that already exists.
     */
    public void setCenterTabListener(OnCenterTabChangeListener centerTabListener) {
        this.centerTabListener = centerTabListener;
    }

    /**
     * Supplies the page title property for screen auto-tracking; a JSONException is only printed,
     * and the object is returned either way.
     */
    @Nullable
    @Override
    public JSONObject getTrackProperties() {
        JSONObject properties = new JSONObject();
        try {
            properties.put("$title", "我的页");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return properties;
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * The bus listeners are registered before the arguments are read, so uid stays null until the
     * arguments are read.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
        registerRxEvents();
        if (getArguments() != null) {
            uid = getArguments().getString("uid", "");
            isfrom_homecentertab = getArguments().getBoolean("isfrom_homecentertab", false);
            isPersonalCenter = getArguments().getBoolean(KEY_PERSONAL_CENTER, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout must contain id_usercenter_warpper_fl for replaceChildFragment; each
        // view creation starts a new fetch.
        View view = inflater.inflate(R.layout.fragment_center, container, false);
        refreshUserInfo(uid);
        return view;
    }

    @Override
    public void onDestroy() {
        // Each subscription is unsubscribed before super.onDestroy so no bus event or response
        // reaches the fragment after destruction.
        if (loginSubscription != null) {
            loginSubscription.unsubscribe();
        }
        if (changeRoleSubscription != null) {
            changeRoleSubscription.unsubscribe();
        }
        if (brandAuthSubscription != null) {
            brandAuthSubscription.unsubscribe();
        }
        if (redDotSubscription != null) {
            redDotSubscription.unsubscribe();
        }
        if (userInfoSubscription != null) {
            userInfoSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // After the first resume, the 4443 event is posted only when this fragment's uid matches
        // the cached center data's uid.
        if (!firstResumeDone) {//防止第一次走到onResume进行刷新请求
            if (MyApp.userCenterData == null) {
                refreshUserInfo(uid);
            }
            firstResumeDone = true;
        } else {
            if (uid.equals(MyApp.userCenterData.getUid())) {
                RxBus.getInstance().post(4443);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The duration timer starts only when viewing someone else, meaning uid is non-empty and
        // differs from the logged-in uid.
        if (!TextUtils.isEmpty(uid) && !uid.equals(MyApp.userInfo.getUid())) {
            ShareApi.getInstance().trackTimerStart2("viewOthersPerson_duration");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The duration is reported only for another user's page and only once data has loaded,
        // using the last loaded nick name, uid, role and auth flag.
        if (!TextUtils.isEmpty(uid) && !uid.equals(MyApp.userInfo.getUid())) {
            if (userCenterData != null) {
                ShareApi.getInstance().trackViewOthersPersonDuration(userCenterData.getNick_name(), userCenterData.getUid(), userCenterData.getRole(), userCenterData.getIsauth());
            }
        }
    }

}
