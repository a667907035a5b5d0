package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import d0.c_2;
import d0.d_2;

/**
 * Holds the image and two text views of the item_userdetail_experience layout.
 */
public final class UserDetailExperienceBinding implements c_2 {
  @l0_2
  private final ConstraintLayout root;

  @l0_2
  public final ImageView idTimeIv;

  @l0_2
  public final TextView experienceContent;

  @l0_2
  public final TextView experienceTime;

  private UserDetailExperienceBinding(@l0_2 ConstraintLayout root,
      @l0_2 ImageView idTimeIv, @l0_2 TextView experienceContent,
      @l0_2 TextView experienceTime) {
    this.root = root;
    this.idTimeIv = idTimeIv;
    this.experienceContent = experienceContent;
    this.experienceTime = experienceTime;
  }

  @Override
  @l0_2
  public ConstraintLayout getRoot() {
    return root;
  }

  @l0_2
  public static UserDetailExperienceBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static UserDetailExperienceBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attaching is done separately so the same bind path serves both
    // cases.
    View root = inflater.inflate(R.layout.item_userdetail_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static UserDetailExperienceBinding bind(@l0_2 View rootView) {
    // id holds the view being looked up, for the error message
    int id;
    // Views are looked up in this order and the first missing one is reported through id.
    missingId: {
      id = R.id.id_time_iv;
      ImageView idTimeIv = (ImageView) d_2.a(rootView, id);
      if (idTimeIv == null) {
        break missingId;
      }

      id = R.id.item_userdetail_experience_content_tv;
      TextView experienceContent = (TextView) d_2.a(rootView, id);
      if (experienceContent == null) {
        break missingId;
      }

      id = R.id.item_userdetail_experience_time_tv;
      TextView experienceTime = (TextView) d_2.a(rootView, id);
      if (experienceTime == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new UserDetailExperienceBinding((ConstraintLayout) rootView, idTimeIv,
          experienceContent, experienceTime);
    }
    // Names the missing view in the message so a layout mismatch is easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
