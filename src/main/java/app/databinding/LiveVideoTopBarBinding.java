/*
 * Gives typed access to the views of the live-video top bar layout, which is inflated straight
 * into a parent supplied by the caller. inflate adds the layout's views to that parent and then
 * calls bind on the parent, so the parent itself becomes the binding's root. bind looks up eight
 * required child views by ID in a fixed order. It either builds a binding holding all of them or
 * throws on the first one missing. Every field is final and is set once in the private
 * constructor, so a binding can only be obtained through bind or inflate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirovan.R;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveVideoTopBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvSystemTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout windowTopBar;

  @NonNull
  public final ImageView ivBackWindow;

  @NonNull
  public final ImageView ivDanmu;

  private LiveVideoTopBarBinding(@NonNull View rootView, @NonNull LinearLayout topBar,
      @NonNull ImageView ivBack, @NonNull TextView tvSettings, @NonNull TextView tvSystemTime,
      @NonNull TextView tvTitle, @NonNull RelativeLayout windowTopBar,
      @NonNull ImageView ivBackWindow, @NonNull ImageView ivDanmu) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.ivBack = ivBack;
    this.tvSettings = tvSettings;
    this.tvSystemTime = tvSystemTime;
    this.tvTitle = tvTitle;
    this.windowTopBar = windowTopBar;
    this.ivBackWindow = ivBackWindow;
    this.ivDanmu = ivDanmu;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveVideoTopBarBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. After a break out of the labelled block, the throw
    // below can then name exactly the view that was not found.
    int id;
    // Each failed lookup breaks out of this block. The throw after it is skipped only by the
    // return at the end, which is reached once all eight views are found.
    missingId: {
      id = R.id.livevideo_fullscreen_top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.livevideo_fullscreen_top_bar_iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.livevideo_fullscreen_top_bar_tv_settings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.livevideo_fullscreen_top_bar_tv_system_time;
      TextView tvSystemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemTime == null) {
        break missingId;
      }

      id = R.id.livevideo_fullscreen_top_bar_tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.livevideo_window_top_bar;
      RelativeLayout windowTopBar = ViewBindings.findChildViewById(rootView, id);
      if (windowTopBar == null) {
        break missingId;
      }

      id = R.id.livevideo_window_top_bar_iv_back_window;
      ImageView ivBackWindow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackWindow == null) {
        break missingId;
      }

      id = R.id.livevideo_window_top_bar_iv_danmu;
      ImageView ivDanmu = ViewBindings.findChildViewById(rootView, id);
      if (ivDanmu == null) {
        break missingId;
      }

      return new LiveVideoTopBarBinding(rootView, topBar, ivBack, tvSettings, tvSystemTime, tvTitle,
          windowTopBar, ivBackWindow, ivDanmu);
    }
    // Turns the numeric ID into its resource name for a readable message. For example, if
    // livevideo_window_top_bar was the first view missing, its full resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LiveVideoTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with a NullPointerException whose message is "parent", because there is no
    // group to inflate into.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent. That is why the return value is ignored and parent is bound instead.
    inflater.inflate(R.layout.layout_livevideo_topbar, parent);
    return bind(parent);
  }
}
