/*
 * Binds the layout_livevideo_speed_view layout, whose views are inflated straight into a
 * caller-supplied parent: a FrameLayout, a RadioGroup and four RadioButtons. Unlike the other
 * bindings in this package, inflate has no attach flag and no parentless form; the parent itself
 * becomes the root that getRoot returns and that bind searches.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

import java.util.Objects;

public final class LivevideoSpeedViewBinding implements ViewBinding {
  /**
   * Typed View because the root is the caller's parent, whose concrete type this class does not
   * fix.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout livevideoCheckSpeed;

  @NonNull
  public final RadioGroup livevideoCheckSpeedRg;

  @NonNull
  public final RadioButton livevideoCheckSpeedRg0;

  @NonNull
  public final RadioButton livevideoCheckSpeedRg1;

  @NonNull
  public final RadioButton livevideoCheckSpeedRg2;

  @NonNull
  public final RadioButton livevideoCheckSpeedRg3;

  private LivevideoSpeedViewBinding(@NonNull View rootView,
      @NonNull FrameLayout livevideoCheckSpeed, @NonNull RadioGroup livevideoCheckSpeedRg,
      @NonNull RadioButton livevideoCheckSpeedRg0, @NonNull RadioButton livevideoCheckSpeedRg1,
      @NonNull RadioButton livevideoCheckSpeedRg2, @NonNull RadioButton livevideoCheckSpeedRg3) {
    this.rootView = rootView;
    this.livevideoCheckSpeed = livevideoCheckSpeed;
    this.livevideoCheckSpeedRg = livevideoCheckSpeedRg;
    this.livevideoCheckSpeedRg0 = livevideoCheckSpeedRg0;
    this.livevideoCheckSpeedRg1 = livevideoCheckSpeedRg1;
    this.livevideoCheckSpeedRg2 = livevideoCheckSpeedRg2;
    this.livevideoCheckSpeedRg3 = livevideoCheckSpeedRg3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LivevideoSpeedViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent" when no parent is given,
    // before any inflation.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, so they exist as children of
    // parent before bind looks them up.
    inflater.inflate(R.layout.layout_livevideo_speed_view, parent);
    // parent, not the inflated view, is bound; lookups therefore run over all of parent's
    // children, including any it held before this call.
    return bind(parent);
  }

  @NonNull
  public static LivevideoSpeedViewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; the first null breaks out of this block and the throw
    // below names that id. The four buttons are checked rg0 to rg3, so if two are absent the
    // lower-numbered one is reported.
    missingId: {
      id = R.id.livevideo_check_speed;
      FrameLayout livevideoCheckSpeed = ViewBindings.findChildViewById(rootView, id);
      if (livevideoCheckSpeed == null) {
        break missingId;
      }

      id = R.id.livevideo_check_speed_rg;
      RadioGroup livevideoCheckSpeedRg = ViewBindings.findChildViewById(rootView, id);
      if (livevideoCheckSpeedRg == null) {
        break missingId;
      }

      id = R.id.livevideo_check_speed_rg0;
      RadioButton livevideoCheckSpeedRg0 = ViewBindings.findChildViewById(rootView, id);
      if (livevideoCheckSpeedRg0 == null) {
        break missingId;
      }

      id = R.id.livevideo_check_speed_rg1;
      RadioButton livevideoCheckSpeedRg1 = ViewBindings.findChildViewById(rootView, id);
      if (livevideoCheckSpeedRg1 == null) {
        break missingId;
      }

      id = R.id.livevideo_check_speed_rg2;
      RadioButton livevideoCheckSpeedRg2 = ViewBindings.findChildViewById(rootView, id);
      if (livevideoCheckSpeedRg2 == null) {
        break missingId;
      }

      id = R.id.livevideo_check_speed_rg3;
      RadioButton livevideoCheckSpeedRg3 = ViewBindings.findChildViewById(rootView, id);
      if (livevideoCheckSpeedRg3 == null) {
        break missingId;
      }

      // rootView is passed uncast, so any View carrying these children can be bound.
      return new LivevideoSpeedViewBinding(rootView, livevideoCheckSpeed, livevideoCheckSpeedRg,
          livevideoCheckSpeedRg0, livevideoCheckSpeedRg1, livevideoCheckSpeedRg2,
          livevideoCheckSpeedRg3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
