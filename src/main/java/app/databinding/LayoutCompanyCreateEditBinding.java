package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b.l0_2;
import b.n0_2;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.CircleImageView;

import d0.c_2;
import d0.d_2;

/**
 * Holds the eighteen views of R.layout.layout_company_create_edit plus its ConstraintLayout root.
 * All of them are required, and no field is null once bind returns.
 */
public final class LayoutCompanyCreateEditBinding implements c_2 {
  @l0_2
  private final ConstraintLayout rootView;

  @l0_2
  public final CircleImageView companyCreateEditCivHead;

  @l0_2
  public final EditText companyCreateEditEtIntroduce;

  @l0_2
  public final EditText companyCreateEditEtName;

  @l0_2
  public final EditText companyCreateEditEtSlogan;

  @l0_2
  public final LinearLayout companyCreateEditGo;

  @l0_2
  public final LinearLayout companyCreateEditLlGoCertify;

  @l0_2
  public final LinearLayout companyCreateEditLlIntroduce;

  @l0_2
  public final LinearLayout companyCreateEditLlName;

  @l0_2
  public final LinearLayout companyCreateEditLlSlogan;

  @l0_2
  public final TextView companyCreateEditTvCreate;

  @l0_2
  public final TextView companyCreateEditTvHeadTip;

  @l0_2
  public final ProgressBar progressCareer;

  @l0_2
  public final TextView tvIntroduce;

  @l0_2
  public final TextView tvName;

  @l0_2
  public final TextView tvSlogan;

  /**
   * viewIntroduce, viewName and viewSlogan are typed only as View. Any widget with those ids is
   * accepted without a cast.
   */
  @l0_2
  public final View viewIntroduce;

  @l0_2
  public final View viewName;

  @l0_2
  public final View viewSlogan;

  private LayoutCompanyCreateEditBinding(@l0_2 ConstraintLayout rootView,
      @l0_2 CircleImageView companyCreateEditCivHead,
      @l0_2 EditText companyCreateEditEtIntroduce, @l0_2 EditText companyCreateEditEtName,
      @l0_2 EditText companyCreateEditEtSlogan, @l0_2 LinearLayout companyCreateEditGo,
      @l0_2 LinearLayout companyCreateEditLlGoCertify,
      @l0_2 LinearLayout companyCreateEditLlIntroduce,
      @l0_2 LinearLayout companyCreateEditLlName, @l0_2 LinearLayout companyCreateEditLlSlogan,
      @l0_2 TextView companyCreateEditTvCreate, @l0_2 TextView companyCreateEditTvHeadTip,
      @l0_2 ProgressBar progressCareer, @l0_2 TextView tvIntroduce,
      @l0_2 TextView tvName, @l0_2 TextView tvSlogan, @l0_2 View viewIntroduce,
      @l0_2 View viewName, @l0_2 View viewSlogan) {
    this.rootView = rootView;
    this.companyCreateEditCivHead = companyCreateEditCivHead;
    this.companyCreateEditEtIntroduce = companyCreateEditEtIntroduce;
    this.companyCreateEditEtName = companyCreateEditEtName;
    this.companyCreateEditEtSlogan = companyCreateEditEtSlogan;
    this.companyCreateEditGo = companyCreateEditGo;
    this.companyCreateEditLlGoCertify = companyCreateEditLlGoCertify;
    this.companyCreateEditLlIntroduce = companyCreateEditLlIntroduce;
    this.companyCreateEditLlName = companyCreateEditLlName;
    this.companyCreateEditLlSlogan = companyCreateEditLlSlogan;
    this.companyCreateEditTvCreate = companyCreateEditTvCreate;
    this.companyCreateEditTvHeadTip = companyCreateEditTvHeadTip;
    this.progressCareer = progressCareer;
    this.tvIntroduce = tvIntroduce;
    this.tvName = tvName;
    this.tvSlogan = tvSlogan;
    this.viewIntroduce = viewIntroduce;
    this.viewName = viewName;
    this.viewSlogan = viewSlogan;
  }

  @Override
  @l0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static LayoutCompanyCreateEditBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static LayoutCompanyCreateEditBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true. Adding the view by hand keeps
    // the returned root the inflated view, not the parent.
    View root = inflater.inflate(R.layout.layout_company_create_edit, parent, false);
    // parent must be non-null here. The @n0_2 annotation allows null only when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static LayoutCompanyCreateEditBinding bind(@l0_2 View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first view that is absent. Only the first
    // missing id is reported, even if several are gone.
    missingId: {
      id = R.id.company_create_edit_civ_head;
      // Each cast assumes the view found has the declared type. A view with the right id but a
      // different class throws ClassCastException rather than the missing-view error.
      CircleImageView companyCreateEditCivHead = (CircleImageView) d_2.a(rootView, id);
      if (companyCreateEditCivHead == null) {
        break missingId;
      }

      id = R.id.company_create_edit_et_introduce;
      EditText companyCreateEditEtIntroduce = (EditText) d_2.a(rootView, id);
      if (companyCreateEditEtIntroduce == null) {
        break missingId;
      }

      id = R.id.company_create_edit_et_name;
      EditText companyCreateEditEtName = (EditText) d_2.a(rootView, id);
      if (companyCreateEditEtName == null) {
        break missingId;
      }

      id = R.id.company_create_edit_et_slogan;
      EditText companyCreateEditEtSlogan = (EditText) d_2.a(rootView, id);
      if (companyCreateEditEtSlogan == null) {
        break missingId;
      }

      id = R.id.company_create_edit_go;
      LinearLayout companyCreateEditGo = (LinearLayout) d_2.a(rootView, id);
      if (companyCreateEditGo == null) {
        break missingId;
      }

      id = R.id.company_create_edit_ll_go_certify;
      LinearLayout companyCreateEditLlGoCertify = (LinearLayout) d_2.a(rootView, id);
      if (companyCreateEditLlGoCertify == null) {
        break missingId;
      }

      id = R.id.company_create_edit_ll_introduce;
      LinearLayout companyCreateEditLlIntroduce = (LinearLayout) d_2.a(rootView, id);
      if (companyCreateEditLlIntroduce == null) {
        break missingId;
      }

      id = R.id.company_create_edit_ll_name;
      LinearLayout companyCreateEditLlName = (LinearLayout) d_2.a(rootView, id);
      if (companyCreateEditLlName == null) {
        break missingId;
      }

      id = R.id.company_create_edit_ll_slogan;
      LinearLayout companyCreateEditLlSlogan = (LinearLayout) d_2.a(rootView, id);
      if (companyCreateEditLlSlogan == null) {
        break missingId;
      }

      id = R.id.company_create_edit_tv_create;
      TextView companyCreateEditTvCreate = (TextView) d_2.a(rootView, id);
      if (companyCreateEditTvCreate == null) {
        break missingId;
      }

      id = R.id.company_create_edit_tv_head_tip;
      TextView companyCreateEditTvHeadTip = (TextView) d_2.a(rootView, id);
      if (companyCreateEditTvHeadTip == null) {
        break missingId;
      }

      id = R.id.progress_career;
      ProgressBar progressCareer = (ProgressBar) d_2.a(rootView, id);
      if (progressCareer == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = (TextView) d_2.a(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) d_2.a(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      TextView tvSlogan = (TextView) d_2.a(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.view_introduce;
      // No cast is needed because the field type is plain View.
      View viewIntroduce = d_2.a(rootView, id);
      if (viewIntroduce == null) {
        break missingId;
      }

      id = R.id.view_name;
      View viewName = d_2.a(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      id = R.id.view_slogan;
      View viewSlogan = d_2.a(rootView, id);
      if (viewSlogan == null) {
        break missingId;
      }

      // The root is cast only at this point. A root that is not a ConstraintLayout fails after all
      // child lookups have succeeded.
      return new LayoutCompanyCreateEditBinding((ConstraintLayout) rootView,
          companyCreateEditCivHead, companyCreateEditEtIntroduce, companyCreateEditEtName,
          companyCreateEditEtSlogan, companyCreateEditGo, companyCreateEditLlGoCertify,
          companyCreateEditLlIntroduce, companyCreateEditLlName, companyCreateEditLlSlogan,
          companyCreateEditTvCreate, companyCreateEditTvHeadTip, progressCareer, tvIntroduce,
          tvName, tvSlogan, viewIntroduce, viewName, viewSlogan);
    }
    // id still holds the value set just before the break, which makes the message name the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
