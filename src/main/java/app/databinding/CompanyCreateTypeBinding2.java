package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import d0.c_2;
import d0.d_2;

/**
 * Holds the views of the combined create, detail and edit layout, with four included layouts bound
 * through their own binding classes.
 */
public final class CompanyCreateTypeBinding2 implements c_2 {
  @l0_2
  private final LinearLayout root;

  @l0_2
  public final NetErrorBinding error;

  @l0_2
  public final HeadViewBinding headView;

  @l0_2
  public final LinearLayout llCreateTop;

  @l0_2
  public final AnimationMoreBinding loading;

  @l0_2
  public final TextView tvCreateType;

  @l0_2
  public final LayoutCompanyCreateEditBinding viewEdit;

  @l0_2
  public final ViewStub viewStub;

  @l0_2
  public final CompanyCreateTypeBinding viewType;

  private CompanyCreateTypeBinding2(@l0_2 LinearLayout root, @l0_2 NetErrorBinding error,
      @l0_2 HeadViewBinding headView, @l0_2 LinearLayout llCreateTop,
      @l0_2 AnimationMoreBinding loading, @l0_2 TextView tvCreateType,
      @l0_2 LayoutCompanyCreateEditBinding viewEdit, @l0_2 ViewStub viewStub,
      @l0_2 CompanyCreateTypeBinding viewType) {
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
  @l0_2
  public LinearLayout getRoot() {
    return root;
  }

  @l0_2
  public static CompanyCreateTypeBinding2 inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static CompanyCreateTypeBinding2 inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching is done below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_company_create_type_and_detail_and_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static CompanyCreateTypeBinding2 bind(@l0_2 View rootView) {
    // id holds the view being looked up, for the error message
    int id;
    // A break from any check below jumps to the error path with id naming the missing view.
    missingId: {
      // The include is found first, then its own bind checks the views inside it.
      id = R.id.error;
      View error = d_2.a(rootView, id);
      if (error == null) {
        break missingId;
      }
      NetErrorBinding binding_error = NetErrorBinding.bind(error);

      id = R.id.head_view;
      View headView = d_2.a(rootView, id);
      if (headView == null) {
        break missingId;
      }
      HeadViewBinding binding_headView = HeadViewBinding.bind(headView);

      id = R.id.ll_create_top;
      LinearLayout llCreateTop = (LinearLayout) d_2.a(rootView, id);
      if (llCreateTop == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = d_2.a(rootView, id);
      if (loading == null) {
        break missingId;
      }
      AnimationMoreBinding binding_loading = AnimationMoreBinding.bind(loading);

      id = R.id.tv_create_type;
      TextView tvCreateType = (TextView) d_2.a(rootView, id);
      if (tvCreateType == null) {
        break missingId;
      }

      id = R.id.view_edit;
      View viewEdit = d_2.a(rootView, id);
      if (viewEdit == null) {
        break missingId;
      }
      LayoutCompanyCreateEditBinding binding_viewEdit = LayoutCompanyCreateEditBinding.bind(viewEdit);

      // The ViewStub is kept as a stub; whatever it later inflates is not part of this binding.
      id = R.id.view_stub;
      ViewStub viewStub = (ViewStub) d_2.a(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      id = R.id.view_type;
      View viewType = d_2.a(rootView, id);
      if (viewType == null) {
        break missingId;
      }
      CompanyCreateTypeBinding binding_viewType = CompanyCreateTypeBinding.bind(viewType);

      // The root must be a LinearLayout, or this cast throws ClassCastException rather than the
      // missing-view error.
      return new CompanyCreateTypeBinding2((LinearLayout) rootView, binding_error, binding_headView,
          llCreateTop, binding_loading, tvCreateType, binding_viewEdit, viewStub, binding_viewType);
    }
    // Turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
