/*
 * Base activity that the app's screens extend: it locks portrait orientation, registers itself
 * with ActivityStack and EventBus in onCreate, and undoes both in onDestroy. It also offers
 * status-bar styling, a shared loading dialog and a full-screen confirm popup. From onResume to
 * onPause it listens on RxBus for order, sensitive-content and sticky notify events, and on a
 * runtime broadcast receiver for notice intents, turning each into a popup or dialog over this
 * activity. logout calls the server, then clears the shared MyApp user state and caches and routes
 * to LoginActivity. alertPopup and alertDialog hold the notice UI currently shown, so onStop and
 * the dialog callbacks can dismiss or reset it.
 */
package cn.com.brirovan.activity;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.event.LoginEvent;
import cn.com.brirovan.event.LogoutEvent;
import cn.com.brirovan.event.NoThingEvent;
import cn.com.brirovan.event.OrderNotifyEvent;
import cn.com.brirovan.event.StickyNotifyEvent;
import cn.com.brirovan.exception.HttpcodeException;
import cn.com.brirovan.fragment.RankListDialogFragment;
import cn.com.brirovan.fragment.NewUserWealDialog;
import cn.com.brirovan.fragment.PopNotifyDialogFragment;
import cn.com.brirovan.fucation.conversation.ConversationDetailActivity;
import cn.com.brirovan.fucation.event.NoticeEvent;
import cn.com.brirovan.fucation.event.SensitiveEvent;
import cn.com.brirovan.fucation.loadingview.MyLoadingDialog;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.NoticePopups;
import cn.com.brirovan.util.ShareApi;
import cn.com.brirovan.util.AppConstants;
import cn.com.brirovan.util.LogUtil;
import cn.com.brirovan.util.ToastHelper;
import cn.com.brirovan.widget.ConfirmDialog;

import com.android.rxbus.RxBus;
import com.android.rxbus.RxBusSubscriber;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

import dialog.BaseDialogFragment;
import listener.DialogClickListener;
import manager.ActivityStack;
import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import cn.com.brirovan.subscriber.BaseSubscriber;

public class BaseActivity extends RxAppCompatActivity implements DialogInterface.OnDismissListener, ScreenAutoTracker, CustomAdapt {
    /**
     * Rebuilt on every showDialogPopup call; the cancel and OK handlers dismiss whatever popup
     * this field holds at click time, so a later call replaces the popup those handlers close.
     */
    public PopupWindow dialogPopup;
    protected Context appContext;
    /**
     * Created lazily by showLoading or showLoadingWithText and reused afterwards; onDestroy
     * dismisses it if showing and sets it back to null.
     */
    public MyLoadingDialog loadingDialog;
    /**
     * Fetched lazily in onDestroy, the first time it is needed, and then reused to cancel
     * notification id 1.
     */
    protected NotificationManager notificationManager;
    /**
     * Not assigned in this class; onDestroy dismisses it only when it has a dialog that is
     * currently showing.
     */
    public BaseDialogFragment dialogFragment;
    /**
     * Last notice popup opened from an RxBus event or a broadcast; onStop dismisses it if it is
     * still showing.
     */
    private PopupWindow alertPopup;
    /**
     * Non-null while the confirm dialog for a negative event type is up, which blocks a second
     * such dialog until onAcknowledge (for types other than -1) or onConfirm sets it back to null.
     */
    private ConfirmDialog alertDialog;
    /**
     * These three are assigned by subscribeEvents on each onResume and unsubscribed in onPause, so
     * bus events are handled only while this activity is resumed.
     */
    private Subscription orderNotifySubscription;
    private Subscription stickyNotifySubscription;
    private Subscription sensitiveSubscription;

    /**
     * Looks up the platform's status_bar_height dimension by name and converts it to pixels for
     * the current density; if the lookup returns id 0, getDimensionPixelSize throws
     * Resources.NotFoundException.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * Does nothing when no loading dialog has been created yet.
     */
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 设置黑色的StatusBar，内容延伸到状态栏下
     */
    public void setTransparentStatusBar() {
        // Below API 24 the window is left untouched. FLAG_TRANSLUCENT_STATUS must be cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set for setStatusBarColor to take effect, while the
        // layout flags let content draw under the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.BLACK);
        }
    }

    /**
     * 判断是否运行在“黑名单”上的设备
     */
    protected boolean isBlacklistedDevice() {
        // Compares Build.DEVICE case-insensitively against a fixed list; the last two entries also
        // require a matching Build.MANUFACTURER, so the device code alone does not match for
        // those.
        String device = Build.DEVICE;
        return "mx5".equalsIgnoreCase(device)
                || "Redmi Note2".equalsIgnoreCase(device)
                || "Z00A_1".equalsIgnoreCase(device)
                || "hwH60-L02".equalsIgnoreCase(device)
                || "hermes".equalsIgnoreCase(device)
                || ("V4".equalsIgnoreCase(device) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER))
                || ("m1metal".equalsIgnoreCase(device) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER));
    }

    /**
     * Returns at once when no user id is set. Otherwise it shows the loading dialog, clears the
     * app-wide alert box and sends the uid and push client id, signed by ParamSigner, to the
     * logout API; bindToLifecycle ends the request when the matching lifecycle event of this
     * activity arrives.
     */
    public void logout() {
        final String userId = MyApp.userInfo.getUid();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        showLoading();
        if ((MyApp.getInstance().getAlertBox()) != null) MyApp.getInstance().setAlertBox(null);
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("uid", userId);
        paramsMap.put("devicetoken", MyApp.getInstance().mGetuiClientId);
        MyApp.mainApiClient.getApi().logout(ParamSigner.signParams(paramsMap)).compose(ApiTransformer.apiTransformer()).compose(bindToLifecycle()).subscribe(
                new BaseSubscriber(this) {
                    @Override
                    public void onNext(Object response) {
                        dismissLoading();
                        // logoutCount grows by one per logout while center_register_tip is true
                        // (its default), and is pinned to 2 once that flag is false. Example: flag
                        // true, stored 0 gives 1, the next logout gives 2.
                        if (CacheHelper.getBoolean(BaseActivity.this,
                                "center_register_tip", true)) {
                            int count = CacheHelper.getInt(BaseActivity.this, "logoutCount", 0) + 1;
                            CacheHelper.putInt(BaseActivity.this, "logoutCount", count);
                        } else {
                            CacheHelper.putInt(BaseActivity.this, "logoutCount", 2);
                        }
                        //先设置上一个用户的号码
                        CacheHelper.putString(BaseActivity.this,
                                "userphone", TextUtils.isEmpty(MyApp.userInfo.getTelphone()) ? "" : MyApp.userInfo.getTelphone());
                        // The uid and role are emptied, then userInfo is replaced by a fresh
                        // CacheHelper.getUserInfo() after the caches are cleared, so later readers
                        // get the cleared-state object.
                        MyApp.userInfo.setUid("");
                        MyApp.userInfo.setRole("");
                        CacheHelper.clearUserCenterCache();
                        CacheHelper.clearUserCache();
                        CacheHelper.putString(MyApp.getInstance(), "personalUid", "");
                        MyApp.userInfo = CacheHelper.getUserInfo();
                        MyApp.userCenterData = CacheHelper.getUserCenterData();
                        ToastHelper.showCenterToastWithDuration(BaseActivity.this, getString(R.string.setting_quit), Toast.LENGTH_SHORT);
                        // LoginEvent(false) and LogoutEvent(true) tell RxBus subscribers in other
                        // screens that the session has ended.
                        RxBus.getInstance().post(new LoginEvent(false));
                        RxBus.getInstance().post(new LogoutEvent(true));
                        ShareApi.getInstance().logout();
                        Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
                        // CLEAR_TASK here is paired with NEW_TASK; the current activity also finishes
                        // itself right after.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("from", "main");
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        if (e instanceof HttpcodeException) {
                            if (((HttpcodeException) e).getCode() == 28) {
                                CacheHelper.putString(BaseActivity.this, "userphone", TextUtils.isEmpty(MyApp.userInfo.getTelphone()) ? "" : MyApp.userInfo.getTelphone());
                                MyApp.userInfo.setUid("");
                                MyApp.userInfo.setRole("");
                                CacheHelper.clearUserCenterCache();
                                CacheHelper.clearUserCache();
                                CacheHelper.putString(MyApp.getInstance(), "personalUid", "");
                                MyApp.userInfo = CacheHelper.getUserInfo();
                                MyApp.userCenterData = CacheHelper.getUserCenterData();
                                ToastHelper.showCenterToastWithDuration(BaseActivity.this, getString(R.string.setting_quit), Toast.LENGTH_SHORT);
                                RxBus.getInstance().post(new LoginEvent(false));
                                ShareApi.getInstance().logout();
                                finish();
                            } else {
                                ToastHelper.showCenterToastWithDuration(BaseActivity.this, e.getMessage(), Toast.LENGTH_SHORT);
                            }
                        }
                    }
                });
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        // 字体缩放不为1时创建默认配置的Context
        if (configuration.fontScale != 1) {
            configuration = new Configuration();
            configuration.setToDefaults();
            createConfigurationContext(configuration);
        }
        return resources;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * On API 24+ applies dark status-bar icons, layout under the bar and the given ARGB color;
     * unlike setTransparentStatusBar and setFullScreenStatusBar it leaves the window flags
     * unchanged.
     */
    public void setStatusBarColor2(int statusColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(statusColor);
        }
    }

    /**
     * 设置透明的StatusBar，内容延伸到状态栏下，状态栏使用深色图标
     */
    public void setFullScreenStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // A transparent bar lets the content laid out beneath it show through, and the
            // light-status-bar flag keeps the icons dark so they stay visible on light content.
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 设置背景为白色的StatusBar
     */
    public void setWhiteStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Window window = getWindow();
            // Dark icons are needed here because light icons would not show on a white bar; the
            // window flags are not changed.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.WHITE);
        }
    }

    /**
     * 弹出提示框
     *
     * @param isTitleVisible  标题是否可见
     * @param isCheckVisible  Checkbox是否可见
     * @param isCancelVisible 取消按钮是否可见
     * @param title           标题内容
     * @param message         详细消息
     * @param clickListener   点击事件
     */
    public void showDialogPopup(View parent, String uid, String btnRight, String btnLeft, boolean isTitleVisible, boolean isCheckVisible, String title, String message, boolean isCancelVisible, final DialogClickListener clickListener) {
        // Inflates a new view on each call. btnLeft and btnRight must be non-null, since equals
        // and isEmpty are called on them.
        View popupView = LayoutInflater.from(this).inflate(R.layout.dialog_pubic_seccess, null, false);
        TextView tvTitle1 = (TextView) popupView.findViewById(R.id.dialog_tv_title1);
        TextView tvTitle2 = (TextView) popupView.findViewById(R.id.dialog_tv_title2);
        CheckBox checkBox = (CheckBox) popupView.findViewById(R.id.dialog_checkout);
        TextView tvCancel = (TextView) popupView.findViewById(R.id.dialog_tv_cancel);
        TextView tvOk = (TextView) popupView.findViewById(R.id.dialog_tv_ok);

        // 设置隐藏左侧按钮的方式: btnLeft = "hide"
        if (btnLeft.equals("hide")) {
            tvCancel.setVisibility(View.GONE);
        } else {
            tvCancel.setVisibility(View.VISIBLE);
        }

        // Checkbox changes go straight to clickListener, so a listener is needed whenever the
        // checkbox is shown; the button handlers below accept a null listener.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                clickListener.onChecked();
            } else {
                clickListener.onUnchecked();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
        //是否显示Title1
        if (isTitleVisible) {
            tvTitle1.setVisibility(View.VISIBLE);
            tvTitle1.setText(title);
        } else {
            tvTitle1.setVisibility(View.GONE);
        }
        //checkBox是否显示
        if (isCheckVisible) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }
        //是否显示取消按钮
        if (!isCancelVisible) {
            tvCancel.setVisibility(View.GONE);
        }
        tvTitle2.setText(message);
        tvCancel.setOnClickListener(v -> {
            onCancelClick(clickListener, uid, v);
        });
        // An empty btnRight or btnLeft keeps the layout's default button text.
        if (!btnRight.isEmpty()) {
            tvOk.setText(btnRight);
        }
        if (!btnLeft.isEmpty()) {
            tvCancel.setText(btnLeft);
        }
        tvOk.setOnClickListener(v -> {
            onOkClick(clickListener, uid, v);
        });
        // Full-screen and focusable (last argument true), so the popup takes key and touch input
        // while it is shown.
        dialogPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        dialogPopup.setOutsideTouchable(true);
        if (!dialogPopup.isShowing()) {
            dialogPopup.showAsDropDown(parent);
        } else {
            dialogPopup.dismiss();
        }
    }

    /**
     * 显示Loading对话框
     */
    public void showLoading() {
        // Creates the dialog on first use and reuses the same instance until onDestroy clears it.
        if (loadingDialog == null) {
            loadingDialog = MyLoadingDialog.create(this);
        }
        loadingDialog.show();
    }

    /**
     * 显示带有描述的Loading对话框
     *
     * @param message Loading的描述
     */
    public void showLoadingWithText(String message) {
        if (loadingDialog == null) {
            loadingDialog = MyLoadingDialog.create(this);
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    /**
     * 文件上传成功
     *
     * @param integral 积分
     * @param txtName  提示内容
     */
    public void showSuccessToast(String integral, String txtName) {
        // Builds a centered toast with a custom view from appContext, which onCreate sets, so this
        // must run after onCreate. integral goes into integral_show and txtName into upload2_succ.
        Toast toast = new Toast(appContext);
        toast.setGravity(Gravity.CENTER, 0, 0);
        View pSuccess = LayoutInflater.from(appContext).inflate(R.layout.dialog_pop_success, null);
        TextView jifen = (TextView) pSuccess.findViewById(R.id.upload2_succ);
        TextView jifen2 = (TextView) pSuccess.findViewById(R.id.integral_show);
        jifen2.setText(integral);
        jifen.setText(txtName);
        toast.setView(pSuccess);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Dismisses dialogPopup before notifying, so the listener runs with the popup closed; uid is
     * the value passed to showDialogPopup, and the click is then reported to the analytics click
     * tracker.
     */
    private void onCancelClick(DialogClickListener clickListener, String uid, View v) {
        dialogPopup.dismiss();
        if (null != clickListener) {
            clickListener.onCancel(uid);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Same order as onCancelClick, but routes to the listener's onConfirm.
     */
    private void onOkClick(DialogClickListener clickListener, String uid, View v) {
        dialogPopup.dismiss();
        if (null != clickListener) {
            clickListener.onConfirm(uid);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Each call assigns three new subscriptions to the fields, and onPause unsubscribes whatever
     * the fields hold, so pairing this call with onResume keeps one set active at a time.
     */
    public void subscribeEvents() {
        orderNotifySubscription = RxBus.getInstance()
                .toObservable(OrderNotifyEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxBusSubscriber<OrderNotifyEvent>() {
                    @Override
                    public void onEvent(OrderNotifyEvent notifyEvent) {
                        if (notifyEvent != null) {
                            if (notifyEvent.result != null) {
                                // Order events pass a gate held in the static
                                // AppConstants.isDebugFlag: when true it is set false before
                                // dispatch, so events arriving while it is false are dropped, and
                                // only type 180 here sets it back to true. Example: a type 20
                                // event opens its dialog and closes the gate, and a following type
                                // 29 event is dropped until a 180 arrives.
                                if (AppConstants.isDebugFlag) {
                                    AppConstants.isDebugFlag = false;
                                    if (notifyEvent.result.getType() == 29) {
                                        // Type 29 shows the alert popup unless there is no current
                                        // activity or one of the four editor screens is on top.
                                        if (ActivityStack.getInstance().currentActivity() != null && !(ActivityStack.getInstance().currentActivity() instanceof FoodEditActivity) && !(ActivityStack.getInstance().currentActivity() instanceof MyEditorLandActivity) && !(ActivityStack.getInstance().currentActivity() instanceof MyEditorLand1Activity) && !(ActivityStack.getInstance().currentActivity() instanceof MyEditorLand2Activity)) {
                                            alertPopup = NoticePopups.ErrorMessageFormatter.showAlertPopup(BaseActivity.this, notifyEvent.result);
                                        }
                                    } else if (notifyEvent.result.getType() == 180) {
                                        AppConstants.isDebugFlag = true;
                                    } else if (notifyEvent.result.getType() == 20) {
                                        // Types 20, 200 and 291 each show a dialog fragment with
                                        // an empty tag; only type 200 passes the event's
                                        // multi-alert data along.
                                        PopNotifyDialogFragment notifyDialog = PopNotifyDialogFragment.newInstance();
                                        notifyDialog.show(getSupportFragmentManager(), "");
                                    } else if (notifyEvent.result.getType() == 200) {
                                        RankListDialogFragment dialogFragment = RankListDialogFragment.newInstance(notifyEvent.result.getAlert_muti_data());
                                        dialogFragment.show(getSupportFragmentManager(), "");
                                    } else if (notifyEvent.result.getType() == 291) {
                                        NewUserWealDialog dialog = NewUserWealDialog.Companion.newInstance();
                                        dialog.show(getSupportFragmentManager(), "");
                                    } else if (notifyEvent.result.getType() != 34 && notifyEvent.result.getType() != 46) {
                                        if (notifyEvent.result.getType() < 0) {
                                            // Negative types are dropped while no activity is
                                            // current or the splash screen is on top, and type -2
                                            // is also dropped while one of the three live screens
                                            // is on top. Example: type -2 with LiveActivity
                                            // current returns here, and the gate flag stays false.
                                            if (ActivityStack.getInstance().currentActivity() == null || ActivityStack.getInstance().currentActivity() instanceof SplashActivity)
                                                return;
                                            if ((-2 == notifyEvent.result.getType()) &&
                                                    ((ActivityStack.getInstance().currentActivity() instanceof LiveDetailActivity)
                                                            || (ActivityStack.getInstance().currentActivity() instanceof LiveActivity)
                                                            || (ActivityStack.getInstance().currentActivity() instanceof LiveVideoActivity))) {
                                                return;
                                            }

                                            // Only one such dialog at a time: a further negative
                                            // event is ignored while alertDialog is set, and
                                            // setCancelable(false) keeps back presses and outside
                                            // taps from closing it.
                                            if (alertDialog == null) {
                                                alertDialog = new ConfirmDialog(BaseActivity.this);
                                                alertDialog.setTitleText(notifyEvent.result.getTitle());
                                                alertDialog.setMessage(notifyEvent.result.getMsg());
                                                alertDialog.setCancelable(false);
                                                // For type -1 the No button reads tv_user_change and
                                                // leads to logout; for other negative types it reads
                                                // tv_to_know and opens a conversation. The Yes
                                                // button uses the same i-know text in both cases.
                                                String confirmButtonText = -1 == notifyEvent.result.getType() ? BaseActivity.this.getString(R.string.tv_user_change) : BaseActivity.this.getString(R.string.tv_to_know);
                                                alertDialog.setYesButton(getString(R.string.commit_failed_dialog_ok_i_know), () -> onAcknowledge(notifyEvent));
                                                alertDialog.setNoButton(confirmButtonText, () -> onConfirm(notifyEvent));
                                                // Dismissing only clears the app-wide alert box;
                                                // alertDialog itself is reset in the button
                                                // callbacks.
                                                alertDialog.setOnDismissListener(di -> onAlertDismiss(di));
                                                alertDialog.show();
                                            }
                                        } else {
                                            if (notifyEvent.result != null && !TextUtils.isEmpty(notifyEvent.result.getMsg())) {
                                                alertPopup = NoticePopups.ErrorMessageFormatter.showAlertPopup(BaseActivity.this, notifyEvent.result);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // For type -1 this restarts through ActivityStack.restart and leaves
                    // alertDialog set; other types just clear it so the next negative event can
                    // show a dialog.
                    private void onAcknowledge(OrderNotifyEvent notifyEvent) {
                        if (-1 == notifyEvent.result.getType()) {
                            ActivityStack.getInstance().restart(BaseActivity.this);
                        } else {
                            alertDialog = null;
                        }
                    }

                    // alertDialog is cleared before acting in both branches; the conversation
                    // branch passes a fixed uid extra to ConversationDetailActivity.
                    private void onConfirm(OrderNotifyEvent notifyEvent) {
                        alertDialog = null;
                        // 类型为-1时退出登录，否则打开会话页
                        if (-1 == notifyEvent.result.getType()) {
                            logout();
                        } else {
                            Intent intent = new Intent(BaseActivity.this, ConversationDetailActivity.class);
                            String uId = "65120";
                            intent.putExtra("uid", uId);
                            startActivity(intent);
                        }
                    }

                    // Same cleanup as the activity's own onDismiss.
                    private void onAlertDismiss(DialogInterface di) {
                        if (MyApp.getInstance().getAlertBox() != null) MyApp.getInstance().setAlertBox(null);
                    }

                    // Errors go to RxBusSubscriber's default handling.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
        sensitiveSubscription = RxBus.getInstance()
                .toObservable(SensitiveEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxBusSubscriber<SensitiveEvent>() {
                    private static void onKnowClicked() { }

                    @Override
                    public void onEvent(SensitiveEvent sensitiveEvent) {
                        // Sensitive events skip the isDebugFlag gate, and each one builds a new
                        // ConfirmDialog titled from commit_failed_dialog_title with the event's
                        // message, so several can be open at once.
                        if (sensitiveEvent != null) {
                            final ConfirmDialog confirmDialog = new ConfirmDialog(BaseActivity.this);
                            confirmDialog.setTitleText(getString(R.string.commit_failed_dialog_title));
                            confirmDialog.setMessage(sensitiveEvent.getMessage());
                            confirmDialog.setHideButtons(true);
                            confirmDialog.setYesButton(getString(R.string.commit_failed_dialog_ok_i_know), () -> onKnowClicked());
                            confirmDialog.show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

        // 粘性事件的消息通知事件监听
        stickyNotifySubscription = RxBus.getInstance()
                .toObservableSticky(StickyNotifyEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxBusSubscriber<StickyNotifyEvent>() {
                    @Override
                    public void onEvent(StickyNotifyEvent stickyNotifyEvent) {
                        // Uses the same isDebugFlag gate as order events: any non-null sticky
                        // event closes the gate, but only type 6 shows the alert popup.
                        if (stickyNotifyEvent != null) {
                            if (AppConstants.isDebugFlag) {
                                AppConstants.isDebugFlag = false;
                                if (stickyNotifyEvent.result.getType() == 6) {
                                    alertPopup = NoticePopups.ErrorMessageFormatter.showAlertPopup(BaseActivity.this, stickyNotifyEvent.result);
                                }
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
     * 子类在此设置各自的状态栏
     */
    public void initStatusBar() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every subclass is held in portrait, whatever its manifest entry requests.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        LogUtil.logWithTag("打开的Activity---->>>", this.getClass().getSimpleName());
        appContext = getApplicationContext();
        // Registration happens after super.onCreate; onDestroy removes the instance again, so the
        // stack and EventBus keep it until it is destroyed.
        ActivityStack.getInstance().addActivity(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
        EventBus.getDefault().unregister(this);
        // Notification id 1 is cancelled on every destroy; the manager is fetched only on the
        // first pass.
        if (null == notificationManager) {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancel(1);
        } else {
            notificationManager.cancel(1);
        }
        // Dismisses the loading dialog if it is showing, then drops the reference so the next
        // showLoading creates a new one.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
        // Each level is null-checked, so a fragment without a dialog, or with a hidden one, is
        // left as it is.
        if (null != dialogFragment) {
            if (null != dialogFragment.getDialog()) {
                if (dialogFragment.getDialog().isShowing()) {
                    dialogFragment.dismiss();
                }
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface di) {
        if ((MyApp.getInstance().getAlertBox()) != null) MyApp.getInstance().setAlertBox(null);
    }

    @Override
    protected void onPause() {
        // Ends the three RxBus streams from subscribeEvents and unregisters the receiver added in
        // onResume. unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this relies on onResume having run first.
        super.onPause();
        if (orderNotifySubscription != null) {
            orderNotifySubscription.unsubscribe();
        }
        if (sensitiveSubscription != null) {
            sensitiveSubscription.unsubscribe();
        }
        if (stickyNotifySubscription != null) {
            stickyNotifySubscription.unsubscribe();
        }
        unregisterReceiver(noticeReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-subscribes on every resume, pairing with the unsubscribe calls in onPause.
        subscribeEvents();
        /**
         * 注册广播接收器
         */
        IntentFilter filter = new IntentFilter();
        // Only these two actions reach noticeReceiver; onReceive branches on them.
        filter.addAction("com.mingchu.notice.hengfu");
        filter.addAction("com.mingchu.notice.live");
        // From Android 13 a runtime receiver must declare export state. Not exported limits
        // delivery to this app's own broadcasts; before 13 the app's signature permission does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(noticeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(noticeReceiver, filter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only alertPopup is closed on stop; the order-event confirm dialog and the
        // showDialogPopup popup are left as they are.
        if (alertPopup != null && alertPopup.isShowing()) {
            alertPopup.dismiss();
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    /**
     * 广播接收器
     */
    private BroadcastReceiver noticeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            // Reports the broadcast to the analytics push tracker before any handling.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String name = intent.getAction();
            // Notice broadcasts show the notice popup from the event's des, link, title, content
            // and skuid; a missing noticeEvent extra means nothing is shown.
            if (name.equals("com.mingchu.notice.hengfu")) { //title和message
                final NoticeEvent ntevent = (NoticeEvent) intent.getSerializableExtra("noticeEvent");
                if (ntevent != null) {
                    alertPopup = NoticePopups.ErrorMessageFormatter.showNoticePopup(BaseActivity.this, ntevent.getDes(), ntevent.getLink(), ntevent.getTitle(), ntevent.getContent(), ntevent.getSkuid());
                }
            } else if (name.equals("com.mingchu.notice.live")) {
                final NoticeEvent ntevent = (NoticeEvent) intent.getSerializableExtra("noticeEvent");
                if (ntevent != null) {
                    String btnRight;
                    String btnLeft;
                    // des "liveshow" selects the watch-now and watch-later labels; any other des
                    // gets the view and ignore labels.
                    if ("liveshow".equals(ntevent.getDes())) {
                        btnRight = "立即观看";
                        btnLeft = "一会在看";
                    } else {
                        btnRight = "查看";
                        btnLeft = "忽略";
                    }
                    // The decor view is the anchor, and the popup gets a visible title, a hidden
                    // checkbox, a visible cancel button and an empty uid.
                    ViewGroup prentView = (ViewGroup) getWindow().getDecorView();
                    showDialogPopup(prentView, "", btnRight, btnLeft, true, false, ntevent.getTitle(), ntevent.getContent(), true, new DialogClickListener() {
                        @Override
                        public void onConfirm(String uid) {
                            // Confirm routes through AppNavigator, using des as the route key with
                            // skuid and link and the receiver's context; the cancel and checkbox
                            // callbacks do nothing.
                            AppNavigator.handleRoute(ntevent.getDes(), ntevent.getSkuid(), ntevent.getLink(), context);
                        }

                        @Override
                        public void onChecked() {

                        }

                        @Override
                        public void onCancel(String uid) {

                        }

                        @Override
                        public void onUnchecked() {

                        }
                    });
                }
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoThing(NoThingEvent event) {

    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return null;
    }

    @Override
    public float getSizeInDp() {
        // With isBaseOnWidth true, AutoSize treats the screen width as 375dp, so a view laid out
        // 375dp wide fills the full screen width on any device.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}
