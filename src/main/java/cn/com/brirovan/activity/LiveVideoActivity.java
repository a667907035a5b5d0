/*
 * Plays the recorded replay of a live broadcast and keeps the rest of the screen in step with the
 * playback position. onCreate binds views and requests the replay details. When they arrive,
 * liveBean is replaced and the info sections, anchor banner, tips, stored barrages and chat
 * connection are set up. The network check may then call startPlayback, which builds the player
 * and gives it the URL. Once the player is prepared, uiHandler ticks every second while playing,
 * and updateProgress moves the seek bars, the selected tip and the current ad. Gestures, seek
 * bars, orientation and network callbacks share state such as seekPositionMs, lastPositionMs and
 * pendingResumeFlag.
 */
package cn.com.brirovan.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import cn.com.brirovan.callback.NetTypeCallback;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.LiveAdAdapter;
import cn.com.brirovan.adapter.LivePhraseAdapter;
import cn.com.brirovan.adapter.LiveTopicAdapter;
import cn.com.brirovan.adapter.LiveVideoFoodAdapter;
import cn.com.brirovan.adapter.LiveVideoTimePointAdapter;
import cn.com.brirovan.adapter.RecommendVideoAdapter;
import cn.com.brirovan.adapter.TimepointAdapter;
import cn.com.brirovan.bean.AlertBox;
import cn.com.brirovan.bean.BarrageBean;
import cn.com.brirovan.bean.BaseModel;
import cn.com.brirovan.bean.Danmu;
import cn.com.brirovan.bean.DanmuControl;
import cn.com.brirovan.bean.LiveIntegralMsg;
import cn.com.brirovan.bean.LivePhraseBean;
import cn.com.brirovan.bean.LiveVideoAnchor;
import cn.com.brirovan.bean.LiveVideoBean;
import cn.com.brirovan.bean.LiveVideoFoods;
import cn.com.brirovan.bean.LiveVideoTopics;
import cn.com.brirovan.bean.LiveVideorelation;
import cn.com.brirovan.bean.RongToken;
import cn.com.brirovan.bean.Strings;
import cn.com.brirovan.bean.TextMsgBean;
import cn.com.brirovan.customview.BackPressEditText;
import cn.com.brirovan.customview.CircleImageView;
import cn.com.brirovan.network.RetryWhenFunc;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.receiver.NetWorkChangeReceiver;
import cn.com.brirovan.subscriber.ApiSubscriber;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.ChatRoomManager;
import cn.com.brirovan.util.CollectHelper;
import cn.com.brirovan.util.DateUtil;
import cn.com.brirovan.util.DensityUtil2;
import cn.com.brirovan.util.ScreenUtils;
import cn.com.brirovan.util.FollowHelper;
import cn.com.brirovan.util.KeyboardUtil;
import cn.com.brirovan.util.LanguageUtil;
import cn.com.brirovan.util.LogUtil;
import cn.com.brirovan.util.NetworkUtil;
import cn.com.brirovan.util.ShareApi;
import cn.com.brirovan.util.SharePopupHelper;
import cn.com.brirovan.util.StatusBarUtil;
import cn.com.brirovan.util.TextSpanUtils;
import cn.com.brirovan.util.TimeFormatUtils;
import cn.com.brirovan.widget.ConfirmDialog;

import com.alibaba.fastjson.JSON;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.brirovan.aliyunplayer.constants.GlobalPlayerConfig;
import com.brirovan.aliyunplayer.view.AliyunLivePlayerView;
import com.brirovan.aliyunplayer.view.more.SpeedValue;
import com.jakewharton.rxbinding.view.RxView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import master.flame.danmaku.ui.widget.DanmakuView;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 直播回放
 */
public class LiveVideoActivity extends BaseActivity
        implements View.OnClickListener, NetTypeCallback {
    /**
     * Sentinel for "nothing pending": seekPositionMs and lastPositionMs use it for no target or no
     * saved position, and nextAdTiming/nextTipTiming use it to force a rescan, because any
     * playback second is at least -1.
     */
    private static final int UNSET_VALUE = -1;
    /**
     * Period of the progress tick; the tick only re-posts itself while the player reports it is
     * playing.
     */
    private static final int TICK_INTERVAL_MS = 1000;
    //控制条固定时间
    private static final int CONTROLS_HIDE_DELAY_MS = 3000;
    //刷新进度
    private static final int MSG_PROGRESS_TICK = 10086;
    //重新启用方向感应
    private static final int MSG_ENABLE_ORIENTATION = 10010;

    private ImageView errorContinueIcon;
    private TextView fullscreenTitleText;
    private LinearLayout collectView;
    private TextView errorContinueText;
    private LinearLayout fullscreenTopBar;
    private Button collectButton;
    private RecyclerView tipsRv;
    private ImageView windowBackIcon;
    private TextView collectCountText;
    private RelativeLayout windowTopBar;
    private LinearLayout collectAnimationView;                  //收藏强调区域动画
    private ImageView windowDanmuIcon;
    private Button collectAnimationButton;
    private ImageView waterMarkIcon;
    private TextView sendMsgText;
    /**
     * Lazily created map for the pause analytics event; live_id is written once on the first pause
     * and play_duration is overwritten on every later pause.
     */
    private HashMap params1;
    private LiveAdAdapter adAdapter;
    private AliyunLivePlayerView playerView;
    /**
     * Set to this in onCreate; used wherever window flags, orientation or the support action bar
     * are touched.
     */
    private AppCompatActivity mActivity;
    private TextView fullscreenTimeText;                        //手机的系统时间
    private GestureDetector gestureDetector;
    private NetWorkChangeReceiver networkReceiver;
    private IntentFilter networkFilter;
    private OrientationEventListener orientationListener;
    /**
     * System UI flags saved just before entering fullscreen and written back when leaving it, so
     * the portrait bars come back as they were.
     */
    private int visibility;
    private View.OnTouchListener adsTouchListener;
    private NestedScrollView scrollview;
    private RecyclerView contentTimepointList;
    private ImageView playCoverIcon;
    private TimepointAdapter contentTimepointAdapter;
    private RelativeLayout coverView;
    private RecyclerView contentAdsRv;
    /**
     * One list backs both tipsAdapter (fullscreen strip) and contentTimepointAdapter (content
     * section), so refreshTips fills it once and both adapters are notified.
     */
    private ArrayList<LiveVideoBean.Tips> tips;
    private TextView contentInfoTitleText;
    private Handler callbackHandler;
    private RelativeLayout contentTagview;
    private RadioGroup speedRadioGroup;
    private TextView contentLabelText;
    private View speedPanelView;
    private TextView contentStateText;
    private TextView contentDateText;
    private TextView contentTimeText;
    private LinearLayout watchedPeopleList;
    private TextView contentSignText;
    private LinearLayout bottomBar;
    private BGABanner mChefBanner;
    private SeekBar danmakuSeekBar;                              //弹幕的进度条
    private View foodLayout;
    private RelativeLayout bottomBarLayout;
    private TextView contentFoodTitleText;
    private ImageView playPauseIcon;                            //直播暂停和播放
    private RecyclerView foodListView;
    private TextView curTimeText;                               //直播进度时间
    private LiveVideoFoodAdapter foodAdapter;
    private SeekBar progressSeekBar;                             //直播播放进度条
    private ArrayList<LiveVideoFoods> foodLists;
    private TextView separatorText;                              //显示/
    private View contentTalkLayout;
    /**
     * Handle of the once-per-second watch counter started in onVideoPrepared; onDestroy
     * unsubscribes it unless the counter already finished on its own.
     */
    private Subscription watchTimerSubscription;
    private TextView endTimeText;                               //直播总时间
    private TextView contentTalkTitleText;
    /**
     * Sliding window of recent phrase-send times, holding at most throttleCount entries, read and
     * trimmed by checkSendThrottle; created at the end of onCreate.
     */
    private ArrayList<Long> clickTimestamps;
    private TextView speedText;                                 //显示倍数
    private RecyclerView contentTalkListView;
    private ImageView sendDanmakuIcon;                          //发消息按钮
    private LiveTopicAdapter talkAdapter;
    private ImageView emojiIcon;                                //表情按钮
    private ArrayList<LiveVideoTopics> talkList;
    private ImageView shareDanmakuIcon;                         //分享按钮
    private DanmakuView danmakuView;
    private ImageView danmakuControlIcon;                       //弹幕按钮
    private LivePhraseAdapter phraseAdapter;
    private DanmuControl danmuControl;
    private LinearLayout fullscreenButton;
    private RecyclerView phraseRecycler;
    private FrameLayout videoContainer;                         //视频弹幕容器
    private ImageView fullscreenIcon;
    private RecyclerView phraseRecycler2;
    private ImageView previewImage;
    private LiveVideoTimePointAdapter tipsAdapter;
    private RelativeLayout tipsLayout;
    private RelativeLayout videoFrame;                           //直播容器，视频，弹幕和播放控件
    private LiveVideoTimePointAdapter.OnItemClickListener tipClickListener;
    private View contentRecommendLayout;
    private LinearLayout errorNoticeView;                       //网络错误页面
    private LinearLayout editBar;
    private TextView contentReommendTitleText;
    private TextView errorNoticeText;
    private EditText commentEdit;
    private RecyclerView contentRecommendListView;
    private ImageView errorReplayIcon;
    private TextView commentSendText;
    private RecommendVideoAdapter recommendAdapter;
    private LinearLayout errorEndView;
    private ArrayList<LiveVideorelation> recommendings;
    private TextView endReplayText;
    /**
     * Tracks which layout applyFullScreen last applied; showControls reads it to choose between
     * the fullscreen and windowed bars.
     */
    private boolean fullscreenFlag;                     //全屏标识
    private BackPressEditText commentInput;
    private TextView endShareText;
    private TextView settingsText;
    private LinearLayout commentZanLayout;
    private LinearLayout errorContinueView;
    private ImageView fullscreenBackIcon;
    private ImageView shareIcon;
    /**
     * Target of a seek still being chosen, in milliseconds. A seek-bar drag or a horizontal swipe
     * sets it. onStopTrackingTouch or applyPendingSeek performs the seek and then resets it to
     * UNSET_VALUE.
     */
    private long seekPositionMs = -1L;
    /**
     * Position saved when pausing or resuming. onVideoPrepared and resumeFromSavedPosition seek
     * back to it; resetPlaybackState sets it to 0 to restart from the beginning.
     */
    private int lastPositionMs = -1;
    private boolean controlsVisible = true;                     //默认显示播放控制条
    private LiveVideoBean liveBean = new LiveVideoBean();
    /**
     * This field and the next hold the video container's size from its first layout pass only.
     * applyFullScreen uses the height to restore the windowed container and both values to size
     * ads.
     */
    private int screenHeightPx = 0;
    private int screenWidthPx = 0;
    /**
     * Set in onRestart so the next prepare or resume restores the saved position and play state
     * instead of a plain start; cleared once consumed.
     */
    private Boolean pendingResumeFlag = Boolean.FALSE;
    /**
     * Only assigned here; while it is true, handleOrientationSensor returns before requesting any
     * orientation.
     */
    private boolean ignoreOrientationSensor = true;
    private List<LivePhraseBean> phrases = new ArrayList<>();
    /**
     * Shared analytics properties. goReplay fills the live and anchor keys, per-event keys are
     * added on top after clearMessageParams removes the previous ones, and onStop replaces the
     * whole map.
     */
    private HashMap replayParams = new HashMap<>();
    /**
     * Main-thread handler with two jobs: the progress tick and re-enabling the orientation sensor
     * after suppressOrientation. onDestroy clears its messages and nulls the field, which is why
     * the else branch below checks for null.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            // Each tick refreshes the UI, then schedules the next one only while playing; when
            // playback has stopped, any queued ticks are removed so the loop ends until something
            // sends MSG_PROGRESS_TICK again.
            if (what == MSG_PROGRESS_TICK) {
                updateProgress();
                if (playerView != null && playerView.isPlaying()) {
                    sendMessageDelayed(obtainMessage(MSG_PROGRESS_TICK), TICK_INTERVAL_MS);
                } else if (uiHandler != null) {
                    uiHandler.removeMessages(MSG_PROGRESS_TICK);
                }
            } else if (what == MSG_ENABLE_ORIENTATION && orientationListener != null) {
                orientationListener.enable();
            }
        }
    };
    private String playUrl = "";
    /**
     * Buffering callbacks keep the danmaku layer in step with the stalled video: it pauses when
     * loading begins, and it is re-seeked to the player position and resumed when loading ends.
     */
    private AliyunLivePlayerView.PlayerLoadingListener playerLoadingListener = new AliyunLivePlayerView.PlayerLoadingListener() {
        @Override
        public void onLoadingBegin() {
            Log.i("buffer", "卡顿了");
            pausePlayerDanmaku();
        }

        @Override
        public void onLoadingEnd() {
            resumeDanmaku();
            playPauseIcon.setSelected(false);
            // The tick is restarted here only when the replay has ads or tips, since those are the
            // parts that must change on their own as time passes.
            if (liveBean != null && (liveBean.ads != null && liveBean.ads.size() > 0
                    || liveBean.getTips() != null && liveBean.getTips().size() > 0)) {
                uiHandler.removeMessages(MSG_PROGRESS_TICK);
                uiHandler.sendEmptyMessage(MSG_PROGRESS_TICK);
            }
            Log.i("buffer", "卡顿结束了");
        }
    };
    /**
     * Shared by both seek bars, whose range is 0..1000 (per-mille of the duration). While dragging
     * it only shows a hint; the actual seek happens once, on release.
     */
    private final SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        private long curPosition;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (!fromUser || playerView == null) {
                //不是用户拖动不触发事件
                return;
            }
            LogUtil.logWithTag("======>progress     ", progress + "       progress");
            long duration = playerView.getDuration();
            // Progress is mapped to milliseconds, and the multiplication is done in long because
            // duration is long. Example: progress 250 of a 600000 ms replay gives 150000 ms.
            seekPositionMs = progress * duration / 1000L;
            // Offset in whole seconds from where the drag began. Example: start 60000 ms, target
            // 150000 ms gives 90, shown as "+90"; a backward drag yields a negative number that
            // already carries its minus sign.
            int deValue = (int) ((seekPositionMs - curPosition) / 1000L);
            String prompt;
            if (seekPositionMs > curPosition) {
                prompt = Strings.millisToString(seekPositionMs) + "/"
                        + Strings.millisToString(duration) + "\n+" + deValue;
            } else {
                prompt = Strings.millisToString(seekPositionMs) + "/"
                        + Strings.millisToString(duration) + "\n" + deValue;
            }
            // Chinese locales get the localized seconds suffix, and every other locale gets the
            // literal "Sec".
            String hint = LanguageUtil.getLocaleLanguage().contains("zh") ? prompt + getString(R.string.sec) : prompt + "Sec";
            //显示总进度和偏移量
            showFastForwardHint(hint, deValue);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Controls are kept up for an hour so they do not vanish mid-drag. The tick is stopped
            // so updateProgress cannot move the thumb away from the user's finger.
            showControlsTemporarily(3600000);
            uiHandler.removeMessages(MSG_PROGRESS_TICK);
            if (playerView == null) {
                // Without a player there is no real start point, so offsets in the hint are
                // measured from 0.
                curPosition = 0L;
                return;
            }
            curPosition = playerView.getmCurrentPosition();
        }

        @Override
        @SensorsDataInstrumented
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The hint is removed first, then the player seeks, the sentinel is cleared, the bars
            // and labels are refreshed, and the danmaku layer is re-seeked to the position the
            // player now reports.
            hideFastForwardHint();
            seekPlayerTo((int) seekPositionMs);
            seekPositionMs = UNSET_VALUE;
            updateProgress();
            if (playerView != null) {
                danmuControl.setDanmakuSeek(playerView.getmCurrentPosition());
            }
            // Auto-hide returns to the normal 3 seconds after the one-hour hold set when the drag
            // started.
            showControlsTemporarily(CONTROLS_HIDE_DELAY_MS);
            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
        }
    };
    /**
     * True while the speed panel is slid into view; toggleSpeedPanel flips it and the tap handlers
     * read it to decide what to close.
     */
    private boolean speedPanelShown = false;
    /**
     * Play state captured in onPause; it decides whether a resume after onRestart starts the
     * player or leaves it paused.
     */
    private boolean wasPlaying = true;
    /**
     * The first wifi or mobile callback from the receiver only sets this flag; later ones act on
     * the change. A no-network callback acts every time.
     */
    private boolean networkInitialized = false;
    /**
     * Seconds counted while the player is playing; 601 triggers the watch reward and the value is
     * also sent as videotime when leaving.
     */
    private int watchSeconds = 0;
    /**
     * adIndex and tipIndex are where updateProgress starts scanning, so normal forward play does
     * not rescan from the beginning; seeks reset them to 0.
     */
    private int adIndex = 0;
    private int tipIndex = 0;
    /**
     * Playback second at which the ad (and, on the next line, tip) selection must be recomputed;
     * updateProgress skips the scan while the current second is below it.
     */
    private int nextAdTiming = UNSET_VALUE;
    private int nextTipTiming = UNSET_VALUE;
    /**
     * Set when the user accepts playing over mobile data, so later mobile-network callbacks and
     * onRestart stop interrupting playback.
     */
    private boolean use3gConfirmed = false;
    private Runnable hideControlsTask = this::autoHideControls;
    /**
     * Allows exactly one reconnect attempt after the first chat connection error.
     */
    boolean connectRetry = true;
    /**
     * Throttle settings: up to 6 stamps in the window, the time the current lock began (0 when
     * never locked), and the time of the last "too fast" toast.
     */
    private int throttleCount = 6;
    private long throttleLockUntilMs = 0L;
    private long lastToastMs = 0L;

    /**
     * Runs when the auto-hide delay expires. The progress tick keeps running only if ads or tips
     * must keep updating while the bars are hidden; otherwise it is stopped along with the
     * controls.
     */
    private void autoHideControls() {
        if (liveBean != null) {
            if ((liveBean.ads == null || liveBean.ads.size() <= 0)
                    && (liveBean.getTips() == null || liveBean.getTips().size() <= 0)) {
                uiHandler.removeMessages(MSG_PROGRESS_TICK);
            }
        } else {
            uiHandler.removeMessages(MSG_PROGRESS_TICK);
        }
        hideAllControls();
    }

    private void showKeyboardForComment() {
        // Posted through editBar.post so it runs after the bar has been made visible in the same
        // click handler.
        KeyboardUtil.showKeyboard(mActivity, commentEdit);
    }

    /**
     * Shows the mobile-data notice; its continue button leads to onReplayClick, which asks for
     * confirmation on mobile networks.
     */
    private void show3gState() {
        LogUtil.logWithTag("===========>", "3G下");
        errorNoticeView.setVisibility(View.VISIBLE);
        errorNoticeText.setVisibility(View.VISIBLE);
        errorNoticeText.setText(R.string.live_surface_livestatus_is3g);
        errorEndView.setVisibility(View.GONE);
        errorContinueView.setVisibility(View.VISIBLE);
        errorContinueIcon.setVisibility(View.GONE);
        errorContinueText.setVisibility(View.VISIBLE);
        errorContinueText.setText(R.string.live_font_goon_watch);
    }

    /**
     * Same overlay as the mobile-data notice but with the network error text and a retry label;
     * both hide the end-of-replay view.
     */
    private void showNetErrorState() {
        errorNoticeView.setVisibility(View.VISIBLE);
        errorNoticeText.setVisibility(View.VISIBLE);
        errorNoticeText.setText(R.string.live_surface_livestatus_neterror);
        errorEndView.setVisibility(View.GONE);
        errorContinueView.setVisibility(View.VISIBLE);
        errorContinueIcon.setVisibility(View.GONE);
        errorContinueText.setVisibility(View.VISIBLE);
        errorContinueText.setText(R.string.live_font_again);
    }

    private void showWifiState() {
        LogUtil.logWithTag("===========>", "wifi下直播或者回放就直接进行播放");
        errorNoticeView.setVisibility(View.GONE);
    }

    /**
     * Each list is cleared and refilled from liveBean. A section that hideTopicSections hid at
     * creation becomes visible only when its data is non-empty; an empty section stays hidden.
     */
    private void refreshRecommendLists() {
        foodLists.clear();
        talkList.clear();
        recommendings.clear();
        if (liveBean.getTopics() != null && liveBean.getTopics().size() > 0) {
            contentTalkListView.setVisibility(View.VISIBLE);
            contentTalkTitleText.setVisibility(View.VISIBLE);
            contentTalkLayout.setVisibility(View.VISIBLE);
            talkList.addAll(liveBean.getTopics());
            talkAdapter.notifyDataSetChanged();
        }
        if (liveBean.getFoods() != null && liveBean.getFoods().size() > 0) {
            foodLayout.setVisibility(View.VISIBLE);
            contentFoodTitleText.setVisibility(View.VISIBLE);
            foodListView.setVisibility(View.VISIBLE);
            foodLists.addAll(liveBean.getFoods());
            foodAdapter.notifyDataSetChanged();
        }
        if (liveBean.getRelation() != null && liveBean.getRelation().size() > 0) {
            contentRecommendLayout.setVisibility(View.VISIBLE);
            contentReommendTitleText.setVisibility(View.VISIBLE);
            contentRecommendListView.setVisibility(View.VISIBLE);
            recommendings.addAll(liveBean.getRelation());
            recommendAdapter.notifyDataSetChanged();
        }
    }

    private void adjustBrightness(float percent) {
        if (playerView != null) {
            playerView.adjustBrightness(percent);
        }
    }

    private void onPlaybackCompleted() {
        // The end overlay is shown before pausing so the end screen is up even if the player still
        // reports playing.
        showEndedState();
        pausePlayerIfPlaying();
    }

    /**
     * Sorts player errors into three groups. Unknown and I/O errors pause and show the replay
     * notice with the begin time. Source, stream, empty-URL and network errors do the same without
     * the toast path. A connect timeout shows the notice and then showNetErrorState. Every other
     * code pauses and shows a toast.
     */
    private void handlePlayerError(ErrorInfo errorInfo) {
        if (errorInfo.getCode().getValue() != ErrorCode.ERROR_UNKNOWN_ERROR.getValue()
                && errorInfo.getCode().getValue() != ErrorCode.ERROR_GENERAL_EIO.getValue()) {
            if (errorInfo.getCode().getValue() != ErrorCode.ERROR_DEMUXER_OPENURL.getValue()
                    && errorInfo.getCode().getValue() != ErrorCode.ERROR_DEMUXER_NO_VALID_STREAM.getValue()
                    && errorInfo.getCode().getValue() != ErrorCode.ERROR_DEMUXER_OPENSTREAM.getValue()
                    && errorInfo.getCode().getValue() != ErrorCode.ERROR_DATASOURCE_EMPTYURL.getValue()
                    && errorInfo.getCode().getValue() != ErrorCode.ERROR_NETWORK_COULD_NOT_CONNECT.getValue()
                    && errorInfo.getCode().getValue() != ErrorCode.ERROR_NETWORK_UNKNOWN.getValue()) {
                if (errorInfo.getCode().getValue() == ErrorCode.ERROR_NETWORK_CONNECT_TIMEOUT.getValue()) {
                    errorNoticeView.setVisibility(View.VISIBLE);
                    errorNoticeText.setVisibility(View.VISIBLE);
                    errorContinueView.setVisibility(View.GONE);
                    // Word order differs by locale: in Chinese the date comes before the tip1
                    // text, elsewhere after it.
                    if (LanguageUtil.getLocaleLanguage().contains("zh")) {
                        errorNoticeText.setText(getString(R.string.live_video_tip) + "\n" + DateUtil.formatDateMinute(liveBean.getBegin_time())
                                + getString(R.string.livevideo_tip1));
                    } else {
                        errorNoticeText.setText(getString(R.string.live_video_tip) + "\n" + getString(R.string.livevideo_tip1)
                                + DateUtil.formatDateMinute(liveBean.getBegin_time()));
                    }
                    // showNetErrorState then replaces the text set just above with the network
                    // error message and brings back the retry button.
                    showNetErrorState();
                } else {
                    pausePlayerIfPlaying();
                    Toast.makeText(this, "播放器遇到错误，播放已退出，请重试", Toast.LENGTH_SHORT).show();
                }
            } else {
                errorNoticeView.setVisibility(View.VISIBLE);
                pausePlayerIfPlaying();
                errorNoticeView.setVisibility(View.VISIBLE);
                errorNoticeText.setVisibility(View.VISIBLE);
                errorContinueView.setVisibility(View.GONE);
                if (LanguageUtil.getLocaleLanguage().contains("zh")) {
                    errorNoticeText.setText(getString(R.string.live_video_tip) + "\n" + DateUtil.formatDateMinute(liveBean.getBegin_time())
                            + getString(R.string.livevideo_tip1));
                } else {
                    errorNoticeText.setText(getString(R.string.live_video_tip) + "\n" + getString(R.string.livevideo_tip1)
                            + DateUtil.formatDateMinute(liveBean.getBegin_time()));
                }
            }
        } else {
            if (playerView != null) {
                playerView.pause();
            }
            errorNoticeView.setVisibility(View.VISIBLE);
            errorNoticeText.setVisibility(View.VISIBLE);
            errorContinueView.setVisibility(View.GONE);
            if (LanguageUtil.getLocaleLanguage().contains("zh")) {
                errorNoticeText.setText(getString(R.string.live_video_tip) + "\n" + DateUtil.formatDateMinute(liveBean.getBegin_time())
                        + getString(R.string.livevideo_tip1));
            } else {
                errorNoticeText.setText(getString(R.string.live_video_tip) + "\n" + getString(R.string.livevideo_tip1)
                        + DateUtil.formatDateMinute(liveBean.getBegin_time()));
            }
        }
    }

    /**
     * Runs once the player has prepared a source. It starts the watch counter, reports entry, and
     * refreshes the bars. When pendingResumeFlag is set, it seeks back to the saved position and
     * restores the saved play state; otherwise it just starts. Finally it restarts the progress
     * tick.
     */
    private void onVideoPrepared() {
        Log.i("buffer", "视频加载结束");
        startProgressTimer();
        reportLiveEnter();
        updateProgress();
        if (pendingResumeFlag) {
            playerView.seekTo(lastPositionMs);
            // This mirrors the start path of togglePlayPause: hide the cover, keep the screen on,
            // re-seek to the saved position and resync danmaku.
            if (wasPlaying) {
                playCoverIcon.setVisibility(View.GONE);
                coverView.setVisibility(View.GONE);
                lastPositionMs = (int) playerView.getmCurrentPosition();
                playerView.start();
                mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                seekPlayerTo(lastPositionMs);
                updateProgress();
                playPauseIcon.setSelected(false);
                if (danmakuControlIcon.isSelected()) {
                    danmuControl.setDanmakuSeek(lastPositionMs);
                    setDanmakuVisible(true);
                }
            } else {
                // For a stopped resume the player is started and then paused straight away, so it
                // ends prepared and paused with the pause icon selected.
                playerView.start();
                if (playerView.isPlaying()) {
                    lastPositionMs = (int) playerView.getmCurrentPosition();
                    playerView.pause();
                }
                mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                playPauseIcon.setSelected(false);
                orientationListener.disable();
                pausePlayerDanmaku();
                playPauseIcon.setSelected(true);
            }
            pendingResumeFlag = Boolean.FALSE;
        } else {
            playerView.start();
        }
        uiHandler.removeMessages(MSG_PROGRESS_TICK);
        uiHandler.sendEmptyMessage(MSG_PROGRESS_TICK);
    }

    /**
     * Turns a horizontal swipe into a seek target. A full-width swipe covers at most min(100 s,
     * half the duration), and the target is clamped to 0..duration. Example: duration 600000 ms
     * caps the range at 100000 ms. A swipe of half the width from 580000 ms aims at 630000 ms,
     * which clamps to 600000 ms and shows "+20".
     */
    private void seekByGesture(float percent) {
        if (playerView == null) {
            return;
        }
        int curPosition = (int) playerView.getmCurrentPosition();
        long duration = playerView.getDuration();
        long delta = (long) (Math.min(100000L, duration / 2L) * percent);
        long current = curPosition;
        long target = delta + current;
        // Only the target is recorded here; applyPendingSeek performs the seek when the finger
        // lifts.
        seekPositionMs = target;
        if (target > duration) {
            seekPositionMs = duration;
        } else if (target <= 0L) {
            seekPositionMs = 0L;
        }
        long position = seekPositionMs;
        int deValue = (int) ((position - current) / 1000L);
        String prompt;
        if (position > current) {
            prompt = Strings.millisToString(seekPositionMs) + "/" + Strings.millisToString(duration) + "\n+" + deValue;
        } else {
            prompt = Strings.millisToString(seekPositionMs) + "/" + Strings.millisToString(duration) + "\n" + deValue;
        }
        showFastForwardHint(LanguageUtil.getLocaleLanguage().contains("zh") ? prompt + getString(R.string.sec) : prompt + "Sec", deValue);
    }

    private void adjustVolume(float percent) {
        if (playerView != null) {
            playerView.adjustVolume(percent);
        }
    }

    private void pausePlayerDanmaku() {
        // The danmaku controller is touched only after its view has prepared; before that, pause
        // and resume requests are skipped.
        if (danmakuView != null && danmakuView.isPrepared()) {
            danmuControl.pause();
        }
    }

    private void reportLeaveReplay() {
        // Message keys from earlier events are removed so the leave event carries only the base
        // properties plus watch_time in seconds.
        clearMessageParams();
        replayParams.put("watch_time", "" + watchSeconds);
        ShareApi.getInstance().trackEvent(replayParams, "leaveReplay");
    }

    private void showEndedState() {
        errorNoticeView.setVisibility(View.VISIBLE);
        errorNoticeText.setVisibility(View.VISIBLE);
        errorNoticeText.setText(R.string.live_video_end);
        errorEndView.setVisibility(View.VISIBLE);
        errorContinueView.setVisibility(View.GONE);
        // When the recommendations section is visible, the page scrolls so its title sits just
        // below the top, 10 px past its top edge.
        if (contentReommendTitleText.getVisibility() == View.VISIBLE) {
            scrollview.smoothScrollTo(0, contentReommendTitleText.getTop() + 10);
        }
    }

    /**
     * Non-cancelable dialog: the yes button does nothing beyond closing, and the no button opens
     * the message page through openSettingsPage.
     */
    private void showAlertBox(AlertBox alertBox) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitleText(alertBox.getTitle());
        dialog.setMessage(alertBox.getMsg());
        dialog.setCancelable(false);
        dialog.setYesButton(getString(R.string.commit_failed_dialog_ok_i_know), LiveVideoActivity::doNothing);
        dialog.setNoButton(getString(R.string.tv_to_know), this::openSettingsPage);
        dialog.show();
    }

    private void scheduleHideControls() {
        // The pending hide is removed before posting, so at most one is queued and each call
        // restarts the full delay.
        uiHandler.removeCallbacks(hideControlsTask);
        uiHandler.postDelayed(hideControlsTask, CONTROLS_HIDE_DELAY_MS);
    }

    private void reportFullScreenChange(boolean isFullscreen) {
        clearMessageParams();
        ShareApi.getInstance().trackEvent(replayParams, isFullscreen ? "replayFullScreen" : "replayQuitFullScreen");
    }

    /**
     * Stops sensor-driven rotation for 3 seconds after a configuration change; removing an earlier
     * enable message first makes rapid changes extend the quiet window instead of ending it early.
     */
    private void suppressOrientation() {
        orientationListener.disable();
        uiHandler.removeMessages(MSG_ENABLE_ORIENTATION);
        uiHandler.sendEmptyMessageDelayed(MSG_ENABLE_ORIENTATION, 3000L);
    }

    /**
     * replayParams is shared by all events, so content, message_text and message_position from a
     * previous barrage or phrase report are removed before the next event is sent.
     */
    private void clearMessageParams() {
        if (replayParams.containsKey("content")) {
            replayParams.remove("content");
        }
        if (replayParams.containsKey("message_text")) {
            replayParams.remove("message_text");
        }
        if (replayParams.containsKey("message_position")) {
            replayParams.remove("message_position");
        }
    }

    private void resumeReplayPlayback() {
        // Does nothing unless the replay is ready. After onRestart it clears the flag and resumes
        // only if playback was running before the pause; otherwise it starts directly from the
        // current position.
        if (liveBean != null && liveBean.getReplay_is_ready() == 1) {
            if (pendingResumeFlag) {
                pendingResumeFlag = Boolean.FALSE;
                if (wasPlaying) {
                    togglePlayPause();
                }
            } else {
                updateProgress();
                playCoverIcon.setVisibility(View.GONE);
                coverView.setVisibility(View.GONE);
                playPauseIcon.setSelected(false);
                playerView.start();
            }
        }
    }

    private void connectRongIm(String token) {
        // On error the same token is retried once; connectRetry stays false afterwards, so later
        // errors are ignored.
        ChatRoomManager.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                if (connectRetry) {
                    connectRetry = false;
                    connectRongIm(token);
                }
            }

            @Override
            public void onSuccess(String s) {
                // Guests get a toast instead of a chat identity, but the chat room is joined in
                // either case; -1 is passed as the message count.
                if (!TextUtils.isEmpty(MyApp.userInfo.getUid())) {
                    ChatRoomManager.setCurrentUser(new UserInfo(MyApp.userInfo.getUid(), MyApp.userInfo.getNick_name(),
                            Uri.parse(MyApp.userInfo.getHeadpic())));
                } else {
                    Toast.makeText(appContext, "抱歉，进入聊天室失败，尝试重新进入播放页", Toast.LENGTH_SHORT).show();
                }
                joinChatRoom(-1);
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus status) {
            }
        });
    }

    private void seekPlayerTo(int timeMs) {
        if (playerView != null) {
            playerView.seekTo(timeMs);
        }
    }

    private void applyPendingSeek() {
        // Applies a gesture seek when a target exists and differs from the current position. Both
        // bars jump to the target at once: 150000 ms of 600000 ms gives progress 250. The hint is
        // always hidden and auto-hide is rescheduled, even when no seek was pending.
        if (seekPositionMs >= 0L && seekPositionMs != playerView.getmCurrentPosition()) {
            seekPlayerTo((int) seekPositionMs);
            progressSeekBar.setProgress((int) (seekPositionMs * 1000L / playerView.getDuration()));
            danmakuSeekBar.setProgress((int) (seekPositionMs * 1000L / playerView.getDuration()));
            seekPositionMs = UNSET_VALUE;
        }
        hideFastForwardHint();
        scheduleHideControls();
    }

    private void reportShortMessage(String text, int position) {
        clearMessageParams();
        replayParams.put("message_text", text);
        replayParams.put("message_position", position);
        ShareApi.getInstance().trackEvent(replayParams, "replayShortMessage");
    }

    //初始化控件
    private void bindViews() {
        // Finds the player area, error overlay, top bars, bottom bar and comment widgets, and
        // wires their listeners. It creates the danmaku controller on its view and shares one tips
        // list and one click listener between the fullscreen strip and the content timepoint list.
        videoFrame = findViewById(R.id.livevideo_video);
        danmakuView = findViewById(R.id.livevideo_video_content_danmu);
        videoContainer = findViewById(R.id.livevideo_video_cover);
        danmuControl = new DanmuControl(this);
        danmuControl.setDanmakuView(danmakuView);
        videoContainer.setFocusable(true);
        videoContainer.setClickable(true);
        videoContainer.setLongClickable(true);
        videoContainer.setKeepScreenOn(true);
        coverView = findViewById(R.id.livevideo_coverview);
        playCoverIcon = findViewById(R.id.livevideo_video_cover_iv_play_circle);
        previewImage = findViewById(R.id.livevideo_video_cover_previewimg);
        errorNoticeView = findViewById(R.id.livevideo_error_notice);
        errorNoticeView.setOnTouchListener(LiveVideoActivity::consumeTouch);
        errorNoticeText = findViewById(R.id.livevideo_error_notice_text);
        errorReplayIcon = findViewById(R.id.livevideo_error_notice_reply);
        errorEndView = findViewById(R.id.livevideo_error_notice_end);
        endReplayText = findViewById(R.id.livevideo_error_notice_end_replay);
        endShareText = findViewById(R.id.livevideo_error_notice_share);
        errorContinueView = findViewById(R.id.livevideo_error_notice_continue);
        errorContinueIcon = findViewById(R.id.livevideo_error_notice_continue_icon);
        errorContinueText = findViewById(R.id.livevideo_error_notice_continue_text);

        // The error overlay has three actions: continue/retry goes to onReplayClick, replay
        // restarts from 0 via onEndReplayClick, and share opens the share popup.
        errorReplayIcon.setVisibility(View.GONE);
        errorContinueView.setOnClickListener(this::onReplayClick);
        endReplayText.setOnClickListener(this::onEndReplayClick);
        endShareText.setOnClickListener(this::onShareClick);

        fullscreenTopBar = findViewById(R.id.livevideo_fullscreen_top_bar);
        fullscreenBackIcon = findViewById(R.id.livevideo_fullscreen_top_bar_iv_back);
        fullscreenTitleText = findViewById(R.id.livevideo_fullscreen_top_bar_tv_title);
        fullscreenTimeText = findViewById(R.id.livevideo_fullscreen_top_bar_tv_system_time);
        settingsText = findViewById(R.id.livevideo_fullscreen_top_bar_tv_settings);
        windowBackIcon = findViewById(R.id.livevideo_window_top_bar_iv_back_window);
        windowTopBar = findViewById(R.id.livevideo_window_top_bar);
        windowDanmuIcon = findViewById(R.id.livevideo_window_top_bar_iv_danmu);
        waterMarkIcon = findViewById(R.id.iv_livevideo_water);

        bottomBar = findViewById(R.id.livevideo_bottombar);
        bottomBarLayout = findViewById(R.id.livevideo_ll_bottom_bar);
        danmakuSeekBar = findViewById(R.id.livevideo_danmaku_player_seek);
        playPauseIcon = findViewById(R.id.livevideo_ll_bottom_bar_iv_play);
        curTimeText = findViewById(R.id.livevideo_ll_bottom_bar_tv_cur_time);
        progressSeekBar = findViewById(R.id.livevideo_ll_bottom_bar_player_seek);
        separatorText = findViewById(R.id.livevideo_ll_bottom_bar_tv_separator);
        endTimeText = findViewById(R.id.livevideo_ll_bottom_bar_tv_end_time);
        speedText = findViewById(R.id.livevideo_ll_bottom_bar_tv_speed);

        tipsRv = findViewById(R.id.livevideo_ll_bottom_recycleview);
        sendDanmakuIcon = findViewById(R.id.livevideo_ll_bottom_bar_iv_danmaku_send);
        emojiIcon = findViewById(R.id.livevideo_ll_bottom_bar_iv_danmaku_enmoji);
        shareDanmakuIcon = findViewById(R.id.livevideo_ll_bottom_bar_iv_danmaku_share);
        danmakuControlIcon = findViewById(R.id.livevideo_ll_bottom_bar_iv_danmaku_control);
        fullscreenButton = findViewById(R.id.livevideo_ll_bottom_bar_iv_fullscreen);
        fullscreenIcon = findViewById(R.id.livevideo_ll_bottom_bar_iv_fullscreen_img);

        emojiIcon.setOnClickListener(this);

        fullscreenIcon.setSelected(false);
        sendDanmakuIcon.setOnClickListener(this);
        speedText.setOnClickListener(this);
        sendDanmakuIcon.setOnClickListener(this);
        tipsRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tips = new ArrayList<>();
        tipClickListener = (view, position) -> onTipClick(view, position);
        tipsAdapter = new LiveVideoTimePointAdapter(tips, this, tipClickListener);
        tipsRv.setAdapter(tipsAdapter);

        // Both bars run from 0 to 1000, so progress is per-mille of the duration in
        // updateProgress, applyPendingSeek and seekListener.
        danmakuSeekBar.setMax(1000);
        danmakuSeekBar.setOnSeekBarChangeListener(seekListener);

        progressSeekBar.setMax(1000);
        progressSeekBar.setOnSeekBarChangeListener(seekListener);

        editBar = findViewById(R.id.livevideo_top_edit_view);
        commentEdit = findViewById(R.id.livevideo_top_edit_view_et);
        commentSendText = findViewById(R.id.livevideo_top_edit_view_send);
        // Pads the right side of the edit bar by the height difference that getNavBarHeight
        // reports; no padding when that difference is 0.
        int navBarHeight = getNavBarHeight();
        if (navBarHeight > 0) {
            editBar.setPadding(0, 0, navBarHeight, 0);
        }

        playPauseIcon.setOnClickListener(this);
        fullscreenBackIcon.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
        windowBackIcon.setOnClickListener(this);
        windowDanmuIcon.setOnClickListener(this);
        playCoverIcon.setOnClickListener(this);
        settingsText.setOnClickListener(this);
        danmakuControlIcon.setOnClickListener(this);

        scrollview = findViewById(R.id.livevideo_content_view_scrollview);
        contentTimepointAdapter = new TimepointAdapter(tips, this, tipClickListener);
        contentTimepointList = findViewById(R.id.livevideo_content_timepoint_recycleview);
        // Refusing vertical scrolling leaves vertical drags to the enclosing NestedScrollView; the
        // same pattern is used for the food, topic and recommendation lists.
        contentTimepointList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        contentTimepointList.setAdapter(contentTimepointAdapter);

        commentInput = findViewById(R.id.bt_comment);//底部评论跳转输入框
        commentZanLayout = findViewById(R.id.rl_comment_zan);
        shareIcon = findViewById(R.id.iv_share);//分享
        collectView = findViewById(R.id.view_collect);//底部收藏跳转
        collectButton = findViewById(R.id.bt_collect);//收藏
        collectCountText = findViewById(R.id.tv_collect);//收藏数量
        collectAnimationView = findViewById(R.id.view_collect_animation);//收藏强调动画区域
        collectAnimationButton = findViewById(R.id.bt_collect_animation);//收藏强调效果

        sendMsgText = findViewById(R.id.livevideo_send_msg);
        contentAdsRv = findViewById(R.id.ry_ads);
        tipsLayout = findViewById(R.id.layout_tips);

        phraseRecycler = findViewById(R.id.recycler_view);
        phraseRecycler2 = findViewById(R.id.recycler_view2);
        // One adapter serves both phrase rows, but each RecyclerView gets its own
        // LinearLayoutManager because a layout manager can be attached to only one RecyclerView.
        phraseAdapter = new LivePhraseAdapter();
        phraseRecycler.setAdapter(phraseAdapter);
        phraseRecycler2.setAdapter(phraseAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        phraseRecycler.setLayoutManager(manager);
        phraseRecycler2.setLayoutManager(manager1);
        phraseAdapter.setOnClickListener((position, text, view) -> onPhraseClick(position, text, view));
    }

    private void sendWatchIntegral() {
        // Asks the server to grant the watch reward; a toast appears only when the response
        // carries a non-empty message.
        ApiSubscriber liveIntegralMsgApiSubscriber = new ApiSubscriber<LiveIntegralMsg>(this) {
            @Override
            public void onNext(LiveIntegralMsg liveIntegralMsg) {
                if (!TextUtils.isEmpty(liveIntegralMsg.getIntegral_msg())) {
                    showSuccessToast(liveIntegralMsg.getIntegral_msg(), getString(R.string.integral_live_10min));
                }
            }
        };
        HashMap params = new HashMap<>();
        params.put("uid", MyApp.userInfo.getUid());
        params.put("id", "" + liveBean.getId());
        MyApp.mainApiClient.getLiveRoomApi()
                .addWatchIntegral(ParamSigner.signParams(params))
                .compose(ApiTransformer.apiTransformer())
                .compose(bindToLifecycle())
                .subscribe(liveIntegralMsgApiSubscriber);
    }

    /**
     * 聊天室发言限频：10秒内最多6条，超出后7秒内不能发送
     */
    private boolean checkSendThrottle() {
        // Returns true when a phrase must not be sent. While within 7 s of the lock start, it
        // refuses and toasts at most once every 3 s. With 6 stamps stored, an oldest stamp of at
        // least 10 s slides the window and allows the send; otherwise the window is cleared and a
        // new lock starts. Example: sends at 0..5 s are allowed, and a seventh at 6 s locks until
        // 13 s.
        if (throttleLockUntilMs > 0L && System.currentTimeMillis() - throttleLockUntilMs <= 7000L) {
            if (System.currentTimeMillis() - lastToastMs > 3000L) {
                lastToastMs = System.currentTimeMillis();
                Toast.makeText(this, getString(R.string.live_fast_tip), Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        if (clickTimestamps.size() == throttleCount) {
            if (System.currentTimeMillis() - clickTimestamps.get(0) >= 10000L) {
                LogUtil.log(System.currentTimeMillis() + "         " + String.valueOf(clickTimestamps.get(0)));
                clickTimestamps.remove(0);
                clickTimestamps.add(throttleCount - 1, System.currentTimeMillis());
                return false;
            }
            clickTimestamps.clear();
            throttleLockUntilMs = System.currentTimeMillis();
            return true;
        }
        clickTimestamps.add(System.currentTimeMillis());
        return false;
    }

    /**
     * Navigation bar size as the real display height minus the usable height. Example: 2340 px
     * real and 2200 px usable gives 140; 0 when they are equal.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private int getNavBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        //这个方法获取可能不是真实屏幕的高度
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        //获取当前屏幕的真实高度
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        }
        return 0;
    }

    private void reportBarrage(String content) {
        // Clears the previous message keys, then reports the typed text as content of a barrage
        // event.
        clearMessageParams();
        replayParams.put("content", content);
        ShareApi.getInstance().trackEvent(replayParams, "replaySendBarrage");
    }

    private void toggleActionBar(boolean isFullscreen) {
        // The action bar is hidden in fullscreen and shown again in the windowed layout; a missing
        // action bar is ignored.
        ActionBar actionBar = mActivity.getSupportActionBar();
        if (actionBar != null) {
            if (isFullscreen) {
                actionBar.hide();
            } else {
                actionBar.show();
            }
        }
    }

    private void reportReplayPause() {
        // Sends params1 as last filled by togglePlayPause, so it carries live_id and the
        // play_duration of this pause.
        ShareApi.getInstance().trackEvent(params1, "replayPause");
    }

    /**
     * Rotation is in degrees from the sensor listener. Fullscreen returns to portrait when the
     * device is within 30 degrees of upright. The windowed layout goes to reverse landscape for
     * 60..120 and landscape for 240..300. Other angles, including the unknown value -1, change
     * nothing.
     */
    private void handleOrientationSensor(int rotation) {
        if (ignoreOrientationSensor) {
            return;
        }
        if (fullscreenFlag) {
            if (rotation >= 0 && rotation <= 30 || rotation >= 330) {
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else if (rotation >= 60 && rotation <= 120) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        } else if (rotation >= 240 && rotation <= 300) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    private void sendChatMessage(String text, int isPhrase, int position) {
        // Nothing is sent without a chat identity, replay data and non-empty text. An alert box of
        // type -2 replaces the send with a dialog.
        if (ChatRoomManager.getCurrentUser() != null && liveBean != null && !TextUtils.isEmpty(text)) {
            if (MyApp.getInstance().getAlertBox() != null && MyApp.getInstance().getAlertBox().getType() == -2) {
                showAlertBox(MyApp.getInstance().getAlertBox());
                return;
            }
            MessageContent textMessage = TextMessage.obtain(text);
            TextMsgBean textMsg = new TextMsgBean();
            // The extra JSON marks presenters with type "2" and everyone else "0", flags phrase
            // messages, and carries the sender avatar when one exists.
            if (!TextUtils.isEmpty(MyApp.userInfo.getIspresenter()) && MyApp.userInfo.getIspresenter().equals("1")) {
                textMsg.setType("2");
            } else {
                textMsg.setType("0");
            }
            if (isPhrase == 1) {
                textMsg.setIsPhrase("1");
            } else {
                textMsg.setIsPhrase("0");
            }
            if (!TextUtils.isEmpty(MyApp.userInfo.getHeadpic())) {
                textMsg.setHeadimg(MyApp.userInfo.getHeadpic());
            }
            // For live_state 2 the current position is attached in seconds with a fraction (83500
            // ms becomes "83.5"); other states send "-1".
            if (liveBean.getLive_state() == 2) {
                if (playerView != null) {
                    textMsg.setVideotime("" + playerView.getmCurrentPosition() / 1000.0);
                }
                textMessage.setExtra(JSON.toJSONString(textMsg));
            } else {
                textMsg.setVideotime("-1");
                textMessage.setExtra(JSON.toJSONString(textMsg));
            }
            //上报神策埋点
            if (isPhrase == 0) {
                reportBarrage(text);
            } else {
                reportShortMessage(text, position);
            }
            //发送消息
            ChatRoomManager.sendMessage2(textMessage);
        }
    }

    //统计观看时长，观看满10分钟领取积分
    private void startProgressTimer() {
        // Interval ticks arrive once per second on an RxJava scheduler. Seconds count only while
        // playing. At 601 the value is bumped to 602 so the check cannot match again, the reward
        // request is sent, and onCompleted unsubscribes the counter.
        watchTimerSubscription = Observable.interval(1L, TimeUnit.SECONDS).subscribe(new Subscriber<Long>() {
            @Override
            public void onNext(Long aLong) {
                if (playerView.isPlaying()) {
                    watchSeconds = watchSeconds + 1;
                }
                if (watchSeconds == 601) {
                    watchSeconds = watchSeconds + 1;
                    sendWatchIntegral();
                    onCompleted();
                }
            }

            @Override
            public void onCompleted() {
                unsubscribe();
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    private void hideAllControls() {
        // Hides every bar and the fullscreen seek bar and records the hidden state; the progress
        // tick is left to the caller.
        fullscreenTopBar.setVisibility(View.GONE);
        windowTopBar.setVisibility(View.GONE);
        bottomBarLayout.setVisibility(View.GONE);
        bottomBar.setVisibility(View.GONE);
        controlsVisible = false;
        danmakuSeekBar.setVisibility(View.GONE);
    }

    private void bindClickListeners() {
        // Runs after the replay details arrive, because these handlers and the collect state read
        // the server's liveBean. throttleFirst drops repeat taps within the window: 1 s for share
        // and send, 2 s for the landscape send and collect.
        Observable<Void> shareClicks = RxView.clicks(shareDanmakuIcon);
        TimeUnit unit = TimeUnit.SECONDS;
        shareClicks.throttleFirst(1L, unit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (liveBean == null) {
                    return;
                }
                // Before the fullscreen share popup, the auto-size screen width is reset to the
                // current width and global density is recomputed.
                AutoSizeConfig.getInstance().setScreenWidth(DensityUtil2.getScreenWidth(LiveVideoActivity.this));
                AutoSize.autoConvertDensityOfGlobal(LiveVideoActivity.this);
                SharePopupHelper.createUserSharePopup(LiveVideoActivity.this, shareIcon, liveBean.getShare(),
                        "" + liveBean.getId(), "livetype", false);
            }
        });
        RxView.clicks(shareIcon).throttleFirst(1L, unit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (liveBean == null) {
                    return;
                }
                SharePopupHelper.createUserSharePopup(LiveVideoActivity.this, shareIcon, liveBean.getShare(),
                        "" + liveBean.getId(), "livetype", false);
            }
        });
        RxView.clicks(sendMsgText).throttleFirst(1L, unit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (liveBean == null) {
                    return;
                }
                // Portrait send: the keyboard closes, the typed text is sent as a barrage, and the
                // input returns to its collapsed state with the like bar visible again.
                hideKeyboard();
                sendChatMessage(commentInput.getText().toString(), 0, -1);
                commentInput.setText("");
                commentInput.clearFocus();
                commentZanLayout.setVisibility(View.VISIBLE);
                sendMsgText.setVisibility(View.GONE);
            }
        });
        RxView.clicks(commentSendText).throttleFirst(2L, unit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Landscape send from the edit bar above the video: the text is sent, then the bar
                // is cleared and hidden.
                KeyboardUtil.hideKeyboard(mActivity);
                sendChatMessage(commentEdit.getText().toString(), 0, -1);
                commentEdit.setText("");
                commentEdit.clearFocus();
                editBar.clearFocus();
                editBar.setVisibility(View.GONE);
            }
        });
        // Each input's watcher switches its send button between active and idle styles. The
        // activated flag ignores whitespace-only text, while the colors react to any character.
        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                boolean hasText = !TextUtils.isEmpty(s.toString().trim());
                sendMsgText.setActivated(hasText);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().isEmpty()) {
                    sendMsgText.setTextColor(ContextCompat.getColor(LiveVideoActivity.this, R.color.white));
                    sendMsgText.setBackgroundResource(R.drawable.shape_live_edittext_input_view_activated);
                } else {
                    sendMsgText.setTextColor(ContextCompat.getColor(LiveVideoActivity.this, R.color.color_9B9B9B));
                    sendMsgText.setBackgroundResource(R.drawable.product_trial_applyed_pay_bg);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
        commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                boolean hasText = !TextUtils.isEmpty(s.toString().trim());
                commentSendText.setActivated(hasText);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().isEmpty()) {
                    commentSendText.setTextColor(ContextCompat.getColor(LiveVideoActivity.this, R.color.white));
                    commentSendText.setBackgroundResource(R.drawable.shape_live_edittext_input_view_activated);
                } else {
                    commentSendText.setTextColor(ContextCompat.getColor(LiveVideoActivity.this, R.color.color_9B9B9B));
                    commentSendText.setBackgroundResource(R.drawable.product_trial_applyed_pay_bg);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
        // The collect icons start from like_status: 0 shows the plain icon, any other value the
        // selected one.
        if (liveBean.getLike_status() == 0) {
            collectButton.setBackgroundResource(R.mipmap.teb_collection);
            collectAnimationButton.setBackgroundResource(R.mipmap.teb_collection);
        } else {
            collectButton.setBackgroundResource(R.mipmap.teb_collection_selected);
            collectAnimationButton.setBackgroundResource(R.mipmap.teb_collection_selected);
        }
        collectCountText.setText("" + liveBean.getLike_num());
        RxView.clicks(collectView).throttleFirst(2L, unit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // CollectHelper toggles the state and returns "status-count", e.g. "1-25". Both
                // parts are kept in liveBean and copied to LiveDetailActivity's static pending
                // fields for that screen to pick up.
                if (liveBean != null && liveBean.getId() != 0L) {
                    String[] state = CollectHelper.toggleCollectDualButtonGone(LiveVideoActivity.this, "7",
                            "" + liveBean.getId(),
                            "" + liveBean.getLike_status(),
                            "" + liveBean.getLike_num(),
                            collectButton, collectCountText,
                            collectAnimationButton, collectAnimationView)
                            .split("-");
                    liveBean.setLike_status(Integer.parseInt(state[0]));
                    liveBean.setLike_num(Integer.parseInt(state[1]));
                    LiveDetailActivity.pendingLikeStatus = Integer.parseInt(state[0]);
                    LiveDetailActivity.pendingLikeNum = Integer.parseInt(state[1]);
                }
            }
        });
    }

    private void hideFastForwardHint() {
        // Removes the seek hint overlay that showFastForwardHint put on the player.
        if (playerView != null) {
            playerView.hideFastForward();
        }
    }

    private void initAnchorBanner() {
        // Builds the anchor banner only when anchors exist; it autoplays only with more than one
        // card.
        if (liveBean.getLiveVideoAnchor() != null && liveBean.getLiveVideoAnchor().size() != 0
                && liveBean.getLiveVideoAnchor().size() > 0) {
            if (liveBean.getLiveVideoAnchor().size() > 1) {
                mChefBanner.setAutoPlayAble(true);
            } else {
                mChefBanner.setAutoPlayAble(false);
            }
            mChefBanner.setAdapter(new BGABanner.Adapter<View, LiveVideoAnchor>() {
                // Card tap opens the anchor's user page.
                private void onAnchorClick(LiveVideoAnchor model, Void v) {
                    AppNavigator.openUserPage("" + model.getUid(), appContext);
                }

                private void onFollowClick(LiveVideoAnchor model, ImageView tv_foucs, Void v) {
                    // Guests are sent to login. Tapping your own card opens profile editing.
                    // Otherwise the follow state toggles, and the new state picks the event name:
                    // 0 reports unfollow, anything else reports follow.
                    if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
                        Intent intent = new Intent(appContext, LoginActivity.class);
                        startActivity(intent);
                        return;
                    }
                    if (String.valueOf(model.getUid()).equals(MyApp.userInfo.getUid())) {
                        String role = MyApp.userInfo.getRole();
                        Intent intent = new Intent(appContext, MyEditorActivity.class);
                        intent.putExtra("flag", 0);
                        intent.putExtra("role", role);
                        startActivity(intent);
                    } else {
                        model.setIsFollow(Integer.parseInt(FollowHelper.toggleFollowImage(LiveVideoActivity.this,
                                "" + model.getUid(), tv_foucs, "" + model.getIsFollow())));
                        //上报神策点击关注
                        HashMap playerparam = new HashMap<>();
                        playerparam.put("live_id", "" + liveBean.getId());
                        playerparam.put("anchor_nickname", model.getNick_name());
                        playerparam.put("anchor_id", "" + model.getUid());
                        ShareApi.getInstance().trackEvent(playerparam, model.getIsFollow() == 0 ? "replayCancelFllowAnchor" : "replayFllowAnchor");
                    }
                }

                @Override
                public void fillBannerItem(BGABanner banner, View itemView, @Nullable LiveVideoAnchor model, int position) {
                    //名字
                    TextView tv_name = itemView.findViewById(R.id.tv_header_name);
                    //职位
                    TextView tv_info = itemView.findViewById(R.id.tv_header_info);
                    //头像
                    CircleImageView im_header = itemView.findViewById(R.id.cimg_header);
                    ImageView im_head_icon = itemView.findViewById(R.id.cimg_header_icon);
                    //关注
                    ImageView tv_foucs = itemView.findViewById(R.id.live_tv_focus);
                    RelativeLayout includerelate = itemView.findViewById(R.id.include_header_s);
                    if ("-1".equals(model.user_status)) {
                        im_head_icon.setVisibility(View.GONE);
                        tv_foucs.setVisibility(View.GONE);
                        tv_info.setVisibility(View.GONE);
                    } else {
                        if (!TextUtils.isEmpty(model.getAuth_icon())) {
                            im_head_icon.setVisibility(View.VISIBLE);
                            MyApp.appHelper.loadUrl(im_head_icon, model.getAuth_icon());
                        } else {
                            im_head_icon.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(model.getUnit_duty())) {
                            tv_info.setText(model.getUnit_duty());
                        }
                        // isFollow drives the icon: 1 is following, 2 is mutual, anything else is
                        // add. Signed-in users do not see a follow button on their own card.
                        if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
                            if (model.getIsFollow() == 1) {
                                //将关注按钮设置为"已关注"
                                tv_foucs.setBackgroundResource(R.mipmap.user_following);
                            } else if (model.getIsFollow() == 2) {
                                //将按钮设置为"互相关注"
                                tv_foucs.setBackgroundResource(R.mipmap.user_followed_eachother);
                            } else {
                                tv_foucs.setBackgroundResource(R.mipmap.addfollow);
                            }
                        } else if (model.getUid() == Integer.parseInt(MyApp.userInfo.getUid())) {
                            tv_foucs.setVisibility(View.GONE);
                        } else {
                            tv_foucs.setVisibility(View.VISIBLE);
                            if (model.getIsFollow() == 1) {
                                //将关注按钮设置为"已关注"
                                tv_foucs.setBackgroundResource(R.mipmap.user_following);
                            } else if (model.getIsFollow() == 2) {
                                //将按钮设置为"互相关注"
                                tv_foucs.setBackgroundResource(R.mipmap.user_followed_eachother);
                            } else {
                                tv_foucs.setBackgroundResource(R.mipmap.addfollow);
                            }
                        }
                        Observable<Void> headerClicks = RxView.clicks(includerelate);
                        TimeUnit unit = TimeUnit.MILLISECONDS;
                        // Card and follow taps are throttled to one per 1.5 s.
                        headerClicks.throttleFirst(1500L, unit).subscribe(v -> onAnchorClick(model, v));
                        RxView.clicks(tv_foucs).throttleFirst(1500L, unit).subscribe(v -> onFollowClick(model, tv_foucs, v));
                    }
                    MyApp.appHelper.loadUrlAvatar(im_header, model.getUsr_pic());
                    tv_name.setText(model.getNick_name());
                }
            });
            mChefBanner.setData(R.layout.livevideo_content_anchor_chefcard_vplayout, liveBean.getLiveVideoAnchor(), null);
        }
    }

    private void initActionBar() {
        // Enables the up arrow when an action bar exists and makes the status bar transparent.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        StatusBarUtil.setStatusBarColor3(this, Color.TRANSPARENT);
    }

    //显示视频控制
    private void showControls(boolean isVisible) {
        // Fullscreen shows the top bar with a freshly formatted clock, the danmaku seek bar and
        // the speed button, and hides the ordinary progress bar. The windowed layout shows the
        // opposite set.
        bottomBarLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        bottomBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        if (fullscreenFlag) {            // 全屏状态下的顶部bar初始化与显示
            fullscreenTimeText.setText(Strings.getCurFormatTime());
            fullscreenTopBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            windowTopBar.setVisibility(View.GONE);
            danmakuSeekBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            speedText.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            progressSeekBar.setVisibility(View.GONE);
            separatorText.setVisibility(View.VISIBLE);
        } else {
            windowTopBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            fullscreenTopBar.setVisibility(View.GONE);
            danmakuSeekBar.setVisibility(View.GONE);
            speedText.setVisibility(View.GONE);
            progressSeekBar.setVisibility(View.VISIBLE);
            separatorText.setVisibility(View.GONE);
        }
    }

    private void initRecyclerViews() {
        // Looks up the detail-section views and creates the food, topic and recommendation lists
        // with their adapters and click handlers.
        contentInfoTitleText = findViewById(R.id.livevideo_content_info_title);
        contentTagview = findViewById(R.id.livevideo_content_tagview);
        contentLabelText = findViewById(R.id.livevideo_content_label);
        contentStateText = findViewById(R.id.livevideo_content_top_state);
        contentDateText = findViewById(R.id.livevideo_content_top_time_date);
        contentTimeText = findViewById(R.id.livevideo_content_top_time_videolength);
        watchedPeopleList = findViewById(R.id.ll_head_container);
        contentSignText = findViewById(R.id.livevideo_content_top_signup_txt);
        mChefBanner = findViewById(R.id.banner);

        foodLayout = findViewById(R.id.livevideo_content_auout_food_view);
        contentFoodTitleText = findViewById(R.id.livevideo_content_auout_foodtitle);
        foodListView = findViewById(R.id.livevideo_content_about_food_list);
        foodLists = new ArrayList<>();
        foodAdapter = new LiveVideoFoodAdapter(foodLists, this);
        foodListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        foodAdapter.setOnItemClicklistener(this::onFoodClick);
        foodListView.setAdapter(foodAdapter);

        //话题
        contentTalkLayout = findViewById(R.id.livevideo_content_about_talk_list_view);
        contentTalkTitleText = findViewById(R.id.livevideo_content_about_talk_list_title);
        contentTalkListView = findViewById(R.id.livevideo_content_about_talk_list);
        talkList = new ArrayList<>();
        talkAdapter = new LiveTopicAdapter(talkList, this);
        contentTalkListView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        talkAdapter.setOnitemClickListener(this::onTopicClick);
        contentTalkListView.setAdapter(talkAdapter);

        //推荐
        contentRecommendLayout = findViewById(R.id.livevideo_content_about_recommend_list_view);
        contentReommendTitleText = findViewById(R.id.livevideo_content_about_recommend_list_title);
        contentRecommendListView = findViewById(R.id.livevideo_content_about_recommend_list);
        recommendings = new ArrayList<>();
        recommendAdapter = new RecommendVideoAdapter(recommendings, this);
        recommendAdapter.setOnitemClickListener(this::onRelationClick);
        contentRecommendListView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        contentRecommendListView.setAdapter(recommendAdapter);
    }

    private void showFastForwardHint(String prompt, int deValue) {
        // Any seek preview makes the stored ad and tip positions stale, so the scan state returns
        // to the start and the current ad is cleared before the hint is shown; the next
        // updateProgress rescans from scratch.
        adIndex = 0;
        tipIndex = 0;
        nextTipTiming = UNSET_VALUE;
        nextAdTiming = UNSET_VALUE;
        if (adAdapter != null) {
            adAdapter.setAdvert(new LiveVideoBean.Adverts());
        }
        if (playerView != null) {
            playerView.setFastForward(prompt, deValue);
        }
    }

    /**
     * 聊天窗口列表数据加载
     */
    private void loadBarrages() {
        // Fetches the first page of up to 500 stored chat messages of type 2 for this chat room.
        // Each one becomes a Danmu tied to its video time and is handed to the danmaku controller
        // as a single list.
        HashMap params = new HashMap<>();
        params.put("chatroomid", "" + liveBean.getChat_room_id());
        params.put("type", "2");
        params.put("p", "1");
        params.put("listrow", "500");
        ApiSubscriber subscriber = new ApiSubscriber<List<BarrageBean>>(this) {
            @Override
            public void onNext(List<BarrageBean> barrageBeans) {
                ArrayList<Danmu> danmus = new ArrayList<>();
                for (int i = 0; i < barrageBeans.size(); i++) {
                    Danmu danmu = new Danmu(barrageBeans.get(i).getMessage(), barrageBeans.get(i).getVideotime(),
                            barrageBeans.get(i).getPortrait());
                    danmus.add(danmu);
                    TextMsgBean textMsg = new TextMsgBean();
                    textMsg.setType("0");
                    MessageContent textMessage = TextMessage.obtain(barrageBeans.get(i).getMessage());
                    textMessage.setUserInfo(new UserInfo(barrageBeans.get(i).getUid(), barrageBeans.get(i).getName(),
                            Uri.parse(barrageBeans.get(i).getPortrait())));
                    textMessage.setExtra(JSON.toJSONString(textMsg));
                    LogUtil.logWithTag("=====>", danmu.toString());
                }
                danmuControl.addDanmuList(danmus);
            }
        };
        MyApp.mainApiClient.getLiveRoomApi()
                .getBarrages(ParamSigner.signParams(params))
                .compose(ApiTransformer.apiTransformer())
                .compose(bindToLifecycle())
                .subscribe(subscriber);
    }

    private void applyFullScreen(boolean isFullscreen) {
        // Entering fullscreen saves the current system UI flags, switches to immersive flags,
        // doubles the watermark size and lets the container fill the screen. Leaving restores the
        // saved flags and returns the container to the height captured at first layout.
        if (isFullscreen) {
            View decorView = mActivity.getWindow().getDecorView();
            visibility = decorView.getSystemUiVisibility();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) waterMarkIcon.getLayoutParams();
            layoutParams.width = DensityUtil2.dp2px(this, 160.0F);
            layoutParams.height = DensityUtil2.dp2px(this, 48.0F);
            waterMarkIcon.setLayoutParams(layoutParams);
            waterMarkIcon.setImageResource(R.mipmap.mingchu_live_water_horizontal);
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            LinearLayout.LayoutParams pp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            videoContainer.setLayoutParams(pp);
            if (adAdapter != null) {
                // Ad height is one third of the stored container width in fullscreen and one third
                // of its height in the windowed layout.
                adAdapter.setHeight(screenWidthPx / 3);
            }
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) waterMarkIcon.getLayoutParams();
            layoutParams.width = DensityUtil2.dp2px(this, 80.0F);
            layoutParams.height = DensityUtil2.dp2px(this, 24.0F);
            waterMarkIcon.setLayoutParams(layoutParams);
            waterMarkIcon.setImageResource(R.mipmap.mingchu_live_water);
            mActivity.getWindow().getDecorView().setSystemUiVisibility(visibility);
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            LinearLayout.LayoutParams pp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeightPx);
            videoContainer.setLayoutParams(pp);
            if (adAdapter != null) {
                adAdapter.setHeight(screenHeightPx / 3);
            }
        }
        if (liveBean != null && liveBean.getTips() != null && liveBean.getTips().size() > 0) {
            // The tips strip changes with the layout only when tips exist; otherwise refreshTips
            // has already hidden it.
            tipsRv.setVisibility(isFullscreen ? View.VISIBLE : View.GONE);
        }
        editBar.setVisibility(View.GONE);
        fullscreenIcon.setSelected(isFullscreen);
        danmakuView.setSelected(isFullscreen);
        sendDanmakuIcon.setVisibility(isFullscreen ? View.VISIBLE : View.GONE);
        sendDanmakuIcon.setVisibility(isFullscreen ? View.VISIBLE : View.GONE);
        shareDanmakuIcon.setVisibility(isFullscreen ? View.VISIBLE : View.GONE);
        danmakuControlIcon.setVisibility(isFullscreen ? View.VISIBLE : View.GONE);
        separatorText.setVisibility(isFullscreen ? View.GONE : View.VISIBLE);
        speedText.setVisibility(isFullscreen ? View.VISIBLE : View.GONE);
        fullscreenFlag = isFullscreen;
        toggleActionBar(isFullscreen);
        // The hide task is posted without delay, so controls start hidden after every layout
        // switch.
        uiHandler.post(hideControlsTask);

        // The bottom bar is 58 dp high and content-wide in fullscreen, 38 dp high and full-width
        // in the windowed layout.
        ViewGroup.LayoutParams layoutParams = bottomBarLayout.getLayoutParams();
        if (isFullscreen) {
            layoutParams.height = MyApp.dpToPx(58);
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            layoutParams.height = MyApp.dpToPx(38);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        bottomBarLayout.setLayoutParams(layoutParams);
        bottomBarLayout.setBackgroundResource(R.drawable.livevideo_bottom_shape_gradient);
    }

    private void loadLiveDetail() {
        // Requires a liveid extra and a signed-in user; guests return before any request is made.
        Intent intent = getIntent();
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("liveid"))) {
            HashMap params = new HashMap<>();
            params.put("id", intent.getStringExtra("liveid"));
            if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
                return;
            }
            params.put("uid", "" + MyApp.userInfo.getUid());
            params.put("token", MyApp.userInfo.getAuth_token());
            ApiSubscriber subscriber = new ApiSubscriber<LiveVideoBean>(this) {
                @Override
                public void onNext(LiveVideoBean liveVideoBean) {
                    if (liveVideoBean == null) {
                        return;
                    }
                    // The first tip's isselect field holds the selected tip index for both tip
                    // adapters; -1 starts with none selected.
                    if (liveVideoBean.getTips() != null && liveVideoBean.getTips().size() > 0) {
                        liveVideoBean.getTips().get(0).setIsselect(-1);
                    }
                    liveBean = liveVideoBean;
                    playUrl = liveVideoBean.getLive_url();
                    bindClickListeners();
                    fillLiveInfo();
                    initAnchorBanner();
                    refreshRecommendLists();
                    // replay_is_ready 0 shows the notice with the time the replay goes online and
                    // blocks the comment input. Otherwise tips, stored barrages and the chat
                    // connection are loaded, and the network check may start playback.
                    if (liveVideoBean.getReplay_is_ready() == 0) {
                        coverView.setVisibility(View.GONE);
                        errorNoticeView.setVisibility(View.VISIBLE);
                        errorNoticeText.setVisibility(View.VISIBLE);
                        errorContinueView.setVisibility(View.GONE);
                        if (LanguageUtil.getLocaleLanguage().contains("zh")) {
                            errorNoticeText.setText(getString(R.string.live_video_tip) + "\n"
                                    + DateUtil.formatDateMinute(liveBean.getReplay_on_line_time())
                                    + getString(R.string.livevideo_tip1));
                        } else {
                            errorNoticeText.setText(getString(R.string.live_video_tip) + "\n"
                                    + getString(R.string.livevideo_tip1)
                                    + DateUtil.formatDateMinute(liveBean.getReplay_on_line_time()));
                        }
                        commentInput.setFocusable(false);
                    } else {
                        commentInput.setFocusable(true);
                        coverView.setVisibility(View.VISIBLE);
                        refreshTips();
                        loadBarrages();
                        //消息初始化和渲染
                        loadRongToken();
                        onNetworkStateChanged();
                    }
                    ArrayList user_name = new ArrayList<>();
                    ArrayList user_id = new ArrayList<>();
                    if (liveVideoBean.getLiveVideoAnchor() != null) {
                        for (LiveVideoAnchor liveVideoAnchor : liveVideoBean.getLiveVideoAnchor()) {
                            user_name.add(liveVideoAnchor.getNick_name());
                            user_id.add("" + liveVideoAnchor.getUid());
                        }
                    }
                    //上报神策直播回放页
                    replayParams.put("live_id", "" + liveVideoBean.getId());
                    replayParams.put("anchor_id_list", user_id);
                    replayParams.put("anchor_nickname_list", user_name);
                    replayParams.put("type_name", liveVideoBean.getType_name());
                    ShareApi.getInstance().trackEvent(replayParams, "goReplay");
                    // The network receiver is registered only now, so its callbacks always find
                    // the loaded liveBean.
                    networkFilter = new IntentFilter();
                    networkFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                    networkFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
                    networkFilter.addAction("android.net.wifi.STATE_CHANGE");
                    networkReceiver = new NetWorkChangeReceiver(LiveVideoActivity.this);
                    registerReceiver(networkReceiver, networkFilter);
                    LiveDetailActivity.pendingLikeStatus = liveVideoBean.getLike_status();
                    LiveDetailActivity.pendingLikeNum = liveVideoBean.getLike_num();
                    // The ad adapter exists only when the replay has ads; updateProgress uses it
                    // only inside the ads branch.
                    if (liveBean.ads != null && liveBean.ads.size() > 0) {
                        adAdapter = new LiveAdAdapter(screenHeightPx / 3, LiveVideoActivity.this,
                                "" + liveBean.getId(), liveBean.getName());
                        contentAdsRv.setAdapter(adAdapter);
                    }
                }

                // Request errors are swallowed here, leaving the page in its initial state.
                @Override
                public void onError(Throwable e) {
                }
            };
            MyApp.mainApiClient.getLiveApi()
                    .getLiveReplay(ParamSigner.signParams(params))
                    .compose(ApiTransformer.apiTransformer())
                    .compose(bindToLifecycle())
                    .subscribe(subscriber);
        }
    }

    private void initRongHandler() {
        // Chat events from ChatRoomManager reach UiMessageCallback on this thread's looper;
        // onDestroy removes the handler again.
        callbackHandler = new Handler(new UiMessageCallback());
        ChatRoomManager.addHandler(callbackHandler);
    }

    private void onNetworkStateChanged() {
        // Type 1 starts playback. Type 2 pauses and shows the mobile-data notice. Any other type
        // pauses and shows the network error.
        if (NetworkUtil.getNetworkType(this) == 1) {
            showWifiState();
            startPlayback();
        } else if (NetworkUtil.getNetworkType(this) == 2) {
            if (playerView != null) {
                playerView.pause();
            }
            show3gState();
        } else {
            if (playerView != null) {
                playerView.pause();
            }
            showNetErrorState();
        }
    }

    //初始化播放器
    private void initPlayer() {
        // Builds the player once and adds it to the video frame; later calls only hide the error
        // overlay. Buffer, timeout, referrer, proxy and retry settings come from
        // GlobalPlayerConfig.
        errorNoticeView.setVisibility(View.GONE);
        if (playerView == null) {
            playerView = new AliyunLivePlayerView(this, false);
            videoFrame.addView(playerView);
            GlobalPlayerConfig.playType = GlobalPlayerConfig.PLAYTYPE.URL;
            playerView.setEnableHardwareDecoder(GlobalPlayerConfig.enableHardwareDecoder);
            playerView.setRenderRotate(GlobalPlayerConfig.renderRotate);
            playerView.setDefaultBandWidth(GlobalPlayerConfig.bandWidth.getValue());
            PlayerConfig playerConfig = playerView.getPlayerConfig();
            //设置config
            playerConfig.mStartBufferDuration = GlobalPlayerConfig.PlayerSettings.startBufferDuration;
            playerConfig.mHighBufferDuration = GlobalPlayerConfig.PlayerSettings.highBufferDuration;
            playerConfig.mMaxBufferDuration = GlobalPlayerConfig.PlayerSettings.maxBufferDuration;
            playerConfig.mMaxDelayTime = GlobalPlayerConfig.PlayerSettings.maxDelayTime;
            playerConfig.mNetworkTimeout = GlobalPlayerConfig.PlayerSettings.networkTimeout;
            playerConfig.mMaxProbeSize = GlobalPlayerConfig.PlayerSettings.maxProbeSize;
            //refer是http头参数中的referer
            playerConfig.mReferrer = GlobalPlayerConfig.PlayerSettings.referrer;
            playerConfig.mHttpProxy = GlobalPlayerConfig.PlayerSettings.httpProxy;
            playerConfig.mNetworkRetryCount = GlobalPlayerConfig.PlayerSettings.networkRetryCount;
            playerConfig.mEnableSEI = GlobalPlayerConfig.PlayerSettings.enableSei;
            //停止后，清空屏幕
            playerConfig.mClearFrameWhenStop = GlobalPlayerConfig.PlayerSettings.clearFrameWhenStop;
            playerView.setPlayerConfig(playerConfig);
            //设置播放器回调
            playerView.setOnCompletionListener(new WeakCompletionListener(this));
            playerView.setOnPreparedListener(new WeakPreparedListener(this));
            playerView.setOnErrorListener(new WeakErrorListener(this));
            playerView.setPlayerLoadingStatusListener(playerLoadingListener);
        }
    }

    private void initSpeedRadio() {
        // Maps the four radio buttons to 1x, the OneQuartern value, 1.5x and 2x, then slides the
        // panel away after any choice.
        speedPanelView = findViewById(R.id.livevideo_check_speed);
        speedRadioGroup = findViewById(R.id.livevideo_check_speed_rg);
        speedRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.livevideo_check_speed_rg0) {
                    if (playerView != null) {
                        playerView.changeSpeed(SpeedValue.One);
                    }
                } else if (checkedId == R.id.livevideo_check_speed_rg1) {
                    if (playerView != null) {
                        playerView.changeSpeed(SpeedValue.OneQuartern);
                    }
                } else if (checkedId == R.id.livevideo_check_speed_rg2) {
                    if (playerView != null) {
                        playerView.changeSpeed(SpeedValue.OneHalf);
                    }
                } else if (checkedId == R.id.livevideo_check_speed_rg3 && playerView != null) {
                    playerView.changeSpeed(SpeedValue.Twice);
                }
                toggleSpeedPanel();
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });
    }

    private void fillLiveInfo() {
        // States 0 and 1 get their own labels; every other state is shown as a replay.
        if (liveBean.getLive_state() == 0) {
            //预告
            contentStateText.setText(getString(R.string.yugao));
        } else if (liveBean.getLive_state() == 1) {
            contentStateText.setText(getString(R.string.live_zhibozhong1));
        } else {
            //回放
            contentStateText.setText(getString(R.string.huifang));
        }
        // Begin and end times arrive in seconds and are converted to milliseconds before
        // formatting.
        long beginTime = liveBean.getBegin_time() * 1000L;
        long endTime = liveBean.getEnd_time() * 1000L;
        contentDateText.setText(TimeFormatUtils.formatTimeRange(beginTime, endTime));
        contentInfoTitleText.setText(liveBean.getName());
        // Label names are joined with two spaces each; without labels the whole tag row is hidden.
        if (liveBean.getLabels() != null && liveBean.getLabels().size() != 0) {
            String labels = "";
            for (LiveVideoBean.Labels label : liveBean.getLabels()) {
                labels = labels + label.getName() + "  ";
            }
            contentLabelText.setText(labels);
        } else {
            contentTagview.setVisibility(View.GONE);
        }
        // State 0 shows the planned length (end minus begin); state 2 shows video_length, given in
        // seconds.
        if (liveBean.getLive_state() == 0) {
            contentTimeText.setText(TimeFormatUtils.formatDuration(endTime - beginTime));
        } else if (liveBean.getLive_state() == 1) {
            long begin = liveBean.getLive_begin_time() == 0L ? liveBean.getBegin_time() : 0L;
            if (begin == 0L) {
                contentTimeText.setVisibility(View.GONE);
            } else {
                contentTimeText.setText(getResources().getString(R.string.live_fourAll_hadLive)
                        + TimeFormatUtils.formatDuration(System.currentTimeMillis() - begin * 1000L));
            }
        } else if (liveBean.getLive_state() == 2) {
            contentTimeText.setText(TimeFormatUtils.formatDuration(liveBean.getVideo_length() * 1000L));
        }
        if (liveBean.getWatched() != null && liveBean.getWatched().size() > 0) {
            watchedPeopleList.setVisibility(View.VISIBLE);
            // One 28 dp round avatar with a 10 dp right margin is added per recent viewer.
            for (int i = 0; i < liveBean.getWatched().size(); i++) {
                ImageView head = new ImageView(this);
                LinearLayout.LayoutParams headParam = new LinearLayout.LayoutParams(DensityUtil2.dp2px(this, 28.0F),
                        DensityUtil2.dp2px(this, 28.0F));
                headParam.rightMargin = DensityUtil2.dp2px(this, 10.0F);
                head.setLayoutParams(headParam);
                MyApp.appHelper.loadCircleAvatar(this, head, liveBean.getWatched().get(i).getUsr_pic());
                watchedPeopleList.addView(head);
            }
        } else {
            watchedPeopleList.setVisibility(View.GONE);
        }
        contentSignText.setText(getString(R.string.livevideo_top_sign) + TextSpanUtils.formatCountWithUnit(""
                + liveBean.getHistory_people_count(), getString(R.string.livevideo_top_sign_2)));
    }

    private void loadPhrases() {
        // Phrases are appended to the existing list; the liveid extra is sent only when present.
        HashMap params = new HashMap<>();
        if (!TextUtils.isEmpty(getIntent().getStringExtra("liveid"))) {
            params.put("id", getIntent().getStringExtra("liveid"));
        }
        ApiSubscriber phraseSubscriber = new ApiSubscriber<List<LivePhraseBean>>(this) {
            @Override
            public void onNext(List<LivePhraseBean> list) {
                if (list != null && list.size() > 0) {
                    phrases.addAll(list);
                    phraseAdapter.setItems(phrases);
                }
            }
        };
        MyApp.mainApiClient.getLiveApi()
                .getLivePhrases(ParamSigner.signParams(params))
                .compose(ApiTransformer.apiTransformer())
                .compose(bindToLifecycle())
                .subscribe(phraseSubscriber);
    }

    private void updateProgress() {
        // Driven by the tick, seeks and resumes. It works in whole seconds for tips and ads and in
        // milliseconds for the bars. Tips and ads are rescanned only once the current second
        // reaches their next timing threshold.
        if (playerView == null) {
            return;
        }
        int position = (int) playerView.getmCurrentPosition();
        int time = position / 1000;
        if (liveBean != null && liveBean.getTips() != null && liveBean.getTips().size() > 0 && time >= nextTipTiming) {
            // 已经播放到最后一个节点
            if (time >= liveBean.getTips().get(liveBean.getTips().size() - 1).getTiming()) {
                nextTipTiming = playerView.getDuration();
                liveBean.getTips().get(0).setIsselect(liveBean.getTips().size() - 1);
                tipsAdapter.notifyDataSetChanged();
                contentTimepointAdapter.notifyDataSetChanged();
            } else {
                // 找到当前时间所在的节点
                for (int i = tipIndex; i < liveBean.getTips().size() - 1; i++) {
                    if (time >= liveBean.getTips().get(i).getTiming()
                            && time < liveBean.getTips().get(i + 1).getTiming()) {
                        tipIndex = i;
                        nextTipTiming = liveBean.getTips().get(i + 1).getTiming();
                        liveBean.getTips().get(0).setIsselect(i);
                        tipsAdapter.notifyDataSetChanged();
                        contentTimepointAdapter.notifyDataSetChanged();
                        contentTimepointList.scrollToPosition(i);
                        tipsRv.scrollToPosition(i);
                        break;
                    }
                }
            }
        }

        // 广告位
        if (liveBean != null && liveBean.ads != null && liveBean.ads.size() > 0 && time >= nextAdTiming) {
            // Each ad shows from timing to timing_end inclusive, and gaps show an empty advert
            // until the next ad starts. Example: ads at 60..90 and 200..230 s. Second 95 clears
            // the ad and waits for 200. Second 210 shows the last ad until 230. After 230 the ad
            // clears for the rest of the replay.
            if (time < liveBean.ads.get(liveBean.ads.size() - 1).timing) {
                for (int i = adIndex; i < liveBean.ads.size() - 1; i++) {
                    if (time >= liveBean.ads.get(i).timing && time <= liveBean.ads.get(i).timing_end) {
                        adIndex = i;
                        nextAdTiming = liveBean.ads.get(i).timing_end;
                        adAdapter.setAdvert(liveBean.ads.get(i));
                        break;
                    } else if (time > liveBean.ads.get(i).timing_end && time < liveBean.ads.get(i + 1).timing) {
                        adIndex = i;
                        nextAdTiming = liveBean.ads.get(i + 1).timing;
                        adAdapter.setAdvert(new LiveVideoBean.Adverts());
                        break;
                    }
                }
            } else {
                if (time <= liveBean.ads.get(liveBean.ads.size() - 1).timing_end) {
                    nextAdTiming = liveBean.ads.get(liveBean.ads.size() - 1).timing_end;
                    adAdapter.setAdvert(liveBean.ads.get(liveBean.ads.size() - 1));
                } else {
                    nextAdTiming = playerView.getDuration();
                    adAdapter.setAdvert(new LiveVideoBean.Adverts());
                }
            }
        }

        // 更新进度条和时间
        int duration = playerView.getDuration();
        if (duration > 0) {
            // Position becomes per-mille: 150000 ms of 600000 ms gives 250. The duration > 0 guard
            // avoids dividing by zero before the source is known.
            long pos = position * 1000L / duration;
            progressSeekBar.setProgress((int) pos);
            danmakuSeekBar.setProgress((int) pos);
        }
        int percent = playerView.getBufferPercentage();
        // Buffer percentage is scaled by 10 to match the bars' 0..1000 range.
        progressSeekBar.setSecondaryProgress(percent * 10);
        danmakuSeekBar.setSecondaryProgress(percent * 10);
        curTimeText.setText(Strings.millisToString(position));
        endTimeText.setText(Strings.millisToString(duration));
    }

    private void setupGestures() {
        // When the keyboard opens, the like bar gives way to the send button and phrase tips; in
        // landscape the edit bar over the video also opens. Closing reverses this.
        KeyboardUtil.addKeyboardListener(this, new KeyboardUtil.KeyboardListener() {
            @Override
            public void onKeyboardHidden() {
                commentZanLayout.setVisibility(View.VISIBLE);
                sendMsgText.setVisibility(View.GONE);
                tipsLayout.setVisibility(View.GONE);
                if (getScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
                    editBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onKeyboardShown() {
                commentZanLayout.setVisibility(View.GONE);
                sendMsgText.setVisibility(View.VISIBLE);
                tipsLayout.setVisibility(View.VISIBLE);
                if (getScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
                    editBar.setVisibility(View.VISIBLE);
                }
            }
        });
        gestureDetector = new GestureDetector(this, new LiveGestureListener());
        // Records the container size from the first layout and removes itself, so the fullscreen
        // layout never overwrites the windowed values.
        videoContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                screenHeightPx = videoContainer.getHeight();
                screenWidthPx = videoContainer.getWidth();
                videoContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Touches on the ad list go through onTouchGesture into the gesture detector.
        adsTouchListener = (v, event) -> onTouchGesture(v, event);
        initSpeedRadio();
        contentAdsRv.setOnTouchListener(adsTouchListener);
    }

    private void showControlsTemporarily(int milliseconds) {
        // Shows the bars, restarts the tick and queues the hide. A delay of 0 keeps the controls
        // up with no auto-hide; seekListener uses 3600000 to hold them for a drag.
        if (!controlsVisible) {
            controlsVisible = true;
            updateProgress();
        }
        showControls(true);
        uiHandler.removeMessages(MSG_PROGRESS_TICK);
        uiHandler.sendEmptyMessage(MSG_PROGRESS_TICK);
        uiHandler.removeCallbacks(hideControlsTask);
        if (milliseconds != 0) {
            uiHandler.postDelayed(hideControlsTask, milliseconds);
        }
    }

    private void refreshTips() {
        // Copies the tips into the shared list, or hides the fullscreen strip when there are none.
        // The cover image and fullscreen title are set in both cases.
        if (liveBean.getTips() != null && liveBean.getTips().size() != 0) {
            tips.clear();
            tips.addAll(liveBean.getTips());
            tipsAdapter.notifyDataSetChanged();
            contentTimepointAdapter.notifyDataSetChanged();
        } else {
            tipsRv.setVisibility(View.GONE);
        }
        MyApp.appHelper.loadUrl(previewImage, liveBean.getPic_top());
        fullscreenTitleText.setText(liveBean.getName());
    }

    private void hideTopicSections() {
        // Initial state for the three content sections; refreshRecommendLists reopens the ones
        // that have data.
        contentTalkListView.setVisibility(View.GONE);
        contentTalkTitleText.setVisibility(View.GONE);
        contentTalkLayout.setVisibility(View.GONE);

        foodLayout.setVisibility(View.GONE);
        contentFoodTitleText.setVisibility(View.GONE);
        foodListView.setVisibility(View.GONE);

        contentRecommendLayout.setVisibility(View.GONE);
        contentReommendTitleText.setVisibility(View.GONE);
        contentRecommendListView.setVisibility(View.GONE);
    }

    private void show3gDialog() {
        new AlertDialog.Builder(this).setTitle(R.string.live_surface_use_3g)
                .setNegativeButton(R.string.live_font_no, new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setPositiveButton(R.string.live_font_yes, new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // Accepting records consent before starting, so getNetType and onRestart
                        // no longer pause for mobile data.
                        use3gConfirmed = true;
                        errorNoticeView.setVisibility(View.GONE);
                        showWifiState();
                        startPlayback();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .create()
                .show();
    }

    private void joinChatRoom(int messageCount) {
        // Joins this replay's chat room; both callbacks are empty, so a failed join leaves the
        // page without live messages.
        ChatRoomManager.joinChatRoom2("" + liveBean.getChat_room_id(), messageCount, new RongIMClient.OperationCallback() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    private void resumeDanmaku() {
        // The danmaku layer is first moved to the player's position, so it resumes in step with
        // the video.
        if (danmakuView != null && danmakuView.isPrepared()) {
            danmuControl.setDanmakuSeek(playerView.getmCurrentPosition());
            danmuControl.resume();
        }
    }

    private void startPlayback() {
        // Only a ready replay starts. A player with a position above 0 simply resumes. Otherwise
        // the URL from the detail response is set as the source. In both cases the cover is
        // removed and the pause icon cleared.
        if (liveBean != null && liveBean.getReplay_is_ready() == 1) {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            initPlayer();
            if (playerView != null) {
                if (playerView.getmCurrentPosition() > 0L) {
                    playerView.start();
                } else {
                    UrlSource urlSource = new UrlSource();
                    urlSource.setUri(playUrl);
                    playerView.setLocalSource(urlSource);
                }
            }
            playCoverIcon.setVisibility(View.GONE);
            coverView.setVisibility(View.GONE);
            playPauseIcon.setSelected(false);
        }
    }

    private void openSettingsPage() {
        // Opens the message page via AppNavigator; used as the dialog's no-button action.
        AppNavigator.openMessage(this);
    }

    private void reportLiveEnter() {
        // Reports that the replay was entered, with uid "0" for guests.
        HashMap params = new HashMap<>();
        if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            params.put("uid", "0");
        } else {
            params.put("uid", MyApp.userInfo.getUid());
        }
        params.put("liveid", "" + liveBean.getId());
        MyApp.mainApiClient.getLiveRoomApi()
                .reportEnterLive(ParamSigner.signParams(params))
                .compose(ApiTransformer.apiTransformer())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void toggleControls() {
        // Flips visibility. When the bars appear, a hide is queued and the tick restarted so the
        // time labels are current.
        controlsVisible = !controlsVisible;
        showControls(controlsVisible);
        if (controlsVisible) {
            Handler handler = uiHandler;
            if (handler != null) {
                handler.postDelayed(hideControlsTask, CONTROLS_HIDE_DELAY_MS);
                uiHandler.removeMessages(MSG_PROGRESS_TICK);
                uiHandler.sendEmptyMessage(MSG_PROGRESS_TICK);
            }
        }
    }

    @SensorsDataInstrumented
    private void onReplayClick(View view) {
        // Retry from the error overlay. On wifi it starts or resumes the player; on mobile data it
        // asks for confirmation first.
        if (NetworkUtil.getNetworkType(this) == 1) {
            showWifiState();
            if (playerView == null) {
                startPlayback();
            } else {
                resumeReplayPlayback();
            }
        } else if (NetworkUtil.getNetworkType(this) == 2) {
            show3gDialog();
        } else {
            NetworkUtil.getNetworkType(this);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void toggleDanmaku() {
        // A selected danmaku icon means danmaku is hidden, so a tap on a selected icon shows them
        // and a tap on an unselected one hides them.
        if (danmakuControlIcon.isSelected()) {
            setDanmakuVisible(true);
        } else {
            setDanmakuVisible(false);
        }
    }

    @SensorsDataInstrumented
    private void onEndReplayClick(View view) {
        // The end-screen replay button restarts playback from position 0.
        resetPlaybackState();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void toggleFullScreen() {
        // Only the requested orientation changes here. The layout switch happens in
        // handleConfigChange when the configuration change is delivered, and the matching
        // analytics event is sent at once.
        if (ScreenUtils.getOrientation(mActivity) == 0) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            reportFullScreenChange(false);
        } else {
            hideKeyboard();
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            reportFullScreenChange(true);
        }
    }

    @SensorsDataInstrumented
    private void onShareClick(View view) {
        // Opens the share popup for this replay; the click is tracked even when no replay data
        // exists.
        if (liveBean == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        SharePopupHelper.createUserSharePopup(this, shareIcon, liveBean.getShare(), "" + liveBean.getId(), "livetype", false);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    //暂停和播放控制
    private void togglePlayPause() {
        // Pausing saves the position, reports play_duration in whole seconds, lets the screen
        // sleep, stops sensor rotation and freezes danmaku, leaving the pause icon selected.
        // Resuming hides the cover, starts, re-seeks to the saved position and keeps the screen
        // on.
        if (playerView != null) {
            if (playerView.isPlaying()) {
                if (params1 == null) {
                    params1 = new HashMap<>();
                    params1.put("live_id", "" + liveBean.getId());
                }
                if (playerView.isPlaying()) {
                    lastPositionMs = (int) playerView.getmCurrentPosition();
                    params1.put("play_duration", "" + lastPositionMs / 1000);
                    reportReplayPause();
                    playerView.pause();
                }
                mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                playPauseIcon.setSelected(false);
                orientationListener.disable();
                pausePlayerDanmaku();
                playPauseIcon.setSelected(true);
            } else {
                playCoverIcon.setVisibility(View.GONE);
                coverView.setVisibility(View.GONE);
                lastPositionMs = (int) playerView.getmCurrentPosition();
                playerView.start();
                mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                seekPlayerTo(lastPositionMs);
                updateProgress();
                playPauseIcon.setSelected(false);
                if (danmakuControlIcon.isSelected()) {
                    danmuControl.setDanmakuSeek(lastPositionMs);
                    setDanmakuVisible(true);
                }
            }
        }
    }

    private void onTipClick(View view, int position) {
        // The scan state is reset because a tip jump breaks forward-only scanning. Tip timings are
        // seconds, so the seek target is timing × 1000 ms.
        adIndex = 0;
        tipIndex = 0;
        nextTipTiming = UNSET_VALUE;
        nextAdTiming = UNSET_VALUE;
        if (adAdapter != null) {
            adAdapter.setAdvert(new LiveVideoBean.Adverts());
        }
        seekPlayerTo(liveBean.getTips().get(position).getTiming() * 1000);
        // The selection is stored on the first tip, where both adapters read it; both lists then
        // scroll to the chosen tip.
        liveBean.getTips().get(0).setIsselect(position);
        tipsAdapter.notifyDataSetChanged();
        contentTimepointAdapter.notifyDataSetChanged();
        contentTimepointList.scrollToPosition(position);
        tipsRv.scrollToPosition(position);
    }

    //点击右边速度调整面板效果
    private void toggleSpeedPanel() {
        // The panel is made visible once and then slides over 300 ms: out by its own width when
        // shown, back to 0 when hidden.
        if (speedPanelView.getVisibility() == View.GONE) {
            speedPanelView.setVisibility(View.VISIBLE);
        }
        if (speedPanelShown) {
            ViewCompat.animate(speedPanelView).translationX(speedPanelView.getWidth()).setDuration(300L);
            speedPanelShown = false;
        } else {
            ViewCompat.animate(speedPanelView).translationX(0.0F).setDuration(300L);
            speedPanelShown = true;
        }
    }

    private void onPhraseClick(int position, String text, TextView view) {
        // Only phrase taps pass through checkSendThrottle; typed messages are limited by the click
        // throttles in bindClickListeners.
        if (!checkSendThrottle()) {
            sendChatMessage(text, 1, position);
        }
        if (getScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
            hideKeyboard();
        }
    }

    private void pausePlayerIfPlaying() {
        // Pauses only an existing player that is currently playing; otherwise it does nothing.
        if (playerView != null && playerView.isPlaying()) {
            playerView.pause();
        }
    }

    private void onFoodClick(View view, int position) {
        // Opens the tapped food item's detail page; an empty list is ignored.
        if (foodLists != null && foodLists.size() > 0) {
            AppNavigator.openFoodDetail("" + foodLists.get(position).getId(), appContext);
        }
    }

    private void onTopicClick(View view, int position) {
        // Opens the tapped topic's page.
        if (talkList != null && talkList.size() > 0) {
            AppNavigator.openTopicDetail(appContext, "" + talkList.get(position).getId());
        }
    }

    private void resumeFromSavedPosition() {
        // Nothing happens without a saved position. Otherwise danmaku is resynced, the screen kept
        // on, and the player seeks to the saved position and starts.
        if (lastPositionMs == UNSET_VALUE) {
            return;
        }
        resumeDanmaku();
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        seekPlayerTo(lastPositionMs);
        playerView.start();
    }

    private void onRelationClick(View view, int position) {
        // Recommendation entries are routed by their des value and id.
        if (recommendings != null && recommendings.size() > 0) {
            AppNavigator.handleRoute(recommendings.get(position).getDes(), "" + recommendings.get(position).getId(), "", this);
        }
    }

    private boolean onTouchGesture(View v, MotionEvent event) {
        // In landscape any touch first closes the keyboard. A finger down cancels the pending
        // hide, and lifting commits any swipe seek; all events go on to the gesture detector.
        if (getScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
            hideKeyboard();
        }
        if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
            uiHandler.removeCallbacks(hideControlsTask);
        }
        if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_UP) {
            applyPendingSeek();
        }
        return gestureDetector.onTouchEvent(event);
    }

    public void handleConfigChange(Configuration newConfig) {
        // Sensor rotation is muted for 3 seconds, then the fullscreen or windowed layout is
        // applied to match the new orientation; other orientation values change nothing.
        suppressOrientation();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            int orientation = newConfig.orientation;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                applyFullScreen(true);
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                applyFullScreen(false);
            }
        }
    }

    public void loadRongToken() {
        // Guests skip chat entirely; for signed-in users a non-empty token leads to connectRongIm.
        if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            return;
        }
        HashMap params = new HashMap<>();
        params.put("uid", MyApp.userInfo.getUid());
        params.put("token", MyApp.userInfo.getAuth_token());
        ApiSubscriber subscriber = new ApiSubscriber<RongToken>(this) {
            @Override
            public void onNext(RongToken beans) {
                if (!TextUtils.isEmpty(beans.getRongcloudtoken())) {
                    connectRongIm(beans.getRongcloudtoken());
                }
            }
        };
        MyApp.mainApiClient.getLiveRoomApi()
                .getRongToken(ParamSigner.signParams(params))
                .compose(ApiTransformer.apiTransformer())
                .compose(bindToLifecycle())
                .subscribe(subscriber);
    }

    public int getScreenOrientation() {
        // Compares display width and height, so a square display counts as portrait.
        if (getResources().getDisplayMetrics().widthPixels > getResources().getDisplayMetrics().heightPixels) {
            return Configuration.ORIENTATION_LANDSCAPE;
        }
        return Configuration.ORIENTATION_PORTRAIT;
    }

    public void hideKeyboard() {
        View view = getWindow().peekDecorView();
        if (view != null) {
            //隐藏软键盘
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void getNetType(int netType) {
        // -1 hides the bars, pauses and shows the network error every time. Type 1 and type 2
        // ignore their first callback. Later, type 1 starts or resumes playback, and type 2 pauses
        // and shows the notice unless mobile playback was accepted. Other values are ignored.
        if (netType != -1) {
            if (netType != 1) {
                if (netType == 2) {
                    if (!networkInitialized) {
                        networkInitialized = true;
                    } else if (!use3gConfirmed) {
                        hideAllControls();
                        if (playerView != null) {
                            playerView.pause();
                        }
                        show3gState();
                    }
                }
            } else if (!networkInitialized) {
                networkInitialized = true;
            } else {
                hideAllControls();
                showWifiState();
                if (playerView == null) {
                    startPlayback();
                } else {
                    resumeReplayPlayback();
                }
            }
        } else {
            hideAllControls();
            if (playerView != null) {
                playerView.pause();
            }
            showNetErrorState();
        }
    }

    public void setDanmakuVisible(boolean show) {
        // Both danmaku icons share one selected state that means hidden. Showing re-seeks to the
        // player's current position before resuming, so a player must already exist.
        if (show) {
            windowDanmuIcon.setSelected(false);
            danmakuControlIcon.setSelected(false);
            danmuControl.setDanmakuSeek(playerView.getmCurrentPosition());
            danmuControl.show();
            danmuControl.resume();
        } else {
            windowDanmuIcon.setSelected(true);
            danmakuControlIcon.setSelected(true);
            danmuControl.pause();
            danmuControl.hide();
        }
    }

    @Override
    public void onBackPressed() {
        // Back in portrait leaves normally. In landscape it first closes an open edit bar and
        // otherwise leaves fullscreen.
        if (getScreenOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            super.onBackPressed();
        } else if (editBar.getVisibility() == View.VISIBLE) {
            editBar.setVisibility(View.GONE);
        } else {
            toggleFullScreen();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Every tap on a wired control restarts the 3 second auto-hide.
        scheduleHideControls();
        switch (view.getId()) {
            case R.id.livevideo_fullscreen_top_bar_iv_back:
            case R.id.livevideo_ll_bottom_bar_iv_fullscreen:
                toggleFullScreen();
                break;
            case R.id.livevideo_ll_bottom_bar_iv_danmaku_control:
            case R.id.livevideo_window_top_bar_iv_danmu:
                toggleDanmaku();
                break;
            case R.id.livevideo_ll_bottom_bar_iv_danmaku_send:
                hideAllControls();
                editBar.setVisibility(View.VISIBLE);
                editBar.post(this::showKeyboardForComment);
                break;
            // The cover play button hides the cover and then falls through into the play/pause
            // toggle.
            case R.id.livevideo_video_cover_iv_play_circle:
                playCoverIcon.setVisibility(View.GONE);
                coverView.setVisibility(View.GONE);
                // 继续执行播放
            case R.id.livevideo_ll_bottom_bar_iv_play:
                togglePlayPause();
                break;
            case R.id.livevideo_ll_bottom_bar_tv_speed:
                // The speed label only opens the panel; closing happens on a radio choice or a tap
                // on the video.
                if (!speedPanelShown) {
                    toggleSpeedPanel();
                }
                break;
            case R.id.livevideo_video_cover_top_icon_iv_back:
            case R.id.livevideo_window_top_bar_iv_back_window:
                finish();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // handleConfigChange runs after the framework has applied the new configuration.
        super.onConfigurationChanged(newConfig);
        handleConfigChange(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views and adapters must exist before loadLiveDetail and loadPhrases,
        // because their responses write into them. The orientation listener must exist before any
        // pause disables it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_video);
        setTransparentStatusBar();
        mActivity = this;
        orientationListener = new OrientationEventListener(mActivity) {
            @Override
            public void onOrientationChanged(int rotation) {
                handleOrientationSensor(rotation);
            }
        };
        bindViews();
        initRecyclerViews();
        hideTopicSections();
        setupGestures();
        initActionBar();
        loadLiveDetail();
        loadPhrases();
        initRongHandler();
        clickTimestamps = new ArrayList<>();
    }

    @Override
    protected void onDestroy() {
        // The player is released, and all handler messages and callbacks are dropped. Nulling
        // uiHandler makes the null checks in the tick loop and toggleControls skip late calls.
        if (playerView != null) {
            playerView.release();
        }
        Handler handler = uiHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }
        // After 601 seconds the counter has already unsubscribed itself, so only a running counter
        // is stopped here.
        if (watchSeconds < 601) {
            if (watchTimerSubscription != null && !watchTimerSubscription.isUnsubscribed()) {
                watchTimerSubscription.unsubscribe();
            }
        }
        danmuControl.destroy();
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        super.onDestroy();
        reportLeaveReplay();
        // Reports how many seconds were watched along with the replay id and state; the request
        // goes through RetryWhenFunc.
        HashMap params = new HashMap<>();
        if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            if (TextUtils.isEmpty(MyApp.userInfo.getAuth_token())) {
                if (ChatRoomManager.getCurrentUser() == null) {
                    params.put("uid", "0");
                } else {
                    params.put("uid", ChatRoomManager.getCurrentUser().getUserId());
                }
            } else {
                params.put("uid", MyApp.userInfo.getAuth_token());
            }
        } else {
            params.put("uid", MyApp.userInfo.getUid());
        }
        params.put("liveid", "" + liveBean.getId());
        params.put("livestate", "" + liveBean.getLive_state());
        params.put("videotime", "" + watchSeconds);
        MyApp.mainApiClient.getGiftOrderApi()
                .reportLeaveLive(ParamSigner.signParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWhenFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
        // The chat handler is removed and the chat session logged out whether quitting the room
        // succeeds or fails.
        ChatRoomManager.quitChatRoom2(new RongIMClient.OperationCallback() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ChatRoomManager.removeHandler(callbackHandler);
                ChatRoomManager.logout3();
                if (callbackHandler != null) {
                    callbackHandler = null;
                }
            }

            @Override
            public void onSuccess() {
                ChatRoomManager.removeHandler(callbackHandler);
                ChatRoomManager.logout3();
                if (callbackHandler != null) {
                    callbackHandler = null;
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A running player is paused through togglePlayPause, so the position is saved and the
        // pause event reported; wasPlaying remembers whether to resume later.
        if (playerView != null) {
            if (playerView.isPlaying()) {
                wasPlaying = true;
                togglePlayPause();
            } else {
                wasPlaying = false;
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Flags the coming resume. With mobile data and no consent it only shows the notice;
        // otherwise it resumes an existing player or builds and starts a new one.
        pendingResumeFlag = Boolean.TRUE;
        if (NetworkUtil.getNetworkType(this) == 2 && !use3gConfirmed) {
            show3gState();
        } else if (playerView != null) {
            resumeReplayPlayback();
        } else {
            startPlayback();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starts the page-duration timer that onStop closes with trackGoReplayDuration.
        ShareApi.getInstance().trackTimerStart2("goReplay_duration");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses playback and sends the page duration with a fresh property map of the live id,
        // anchors and type, replacing any message keys left from earlier events.
        pausePlayerIfPlaying();
        ArrayList user_name = new ArrayList<>();
        ArrayList user_id = new ArrayList<>();
        if (liveBean.getLiveVideoAnchor() != null) {
            for (LiveVideoAnchor liveVideoAnchor : liveBean.getLiveVideoAnchor()) {
                user_name.add(liveVideoAnchor.getNick_name());
                user_id.add("" + liveVideoAnchor.getUid());
            }
        }
        replayParams = new HashMap<>();
        replayParams.put("live_id", "" + liveBean.getId());
        replayParams.put("anchor_id_list", user_id);
        replayParams.put("anchor_nickname_list", user_name);
        replayParams.put("type_name", liveBean.getType_name());
        ShareApi.getInstance().trackGoReplayDuration(replayParams);
    }

    public void resetPlaybackState() {
        // Replays from the beginning: the scan state is reset, the ad cleared and the saved
        // position set to 0. resumeFromSavedPosition then seeks there and starts, and the tick
        // restarts.
        adIndex = 0;
        tipIndex = 0;
        nextTipTiming = UNSET_VALUE;
        nextAdTiming = UNSET_VALUE;
        if (adAdapter != null) {
            adAdapter.setAdvert(new LiveVideoBean.Adverts());
        }
        lastPositionMs = 0;
        errorNoticeView.setVisibility(View.GONE);
        resumeFromSavedPosition();
        uiHandler.removeMessages(MSG_PROGRESS_TICK);
        uiHandler.sendEmptyMessage(MSG_PROGRESS_TICK);
    }

    /**
     * No-op used as the alert box's yes-button action.
     */
    private static void doNothing() {
    }

    // 错误视图的触摸事件由本页面消费，不能穿透到底层
    private static boolean consumeTouch(View view, MotionEvent event) {
        return true;
    }

    /**
     * pendingDown is set on each finger down, so the first scroll of a gesture fixes its direction
     * and which half of the screen it began in; later scrolls reuse that choice.
     */
    private class LiveGestureListener extends GestureDetector.SimpleOnGestureListener {
        private boolean pendingDown;
        private boolean rightSide;
        private boolean horizontal;

        //双击播放或暂停
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // A double tap toggles play and pause and restarts the auto-hide delay.
            scheduleHideControls();
            togglePlayPause();
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            pendingDown = true;
            return true;
        }

        //横向滑动调整进度，纵向滑动调整声音和亮度
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Offsets are measured from the gesture's first event, so each call passes the total
            // drag, not the step. Example: a 270 px rightward drag on a 1080 px player gives 0.25.
            // Vertical drags adjust volume on the right half and brightness on the left.
            float currentX = e1.getX();
            float offsetY = e1.getY() - e2.getY();
            float offsetX = currentX - e2.getX();
            if (pendingDown) {
                horizontal = Math.abs(distanceX) >= Math.abs(distanceY);
                rightSide = currentX > getResources().getDisplayMetrics().widthPixels * 0.5F;
                pendingDown = false;
            }
            if (playerView != null) {
                if (horizontal) {
                    seekByGesture(-offsetX / playerView.getWidth());
                } else {
                    float percent = offsetY / playerView.getHeight();
                    if (rightSide) {
                        adjustVolume(percent);
                    } else {
                        adjustBrightness(percent);
                    }
                }
            }
            return false;
        }

        //点击直播界面隐藏或显示控制条
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // A single tap closes the edit bar first, then the speed panel, and only otherwise
            // toggles the controls.
            if (editBar.getVisibility() == View.VISIBLE) {
                editBar.setVisibility(View.GONE);
                return true;
            }
            if (speedPanelShown) {
                toggleSpeedPanel();
            } else {
                toggleControls();
            }
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }
    }

    private class WeakCompletionListener implements IPlayer.OnCompletionListener {
        /**
         * Holds the activity weakly and forwards playback completion; once the activity is
         * collected, the callback is dropped.
         */
        private WeakReference<LiveVideoActivity> activityRef;

        public WeakCompletionListener(LiveVideoActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onCompletion() {
            LiveVideoActivity activity = activityRef.get();
            if (activity != null) {
                activity.onPlaybackCompleted();
            }
        }
    }

    private class WeakPreparedListener implements IPlayer.OnPreparedListener {
        /**
         * Forwards the player's prepared event to onVideoPrepared while the activity is still
         * reachable.
         */
        private WeakReference<LiveVideoActivity> activityRef;

        public WeakPreparedListener(LiveVideoActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onPrepared() {
            LiveVideoActivity activity = activityRef.get();
            if (activity != null) {
                activity.onVideoPrepared();
            }
        }
    }

    private class WeakErrorListener implements IPlayer.OnErrorListener {
        /**
         * Forwards player errors to handlePlayerError while the activity is still reachable.
         */
        private WeakReference<LiveVideoActivity> activityRef;

        public WeakErrorListener(LiveVideoActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onError(ErrorInfo errorInfo) {
            LiveVideoActivity activity = activityRef.get();
            if (activity != null) {
                activity.handlePlayerError(errorInfo);
            }
        }
    }

    private class UiMessageCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            // what 0 carries others' chat messages and 1 the user's own; both become danmaku, with
            // a flag for portrait. -1 reports a failed send with a toast. Returning false lets the
            // handler's own handleMessage run as well.
            switch (msg.what) {
                case 0:
                    if (msg.obj instanceof TextMessage) {
                        TextMessage textMessage = (TextMessage) msg.obj;
                        Danmu danmu = new Danmu(textMessage.getContent(), "", textMessage.getUserInfo().getPortraitUri().toString());
                        //收到聊天室消息渲染在弹幕列表上
                        if (getScreenOrientation() == Configuration.ORIENTATION_PORTRAIT) {
                            danmuControl.addLiveDanmu(danmu, true);
                        } else {
                            danmuControl.addLiveDanmu(danmu, false);
                        }
                    }
                    break;
                case 1:
                    if (msg.obj instanceof TextMessage) {
                        TextMessage textMessage = (TextMessage) msg.obj;
                        Danmu danmu = new Danmu(textMessage.getContent(), "", textMessage.getUserInfo().getPortraitUri().toString());
                        //自己发送的消息渲染在弹幕列表上
                        if (getScreenOrientation() == Configuration.ORIENTATION_PORTRAIT) {
                            danmuControl.addMyDanmu(danmu, true);
                        } else {
                            danmuControl.addMyDanmu(danmu, false);
                        }
                    }
                    break;
                case -1:
                    //发送消息失败
                    Toast.makeText(LiveVideoActivity.this, getString(R.string.live_sendmsg_error), Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
            return false;
        }
    }
}
