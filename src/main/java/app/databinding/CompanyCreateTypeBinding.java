/*
 * Binds the layout_company_create_type layout, whose LinearLayout root holds five ConstraintLayout
 * containers and five ImageViews, each found by its own id. Callers obtain an instance through
 * inflate, which creates the view tree and passes it to bind, or through bind directly on a tree
 * they already have. bind checks the ten ids one after another and constructs the binding only if
 * all of them resolve. The first id that fails ends the lookup and is reported by name in a
 * NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CompanyCreateTypeBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout when building the binding, so the root must be of that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five ConstraintLayout fields are distinct views, each looked up by its own
   * company_create_type_cl_ id.
   */
  @NonNull
  public final ConstraintLayout companyCreateTypeClBrand;

  @NonNull
  public final ConstraintLayout companyCreateTypeClClub;

  @NonNull
  public final ConstraintLayout companyCreateTypeClOther;

  @NonNull
  public final ConstraintLayout companyCreateTypeClSchool;

  @NonNull
  public final ConstraintLayout companyCreateTypeClStudio;

  @NonNull
  public final ImageView ivBrand;

  @NonNull
  public final ImageView ivClub;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final ImageView ivSchool;

  @NonNull
  public final ImageView ivStudio;

  /**
   * Stores the ten references unchanged; it is private so that only bind, after its null checks,
   * can create an instance.
   */
  private CompanyCreateTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout companyCreateTypeClBrand,
      @NonNull ConstraintLayout companyCreateTypeClClub,
      @NonNull ConstraintLayout companyCreateTypeClOther,
      @NonNull ConstraintLayout companyCreateTypeClSchool,
      @NonNull ConstraintLayout companyCreateTypeClStudio, @NonNull ImageView ivBrand,
      @NonNull ImageView ivClub, @NonNull ImageView ivOther, @NonNull ImageView ivSchool,
      @NonNull ImageView ivStudio) {
    this.rootView = rootView;
    this.companyCreateTypeClBrand = companyCreateTypeClBrand;
    this.companyCreateTypeClClub = companyCreateTypeClClub;
    this.companyCreateTypeClOther = companyCreateTypeClOther;
    this.companyCreateTypeClSchool = companyCreateTypeClSchool;
    this.companyCreateTypeClStudio = companyCreateTypeClStudio;
    this.ivBrand = ivBrand;
    this.ivClub = ivClub;
    this.ivOther = ivOther;
    this.ivSchool = ivSchool;
    this.ivStudio = ivStudio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyCreateTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller decides later where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyCreateTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that the layout's root is returned; a non-null parent
    // still supplies matching layout params.
    View root = inflater.inflate(R.layout.layout_company_create_type, parent, false);
    if (attachToParent) {
      // Adds the root to the parent only on request, after inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyCreateTypeBinding bind(@NonNull View rootView) {
    // The first required child that is missing breaks out to the error below.
    int id;
    // Each check leaves the block on the first null. id keeps the value of the failed lookup; for
    // example, a missing iv_club means all five containers and iv_brand were found and iv_club is
    // named.
    missingId: {
      id = R.id.company_create_type_cl_brand;
      // The search covers the root's descendants, and a non-ConstraintLayout view under this id
      // throws ClassCastException instead of the missing-view error.
      ConstraintLayout companyCreateTypeClBrand = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (companyCreateTypeClBrand == null) {
        break missingId;
      }

      id = R.id.company_create_type_cl_club;
      ConstraintLayout companyCreateTypeClClub = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (companyCreateTypeClClub == null) {
        break missingId;
      }

      id = R.id.company_create_type_cl_other;
      ConstraintLayout companyCreateTypeClOther = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (companyCreateTypeClOther == null) {
        break missingId;
      }

      id = R.id.company_create_type_cl_school;
      ConstraintLayout companyCreateTypeClSchool = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (companyCreateTypeClSchool == null) {
        break missingId;
      }

      id = R.id.company_create_type_cl_studio;
      ConstraintLayout companyCreateTypeClStudio = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (companyCreateTypeClStudio == null) {
        break missingId;
      }

      id = R.id.iv_brand;
      ImageView ivBrand = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBrand == null) {
        break missingId;
      }

      id = R.id.iv_club;
      ImageView ivClub = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClub == null) {
        break missingId;
      }

      id = R.id.iv_other;
      ImageView ivOther = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOther == null) {
        break missingId;
      }

      id = R.id.iv_school;
      ImageView ivSchool = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSchool == null) {
        break missingId;
      }

      id = R.id.iv_studio;
      ImageView ivStudio = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStudio == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new CompanyCreateTypeBinding((LinearLayout) rootView, companyCreateTypeClBrand,
          companyCreateTypeClClub, companyCreateTypeClOther, companyCreateTypeClSchool,
          companyCreateTypeClStudio, ivBrand, ivClub, ivOther, ivSchool, ivStudio);
    }
    // Runs only after a break, and translates the numeric id into its resource name so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
