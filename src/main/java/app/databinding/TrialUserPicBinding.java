/*
 * Binds the item_trial_user_pic layout, whose root is itself a CircleImageView with no child
 * lookups. bind reuses that root as the userPic field, so both references point at the same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.CircleImageView;
import androidx.viewbinding.ViewBinding;

public final class TrialUserPicBinding implements ViewBinding {
  @NonNull
  private final CircleImageView rootView;

  /**
   * The same object as rootView, because bind passes the root for both constructor arguments.
   */
  @NonNull
  public final CircleImageView userPic;

  private TrialUserPicBinding(@NonNull CircleImageView rootView, @NonNull CircleImageView userPic) {
    this.rootView = rootView;
    this.userPic = userPic;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static TrialUserPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrialUserPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_trial_user_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrialUserPicBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only null guard, and its message
    // is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CircleImageView fails here with ClassCastException.
    CircleImageView userPic = (CircleImageView) rootView;

    return new TrialUserPicBinding((CircleImageView) rootView, userPic);
  }
}
