/*
 * Binds the item_express_group layout. inflate builds the view tree and bind collects nine
 * required child views by id, while the LinearLayout root is kept apart and returned by getRoot.
 * bind checks each lookup and throws on the first failure with the missing view's resource name,
 * so every field of a returned instance refers to a real view. rvChild hands the caller a
 * RecyclerView within this layout; nothing here sets its adapter or layout manager.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class ExpressGroupBinding implements ViewBinding {

  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llTitleAndTime;

  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so bind accepts any view class under view_bottom and checks only that it
   * exists; viewVertical is handled the same way.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewVertical;

  private ExpressGroupBinding(
    @NonNull LinearLayout root,
    @NonNull ImageView ivStatus,
    @NonNull LinearLayout llStatus,
    @NonNull LinearLayout llTitleAndTime,
    @NonNull RecyclerView rvChild,
    @NonNull TextView tvContent,
    @NonNull TextView tvTime,
    @NonNull TextView tvTitle,
    @NonNull View viewBottom,
    @NonNull View viewVertical
  ) {
    this.root = root;
    this.ivStatus = ivStatus;
    this.llStatus = llStatus;
    this.llTitleAndTime = llTitleAndTime;
    this.rvChild = rvChild;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewBottom = viewBottom;
    this.viewVertical = viewVertical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpressGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpressGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's own root, which bind casts
    // to LinearLayout. With attachToParent true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_express_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpressGroupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from iv_status to view_vertical. The first one that returns null breaks out with
    // id still set to it, and the code after the block reports that id.
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.ll_title_and_time;
      LinearLayout llTitleAndTime = ViewBindings.findChildViewById(rootView, id);
      if (llTitleAndTime == null) {
        break missingId;
      }

      id = R.id.rv_child;
      RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
      if (rvChild == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_vertical;
      View viewVertical = ViewBindings.findChildViewById(rootView, id);
      if (viewVertical == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a LinearLayout; otherwise
      // ClassCastException is thrown after all nine lookups have passed.
      return new ExpressGroupBinding((LinearLayout) rootView, ivStatus, llStatus, llTitleAndTime,
          rvChild, tvContent, tvTime, tvTitle, viewBottom, viewVertical);
    }
    // Converts the failing id to its package:type/name string, so a layout without rv_child fails
    // with a message ending in id/rv_child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
