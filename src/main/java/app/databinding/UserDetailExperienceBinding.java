/*
 * Binds the item_userdetail_experience layout. inflate builds a ConstraintLayout tree and hands it
 * to bind, which finds one ImageView and two TextViews by id and stores them with the root. A
 * missing id makes bind throw a NullPointerException naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserDetailExperienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView idTimeIv;

  @NonNull
  public final TextView experienceContent;

  @NonNull
  public final TextView experienceTime;

  private UserDetailExperienceBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView idTimeIv, @NonNull TextView experienceContent,
      @NonNull TextView experienceTime) {
    this.root = root;
    this.idTimeIv = idTimeIv;
    this.experienceContent = experienceContent;
    this.experienceTime = experienceTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserDetailExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDetailExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters; attaching is done here afterwards and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_userdetail_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDetailExperienceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message
    int id;
    // Lookups run in field order and stop at the first null, so the message reports the earliest
    // missing id even if later ones are also absent.
    missingId: {
      id = R.id.id_time_iv;
      ImageView idTimeIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (idTimeIv == null) {
        break missingId;
      }

      // experienceContent and experienceTime read ids with an item_userdetail_experience prefix
      // that their field names leave out.
      id = R.id.item_userdetail_experience_content_tv;
      TextView experienceContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (experienceContent == null) {
        break missingId;
      }

      id = R.id.item_userdetail_experience_time_tv;
      TextView experienceTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (experienceTime == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, otherwise this cast throws ClassCastException after
      // all three children were found.
      return new UserDetailExperienceBinding((ConstraintLayout) rootView, idTimeIv,
          experienceContent, experienceTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
