/*
 * Binds the views of the fragment_brand_member_list_apply layout to typed fields, including a
 * nested binding for the included error view. The inflate methods create the root and pass it to
 * bind. bind resolves eleven children in a fixed order and constructs the binding only when all of
 * them are found; otherwise it throws, naming the first missing ID.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBrandMemberListApplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clWithoutData;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llWithData;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvApplyList;

  @NonNull
  public final RecyclerView rvInviteList;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitleApply;

  @NonNull
  public final TextView tvTitleInvite;

  /**
   * A nested binding for the included error layout, not a raw view, so that layout's children are
   * reached through it.
   */
  @NonNull
  public final NetErrorBinding viewError;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private FragmentBrandMemberListApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWithoutData, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout llWithData, @NonNull NestedScrollView nestedScrollView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvApplyList,
      @NonNull RecyclerView rvInviteList, @NonNull TextView tvEmpty, @NonNull TextView tvTitleApply,
      @NonNull TextView tvTitleInvite, @NonNull NetErrorBinding viewError) {
    this.rootView = rootView;
    this.clWithoutData = clWithoutData;
    this.ivEmpty = ivEmpty;
    this.llWithData = llWithData;
    this.nestedScrollView = nestedScrollView;
    this.refreshLayout = refreshLayout;
    this.rvApplyList = rvApplyList;
    this.rvInviteList = rvInviteList;
    this.tvEmpty = tvEmpty;
    this.tvTitleApply = tvTitleApply;
    this.tvTitleInvite = tvTitleInvite;
    this.viewError = viewError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandMemberListApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandMemberListApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root even when parent is given, and the
    // parent still supplies layout parameters; attaching is then done explicitly, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_brand_member_list_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandMemberListApplyBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so when a lookup fails and breaks out of this block, id
    // names that failed view for the message below.
    missingId: {
      id = R.id.cl_without_data;
      ConstraintLayout clWithoutData = ViewBindings.findChildViewById(rootView, id);
      if (clWithoutData == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ll_with_data;
      LinearLayout llWithData = ViewBindings.findChildViewById(rootView, id);
      if (llWithData == null) {
        break missingId;
      }

      // The layout ID here is nsl while the field is nestedScrollView, so code that searches by ID
      // must use R.id.nsl.
      id = R.id.nsl;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // Likewise the ID is refresh while the field is refreshLayout.
      id = R.id.refresh;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_apply_list;
      RecyclerView rvApplyList = ViewBindings.findChildViewById(rootView, id);
      if (rvApplyList == null) {
        break missingId;
      }

      id = R.id.rv_invite_list;
      RecyclerView rvInviteList = ViewBindings.findChildViewById(rootView, id);
      if (rvInviteList == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_title_apply;
      TextView tvTitleApply = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleApply == null) {
        break missingId;
      }

      id = R.id.tv_title_invite;
      TextView tvTitleInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInvite == null) {
        break missingId;
      }

      id = R.id.view_error;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // The included view's own children are bound only after the include itself was found.
      NetErrorBinding binding_viewError = NetErrorBinding.bind(viewError);

      // Reached only after all eleven lookups succeeded; the cast expects the layout's top element
      // to be a ConstraintLayout.
      return new FragmentBrandMemberListApplyBinding((ConstraintLayout) rootView, clWithoutData,
          ivEmpty, llWithData, nestedScrollView, refreshLayout, rvApplyList, rvInviteList, tvEmpty,
          tvTitleApply, tvTitleInvite, binding_viewError);
    }
    // The resource name, in the form package:id/name, makes the thrown message identify the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
