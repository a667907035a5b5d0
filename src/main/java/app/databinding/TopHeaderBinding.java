/*
 * Binds the layout_top_header layout, a ConstraintLayout root with twenty required children in
 * four groups of five, numbered 1 to 5: ConstraintLayouts, auth-icon ImageViews, pendant
 * ImageViews and ShapeableImageViews. inflate builds the view tree and hands its root to bind.
 * bind looks up all twenty children by id, group by group in that order rather than number by
 * number. The first id not found ends the search with a NullPointerException naming it. Otherwise
 * the private constructor stores every view, so no field of a returned binding is null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class TopHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The number in each container's name matches the id it is bound from; for example, cl3 comes
   * from R.id.cl3. There is no array, so code selecting by number must pick the field by name.
   */
  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final ConstraintLayout cl4;

  @NonNull
  public final ConstraintLayout cl5;

  /**
   * Auth icons 1 to 5 are bound from iv_auth_icon1 to iv_auth_icon5. Since they are typed as
   * ImageView, a layout using any ImageView subclass under these ids still binds.
   */
  @NonNull
  public final ImageView ivAuthIcon1;

  @NonNull
  public final ImageView ivAuthIcon2;

  @NonNull
  public final ImageView ivAuthIcon3;

  @NonNull
  public final ImageView ivAuthIcon4;

  @NonNull
  public final ImageView ivAuthIcon5;

  /**
   * Pendants 1 to 5 are bound from iv_pendant1 to iv_pendant5 and, like the auth icons, accept any
   * ImageView.
   */
  @NonNull
  public final ImageView ivPendant1;

  @NonNull
  public final ImageView ivPendant2;

  @NonNull
  public final ImageView ivPendant3;

  @NonNull
  public final ImageView ivPendant4;

  @NonNull
  public final ImageView ivPendant5;

  /**
   * The header images use Material's ShapeableImageView. The views under siv_header1 to
   * siv_header5 must be that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ShapeableImageView sivHeader1;

  @NonNull
  public final ShapeableImageView sivHeader2;

  @NonNull
  public final ShapeableImageView sivHeader3;

  @NonNull
  public final ShapeableImageView sivHeader4;

  @NonNull
  public final ShapeableImageView sivHeader5;

  /**
   * The parameter order follows the field order, with containers first and headers last, and bind
   * passes its arguments in the same order. Since many parameters share a type, reordering one
   * side without the other would compile but put views in the wrong fields.
   */
  private TopHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl1,
      @NonNull ConstraintLayout cl2, @NonNull ConstraintLayout cl3, @NonNull ConstraintLayout cl4,
      @NonNull ConstraintLayout cl5, @NonNull ImageView ivAuthIcon1,
      @NonNull ImageView ivAuthIcon2, @NonNull ImageView ivAuthIcon3,
      @NonNull ImageView ivAuthIcon4, @NonNull ImageView ivAuthIcon5,
      @NonNull ImageView ivPendant1, @NonNull ImageView ivPendant2, @NonNull ImageView ivPendant3,
      @NonNull ImageView ivPendant4, @NonNull ImageView ivPendant5,
      @NonNull ShapeableImageView sivHeader1, @NonNull ShapeableImageView sivHeader2,
      @NonNull ShapeableImageView sivHeader3, @NonNull ShapeableImageView sivHeader4,
      @NonNull ShapeableImageView sivHeader5) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.cl4 = cl4;
    this.cl5 = cl5;
    this.ivAuthIcon1 = ivAuthIcon1;
    this.ivAuthIcon2 = ivAuthIcon2;
    this.ivAuthIcon3 = ivAuthIcon3;
    this.ivAuthIcon4 = ivAuthIcon4;
    this.ivAuthIcon5 = ivAuthIcon5;
    this.ivPendant1 = ivPendant1;
    this.ivPendant2 = ivPendant2;
    this.ivPendant3 = ivPendant3;
    this.ivPendant4 = ivPendant4;
    this.ivPendant5 = ivPendant5;
    this.sivHeader1 = sivHeader1;
    this.sivHeader2 = sivHeader2;
    this.sivHeader3 = sivHeader3;
    this.sivHeader4 = sivHeader4;
    this.sivHeader5 = sivHeader5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout parameters are not applied; use the three-argument
    // form when the view will live in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here. Passing attachToParent as true
    // adds the view below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_top_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Twenty lookups follow, each setting id first so the failure path can report it. If both
      // cl2 and siv_header4 were missing, only cl2 would be named, since the search stops at the
      // first gap.
      id = R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl2;
      ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.cl3;
      ConstraintLayout cl3 = ViewBindings.findChildViewById(rootView, id);
      if (cl3 == null) {
        break missingId;
      }

      id = R.id.cl4;
      ConstraintLayout cl4 = ViewBindings.findChildViewById(rootView, id);
      if (cl4 == null) {
        break missingId;
      }

      id = R.id.cl5;
      ConstraintLayout cl5 = ViewBindings.findChildViewById(rootView, id);
      if (cl5 == null) {
        break missingId;
      }

      // The auth icons are checked only after all five containers were found.
      id = R.id.iv_auth_icon1;
      ImageView ivAuthIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_auth_icon2;
      ImageView ivAuthIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_auth_icon3;
      ImageView ivAuthIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthIcon3 == null) {
        break missingId;
      }

      id = R.id.iv_auth_icon4;
      ImageView ivAuthIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthIcon4 == null) {
        break missingId;
      }

      id = R.id.iv_auth_icon5;
      ImageView ivAuthIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthIcon5 == null) {
        break missingId;
      }

      // The pendant lookups start once every auth icon is present.
      id = R.id.iv_pendant1;
      ImageView ivPendant1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPendant1 == null) {
        break missingId;
      }

      id = R.id.iv_pendant2;
      ImageView ivPendant2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPendant2 == null) {
        break missingId;
      }

      id = R.id.iv_pendant3;
      ImageView ivPendant3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPendant3 == null) {
        break missingId;
      }

      id = R.id.iv_pendant4;
      ImageView ivPendant4 = ViewBindings.findChildViewById(rootView, id);
      if (ivPendant4 == null) {
        break missingId;
      }

      id = R.id.iv_pendant5;
      ImageView ivPendant5 = ViewBindings.findChildViewById(rootView, id);
      if (ivPendant5 == null) {
        break missingId;
      }

      // This is the last group; reaching it means fifteen views were already found.
      id = R.id.siv_header1;
      ShapeableImageView sivHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (sivHeader1 == null) {
        break missingId;
      }

      id = R.id.siv_header2;
      ShapeableImageView sivHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (sivHeader2 == null) {
        break missingId;
      }

      id = R.id.siv_header3;
      ShapeableImageView sivHeader3 = ViewBindings.findChildViewById(rootView, id);
      if (sivHeader3 == null) {
        break missingId;
      }

      id = R.id.siv_header4;
      ShapeableImageView sivHeader4 = ViewBindings.findChildViewById(rootView, id);
      if (sivHeader4 == null) {
        break missingId;
      }

      id = R.id.siv_header5;
      ShapeableImageView sivHeader5 = ViewBindings.findChildViewById(rootView, id);
      if (sivHeader5 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the root must be a ConstraintLayout for
      // the cast.
      return new TopHeaderBinding((ConstraintLayout) rootView, cl1, cl2, cl3, cl4, cl5, ivAuthIcon1,
          ivAuthIcon2, ivAuthIcon3, ivAuthIcon4, ivAuthIcon5, ivPendant1, ivPendant2, ivPendant3,
          ivPendant4, ivPendant5, sivHeader1, sivHeader2, sivHeader3, sivHeader4, sivHeader5);
    }
    // id is the lookup that failed; for example, a missing fourth pendant gives a name ending in
    // id/iv_pendant4. If the root's resources did not know that id, getResourceName would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
