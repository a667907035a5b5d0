package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import d0.c_2;
import d0.d_2;

/**
 * Typed view holder for layout_company_create_type: five ConstraintLayout entries, each with a
 * matching ImageView, all required.
 */
public final class CompanyCreateTypeBinding implements c_2 {
  @l0_2
  private final LinearLayout rootView;

  @l0_2
  public final ConstraintLayout companyCreateTypeClBrand;

  @l0_2
  public final ConstraintLayout companyCreateTypeClClub;

  @l0_2
  public final ConstraintLayout companyCreateTypeClOther;

  @l0_2
  public final ConstraintLayout companyCreateTypeClSchool;

  @l0_2
  public final ConstraintLayout companyCreateTypeClStudio;

  @l0_2
  public final ImageView ivBrand;

  @l0_2
  public final ImageView ivClub;

  @l0_2
  public final ImageView ivOther;

  @l0_2
  public final ImageView ivSchool;

  @l0_2
  public final ImageView ivStudio;

  private CompanyCreateTypeBinding(@l0_2 LinearLayout rootView,
      @l0_2 ConstraintLayout companyCreateTypeClBrand,
      @l0_2 ConstraintLayout companyCreateTypeClClub,
      @l0_2 ConstraintLayout companyCreateTypeClOther,
      @l0_2 ConstraintLayout companyCreateTypeClSchool,
      @l0_2 ConstraintLayout companyCreateTypeClStudio, @l0_2 ImageView ivBrand,
      @l0_2 ImageView ivClub, @l0_2 ImageView ivOther, @l0_2 ImageView ivSchool,
      @l0_2 ImageView ivStudio) {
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
  @l0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static CompanyCreateTypeBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static CompanyCreateTypeBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the LinearLayout root itself; attaching is done
    // afterwards only on request.
    View root = inflater.inflate(R.layout.layout_company_create_type, parent, false);
    // With attachToParent true a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static CompanyCreateTypeBinding bind(@l0_2 View rootView) {
    // The first required child that is missing breaks out to the error below.
    int id;
    // The five ConstraintLayouts are checked first, then the five icons; the error always names
    // the first missing id in that order.
    missingId: {
      id = R.id.company_create_type_cl_brand;
      // Each cast assumes that id is on a view of the stated type; a mismatch throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout companyCreateTypeClBrand = (ConstraintLayout) d_2.a(rootView, id);
      if (companyCreateTypeClBrand == null) {
        break missingId;
      }

      id = R.id.company_create_type_cl_club;
      ConstraintLayout companyCreateTypeClClub = (ConstraintLayout) d_2.a(rootView, id);
      if (companyCreateTypeClClub == null) {
        break missingId;
      }

      id = R.id.company_create_type_cl_other;
      ConstraintLayout companyCreateTypeClOther = (ConstraintLayout) d_2.a(rootView, id);
      if (companyCreateTypeClOther == null) {
        break missingId;
      }

      id = R.id.company_create_type_cl_school;
      ConstraintLayout companyCreateTypeClSchool = (ConstraintLayout) d_2.a(rootView, id);
      if (companyCreateTypeClSchool == null) {
        break missingId;
      }

      id = R.id.company_create_type_cl_studio;
      ConstraintLayout companyCreateTypeClStudio = (ConstraintLayout) d_2.a(rootView, id);
      if (companyCreateTypeClStudio == null) {
        break missingId;
      }

      id = R.id.iv_brand;
      ImageView ivBrand = (ImageView) d_2.a(rootView, id);
      if (ivBrand == null) {
        break missingId;
      }

      id = R.id.iv_club;
      ImageView ivClub = (ImageView) d_2.a(rootView, id);
      if (ivClub == null) {
        break missingId;
      }

      id = R.id.iv_other;
      ImageView ivOther = (ImageView) d_2.a(rootView, id);
      if (ivOther == null) {
        break missingId;
      }

      id = R.id.iv_school;
      ImageView ivSchool = (ImageView) d_2.a(rootView, id);
      if (ivSchool == null) {
        break missingId;
      }

      id = R.id.iv_studio;
      ImageView ivStudio = (ImageView) d_2.a(rootView, id);
      if (ivStudio == null) {
        break missingId;
      }

      // Argument order must match the constructor; all five layouts share one type and all five
      // icons another, so a swap still compiles.
      return new CompanyCreateTypeBinding((LinearLayout) rootView, companyCreateTypeClBrand,
          companyCreateTypeClClub, companyCreateTypeClOther, companyCreateTypeClSchool,
          companyCreateTypeClStudio, ivBrand, ivClub, ivOther, ivSchool, ivStudio);
    }
    // Reached only after a break, with id holding the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
