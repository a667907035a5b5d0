package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import d0.c_2;
import d0.d_2;

/**
 * Holds the views of notify_unfinish_profile_frag; bind fails if any required view is missing, so
 * every public field is set on a built instance.
 */
public final class NotifyUnfinishProfileBinding implements c_2 {
  @l0_2
  private final RelativeLayout rootView;

  @l0_2
  public final TextView btnCompleteProfile;

  @l0_2
  public final ImageView closeButton;

  @l0_2
  public final RelativeLayout profileLayout;

  @l0_2
  public final TextView tvFirst;

  @l0_2
  public final TextView tvSecond;

  @l0_2
  public final TextView tvThird;

  @l0_2
  public final RelativeLayout rootContainer;

  @l0_2
  public final ImageView iconView;

  private NotifyUnfinishProfileBinding(@l0_2 RelativeLayout rootView,
      @l0_2 TextView btnCompleteProfile, @l0_2 ImageView iconView,
      @l0_2 ImageView closeButton, @l0_2 RelativeLayout profileLayout,
      @l0_2 TextView tvFirst, @l0_2 TextView tvSecond, @l0_2 TextView tvThird,
      @l0_2 RelativeLayout rootContainer) {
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
  @l0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static NotifyUnfinishProfileBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static NotifyUnfinishProfileBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand, so the parent's layout params
    // still apply; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.notify_unfinish_profile_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static NotifyUnfinishProfileBinding bind(@l0_2 View rootView) {
    int id;
    // Each lookup records its id before the null check, so the exception below names the first
    // view that was not found.
    missingId: {
      id = R.id.btn_complete_profile;
      TextView btnCompleteProfile = (TextView) d_2.a(rootView, id);
      if (btnCompleteProfile == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iconView = (ImageView) d_2.a(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.pop_unfinish_close;
      ImageView closeButton = (ImageView) d_2.a(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.pop_unfinish_profile_ll;
      RelativeLayout profileLayout = (RelativeLayout) d_2.a(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tvFirst = (TextView) d_2.a(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tvSecond = (TextView) d_2.a(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tvThird = (TextView) d_2.a(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      // The root itself is kept as rootContainer; it is the same object as rootView, so the cast
      // fails if the layout root is not a RelativeLayout.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      return new NotifyUnfinishProfileBinding((RelativeLayout) rootView, btnCompleteProfile,
          iconView, closeButton, profileLayout, tvFirst, tvSecond, tvThird, rootContainer);
    }
    // Reached only when a break left the block; id still holds the id of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
