/*
 * Gives typed access to the views of the activity_company_create layout, so callers can use them
 * without looking each one up. An instance comes either from inflate, which builds the layout and
 * passes its root on to bind, or from bind called directly on a view tree that already exists.
 * bind looks up each required child by id in a fixed order and wraps three included sub-layouts in
 * their own binding classes. It throws as soon as one child is absent. Every field is final and
 * set once by the private constructor, and getRoot returns the top-level LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class ActivityCompanyCreateBinding implements ViewBinding {
  /**
   * The layout's root view is kept private and is reached only through getRoot; the child views
   * are the public fields below.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView createRealNameStatusIcon;

  @NonNull
  public final LinearLayout createRealNameStatusLayout;

  @NonNull
  public final TextView createRealNameText;

  @NonNull
  public final TextView createFansNumText;

  @NonNull
  public final TextView createFansNumStatusText;

  @NonNull
  public final TextView createNextText;

  @NonNull
  public final TextView createRealNameStatusText;

  /**
   * Holds a binding, not a raw view: bind hands the view found under R.id.error to
   * NetErrorBinding.bind and stores the result, so the included layout's children are reached
   * through this object. headView and loadingView are built the same way from head_view and
   * loading.
   */
  @NonNull
  public final NetErrorBinding errorView;

  @NonNull
  public final HeadViewBinding headView;

  @NonNull
  public final ImageView fansNumIcon;

  @NonNull
  public final ImageView fansNumStatusIcon;

  @NonNull
  public final ImageView realNameIcon;

  @NonNull
  public final ImageView realNameStatusIcon;

  @NonNull
  public final AnimationMoreBinding loadingView;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor itself makes no checks.
   */
  private ActivityCompanyCreateBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView createRealNameStatusIcon,
      @NonNull LinearLayout createRealNameStatusLayout, @NonNull TextView createRealNameText,
      @NonNull TextView createFansNumText, @NonNull TextView createFansNumStatusText,
      @NonNull TextView createNextText, @NonNull TextView createRealNameStatusText,
      @NonNull NetErrorBinding errorView, @NonNull HeadViewBinding headView,
      @NonNull ImageView fansNumIcon, @NonNull ImageView fansNumStatusIcon,
      @NonNull ImageView realNameIcon, @NonNull ImageView realNameStatusIcon,
      @NonNull AnimationMoreBinding loadingView) {
    this.rootLayout = rootLayout;
    this.createRealNameStatusIcon = createRealNameStatusIcon;
    this.createRealNameStatusLayout = createRealNameStatusLayout;
    this.createRealNameText = createRealNameText;
    this.createFansNumText = createFansNumText;
    this.createFansNumStatusText = createFansNumStatusText;
    this.createNextText = createNextText;
    this.createRealNameStatusText = createRealNameStatusText;
    this.errorView = errorView;
    this.headView = headView;
    this.fansNumIcon = fansNumIcon;
    this.fansNumStatusIcon = fansNumStatusIcon;
    this.realNameIcon = realNameIcon;
    this.realNameStatusIcon = realNameStatusIcon;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityCompanyCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than
    // parent, while a non-null parent still supplies layout parameters. The optional attach is
    // then done by hand. When attachToParent is true, parent must not be null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_company_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyCreateBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below the block.
    int id;
    // Lookups run in the order below, and id keeps the last one tried. For example, if the first
    // six children are found but company_create_tv_next is not, the break leaves id equal to
    // R.id.company_create_tv_next. The message then names that id, and the later ids are never
    // searched.
    missingId: {
      id = R.id.company_create_iv_real_name_status;
      ImageView createRealNameStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (createRealNameStatusIcon == null) {
        break missingId;
      }

      id = R.id.company_create_ll_real_name_status;
      LinearLayout createRealNameStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (createRealNameStatusLayout == null) {
        break missingId;
      }

      id = R.id.company_create_real_name;
      TextView createRealNameText = ViewBindings.findChildViewById(rootView, id);
      if (createRealNameText == null) {
        break missingId;
      }

      id = R.id.company_create_tv_fans_num;
      TextView createFansNumText = ViewBindings.findChildViewById(rootView, id);
      if (createFansNumText == null) {
        break missingId;
      }

      id = R.id.company_create_tv_fans_num_status;
      TextView createFansNumStatusText = ViewBindings.findChildViewById(rootView, id);
      if (createFansNumStatusText == null) {
        break missingId;
      }

      id = R.id.company_create_tv_next;
      TextView createNextText = ViewBindings.findChildViewById(rootView, id);
      if (createNextText == null) {
        break missingId;
      }

      id = R.id.company_create_tv_real_name_status;
      TextView createRealNameStatusText = ViewBindings.findChildViewById(rootView, id);
      if (createRealNameStatusText == null) {
        break missingId;
      }

      id = R.id.error;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found, before later ids are checked, so an
      // exception from inside the included layout comes out ahead of any missing child further
      // down.
      NetErrorBinding errorViewBinding = NetErrorBinding.bind(errorView);

      id = R.id.head_view;
      View headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }
      HeadViewBinding headViewBinding = HeadViewBinding.bind(headView);

      id = R.id.iv_fans_num;
      ImageView fansNumIcon = ViewBindings.findChildViewById(rootView, id);
      if (fansNumIcon == null) {
        break missingId;
      }

      id = R.id.iv_fans_num_status;
      ImageView fansNumStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (fansNumStatusIcon == null) {
        break missingId;
      }

      id = R.id.iv_real_name;
      ImageView realNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (realNameIcon == null) {
        break missingId;
      }

      id = R.id.iv_real_name_status;
      ImageView realNameStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (realNameStatusIcon == null) {
        break missingId;
      }

      id = R.id.loading;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      AnimationMoreBinding loadingViewBinding = AnimationMoreBinding.bind(loadingView);

      // The cast expects the root to be a LinearLayout; any other root type fails here with
      // ClassCastException, after all lookups have succeeded.
      return new ActivityCompanyCreateBinding((LinearLayout) rootView, createRealNameStatusIcon,
          createRealNameStatusLayout, createRealNameText, createFansNumText, createFansNumStatusText,
          createNextText, createRealNameStatusText, errorViewBinding, headViewBinding, fansNumIcon,
          fansNumStatusIcon, realNameIcon, realNameStatusIcon, loadingViewBinding);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
