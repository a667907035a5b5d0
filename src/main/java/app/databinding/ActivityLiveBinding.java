/*
 * Wraps one inflated instance of the R.layout.activity_live view tree and exposes each required
 * descendant as a typed final field, so callers avoid repeated findViewById lookups and casts.
 * Both inflate overloads build the tree with LayoutInflater and pass it to bind. bind resolves
 * every id in a fixed order with ViewBindings.findChildViewById, and only when all are found does
 * it hand them to the private constructor. A missing id ends binding with a NullPointerException
 * naming that id's resource entry, so no half-filled instance is returned. The root view must
 * itself be an AirPanelLinearLayout, and it is exposed twice: through getRoot and as liveChatRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.GiftgifView;
import cn.com.brirovan.customview.WrapContentViewPager;

import com.android.airpanel.AirPanelLinearLayout;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * All fields are final and set once by the private constructor, so an instance reflects exactly
 * the tree it was built from. Binding another tree yields a separate instance rather than updating
 * this one.
 */
public final class ActivityLiveBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to AirPanelLinearLayout. It is the same object later stored in
   * liveChatRoot, and getRoot returns it.
   */
  @NonNull
  private final AirPanelLinearLayout rootView;

  /**
   * Each public view field is resolved by bind from the id with matching snake-case spelling, e.g.
   * activity_live_chat for this one. None is ever null in a constructed instance, because bind
   * throws before construction when any lookup fails.
   */
  @NonNull
  public final LinearLayout activityLiveChat;

  @NonNull
  public final LinearLayout activityLiveChatInputview;

  @NonNull
  public final ImageView activityLiveChatInputviewBtnFace;

  @NonNull
  public final ImageView activityLiveChatInputviewBtnFullScreen;

  @NonNull
  public final ImageView activityLiveChatInputviewBtnShare;

  @NonNull
  public final RelativeLayout activityLiveChatInputviewReZan;

  /**
   * One of two EditText fields, the other being activityLiveChatUpEditContent. Code that reads or
   * clears typed text must pick the right one by field, since the type alone does not tell them
   * apart.
   */
  @NonNull
  public final EditText activityLiveChatInputviewSendChat;

  @NonNull
  public final TextView activityLiveChatInputviewTvZanNum;

  @NonNull
  public final ImageView activityLiveChatUpBtnFaceSoft;

  @NonNull
  public final TextView activityLiveChatUpBtnSubmit;

  @NonNull
  public final EditText activityLiveChatUpEditContent;

  @NonNull
  public final LinearLayout activityLiveChatUpLlSoftInput;

  @NonNull
  public final RelativeLayout activityLiveContent;

  /**
   * This field and the four error-notice fields after it are all required by bind, so whichever
   * layout variant is inflated must declare every one of their ids.
   */
  @NonNull
  public final LinearLayout activityLiveErrorNotice;

  @NonNull
  public final LinearLayout activityLiveErrorNoticeContinue;

  @NonNull
  public final ImageView activityLiveErrorNoticeContinueIcon;

  @NonNull
  public final TextView activityLiveErrorNoticeContinueText;

  @NonNull
  public final ImageView activityLiveErrorNoticeReply;

  @NonNull
  public final TextView activityLiveErrorNoticeText;

  @NonNull
  public final RelativeLayout activityLiveHeadview;

  @NonNull
  public final ImageView activityLiveHeadviewCancel;

  @NonNull
  public final RecyclerView activityLiveHeadviewRecycler;

  /**
   * bind's lookup is cast to WrapContentViewPager at assignment. The element with this id must
   * therefore be that class or a subclass, otherwise bind raises ClassCastException instead of the
   * missing-id error.
   */
  @NonNull
  public final WrapContentViewPager activityLiveHeadviewUser;

  /**
   * The landscape controller and its panel fields are looked up unconditionally, whatever the
   * current orientation. This class does no visibility or orientation handling; it only stores the
   * references.
   */
  @NonNull
  public final RelativeLayout activityLiveLandscapeController;

  @NonNull
  public final RelativeLayout activityLiveLandscapeControllerBottomPanel;

  @NonNull
  public final ImageView activityLiveLandscapeControllerBottomPanelChat;

  @NonNull
  public final ImageView activityLiveLandscapeControllerBottomPanelCloseScreen;

  /**
   * The only CheckBox in the binding, so unlike the ImageView controls around it, it keeps its own
   * checked state, which callers can read or observe.
   */
  @NonNull
  public final CheckBox activityLiveLandscapeControllerBottomPanelDanmu;

  @NonNull
  public final ImageView activityLiveLandscapeControllerBottomPanelEmoij;

  @NonNull
  public final RelativeLayout activityLiveLandscapeControllerBottomPanelReZan;

  @NonNull
  public final ImageView activityLiveLandscapeControllerBottomPanelShare;

  @NonNull
  public final TextView activityLiveLandscapeControllerBottomPanelTvZanNum;

  @NonNull
  public final RelativeLayout activityLiveLandscapeControllerTopPanel;

  @NonNull
  public final RelativeLayout activityLiveLandscapeControllerTopPanelInfo;

  @NonNull
  public final WrapContentViewPager activityLiveLandscapeControllerTopPanelInfoVp;

  @NonNull
  public final ImageView activityLiveLandscapeControllerTopPanelRightCancle;

  @NonNull
  public final RecyclerView activityLiveLandscapeControllerTopPanelRightHeaders;

  /**
   * This field and the four after it are found by ids prefixed activity_live_main_video. The
   * binding stores them independently and does not link them to one another.
   */
  @NonNull
  public final RelativeLayout activityLiveMainVideo;

  /**
   * DanmakuView comes from the imported danmaku library. The binding only keeps the reference and
   * neither configures nor starts it.
   */
  @NonNull
  public final DanmakuView activityLiveMainVideoDanmu;

  @NonNull
  public final TextView activityLiveMainVideoGrayH;

  @NonNull
  public final TextView activityLiveMainVideoGrayV;

  @NonNull
  public final ImageView activityLiveMainVideoIvIcon;

  /**
   * Typed TextView even though its name carries no widget suffix; it is found by the id
   * activity_live_more.
   */
  @NonNull
  public final TextView activityLiveMore;

  /**
   * glLandscape and glPortrait are two distinct GridLayouts with separate ids. bind requires both,
   * so the inflated layout must contain both at once regardless of orientation.
   */
  @NonNull
  public final GridLayout glLandscape;

  @NonNull
  public final GridLayout glPortrait;

  /**
   * Holds a nested binding rather than a View: bind finds the view with id include2 and wraps it
   * with LiveGiftviewBinding.bind while building this instance.
   */
  @NonNull
  public final LiveGiftviewBinding include2;

  @NonNull
  public final GiftgifView landGiftview;

  /**
   * The only field not looked up by id. bind assigns the root itself here, so liveChatRoot and
   * getRoot() refer to the same object.
   */
  @NonNull
  public final AirPanelLinearLayout liveChatRoot;

  @NonNull
  public final ListView liveChatListview;

  @NonNull
  public final Button liveChatListviewNewmsg;

  /**
   * One of three RecyclerView fields, alongside activityLiveHeadviewRecycler and
   * activityLiveLandscapeControllerTopPanelRightHeaders. Each is found by its own id, so the three
   * ids must stay distinct in the layout.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private so that only bind creates instances, which means every argument has already passed its
   * null check. Parameter order matches the call in bind exactly, so adding or removing a view
   * means editing the field list, this signature, the assignments and that call together.
   */
  private ActivityLiveBinding(@NonNull AirPanelLinearLayout rootView,
      @NonNull LinearLayout activityLiveChat, @NonNull LinearLayout activityLiveChatInputview,
      @NonNull ImageView activityLiveChatInputviewBtnFace,
      @NonNull ImageView activityLiveChatInputviewBtnFullScreen,
      @NonNull ImageView activityLiveChatInputviewBtnShare,
      @NonNull RelativeLayout activityLiveChatInputviewReZan,
      @NonNull EditText activityLiveChatInputviewSendChat,
      @NonNull TextView activityLiveChatInputviewTvZanNum,
      @NonNull ImageView activityLiveChatUpBtnFaceSoft, @NonNull TextView activityLiveChatUpBtnSubmit,
      @NonNull EditText activityLiveChatUpEditContent,
      @NonNull LinearLayout activityLiveChatUpLlSoftInput,
      @NonNull RelativeLayout activityLiveContent, @NonNull LinearLayout activityLiveErrorNotice,
      @NonNull LinearLayout activityLiveErrorNoticeContinue,
      @NonNull ImageView activityLiveErrorNoticeContinueIcon,
      @NonNull TextView activityLiveErrorNoticeContinueText,
      @NonNull ImageView activityLiveErrorNoticeReply, @NonNull TextView activityLiveErrorNoticeText,
      @NonNull RelativeLayout activityLiveHeadview, @NonNull ImageView activityLiveHeadviewCancel,
      @NonNull RecyclerView activityLiveHeadviewRecycler,
      @NonNull WrapContentViewPager activityLiveHeadviewUser,
      @NonNull RelativeLayout activityLiveLandscapeController,
      @NonNull RelativeLayout activityLiveLandscapeControllerBottomPanel,
      @NonNull ImageView activityLiveLandscapeControllerBottomPanelChat,
      @NonNull ImageView activityLiveLandscapeControllerBottomPanelCloseScreen,
      @NonNull CheckBox activityLiveLandscapeControllerBottomPanelDanmu,
      @NonNull ImageView activityLiveLandscapeControllerBottomPanelEmoij,
      @NonNull RelativeLayout activityLiveLandscapeControllerBottomPanelReZan,
      @NonNull ImageView activityLiveLandscapeControllerBottomPanelShare,
      @NonNull TextView activityLiveLandscapeControllerBottomPanelTvZanNum,
      @NonNull RelativeLayout activityLiveLandscapeControllerTopPanel,
      @NonNull RelativeLayout activityLiveLandscapeControllerTopPanelInfo,
      @NonNull WrapContentViewPager activityLiveLandscapeControllerTopPanelInfoVp,
      @NonNull ImageView activityLiveLandscapeControllerTopPanelRightCancle,
      @NonNull RecyclerView activityLiveLandscapeControllerTopPanelRightHeaders,
      @NonNull RelativeLayout activityLiveMainVideo,
      @NonNull DanmakuView activityLiveMainVideoDanmu, @NonNull TextView activityLiveMainVideoGrayH,
      @NonNull TextView activityLiveMainVideoGrayV, @NonNull ImageView activityLiveMainVideoIvIcon,
      @NonNull TextView activityLiveMore, @NonNull GridLayout glLandscape,
      @NonNull GridLayout glPortrait, @NonNull LiveGiftviewBinding include2,
      @NonNull GiftgifView landGiftview, @NonNull AirPanelLinearLayout liveChatRoot,
      @NonNull ListView liveChatListview, @NonNull Button liveChatListviewNewmsg,
      @NonNull RecyclerView recyclerView) {
    // Plain reference assignments with no validation; all null checks happen in bind before this
    // constructor runs.
    this.rootView = rootView;
    this.activityLiveChat = activityLiveChat;
    this.activityLiveChatInputview = activityLiveChatInputview;
    this.activityLiveChatInputviewBtnFace = activityLiveChatInputviewBtnFace;
    this.activityLiveChatInputviewBtnFullScreen = activityLiveChatInputviewBtnFullScreen;
    this.activityLiveChatInputviewBtnShare = activityLiveChatInputviewBtnShare;
    this.activityLiveChatInputviewReZan = activityLiveChatInputviewReZan;
    this.activityLiveChatInputviewSendChat = activityLiveChatInputviewSendChat;
    this.activityLiveChatInputviewTvZanNum = activityLiveChatInputviewTvZanNum;
    this.activityLiveChatUpBtnFaceSoft = activityLiveChatUpBtnFaceSoft;
    this.activityLiveChatUpBtnSubmit = activityLiveChatUpBtnSubmit;
    this.activityLiveChatUpEditContent = activityLiveChatUpEditContent;
    this.activityLiveChatUpLlSoftInput = activityLiveChatUpLlSoftInput;
    this.activityLiveContent = activityLiveContent;
    this.activityLiveErrorNotice = activityLiveErrorNotice;
    this.activityLiveErrorNoticeContinue = activityLiveErrorNoticeContinue;
    this.activityLiveErrorNoticeContinueIcon = activityLiveErrorNoticeContinueIcon;
    this.activityLiveErrorNoticeContinueText = activityLiveErrorNoticeContinueText;
    this.activityLiveErrorNoticeReply = activityLiveErrorNoticeReply;
    this.activityLiveErrorNoticeText = activityLiveErrorNoticeText;
    this.activityLiveHeadview = activityLiveHeadview;
    this.activityLiveHeadviewCancel = activityLiveHeadviewCancel;
    this.activityLiveHeadviewRecycler = activityLiveHeadviewRecycler;
    this.activityLiveHeadviewUser = activityLiveHeadviewUser;
    this.activityLiveLandscapeController = activityLiveLandscapeController;
    this.activityLiveLandscapeControllerBottomPanel = activityLiveLandscapeControllerBottomPanel;
    this.activityLiveLandscapeControllerBottomPanelChat = activityLiveLandscapeControllerBottomPanelChat;
    this.activityLiveLandscapeControllerBottomPanelCloseScreen = activityLiveLandscapeControllerBottomPanelCloseScreen;
    this.activityLiveLandscapeControllerBottomPanelDanmu = activityLiveLandscapeControllerBottomPanelDanmu;
    this.activityLiveLandscapeControllerBottomPanelEmoij = activityLiveLandscapeControllerBottomPanelEmoij;
    this.activityLiveLandscapeControllerBottomPanelReZan = activityLiveLandscapeControllerBottomPanelReZan;
    this.activityLiveLandscapeControllerBottomPanelShare = activityLiveLandscapeControllerBottomPanelShare;
    this.activityLiveLandscapeControllerBottomPanelTvZanNum = activityLiveLandscapeControllerBottomPanelTvZanNum;
    this.activityLiveLandscapeControllerTopPanel = activityLiveLandscapeControllerTopPanel;
    this.activityLiveLandscapeControllerTopPanelInfo = activityLiveLandscapeControllerTopPanelInfo;
    this.activityLiveLandscapeControllerTopPanelInfoVp = activityLiveLandscapeControllerTopPanelInfoVp;
    this.activityLiveLandscapeControllerTopPanelRightCancle = activityLiveLandscapeControllerTopPanelRightCancle;
    this.activityLiveLandscapeControllerTopPanelRightHeaders = activityLiveLandscapeControllerTopPanelRightHeaders;
    this.activityLiveMainVideo = activityLiveMainVideo;
    this.activityLiveMainVideoDanmu = activityLiveMainVideoDanmu;
    this.activityLiveMainVideoGrayH = activityLiveMainVideoGrayH;
    this.activityLiveMainVideoGrayV = activityLiveMainVideoGrayV;
    this.activityLiveMainVideoIvIcon = activityLiveMainVideoIvIcon;
    this.activityLiveMore = activityLiveMore;
    this.glLandscape = glLandscape;
    this.glPortrait = glPortrait;
    // Stores the nested binding object produced by LiveGiftviewBinding.bind, not the include2 view
    // found by id.
    this.include2 = include2;
    this.landGiftview = landGiftview;
    // Receives the same reference that was stored in rootView just above, so the two fields alias
    // one view.
    this.liveChatRoot = liveChatRoot;
    this.liveChatListview = liveChatListview;
    this.liveChatListviewNewmsg = liveChatListviewNewmsg;
    this.recyclerView = recyclerView;
  }

  /**
   * Implements ViewBinding.getRoot with the narrower AirPanelLinearLayout return type, sparing
   * callers a cast.
   */
  @Override
  @NonNull
  public AirPanelLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The returned root has no parent, so the caller must
   * install it, e.g. with Activity.setContentView(binding.getRoot()); its layout_* attributes get
   * no parent-derived LayoutParams.
   */
  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_live and binds it. When attachToParent is true, the root is added to parent
   * after inflation, which requires parent to be non-null.
   */
  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so inflate returns the layout root
    // itself rather than parent. A non-null parent still supplies LayoutParams for the root's
    // layout_* attributes.
    View root = inflater.inflate(R.layout.activity_live, parent, false);
    // Attaching separately with addView keeps root as the view bind receives. Had inflate
    // attached, it would have returned parent, and bind would search from and cast the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere, as long as it contains every required id and its root
   * is an AirPanelLinearLayout. Otherwise it throws NullPointerException for an absent id, or
   * ClassCastException for a view of the wrong type.
   */
  @NonNull
  public static ActivityLiveBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one ends the block and is reported.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path after it, with id
    // still holding the offending resource id; only the return inside the block bypasses that
    // path.
    missingId: {
      // id is reassigned before every lookup so that at any break it names the view that was just
      // not found. Example: if activity_live_content is absent, the lookups after it never run and
      // the message names that entry.
      id = R.id.activity_live_chat;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null on no match. Its generic return type means the cast to LinearLayout happens here at
      // assignment.
      LinearLayout activityLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (activityLiveChat == null) {
        break missingId;
      }

      id = R.id.activity_live_chat_inputview;
      LinearLayout activityLiveChatInputview = ViewBindings.findChildViewById(rootView, id);
      if (activityLiveChatInputview == null) {
        break missingId;
      }

      id = R.id.activity_live_chat_inputview_btn_face;
      ImageView activityLiveChatInputviewBtnFace = ViewBindings.findChildViewById(rootView, id);
      if (activityLiveChatInputviewBtnFace == null) {
        break missingId;
      }

      id = R.id.activity_live_chat_inputview_btn_full_screen;
      ImageView activityLiveChatInputviewBtnFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (activityLiveChatInputviewBtnFullScreen == null) {
        break missingId;
      }

      id = R.id.activity_live_chat_inputview_btn_share;
      ImageView activityLiveChatInputviewBtnShare = ViewBindings.findChildViewById(rootView, id);
      if (activityLiveChatInputviewBtnShare == null) {
        break missingId;
      }

      id = R.id.activity_live_chat_inputview_re_zan;
      RelativeLayout activityLiveChatInputviewReZan = ViewBindings.findChildViewById(rootView, id);
      if (activityLiveChatInputviewReZan == null) {
        break missingId;
      }

      id = R.id.activity_live_chat_inputview_send_chat;
      EditText activityLiveChatInputviewSendChat = ViewBindings.findChildViewById(rootView, id);
      if (activityLiveChatInputviewSendChat == null) {
        break missingId;
      }

      id = R.id.activity_live_chat_inputview_tv_zan_num;
      TextView activityLiveChatInputviewTvZanNum = ViewBindings.findChildViewById(rootView, id);
      if (activityLiveChatInputviewTvZanNum == null) {
        break missingId;
      }

      id = R.id.activity_live_chat_up_btn_face_soft;
      ImageView activityLiveChatUpBtnFaceSoft = ViewBindings.findChildViewById(rootView, id);
      if (activityLiveChatUpBtnFaceSoft == null) {
        break missingId;
      }

      id = R.id.activity_live_chat_up_btn_submit;
      TextView activityLiveChatUpBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (activityLiveChatUpBtnSubmit == null) {
        break missingId;
      }

      id = R.id.activity_live_chat_up_edit_content;
      EditText activityLiveChatUpEditContent = ViewBindings.findChildViewById(rootView, id);
      if (activityLiveChatUpEditContent == null) {
        break missingId;
      }

      id = R.id.activity_live_chat_up_ll_soft_input;
      LinearLayout activityLiveChatUpLlSoftInput = ViewBindings.findChildViewById(rootView, id);
      if (activityLiveChatUpLlSoftInput == null) {
        break missingId;
      }

      // Lookup order decides which id is reported when several are missing: only the first absent
      // one in this sequence appears in the message.
      id = R.id.activity_live_content;
      RelativeLayout activityLiveContent = ViewBindings.findChildViewById(rootView, id);
      if (activityLiveContent == null) {
        break missingId;
      }

      id = R.id.activity_live_error_notice;
      LinearLayout activityLiveErrorNotice = ViewBindings.findChildViewById(rootView, id);
      if (activityLiveErrorNotice == null) {
        break missingId;
      }

      id = R.id.activity_live_error_notice_continue;
      LinearLayout activityLiveErrorNoticeContinue = ViewBindings.findChildViewById(rootView, id);
      if (activityLiveErrorNoticeContinue == null) {
        break missingId;
      }

      id = R.id.activity_live_error_notice_continue_icon;
      ImageView activityLiveErrorNoticeContinueIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityLiveErrorNoticeContinueIcon == null) {
        break missingId;
      }

      id = R.id.activity_live_error_notice_continue_text;
      TextView activityLiveErrorNoticeContinueText = ViewBindings.findChildViewById(rootView, id);
      if (activityLiveErrorNoticeContinueText == null) {
        break missingId;
      }

      id = R.id.activity_live_error_notice_reply;
      ImageView activityLiveErrorNoticeReply = ViewBindings.findChildViewById(rootView, id);
      if (activityLiveErrorNoticeReply == null) {
        break missingId;
      }

      id = R.id.activity_live_error_notice_text;
      TextView activityLiveErrorNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (activityLiveErrorNoticeText == null) {
        break missingId;
      }

      id = R.id.activity_live_headview;
      RelativeLayout activityLiveHeadview = ViewBindings.findChildViewById(rootView, id);
      if (activityLiveHeadview == null) {
        break missingId;
      }

      id = R.id.activity_live_headview_cancel;
      ImageView activityLiveHeadviewCancel = ViewBindings.findChildViewById(rootView, id);
      if (activityLiveHeadviewCancel == null) {
        break missingId;
      }

      id = R.id.activity_live_headview_recycler;
      RecyclerView activityLiveHeadviewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (activityLiveHeadviewRecycler == null) {
        break missingId;
      }

      // Cast to the project's WrapContentViewPager at this assignment; a different view class
      // under this id fails here with ClassCastException, before any later id is checked.
      id = R.id.activity_live_headview_user;
      WrapContentViewPager activityLiveHeadviewUser = ViewBindings.findChildViewById(rootView, id);
      if (activityLiveHeadviewUser == null) {
        break missingId;
      }

      id = R.id.activity_live_landscape_controller;
      RelativeLayout activityLiveLandscapeController = ViewBindings.findChildViewById(rootView, id);
      if (activityLiveLandscapeController == null) {
        break missingId;
      }

      id = R.id.activity_live_landscape_controller_bottom_panel;
      RelativeLayout activityLiveLandscapeControllerBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (activityLiveLandscapeControllerBottomPanel == null) {
        break missingId;
      }

      id = R.id.activity_live_landscape_controller_bottom_panel_chat;
      ImageView activityLiveLandscapeControllerBottomPanelChat = ViewBindings.findChildViewById(rootView, id);
      if (activityLiveLandscapeControllerBottomPanelChat == null) {
        break missingId;
      }

      id = R.id.activity_live_landscape_controller_bottom_panel_close_screen;
      ImageView activityLiveLandscapeControllerBottomPanelCloseScreen = ViewBindings.findChildViewById(rootView, id);
      if (activityLiveLandscapeControllerBottomPanelCloseScreen == null) {
        break missingId;
      }

      // Assigned to CheckBox, so the view under this id must be a CheckBox or subclass, not a
      // plain ImageView like its neighbours.
      id = R.id.activity_live_landscape_controller_bottom_panel_danmu;
      CheckBox activityLiveLandscapeControllerBottomPanelDanmu = ViewBindings.findChildViewById(rootView, id);
      if (activityLiveLandscapeControllerBottomPanelDanmu == null) {
        break missingId;
      }

      id = R.id.activity_live_landscape_controller_bottom_panel_emoij;
      ImageView activityLiveLandscapeControllerBottomPanelEmoij = ViewBindings.findChildViewById(rootView, id);
      if (activityLiveLandscapeControllerBottomPanelEmoij == null) {
        break missingId;
      }

      id = R.id.activity_live_landscape_controller_bottom_panel_re_zan;
      RelativeLayout activityLiveLandscapeControllerBottomPanelReZan = ViewBindings.findChildViewById(rootView, id);
      if (activityLiveLandscapeControllerBottomPanelReZan == null) {
        break missingId;
      }

      id = R.id.activity_live_landscape_controller_bottom_panel_share;
      ImageView activityLiveLandscapeControllerBottomPanelShare = ViewBindings.findChildViewById(rootView, id);
      if (activityLiveLandscapeControllerBottomPanelShare == null) {
        break missingId;
      }

      id = R.id.activity_live_landscape_controller_bottom_panel_tv_zan_num;
      TextView activityLiveLandscapeControllerBottomPanelTvZanNum = ViewBindings.findChildViewById(rootView, id);
      if (activityLiveLandscapeControllerBottomPanelTvZanNum == null) {
        break missingId;
      }

      id = R.id.activity_live_landscape_controller_top_panel;
      RelativeLayout activityLiveLandscapeControllerTopPanel = ViewBindings.findChildViewById(rootView, id);
      if (activityLiveLandscapeControllerTopPanel == null) {
        break missingId;
      }

      id = R.id.activity_live_landscape_controller_top_panel_info;
      RelativeLayout activityLiveLandscapeControllerTopPanelInfo = ViewBindings.findChildViewById(rootView, id);
      if (activityLiveLandscapeControllerTopPanelInfo == null) {
        break missingId;
      }

      id = R.id.activity_live_landscape_controller_top_panel_info_vp;
      WrapContentViewPager activityLiveLandscapeControllerTopPanelInfoVp = ViewBindings.findChildViewById(rootView, id);
      if (activityLiveLandscapeControllerTopPanelInfoVp == null) {
        break missingId;
      }

      id = R.id.activity_live_landscape_controller_top_panel_right_cancle;
      ImageView activityLiveLandscapeControllerTopPanelRightCancle = ViewBindings.findChildViewById(rootView, id);
      if (activityLiveLandscapeControllerTopPanelRightCancle == null) {
        break missingId;
      }

      id = R.id.activity_live_landscape_controller_top_panel_right_headers;
      RecyclerView activityLiveLandscapeControllerTopPanelRightHeaders = ViewBindings.findChildViewById(rootView, id);
      if (activityLiveLandscapeControllerTopPanelRightHeaders == null) {
        break missingId;
      }

      id = R.id.activity_live_main_video;
      RelativeLayout activityLiveMainVideo = ViewBindings.findChildViewById(rootView, id);
      if (activityLiveMainVideo == null) {
        break missingId;
      }

      // The DanmakuView is only located here; nothing in bind prepares or starts it.
      id = R.id.activity_live_main_video_danmu;
      DanmakuView activityLiveMainVideoDanmu = ViewBindings.findChildViewById(rootView, id);
      if (activityLiveMainVideoDanmu == null) {
        break missingId;
      }

      id = R.id.activity_live_main_video_gray_h;
      TextView activityLiveMainVideoGrayH = ViewBindings.findChildViewById(rootView, id);
      if (activityLiveMainVideoGrayH == null) {
        break missingId;
      }

      id = R.id.activity_live_main_video_gray_v;
      TextView activityLiveMainVideoGrayV = ViewBindings.findChildViewById(rootView, id);
      if (activityLiveMainVideoGrayV == null) {
        break missingId;
      }

      id = R.id.activity_live_main_video_iv_icon;
      ImageView activityLiveMainVideoIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityLiveMainVideoIvIcon == null) {
        break missingId;
      }

      id = R.id.activity_live_more;
      TextView activityLiveMore = ViewBindings.findChildViewById(rootView, id);
      if (activityLiveMore == null) {
        break missingId;
      }

      // Both grid ids are checked in sequence, so a layout that declares only one of them fails
      // binding at the first one it lacks.
      id = R.id.gl_landscape;
      GridLayout glLandscape = ViewBindings.findChildViewById(rootView, id);
      if (glLandscape == null) {
        break missingId;
      }

      id = R.id.gl_portrait;
      GridLayout glPortrait = ViewBindings.findChildViewById(rootView, id);
      if (glPortrait == null) {
        break missingId;
      }

      // Fetched as a plain View and not cast here; it is passed unchanged to
      // LiveGiftviewBinding.bind on the next step.
      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // The included layout is bound mid-sequence. If that call throws, the exception propagates
      // from here, and the lookups for land_giftview and later ids never run.
      LiveGiftviewBinding binding_include2 = LiveGiftviewBinding.bind(include2);

      id = R.id.land_giftview;
      GiftgifView landGiftview = ViewBindings.findChildViewById(rootView, id);
      if (landGiftview == null) {
        break missingId;
      }

      // The root becomes liveChatRoot with no id lookup. If the root is another type, this cast
      // fails with ClassCastException rather than through the missing-id path.
      AirPanelLinearLayout liveChatRoot = (AirPanelLinearLayout) rootView;

      id = R.id.live_chat_listview;
      ListView liveChatListview = ViewBindings.findChildViewById(rootView, id);
      if (liveChatListview == null) {
        break missingId;
      }

      id = R.id.live_chat_listview_newmsg;
      Button liveChatListviewNewmsg = ViewBindings.findChildViewById(rootView, id);
      if (liveChatListviewNewmsg == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means every lookup succeeded.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Arguments must line up with the constructor's parameters. Several neighbours share a type,
      // such as consecutive ImageViews or TextViews, so a swapped pair would still compile and
      // silently assign views to the wrong fields.
      return new ActivityLiveBinding((AirPanelLinearLayout) rootView, activityLiveChat,
          activityLiveChatInputview, activityLiveChatInputviewBtnFace,
          activityLiveChatInputviewBtnFullScreen, activityLiveChatInputviewBtnShare,
          activityLiveChatInputviewReZan, activityLiveChatInputviewSendChat,
          activityLiveChatInputviewTvZanNum, activityLiveChatUpBtnFaceSoft,
          activityLiveChatUpBtnSubmit, activityLiveChatUpEditContent, activityLiveChatUpLlSoftInput,
          activityLiveContent, activityLiveErrorNotice, activityLiveErrorNoticeContinue,
          activityLiveErrorNoticeContinueIcon, activityLiveErrorNoticeContinueText,
          activityLiveErrorNoticeReply, activityLiveErrorNoticeText, activityLiveHeadview,
          activityLiveHeadviewCancel, activityLiveHeadviewRecycler, activityLiveHeadviewUser,
          activityLiveLandscapeController, activityLiveLandscapeControllerBottomPanel,
          activityLiveLandscapeControllerBottomPanelChat,
          activityLiveLandscapeControllerBottomPanelCloseScreen,
          activityLiveLandscapeControllerBottomPanelDanmu,
          activityLiveLandscapeControllerBottomPanelEmoij,
          activityLiveLandscapeControllerBottomPanelReZan,
          activityLiveLandscapeControllerBottomPanelShare,
          activityLiveLandscapeControllerBottomPanelTvZanNum,
          activityLiveLandscapeControllerTopPanel, activityLiveLandscapeControllerTopPanelInfo,
          activityLiveLandscapeControllerTopPanelInfoVp,
          activityLiveLandscapeControllerTopPanelRightCancle,
          activityLiveLandscapeControllerTopPanelRightHeaders, activityLiveMainVideo,
          activityLiveMainVideoDanmu, activityLiveMainVideoGrayH, activityLiveMainVideoGrayV,
          activityLiveMainVideoIvIcon, activityLiveMore, glLandscape, glPortrait,
          binding_include2, landGiftview, liveChatRoot, liveChatListview, liveChatListviewNewmsg,
          recyclerView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message identifies the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned. For example, a missing live_chat_listview produces a message
    // ending in id/live_chat_listview.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
