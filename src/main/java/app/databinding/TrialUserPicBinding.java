package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.CircleImageView;
import d0.c_2;

/**
 * The whole layout is one CircleImageView, so the root and userPic are the same view object.
 */
public final class TrialUserPicBinding implements c_2 {
  @l0_2
  private final CircleImageView rootView;

  @l0_2
  public final CircleImageView userPic;

  private TrialUserPicBinding(@l0_2 CircleImageView rootView, @l0_2 CircleImageView userPic) {
    this.rootView = rootView;
    this.userPic = userPic;
  }

  @Override
  @l0_2
  public CircleImageView getRoot() {
    return rootView;
  }

  @l0_2
  public static TrialUserPicBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static TrialUserPicBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_trial_user_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static TrialUserPicBinding bind(@l0_2 View rootView) {
    // There are no children to find, so a null root is the only failure and is reported by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by id: the root itself is the picture view, and a root of another type fails this
    // cast.
    CircleImageView userPic = (CircleImageView) rootView;

    return new TrialUserPicBinding((CircleImageView) rootView, userPic);
  }
}
