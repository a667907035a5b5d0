/*
 * Holds typed references to the views of one inflated layout whose root is a LinearLayout, two of
 * them wrapped in nested bindings. inflate builds the view tree and hands its root to bind, and
 * callers that already have the tree can call bind directly. bind resolves every child by id in a
 * fixed order and only then calls the private constructor. A layout that lacks any expected id
 * therefore makes bind throw rather than return a partial object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityBrandInfoSettingBinding implements ViewBinding {
  /**
   * Root of the tree given to bind, already cast to LinearLayout; getRoot returns this same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by NetErrorBinding.bind from the child found under brand_setting_info_error, so this
   * field keeps the nested binding rather than the raw view.
   */
  @NonNull
  public final NetErrorBinding brandSettingInfoError;

  @NonNull
  public final AnimationMoreBinding brandSettingInfoLoading;

  @NonNull
  public final ExpandableListView elv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llManager;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityBrandInfoSettingBinding(@NonNull LinearLayout rootView,
      @NonNull NetErrorBinding brandSettingInfoError,
      @NonNull AnimationMoreBinding brandSettingInfoLoading, @NonNull ExpandableListView elv,
      @NonNull ImageView ivBack, @NonNull LinearLayout llManager, @NonNull RecyclerView rv,
      @NonNull TextView tvCancel, @NonNull TextView tvManage, @NonNull TextView tvReset,
      @NonNull TextView tvShow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.brandSettingInfoError = brandSettingInfoError;
    this.brandSettingInfoLoading = brandSettingInfoLoading;
    this.elv = elv;
    this.ivBack = ivBack;
    this.llManager = llManager;
    this.rv = rv;
    this.tvCancel = tvCancel;
    this.tvManage = tvManage;
    this.tvReset = tvReset;
    this.tvShow = tvShow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrandInfoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandInfoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the layout's own root, which bind needs,
    // rather than the parent; attaching is then done by hand. With attachToParent true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_brand_info_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrandInfoSettingBinding bind(@NonNull View rootView) {
    // Every required child is looked up in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.brand_setting_info_error;
      View brandSettingInfoError = ViewBindings.findChildViewById(rootView, id);
      if (brandSettingInfoError == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so any exception it throws surfaces even if
      // a later child is also missing.
      NetErrorBinding binding_brandSettingInfoError = NetErrorBinding.bind(brandSettingInfoError);

      id = R.id.brand_setting_info_loading;
      View brandSettingInfoLoading = ViewBindings.findChildViewById(rootView, id);
      if (brandSettingInfoLoading == null) {
        break missingId;
      }
      AnimationMoreBinding binding_brandSettingInfoLoading = AnimationMoreBinding.bind(brandSettingInfoLoading);

      id = R.id.elv;
      // The generic lookup casts on assignment, so a view of another type under this id throws
      // ClassCastException instead of breaking out.
      ExpandableListView elv = ViewBindings.findChildViewById(rootView, id);
      if (elv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_manager;
      LinearLayout llManager = ViewBindings.findChildViewById(rootView, id);
      if (llManager == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_manage;
      TextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_show;
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityBrandInfoSettingBinding((LinearLayout) rootView, binding_brandSettingInfoError,
          binding_brandSettingInfoLoading, elv, ivBack, llManager, rv, tvCancel, tvManage, tvReset,
          tvShow, tvTitle);
    }
    // Example: if both nested children resolve but elv does not, id still holds R.id.elv and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
