/*
 * Binds the mymessage_notify_item layout. inflate creates its LinearLayout tree and passes it to
 * bind, which finds eight child views by id in a fixed order and keeps them with the root. llMore
 * and llParent are found by id among the children, so they are views separate from the root
 * returned by getRoot. The first id not found stops bind with a NullPointerException naming it.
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
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MymessageNotifyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llParent;

  /**
   * Read from R.id.mymsg_c2_content_view, and mymsgTime from R.id.mymsg_c2_time. The field names
   * drop part of the id, so trace layout changes by id rather than by field name.
   */
  @NonNull
  public final TextView mymsgContentView;

  @NonNull
  public final TextView mymsgTime;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private MymessageNotifyItemBinding(@NonNull LinearLayout root, @NonNull ImageView ivNext,
      @NonNull LinearLayout llMore, @NonNull LinearLayout llParent,
      @NonNull TextView mymsgContentView, @NonNull TextView mymsgTime, @NonNull TextView tvMore,
      @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.root = root;
    this.ivNext = ivNext;
    this.llMore = llMore;
    this.llParent = llParent;
    this.mymsgContentView = mymsgContentView;
    this.mymsgTime = mymsgTime;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MymessageNotifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MymessageNotifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout parameters during inflation; attaching is a separate step and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mymessage_notify_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MymessageNotifyItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message
    int id;
    // Example: if tv_more is missing, the six earlier views are found, id is set to R.id.tv_more,
    // and the null check breaks out. The message then names tv_more, and tv_title and view_line
    // are never looked up.
    missingId: {
      id = R.id.iv_next;
      ImageView ivNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.mymsg_c2_content_view;
      TextView mymsgContentView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mymsgContentView == null) {
        break missingId;
      }

      id = R.id.mymsg_c2_time;
      TextView mymsgTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mymsgTime == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // viewLine is typed View, so no cast can fail here; only a missing id stops this step.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The argument order must match the constructor. Five parameters are TextView or
      // LinearLayout, so a swap compiles but binds the wrong views.
      return new MymessageNotifyItemBinding((LinearLayout) rootView, ivNext, llMore, llParent,
          mymsgContentView, mymsgTime, tvMore, tvTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
