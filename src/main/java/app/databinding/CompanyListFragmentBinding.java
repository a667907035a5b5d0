/*
 * Inflates or wraps the fragment_company_list layout and holds typed references to its views, so
 * callers use fields instead of repeated view lookups. Both inflate overloads build the view tree
 * and pass it to bind, which looks up each required id in a fixed order and stops at the first one
 * that is missing. The error and loading sections are exposed as their own binding objects rather
 * than as plain views. Fields are final and set once in the private constructor, and getRoot
 * returns the tree to hand to a fragment or container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

/**
 * 公司列表页布局。
 */
public final class CompanyListFragmentBinding implements ViewBinding {
  /**
   * Top of the tree; bind casts the supplied root to ConstraintLayout, so the layout's outermost
   * element must be one or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCompany;

  @NonNull
  public final ConstraintLayout clEmpty;

  /**
   * Built by NetErrorBinding.bind from the view with id company_list_error, so the children of
   * that section are reached through this object, not through this class.
   */
  @NonNull
  public final NetErrorBinding companyListError;

  /**
   * Built the same way from the view with id company_list_loading, wrapped by
   * AnimationMoreBinding.
   */
  @NonNull
  public final AnimationMoreBinding companyListLoading;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llCreateCompany;

  @NonNull
  public final LinearLayout llCreateCompany1;

  @NonNull
  public final RecyclerView rvCompany;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvWhatIsCompany;

  private CompanyListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCompany, @NonNull ConstraintLayout clEmpty,
      @NonNull NetErrorBinding companyListError, @NonNull AnimationMoreBinding companyListLoading,
      @NonNull ImageView ivEmpty, @NonNull LinearLayout llCreateCompany,
      @NonNull LinearLayout llCreateCompany1, @NonNull RecyclerView rvCompany,
      @NonNull TextView tvEmpty, @NonNull TextView tvWhatIsCompany) {
    this.rootView = rootView;
    this.clCompany = clCompany;
    this.clEmpty = clEmpty;
    this.companyListError = companyListError;
    this.companyListLoading = companyListLoading;
    this.ivEmpty = ivEmpty;
    this.llCreateCompany = llCreateCompany;
    this.llCreateCompany1 = llCreateCompany1;
    this.rvCompany = rvCompany;
    this.tvEmpty = tvEmpty;
    this.tvWhatIsCompany = tvWhatIsCompany;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params that
    // suit that parent while leaving attachment to the next step.
    View root = inflater.inflate(R.layout.fragment_company_list, parent, false);
    if (attachToParent) {
      // Attaching here rather than in the inflater keeps the returned root equal to the layout's
      // own root; an inflater that attaches returns the parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyListFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the missing view,
    // skipping the constructor and reaching the exception below; a full pass returns from inside
    // the block.
    missingId: {
      id = R.id.cl_company;
      ConstraintLayout clCompany = ViewBindings.findChildViewById(rootView, id);
      if (clCompany == null) {
        break missingId;
      }

      id = R.id.cl_empty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.company_list_error;
      View companyListError = ViewBindings.findChildViewById(rootView, id);
      if (companyListError == null) {
        break missingId;
      }
      // The nested binding checks its own required children, so a missing view inside the error
      // section fails there, before the loading section is looked up.
      NetErrorBinding binding_companyListError = NetErrorBinding.bind(companyListError);

      id = R.id.company_list_loading;
      View companyListLoading = ViewBindings.findChildViewById(rootView, id);
      if (companyListLoading == null) {
        break missingId;
      }
      AnimationMoreBinding binding_companyListLoading = AnimationMoreBinding.bind(companyListLoading);

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ll_create_company;
      LinearLayout llCreateCompany = ViewBindings.findChildViewById(rootView, id);
      if (llCreateCompany == null) {
        break missingId;
      }

      id = R.id.ll_create_company1;
      LinearLayout llCreateCompany1 = ViewBindings.findChildViewById(rootView, id);
      if (llCreateCompany1 == null) {
        break missingId;
      }

      id = R.id.rv_company;
      RecyclerView rvCompany = ViewBindings.findChildViewById(rootView, id);
      if (rvCompany == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_what_is_company;
      TextView tvWhatIsCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatIsCompany == null) {
        break missingId;
      }

      // Any rootView that gets this far passed every lookup, so every argument is non-null, as the
      // constructor's annotations require.
      return new CompanyListFragmentBinding((ConstraintLayout) rootView, clCompany, clEmpty,
          binding_companyListError, binding_companyListLoading, ivEmpty, llCreateCompany,
          llCreateCompany1, rvCompany, tvEmpty, tvWhatIsCompany);
    }
    // Example: if iv_empty is absent, the first four lookups succeed, id holds R.id.iv_empty at
    // the break, and the message names it in package:id/iv_empty form; ids after it are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
