/*
 * Runs a live show screen around one fetched Liveshow object. onCreate prepares the chat list,
 * barrage, gift hearts and contributor row, registers a Handler with ChatRoomManager and requests
 * the show; once the show arrives, fillLiveShow fills the header and, unless the show has ended,
 * starts the description fragment, playback, the enter report, the barrage history, the chat room
 * login and the watch timer. Incoming and own chat messages come back through ChatCallback on the
 * main thread and feed both the chat list and the barrage. onDestroy stops the player and timer,
 * reports the watch time and leaves the chat room.
 */
package cn.com.brirovan.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.UrlSource;
import com.brirovan.aliyunplayer.view.AliyunLivePlayerView;

import app.databinding.ActivityLiveBinding;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.FragmentListPagerAdapter;
import cn.com.brirovan.adapter.LiveHeadAdapter;
import cn.com.brirovan.adapter.MessageListAdapter;
import cn.com.brirovan.bean.BarrageBean;
import cn.com.brirovan.bean.BaseModel;
import cn.com.brirovan.bean.Danmu;
import cn.com.brirovan.bean.DanmuControl;
import cn.com.brirovan.bean.LiveActiveUser;
import cn.com.brirovan.bean.LiveIntegralMsg;
import cn.com.brirovan.bean.LiveUserCardBean;
import cn.com.brirovan.bean.LiveView;
import cn.com.brirovan.bean.Liveshow;
import cn.com.brirovan.bean.RongToken;
import cn.com.brirovan.bean.TextMsgBean;
import cn.com.brirovan.customview.LiveEndDialog;
import cn.com.brirovan.fragment.LiveAnchorViewFragment;
import cn.com.brirovan.fragment.LiveContentFragment;
import cn.com.brirovan.fragment.LiveHeadUserVpFragment;
import cn.com.brirovan.fragment.LiveMsgFragment;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.subscriber.ApiSubscriber;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.ChatRoomManager;
import cn.com.brirovan.util.SharePopupHelper;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 直播间: the live video, the chat room (RongCloud), the barrage over the video and the likes (gifts).
 * Opened by AppNavigator.openLiveActivity with the extras "id" (the live show) and, optionally, "referrer".
 */
public class LiveActivity extends BaseActivity implements View.OnClickListener,
        LiveAnchorViewFragment.FollowChangeListener, LiveContentFragment.LiveViewListener,
        LiveHeadUserVpFragment.OnUserActionListener, LiveMsgFragment.OnMsgInteractionListener {

    //观看满10分钟领取积分
    private static final int WATCH_INTEGRAL_SECONDS = 600;

    private ActivityLiveBinding binding;
    private String liveId;
    private String referrer;
    /**
     * Null until loadLiveShow succeeds; sending likes, the leave report, the playback retry and
     * sharing all check it.
     */
    private Liveshow liveshow;
    private MessageListAdapter chatAdapter;
    private DanmuControl danmuControl;
    /**
     * Created on the first playback and reused for each retry, which only sets a new source.
     */
    private AliyunLivePlayerView playerView;
    /**
     * Built in onCreate on the main thread, so ChatCallback runs there; it is registered with
     * ChatRoomManager in onCreate and removed in onDestroy.
     */
    private Handler chatHandler;
    private Subscription watchTimer;
    /**
     * Counts timer ticks since the timer started, with no pause in the background, and goes to the
     * server as the watch time when the screen closes.
     */
    private int watchSeconds;
    /**
     * Taps on this screen only, starting from 0 each time it opens.
     */
    private int zanNum;
    private final List<LiveActiveUser> activeUsers = new ArrayList<>();
    private LiveHeadAdapter headAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLiveBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        liveId = getIntent().getStringExtra("id");
        referrer = getIntent().getStringExtra("referrer");

        chatAdapter = new MessageListAdapter();
        binding.liveChatListview.setAdapter(chatAdapter);
        danmuControl = new DanmuControl(this);
        danmuControl.setDanmakuView(binding.activityLiveMainVideoDanmu);
        headAdapter = new LiveHeadAdapter(activeUsers);
        // Clicking a contributor head does nothing.
        headAdapter.setItemClickListener(new LiveHeadAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        binding.activityLiveHeadviewRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.activityLiveHeadviewRecycler.setAdapter(headAdapter);
        binding.activityLiveLandscapeController.setVisibility(View.GONE);
        binding.activityLiveErrorNotice.setVisibility(View.GONE);
        binding.liveChatListviewNewmsg.setVisibility(View.GONE);
        // The same three drawables feed both the portrait and the landscape heart views.
        List<Drawable> hearts = new ArrayList<>();
        hearts.add(ContextCompat.getDrawable(this, R.mipmap.gift_00));
        hearts.add(ContextCompat.getDrawable(this, R.mipmap.gift_01));
        hearts.add(ContextCompat.getDrawable(this, R.mipmap.gift_02));
        binding.include2.likeGiftView.setDrawables(hearts);
        binding.landGiftview.setDrawables(hearts);

        chatHandler = new Handler(new ChatCallback());
        // From here until onDestroy removes it, ChatRoomManager's messages reach ChatCallback.
        ChatRoomManager.addHandler(chatHandler);
        bindClickListeners();
        loadLiveShow();
    }

    private void bindClickListeners() {
        binding.activityLiveHeadviewCancel.setOnClickListener(this);
        binding.activityLiveLandscapeControllerTopPanelRightCancle.setOnClickListener(this);
        binding.activityLiveChatInputviewBtnFullScreen.setOnClickListener(this);
        binding.activityLiveLandscapeControllerBottomPanelCloseScreen.setOnClickListener(this);
        binding.activityLiveChatInputviewReZan.setOnClickListener(this);
        binding.activityLiveLandscapeControllerBottomPanelReZan.setOnClickListener(this);
        binding.activityLiveChatUpBtnSubmit.setOnClickListener(this);
        binding.activityLiveErrorNoticeReply.setOnClickListener(this);
        binding.liveChatListviewNewmsg.setOnClickListener(this);
        binding.activityLiveChatInputviewBtnShare.setOnClickListener(this);
        binding.activityLiveLandscapeControllerBottomPanelShare.setOnClickListener(this);
        // Only the send action of the keyboard sends; other actions are left to the default
        // handling.
        binding.activityLiveChatInputviewSendChat.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendChat(binding.activityLiveChatInputviewSendChat);
                    return true;
                }
                return false;
            }
        });
        // Checked before the listener is attached, so no show() call happens at start.
        binding.activityLiveLandscapeControllerBottomPanelDanmu.setChecked(true);
        binding.activityLiveLandscapeControllerBottomPanelDanmu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    danmuControl.show();
                } else {
                    danmuControl.hide();
                }
            }
        });
    }

    /**
     * Guests send uid "0" and no token; a logged-in user sends the uid with the auth token.
     */
    private HashMap<String, String> userParams() {
        HashMap<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            params.put("uid", "0");
        } else {
            params.put("uid", MyApp.userInfo.getUid());
            params.put("token", MyApp.userInfo.getAuth_token());
        }
        return params;
    }

    //直播详情
    private void loadLiveShow() {
        HashMap<String, String> params = userParams();
        params.put("id", "" + liveId);
        if (!TextUtils.isEmpty(referrer)) {
            params.put("referrer", referrer);
        }
        MyApp.mainApiClient.getLiveApi()
                .getLiveShow(ParamSigner.signParams(params))
                .compose(ApiTransformer.<Liveshow>apiTransformer())
                .compose(this.<Liveshow>bindToLifecycle())
                .subscribe(new ApiSubscriber<Liveshow>(this) {
                    @Override
                    public void onNext(Liveshow show) {
                        liveshow = show;
                        fillLiveShow();
                    }
                });
    }

    private void fillLiveShow() {
        // 头部: 主播与嘉宾
        if (liveshow.getUsrall() != null) {
            List<Fragment> fragments = new ArrayList<>();
            for (LiveUserCardBean.Usrall user : liveshow.getUsrall()) {
                // One header page for each host or guest in the show's user list.
                fragments.add(LiveHeadUserVpFragment.newInstance(user, 0, 0, 0, liveId));
            }
            binding.activityLiveHeadviewUser.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments));
        }
        // 贡献榜
        activeUsers.clear();
        if (liveshow.getActivelist() != null) {
            activeUsers.addAll(liveshow.getActivelist());
        }
        headAdapter.notifyDataSetChanged();
        // 公告
        List<Liveshow.MsgGray> notices = liveshow.getScreenmsg() != null ? liveshow.getScreenmsg() : liveshow.getSreenmsg();
        if (notices != null && notices.size() > 0) {
            binding.activityLiveMainVideoGrayV.setText(notices.get(0).getMessage());
            binding.activityLiveMainVideoGrayH.setText(notices.get(0).getMessage());
        }
        // "2": 直播已结束
        if ("2".equals(liveshow.getLivestate())) {
            LiveEndDialog.newInstance(liveId).show(getSupportFragmentManager(), "");
            return;
        }
        // The steps below run in order, but the requests they start finish independently; only
        // startPlayback does its work at once.
        loadLiveView();
        startPlayback();
        reportLiveEnter();
        loadBarrages();
        loadRongToken();
        startWatchTimer();
    }

    //直播介绍
    private void loadLiveView() {
        HashMap<String, String> params = userParams();
        params.put("id", "" + liveId);
        MyApp.mainApiClient.getLiveRoomApi()
                .getLiveView(ParamSigner.signParams(params))
                .compose(ApiTransformer.<LiveView>apiTransformer())
                .compose(this.<LiveView>bindToLifecycle())
                .subscribe(new ApiSubscriber<LiveView>(this) {
                    @Override
                    public void onNext(LiveView liveView) {
                        // The description may arrive after the state is saved, so the commit
                        // allows state loss instead of throwing.
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.activity_live_content, LiveContentFragment.newInstance(liveId, liveView))
                                .commitAllowingStateLoss();
                    }
                });
    }

    private void startPlayback() {
        binding.activityLiveErrorNotice.setVisibility(View.GONE);
        // Without a URL nothing plays and the screen is not kept on; the error notice stays
        // hidden.
        if (TextUtils.isEmpty(liveshow.getLiveurl())) {
            return;
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (playerView == null) {
            playerView = new AliyunLivePlayerView(this, true);
            // Index 0 puts the video under the container's other children, such as the barrage and
            // notices.
            binding.activityLiveMainVideo.addView(playerView, 0);
            playerView.setOnErrorListener(new IPlayer.OnErrorListener() {
                @Override
                public void onError(ErrorInfo errorInfo) {
                    // Any player error shows the notice with its retry button.
                    showPlayError(errorInfo.getMsg());
                }
            });
        }
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(liveshow.getLiveurl());
        // The same view takes a fresh source on each retry.
        playerView.setLocalSource(urlSource);
    }

    private void showPlayError(String message) {
        binding.activityLiveErrorNotice.setVisibility(View.VISIBLE);
        // An empty player message falls back to a generic error string.
        binding.activityLiveErrorNoticeText.setText(TextUtils.isEmpty(message)
                ? getString(R.string.live_surface_hassth_error) : message);
    }

    //进入直播间
    private void reportLiveEnter() {
        HashMap<String, String> params = userParams();
        params.put("liveid", "" + liveId);
        MyApp.mainApiClient.getLiveRoomApi()
                .reportEnterLive(ParamSigner.signParams(params))
                .compose(ApiTransformer.<BaseModel>apiTransformer())
                .compose(this.<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>(this));
    }

    //弹幕记录
    private void loadBarrages() {
        HashMap<String, String> params = new HashMap<>();
        // One request for page 1 with up to 500 past messages.
        params.put("chatroomid", "" + liveshow.getChatroomid());
        params.put("type", "1");
        params.put("p", "1");
        params.put("listrow", "500");
        MyApp.mainApiClient.getLiveRoomApi()
                .getBarrages(ParamSigner.signParams(params))
                .compose(ApiTransformer.<List<BarrageBean>>apiTransformer())
                .compose(this.<List<BarrageBean>>bindToLifecycle())
                .subscribe(new ApiSubscriber<List<BarrageBean>>(this) {
                    @Override
                    public void onNext(List<BarrageBean> barrageBeans) {
                        ArrayList<MessageContent> history = new ArrayList<>();
                        for (BarrageBean barrage : barrageBeans) {
                            TextMsgBean textMsg = new TextMsgBean();
                            // History entries get the same ordinary-user type and video time as a
                            // user's own chat.
                            textMsg.setType("0");
                            textMsg.setVideotime("-1");
                            MessageContent textMessage = TextMessage.obtain(barrage.getMessage());
                            textMessage.setUserInfo(new UserInfo(barrage.getUid(), barrage.getName(),
                                    Uri.parse(barrage.getPortrait() == null ? "" : barrage.getPortrait())));
                            textMessage.setExtra(JSON.toJSONString(textMsg));
                            history.add(textMessage);
                        }
                        chatAdapter.addMessages(history);
                        chatAdapter.notifyDataSetChanged();
                        // Jumps to the newest message after the history is added.
                        binding.liveChatListview.setSelection(chatAdapter.getCount() - 1);
                    }
                });
    }

    //融云token, 游客不进入聊天室
    private void loadRongToken() {
        // Guests never get a token or join the chat room, so they can only read the loaded
        // history.
        if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", MyApp.userInfo.getUid());
        params.put("token", MyApp.userInfo.getAuth_token());
        MyApp.mainApiClient.getLiveRoomApi()
                .getRongToken(ParamSigner.signParams(params))
                .compose(ApiTransformer.<RongToken>apiTransformer())
                .compose(this.<RongToken>bindToLifecycle())
                .subscribe(new ApiSubscriber<RongToken>(this) {
                    @Override
                    public void onNext(RongToken rongToken) {
                        // Without a token no connection is made, and sendChat later reports the
                        // send error because no current user is set.
                        if (!TextUtils.isEmpty(rongToken.getRongcloudtoken())) {
                            connectChatRoom(rongToken.getRongcloudtoken());
                        }
                    }
                });
    }

    private void connectChatRoom(String token) {
        ChatRoomManager.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                // The current user is set only after a successful connect; sendChat checks it
                // before sending.
                ChatRoomManager.setCurrentUser(new UserInfo(MyApp.userInfo.getUid(), MyApp.userInfo.getNick_name(),
                        Uri.parse(MyApp.userInfo.getHeadpic() == null ? "" : MyApp.userInfo.getHeadpic())));
                ChatRoomManager.joinChatRoom2("" + liveshow.getChatroomid(), -1, new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // A failed join shows the chat library's own error message.
                        Toast.makeText(LiveActivity.this, errorCode.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                Toast.makeText(LiveActivity.this, getString(R.string.live_sendmsg_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus status) {
            }
        });
    }

    private void sendChat(EditText editText) {
        String text = editText.getText().toString().trim();
        // Blank or whitespace-only input sends nothing and leaves the box as it is.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            // Guests are sent to login and their text stays in the box.
            AppNavigator.openLogin(this);
            return;
        }
        // Logged in but not yet connected: the send error is shown and the text is kept.
        if (ChatRoomManager.getCurrentUser() == null) {
            Toast.makeText(this, getString(R.string.live_sendmsg_error), Toast.LENGTH_SHORT).show();
            return;
        }
        MessageContent textMessage = TextMessage.obtain(text);
        TextMsgBean textMsg = new TextMsgBean();
        // "2" 主持人, "0" 普通用户
        if ("1".equals(MyApp.userInfo.getIspresenter())) {
            textMsg.setType("2");
        } else {
            textMsg.setType("0");
        }
        textMsg.setIsPhrase("0");
        textMsg.setVideotime("-1");
        if (!TextUtils.isEmpty(MyApp.userInfo.getHeadpic())) {
            textMsg.setHeadimg(MyApp.userInfo.getHeadpic());
        }
        textMessage.setExtra(JSON.toJSONString(textMsg));
        // The box is cleared as soon as the message is handed over; success or failure comes back
        // later through ChatCallback.
        ChatRoomManager.sendMessage2(textMessage);
        editText.setText("");
    }

    //点赞: 送出礼物
    private void sendZan() {
        // The count and the heart animation update before any check, so guests and taps before the
        // show loads still see them.
        zanNum++;
        binding.activityLiveChatInputviewTvZanNum.setText("" + zanNum);
        binding.activityLiveLandscapeControllerBottomPanelTvZanNum.setText("" + zanNum);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The heart starts at the bottom centre of whichever gift view matches the current
            // orientation.
            binding.landGiftview.addHeartRandomly(binding.landGiftview.getWidth() / 2, binding.landGiftview.getHeight());
        } else {
            binding.include2.likeGiftView.addHeartRandomly(binding.include2.likeGiftView.getWidth() / 2,
                    binding.include2.likeGiftView.getHeight());
        }
        // Guests and taps before the show loads send no gift request.
        if (TextUtils.isEmpty(MyApp.userInfo.getUid()) || liveshow == null) {
            return;
        }
        HashMap<String, String> params = userParams();
        params.put("liveid", "" + liveId);
        params.put("gift", "" + liveshow.getGift());
        // Each tap sends its own request for one gift of the show's gift type.
        params.put("num", "1");
        Observable giftCall = MyApp.mainApiClient.getLiveRoomApi().addGift(ParamSigner.signParams(params));
        giftCall.compose(ApiTransformer.apiTransformer())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<Object>(this));
    }

    //统计观看时长，观看满10分钟领取积分
    private void startWatchTimer() {
        // Ticks are moved to the main thread, so watchSeconds is only touched there.
        watchTimer = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        watchSeconds++;
                        // Equality fires once, at the 600th tick, about ten minutes in; guests
                        // never claim, and later ticks never claim again.
                        if (watchSeconds == WATCH_INTEGRAL_SECONDS && !TextUtils.isEmpty(MyApp.userInfo.getUid())) {
                            sendWatchIntegral();
                        }
                    }
                });
    }

    private void sendWatchIntegral() {
        HashMap<String, String> params = userParams();
        params.put("id", "" + liveId);
        MyApp.mainApiClient.getLiveRoomApi()
                .addWatchIntegral(ParamSigner.signParams(params))
                .compose(ApiTransformer.<Object>apiTransformer())
                .compose(this.<Object>bindToLifecycle())
                .subscribe(new ApiSubscriber<Object>(this) {
                    @Override
                    public void onNext(Object result) {
                        // The untyped result goes through JSON to become a LiveIntegralMsg.
                        LiveIntegralMsg integralMsg = JSON.parseObject(JSON.toJSONString(result), LiveIntegralMsg.class);
                        if (!TextUtils.isEmpty(integralMsg.getIntegral_msg())) {
                            showSuccessToast(integralMsg.getIntegral_msg(), getString(R.string.integral_live_10min));
                        }
                    }
                });
    }

    //离开直播间, 上报观看时长
    private void reportLeaveLive() {
        HashMap<String, String> params = userParams();
        params.put("liveid", "" + liveId);
        // With no show loaded, the state is sent as an empty string.
        params.put("livestate", liveshow == null ? "" : "" + liveshow.getLivestate());
        params.put("videotime", "" + watchSeconds);
        MyApp.mainApiClient.getGiftOrderApi()
                .reportLeaveLive(ParamSigner.signParams(params))
                .compose(ApiTransformer.<LiveIntegralMsg>apiTransformer())
                .subscribe(new ApiSubscriber<LiveIntegralMsg>());
    }

    private void setFullScreen(boolean fullScreen) {
        // Only the orientation is requested here; the layout change happens in
        // onConfigurationChanged.
        setRequestedOrientation(fullScreen ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the header, chat and description and sets the video parent's weight to 1
        // so it fills the screen; portrait restores weight 0 and the three sections.
        boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        binding.activityLiveLandscapeController.setVisibility(landscape ? View.VISIBLE : View.GONE);
        binding.activityLiveHeadview.setVisibility(landscape ? View.GONE : View.VISIBLE);
        binding.activityLiveChat.setVisibility(landscape ? View.GONE : View.VISIBLE);
        binding.activityLiveContent.setVisibility(landscape ? View.GONE : View.VISIBLE);
        ((LinearLayout.LayoutParams) ((View) binding.activityLiveMainVideo.getParent()).getLayoutParams()).weight = landscape ? 1 : 0;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both close buttons go through onBackPressed, so in landscape they first return to
        // portrait instead of leaving.
        if (id == R.id.activity_live_headview_cancel || id == R.id.activity_live_landscape_controller_top_panel_right_cancle) {
            onBackPressed();
        } else if (id == R.id.activity_live_chat_inputview_btn_full_screen) {
            setFullScreen(true);
        } else if (id == R.id.activity_live_landscape_controller_bottom_panel_close_screen) {
            setFullScreen(false);
        } else if (id == R.id.activity_live_chat_inputview_re_zan || id == R.id.activity_live_landscape_controller_bottom_panel_re_zan) {
            sendZan();
        } else if (id == R.id.activity_live_chat_up_btn_submit) {
            sendChat(binding.activityLiveChatUpEditContent);
        } else if (id == R.id.activity_live_error_notice_reply) {
            // Retry only makes sense once the show, and its URL, has loaded.
            if (liveshow != null) {
                startPlayback();
            }
        } else if (id == R.id.live_chat_listview_newmsg) {
            // Jumps to the newest message and hides the new-message button that ChatCallback
            // showed.
            binding.liveChatListview.setSelection(chatAdapter.getCount() - 1);
            binding.liveChatListviewNewmsg.setVisibility(View.GONE);
        } else if (id == R.id.activity_live_chat_inputview_btn_share || id == R.id.activity_live_landscape_controller_bottom_panel_share) {
            if (liveshow != null) {
                SharePopupHelper.createUserSharePopup(this, v, liveshow.getShare(), "" + liveId, "livetype", false);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back in landscape only returns to portrait; a second back leaves the screen.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setFullScreen(false);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (playerView != null) {
            playerView.pause();
        }
        // The barrage pauses with the video, so it does not run on while the screen is hidden.
        danmuControl.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player restarts only if a source was set; the watch timer is not tied to pause and
        // resume.
        if (playerView != null && playerView.hasSource()) {
            playerView.start();
        }
        danmuControl.resume();
    }

    @Override
    protected void onDestroy() {
        if (playerView != null) {
            // The player is released first; the timer is stopped before the leave report, so the
            // watch time sent is final.
            playerView.release();
        }
        if (watchTimer != null && !watchTimer.isUnsubscribed()) {
            watchTimer.unsubscribe();
        }
        danmuControl.destroy();
        reportLeaveLive();
        ChatRoomManager.removeHandler(chatHandler);
        // The chat session is logged out whether leaving the room succeeds or fails.
        ChatRoomManager.quitChatRoom2(new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                ChatRoomManager.logout3();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ChatRoomManager.logout3();
            }
        });
        super.onDestroy();
    }

    /**
     * These listener callbacks are accepted and ignored.
     */
    @Override
    public void onFollowChanged(int targetUid, String targetName, int isFollow) {
    }

    @Override
    public void onLiveViewChanged(LiveView live4All) {
    }

    @Override
    public void notifyUserAction(int uid, int isFollow, int roleType, int sourceType) {
    }

    @Override
    public void onUriSelected(Uri uri) {
    }

    /**
     * 聊天室消息: 0 收到, 1 自己发送成功, -1 发送失败. 消息进聊天列表, 文字消息同时作为弹幕.
     */
    private class ChatCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case ChatRoomManager.RECEIVE_MESSAGE:
                case ChatRoomManager.SEND_SUCCESS:
                    // Only MessageContent payloads are shown; anything else under these codes is
                    // skipped.
                    if (msg.obj instanceof MessageContent) {
                        MessageContent content = (MessageContent) msg.obj;
                        // Measured before adding: with 20 messages and the last visible at index
                        // 19, the list follows to the new message; with the last visible at index
                        // 10, the new-message button appears instead.
                        boolean atBottom = binding.liveChatListview.getLastVisiblePosition() >= chatAdapter.getCount() - 1;
                        chatAdapter.addMessage(content);
                        chatAdapter.notifyDataSetChanged();
                        // A user's own successful message always scrolls into view.
                        if (atBottom || msg.what == ChatRoomManager.SEND_SUCCESS) {
                            binding.liveChatListview.setSelection(chatAdapter.getCount() - 1);
                        } else {
                            binding.liveChatListviewNewmsg.setVisibility(View.VISIBLE);
                        }
                        // Only text messages that carry user info become barrage items.
                        if (content instanceof TextMessage && content.getUserInfo() != null) {
                            TextMessage text = (TextMessage) content;
                            String portrait = text.getUserInfo().getPortraitUri() == null ? "" : text.getUserInfo().getPortraitUri().toString();
                            Danmu danmu = new Danmu(text.getContent(), "", portrait);
                            boolean vertical = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
                            // Own messages and others' messages go to different barrage calls,
                            // each told whether the screen is portrait.
                            if (msg.what == ChatRoomManager.SEND_SUCCESS) {
                                danmuControl.addMyDanmu(danmu, vertical);
                            } else {
                                danmuControl.addLiveDanmu(danmu, vertical);
                            }
                        }
                    }
                    break;
                case ChatRoomManager.SEND_FAILURE:
                    Toast.makeText(LiveActivity.this, getString(R.string.live_sendmsg_error), Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
            // Returning false also lets the Handler's own handleMessage run.
            return false;
        }
    }
}
