/*
 * Gives typed access to a layout with a RelativeLayout root. inflate builds the tree, and bind
 * resolves seven child views by id, throwing with the name of the first one absent. The root is
 * exposed twice: privately behind getRoot and as the public rootContainer field. Both point at the
 * same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotifyUnfinishProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCompleteProfile;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RelativeLayout profileLayout;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  /**
   * Same object as rootView; it comes from a cast of the root, not from an id lookup, so it can
   * never cause a missing-view failure.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final ImageView iconView;

  /**
   * Parameter order differs from field declaration order, with iconView second here. Arguments
   * must follow this signature, as bind does.
   */
  private NotifyUnfinishProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCompleteProfile, @NonNull ImageView iconView,
      @NonNull ImageView closeButton, @NonNull RelativeLayout profileLayout,
      @NonNull TextView tvFirst, @NonNull TextView tvSecond, @NonNull TextView tvThird,
      @NonNull RelativeLayout rootContainer) {
    this.rootView = rootView;
    this.btnCompleteProfile = btnCompleteProfile;
    this.iconView = iconView;
    this.closeButton = closeButton;
    this.profileLayout = profileLayout;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyUnfinishProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout attributes get no parent-based params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyUnfinishProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or the addView below throws.
    View root = inflater.inflate(R.layout.notify_unfinish_profile_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyUnfinishProfileBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so whichever lookup breaks leaves its own id behind for
    // the error message.
    missingId: {
      id = R.id.btn_complete_profile;
      TextView btnCompleteProfile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteProfile == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.pop_unfinish_close;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.pop_unfinish_profile_ll;
      RelativeLayout profileLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tvFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tvSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tvThird = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      // A plain cast of the root with no lookup. If the root is not a RelativeLayout, this throws
      // ClassCastException.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      return new NotifyUnfinishProfileBinding((RelativeLayout) rootView, btnCompleteProfile,
          iconView, closeButton, profileLayout, tvFirst, tvSecond, tvThird, rootContainer);
    }
    // Example: with the button, icon and close views present but the inner profile layout missing,
    // id holds the profile layout's id here and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
