/*
 * Binds the views of the activity_brand_invite layout to typed fields, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up each required child by id in a fixed order and builds the instance only once
 * every lookup has succeeded. The first absent id ends the search with a NullPointerException that
 * names it. The child with the head_view id is wrapped in its own HeadViewBinding during binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class BrandInviteBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; it is the same object that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EditText searchEdit;

  /**
   * Built during bind from the child with the head_view id, before the later lookups run.
   */
  @NonNull
  public final HeadViewBinding headBinding;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ImageView searchClearIcon;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView tipsText;

  /**
   * Private, so instances come only from bind after all lookups have succeeded. Arguments are
   * positional and three of them are TextViews, so swapping cancelText, emptyText or tipsText
   * would still compile but wire the wrong views.
   */
  private BrandInviteBinding(@NonNull LinearLayout root, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull EditText searchEdit,
      @NonNull HeadViewBinding headBinding, @NonNull LinearLayout emptyLayout,
      @NonNull RelativeLayout titleLayout, @NonNull ImageView searchClearIcon,
      @NonNull TextView cancelText, @NonNull TextView emptyText, @NonNull TextView tipsText) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchEdit = searchEdit;
    this.headBinding = headBinding;
    this.emptyLayout = emptyLayout;
    this.titleLayout = titleLayout;
    this.searchClearIcon = searchClearIcon;
    this.cancelText = cancelText;
    this.emptyText = emptyText;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BrandInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // the parent, while a non-null parent still supplies that root's layout params.
    View root = inflater.inflate(R.layout.activity_brand_invite, parent, false);
    // Adding the root by hand afterwards keeps bind working on the layout root; a true flag
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandInviteBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Each step assigns id before its lookup, so at any break the variable holds exactly the id
      // that was not found. For example, if only tv_tips is absent, the nine earlier lookups pass
      // and the message names tv_tips.
      id = R.id.brand_content_rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.brand_content_srl;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.edit_text_search;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.head_view;
      View headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }
      // The header is wrapped here, so it already exists before the remaining lookups can fail.
      HeadViewBinding binding_headView = HeadViewBinding.bind(headView);

      id = R.id.layout_no;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.re_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.search_clear;
      ImageView searchClearIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchClearIcon == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_search_empty;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast requires the layout root to be a
      // LinearLayout; otherwise it throws ClassCastException instead of the missing-id message.
      return new BrandInviteBinding((LinearLayout) rootView, recyclerView, refreshLayout,
          searchEdit, binding_headView, emptyLayout, titleLayout, searchClearIcon, cancelText,
          emptyText, tipsText);
    }
    // getResourceName returns the full package:type/entry form, so the message ends with something
    // like id/tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
