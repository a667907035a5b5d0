/*
 * Binds the layout_livevideo_bottombar layout, a LinearLayout root holding seek bars, image views,
 * text views and a RecyclerView, to typed fields. Callers get a binding from either inflate
 * overload or by calling bind on an existing root. bind looks up the 17 required children in a
 * fixed sequence and throws with the resource name of the first absent one. The root is exposed
 * both by getRoot and by the bottomBar field, so both refer to one view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LivevideoBottombarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind assigns the root itself here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout bottomBar;

  /**
   * A second SeekBar besides playerSeek. The two come from separate ids and are distinct widgets.
   */
  @NonNull
  public final SeekBar danmakuPlayerSeek;

  /**
   * Typed as RelativeLayout, while llBottomBarDanmu is a LinearLayout. Each type is enforced by
   * the implicit cast at its lookup in bind.
   */
  @NonNull
  public final RelativeLayout llBottomBar;

  @NonNull
  public final LinearLayout llBottomBarDanmu;

  @NonNull
  public final ImageView ivDanmakuControl;

  @NonNull
  public final ImageView ivDanmakuEnmoji;

  @NonNull
  public final ImageView ivDanmakuSend;

  @NonNull
  public final ImageView ivDanmakuShare;

  /**
   * Holds a LinearLayout, so image calls for this control have to go through ivFullscreenImg.
   */
  @NonNull
  public final LinearLayout ivFullscreen;

  @NonNull
  public final ImageView ivFullscreenImg;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final SeekBar playerSeek;

  @NonNull
  public final TextView tvCurTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvSeparator;

  @NonNull
  public final TextView tvSpeed;

  /**
   * Nothing in this class sets an adapter on it, so the caller has to supply one.
   */
  @NonNull
  public final RecyclerView bottomRecycleView;

  @NonNull
  public final LinearLayout timeBar;

  /**
   * Private, so instances come only from bind after every looked-up argument has passed its null
   * check. The root arrives twice, as rootView and as bottomBar.
   */
  private LivevideoBottombarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull SeekBar danmakuPlayerSeek,
      @NonNull RelativeLayout llBottomBar, @NonNull LinearLayout llBottomBarDanmu,
      @NonNull ImageView ivDanmakuControl, @NonNull ImageView ivDanmakuEnmoji,
      @NonNull ImageView ivDanmakuSend, @NonNull ImageView ivDanmakuShare,
      @NonNull LinearLayout ivFullscreen, @NonNull ImageView ivFullscreenImg,
      @NonNull ImageView ivPlay, @NonNull SeekBar playerSeek, @NonNull TextView tvCurTime,
      @NonNull TextView tvEndTime, @NonNull TextView tvSeparator, @NonNull TextView tvSpeed,
      @NonNull RecyclerView bottomRecycleView, @NonNull LinearLayout timeBar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.danmakuPlayerSeek = danmakuPlayerSeek;
    this.llBottomBar = llBottomBar;
    this.llBottomBarDanmu = llBottomBarDanmu;
    this.ivDanmakuControl = ivDanmakuControl;
    this.ivDanmakuEnmoji = ivDanmakuEnmoji;
    this.ivDanmakuSend = ivDanmakuSend;
    this.ivDanmakuShare = ivDanmakuShare;
    this.ivFullscreen = ivFullscreen;
    this.ivFullscreenImg = ivFullscreenImg;
    this.ivPlay = ivPlay;
    this.playerSeek = playerSeek;
    this.tvCurTime = tvCurTime;
    this.tvEndTime = tvEndTime;
    this.tvSeparator = tvSeparator;
    this.tvSpeed = tvSpeed;
    this.bottomRecycleView = bottomRecycleView;
    this.timeBar = timeBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivevideoBottombarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivevideoBottombarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for LayoutParams. When attachToParent is true, parent must be non-null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_livevideo_bottombar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Writes id just before each lookup, so on a break id names the missing view. For example, if
   * livevideo_ll_bottom_bar_tv_speed alone is absent, the first 14 lookups succeed and id holds
   * that value at the break. The exception then reads Missing required view with ID: plus its full
   * resource name.
   */
  @NonNull
  public static LivevideoBottombarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any child lookup, so a root that is not a LinearLayout throws
      // ClassCastException before a missing child could be reported.
      LinearLayout bottomBar = (LinearLayout) rootView;

      id = R.id.livevideo_danmaku_player_seek;
      SeekBar danmakuPlayerSeek = ViewBindings.findChildViewById(rootView, id);
      if (danmakuPlayerSeek == null) {
        break missingId;
      }

      id = R.id.livevideo_ll_bottom_bar;
      RelativeLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.livevideo_ll_bottom_bar_danmu;
      LinearLayout llBottomBarDanmu = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBarDanmu == null) {
        break missingId;
      }

      id = R.id.livevideo_ll_bottom_bar_iv_danmaku_control;
      ImageView ivDanmakuControl = ViewBindings.findChildViewById(rootView, id);
      if (ivDanmakuControl == null) {
        break missingId;
      }

      id = R.id.livevideo_ll_bottom_bar_iv_danmaku_enmoji;
      ImageView ivDanmakuEnmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivDanmakuEnmoji == null) {
        break missingId;
      }

      id = R.id.livevideo_ll_bottom_bar_iv_danmaku_send;
      ImageView ivDanmakuSend = ViewBindings.findChildViewById(rootView, id);
      if (ivDanmakuSend == null) {
        break missingId;
      }

      id = R.id.livevideo_ll_bottom_bar_iv_danmaku_share;
      ImageView ivDanmakuShare = ViewBindings.findChildViewById(rootView, id);
      if (ivDanmakuShare == null) {
        break missingId;
      }

      id = R.id.livevideo_ll_bottom_bar_iv_fullscreen;
      LinearLayout ivFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullscreen == null) {
        break missingId;
      }

      id = R.id.livevideo_ll_bottom_bar_iv_fullscreen_img;
      ImageView ivFullscreenImg = ViewBindings.findChildViewById(rootView, id);
      if (ivFullscreenImg == null) {
        break missingId;
      }

      id = R.id.livevideo_ll_bottom_bar_iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.livevideo_ll_bottom_bar_player_seek;
      SeekBar playerSeek = ViewBindings.findChildViewById(rootView, id);
      if (playerSeek == null) {
        break missingId;
      }

      id = R.id.livevideo_ll_bottom_bar_tv_cur_time;
      TextView tvCurTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurTime == null) {
        break missingId;
      }

      id = R.id.livevideo_ll_bottom_bar_tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.livevideo_ll_bottom_bar_tv_separator;
      TextView tvSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tvSeparator == null) {
        break missingId;
      }

      id = R.id.livevideo_ll_bottom_bar_tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // The implicit cast expects the androidx RecyclerView, so the layout must declare that class
      // for this id.
      id = R.id.livevideo_ll_bottom_recycleview;
      RecyclerView bottomRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (bottomRecycleView == null) {
        break missingId;
      }

      id = R.id.livevideo_ll_bottom_time_bar;
      LinearLayout timeBar = ViewBindings.findChildViewById(rootView, id);
      if (timeBar == null) {
        break missingId;
      }

      // The root is passed twice here, once as rootView and once as bottomBar; both fields end up
      // holding the same reference.
      return new LivevideoBottombarBinding((LinearLayout) rootView, bottomBar, danmakuPlayerSeek,
          llBottomBar, llBottomBarDanmu, ivDanmakuControl, ivDanmakuEnmoji, ivDanmakuSend,
          ivDanmakuShare, ivFullscreen, ivFullscreenImg, ivPlay, playerSeek, tvCurTime, tvEndTime,
          tvSeparator, tvSpeed, bottomRecycleView, timeBar);
    }
    // getResourceName gives the package:type/entry form of the id. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
