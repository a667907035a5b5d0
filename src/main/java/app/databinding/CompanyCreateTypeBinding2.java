/*
 * Binds the activity_company_create_type_and_detail_and_edit layout, whose LinearLayout root holds
 * plain widgets and five child views wrapped by other binding classes. inflate builds the tree and
 * calls bind. bind finds each child by id in a fixed order. For each wrapped child it passes the
 * found view to that class's bind, so the nested views are reached through fields such as headView
 * or viewEdit. The first id not found ends bind with a NullPointerException naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CompanyCreateTypeBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final NetErrorBinding error;

  @NonNull
  public final HeadViewBinding headView;

  @NonNull
  public final LinearLayout llCreateTop;

  @NonNull
  public final AnimationMoreBinding loading;

  @NonNull
  public final TextView tvCreateType;

  @NonNull
  public final LayoutCompanyCreateEditBinding viewEdit;

  /**
   * Holds the ViewStub itself; bind does not inflate it, so a layout that later replaces the stub
   * is not reachable through this field.
   */
  @NonNull
  public final ViewStub viewStub;

  @NonNull
  public final CompanyCreateTypeBinding viewType;

  private CompanyCreateTypeBinding2(@NonNull LinearLayout root, @NonNull NetErrorBinding error,
      @NonNull HeadViewBinding headView, @NonNull LinearLayout llCreateTop,
      @NonNull AnimationMoreBinding loading, @NonNull TextView tvCreateType,
      @NonNull LayoutCompanyCreateEditBinding viewEdit, @NonNull ViewStub viewStub,
      @NonNull CompanyCreateTypeBinding viewType) {
    this.root = root;
    this.error = error;
    this.headView = headView;
    this.llCreateTop = llCreateTop;
    this.loading = loading;
    this.tvCreateType = tvCreateType;
    this.viewEdit = viewEdit;
    this.viewStub = viewStub;
    this.viewType = viewType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CompanyCreateTypeBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyCreateTypeBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters because the inflater is told not to attach;
    // attaching is done below, so attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_company_create_type_and_detail_and_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyCreateTypeBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message
    int id;
    // Each id is assigned just before its lookup, so when a null check breaks out, id names the
    // first missing view. The nested bind calls run in between and do not touch id.
    missingId: {
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The nested bind runs as soon as its root is found. If it throws, that exception propagates
      // directly and never reaches the missing-id message below.
      NetErrorBinding binding_error = NetErrorBinding.bind(error);

      id = R.id.head_view;
      View headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }
      HeadViewBinding binding_headView = HeadViewBinding.bind(headView);

      id = R.id.ll_create_top;
      LinearLayout llCreateTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCreateTop == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      AnimationMoreBinding binding_loading = AnimationMoreBinding.bind(loading);

      id = R.id.tv_create_type;
      TextView tvCreateType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCreateType == null) {
        break missingId;
      }

      id = R.id.view_edit;
      View viewEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewEdit == null) {
        break missingId;
      }
      LayoutCompanyCreateEditBinding binding_viewEdit = LayoutCompanyCreateEditBinding.bind(viewEdit);

      id = R.id.view_stub;
      // The cast throws ClassCastException if this id belongs to something other than a ViewStub
      // in the layout.
      ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      id = R.id.view_type;
      View viewType = ViewBindings.findChildViewById(rootView, id);
      if (viewType == null) {
        break missingId;
      }
      CompanyCreateTypeBinding binding_viewType = CompanyCreateTypeBinding.bind(viewType);

      // rootView must be a LinearLayout, otherwise this cast throws ClassCastException even though
      // every child lookup succeeded.
      return new CompanyCreateTypeBinding2((LinearLayout) rootView, binding_error, binding_headView,
          llCreateTop, binding_loading, tvCreateType, binding_viewEdit, viewStub, binding_viewType);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
