/*
 * Binds a form layout whose ConstraintLayout root holds a round image, three EditText inputs, five
 * LinearLayout rows, five TextView labels, three plain View children and a ProgressBar, and
 * exposes each as a typed final field. Both inflate overloads build the tree and delegate to bind.
 * bind resolves all eighteen required children in a fixed order and constructs the binding only
 * when every one is found. Callers that already hold an inflated root can call bind directly. A
 * missing child stops construction with an exception that names it, so no half-filled binding ever
 * exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCompanyCreateEditBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot(), which returns it typed as ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView companyCreateEditCivHead;

  @NonNull
  public final EditText companyCreateEditEtIntroduce;

  @NonNull
  public final EditText companyCreateEditEtName;

  @NonNull
  public final EditText companyCreateEditEtSlogan;

  @NonNull
  public final LinearLayout companyCreateEditGo;

  @NonNull
  public final LinearLayout companyCreateEditLlGoCertify;

  @NonNull
  public final LinearLayout companyCreateEditLlIntroduce;

  @NonNull
  public final LinearLayout companyCreateEditLlName;

  @NonNull
  public final LinearLayout companyCreateEditLlSlogan;

  @NonNull
  public final TextView companyCreateEditTvCreate;

  @NonNull
  public final TextView companyCreateEditTvHeadTip;

  @NonNull
  public final ProgressBar progressCareer;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSlogan;

  /**
   * Typed as plain View, so bind accepts any view class under this id and only checks that it
   * exists.
   */
  @NonNull
  public final View viewIntroduce;

  @NonNull
  public final View viewName;

  @NonNull
  public final View viewSlogan;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private LayoutCompanyCreateEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView companyCreateEditCivHead,
      @NonNull EditText companyCreateEditEtIntroduce, @NonNull EditText companyCreateEditEtName,
      @NonNull EditText companyCreateEditEtSlogan, @NonNull LinearLayout companyCreateEditGo,
      @NonNull LinearLayout companyCreateEditLlGoCertify,
      @NonNull LinearLayout companyCreateEditLlIntroduce,
      @NonNull LinearLayout companyCreateEditLlName, @NonNull LinearLayout companyCreateEditLlSlogan,
      @NonNull TextView companyCreateEditTvCreate, @NonNull TextView companyCreateEditTvHeadTip,
      @NonNull ProgressBar progressCareer, @NonNull TextView tvIntroduce,
      @NonNull TextView tvName, @NonNull TextView tvSlogan, @NonNull View viewIntroduce,
      @NonNull View viewName, @NonNull View viewSlogan) {
    // All fields are final, so a binding keeps pointing at the same views for its whole life;
    // rebinding means calling bind again on a root.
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
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params taken from a parent and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutCompanyCreateEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompanyCreateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only as the source of layout params here; false stops the inflater from
    // attaching, so the addView below is the only attach and happens at most once.
    View root = inflater.inflate(R.layout.layout_company_create_edit, parent, false);
    // parent must be non-null here. The @Nullable annotation allows null only when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose tree holds the required ids, including one inflated elsewhere;
   * children are checked in field order and the search stops at the first absent one.
   */
  @NonNull
  public static LayoutCompanyCreateEditBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and never after a failed one, so leaving this block by break
    // keeps id equal to the child that was not found.
    missingId: {
      id = R.id.company_create_edit_civ_head;
      // Each cast relies on the layout; a view with this id but of another type throws
      // ClassCastException instead of taking the missing-id path.
      CircleImageView companyCreateEditCivHead = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (companyCreateEditCivHead == null) {
        break missingId;
      }

      id = R.id.company_create_edit_et_introduce;
      EditText companyCreateEditEtIntroduce = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (companyCreateEditEtIntroduce == null) {
        break missingId;
      }

      id = R.id.company_create_edit_et_name;
      EditText companyCreateEditEtName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (companyCreateEditEtName == null) {
        break missingId;
      }

      id = R.id.company_create_edit_et_slogan;
      EditText companyCreateEditEtSlogan = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (companyCreateEditEtSlogan == null) {
        break missingId;
      }

      id = R.id.company_create_edit_go;
      LinearLayout companyCreateEditGo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (companyCreateEditGo == null) {
        break missingId;
      }

      id = R.id.company_create_edit_ll_go_certify;
      LinearLayout companyCreateEditLlGoCertify = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (companyCreateEditLlGoCertify == null) {
        break missingId;
      }

      id = R.id.company_create_edit_ll_introduce;
      LinearLayout companyCreateEditLlIntroduce = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (companyCreateEditLlIntroduce == null) {
        break missingId;
      }

      id = R.id.company_create_edit_ll_name;
      LinearLayout companyCreateEditLlName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (companyCreateEditLlName == null) {
        break missingId;
      }

      id = R.id.company_create_edit_ll_slogan;
      LinearLayout companyCreateEditLlSlogan = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (companyCreateEditLlSlogan == null) {
        break missingId;
      }

      id = R.id.company_create_edit_tv_create;
      TextView companyCreateEditTvCreate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (companyCreateEditTvCreate == null) {
        break missingId;
      }

      id = R.id.company_create_edit_tv_head_tip;
      TextView companyCreateEditTvHeadTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (companyCreateEditTvHeadTip == null) {
        break missingId;
      }

      id = R.id.progress_career;
      ProgressBar progressCareer = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressCareer == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      TextView tvSlogan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.view_introduce;
      // The three View children need no cast, so only their absence is checked.
      View viewIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (viewIntroduce == null) {
        break missingId;
      }

      id = R.id.view_name;
      View viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      id = R.id.view_slogan;
      View viewSlogan = ViewBindings.findChildViewById(rootView, id);
      if (viewSlogan == null) {
        break missingId;
      }

      // The root is cast only after all eighteen children are found, so a root of the wrong type
      // that also lacks a child reports the missing id rather than a ClassCastException.
      return new LayoutCompanyCreateEditBinding((ConstraintLayout) rootView,
          companyCreateEditCivHead, companyCreateEditEtIntroduce, companyCreateEditEtName,
          companyCreateEditEtSlogan, companyCreateEditGo, companyCreateEditLlGoCertify,
          companyCreateEditLlIntroduce, companyCreateEditLlName, companyCreateEditLlSlogan,
          companyCreateEditTvCreate, companyCreateEditTvHeadTip, progressCareer, tvIntroduce,
          tvName, tvSlogan, viewIntroduce, viewName, viewSlogan);
    }
    // Example: if only company_create_edit_et_name is absent, the two lookups before it succeed,
    // the third breaks, no later one runs, and id still holds that id here for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
