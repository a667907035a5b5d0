/*
 * Binds the mymessage_notify_item_with_small_pic layout. bind looks up eight required child views
 * by id under a LinearLayout root, including a ShapeableImageView for the small picture. It
 * returns them as public final fields, or throws a NullPointerException naming the first view that
 * is absent. inflate builds a fresh tree and passes its root to bind; the instance keeps no state
 * other than these view references.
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

import com.google.android.material.imageview.ShapeableImageView;

public final class MymessageNotifyItemWithSmallPicBinding implements ViewBinding {

  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivNext;

  /**
   * ShapeableImageView from the Material components library; the binding only hands it over, and
   * any shape styling comes from the layout or the caller.
   */
  @NonNull
  public final ShapeableImageView ivSmall;

  @NonNull
  public final LinearLayout llMore;

  /**
   * Found under mymsg_c2_content_view. Field names follow the id with underscores removed and
   * later words capitalised, e.g. mymsg_c2_time becomes mymsgC2Time.
   */
  @NonNull
  public final TextView mymsgC2ContentView;

  @NonNull
  public final TextView mymsgC2Time;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private MymessageNotifyItemWithSmallPicBinding(
    @NonNull LinearLayout root,
    @NonNull ImageView ivNext,
    @NonNull ShapeableImageView ivSmall,
    @NonNull LinearLayout llMore,
    @NonNull TextView mymsgC2ContentView,
    @NonNull TextView mymsgC2Time,
    @NonNull TextView tvMore,
    @NonNull TextView tvTitle,
    @NonNull View viewLine
  ) {
    this.root = root;
    this.ivNext = ivNext;
    this.ivSmall = ivSmall;
    this.llMore = llMore;
    this.mymsgC2ContentView = mymsgC2ContentView;
    this.mymsgC2Time = mymsgC2Time;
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
  public static MymessageNotifyItemWithSmallPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MymessageNotifyItemWithSmallPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the returned view is the layout root bind
    // expects. attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.mymessage_notify_item_with_small_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MymessageNotifyItemWithSmallPicBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go from iv_next to view_line. A null result breaks out with id left at that view, so
    // only the first missing one is reported.
    missingId: {
      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_small;
      ShapeableImageView ivSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivSmall == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.mymsg_c2_content_view;
      TextView mymsgC2ContentView = ViewBindings.findChildViewById(rootView, id);
      if (mymsgC2ContentView == null) {
        break missingId;
      }

      id = R.id.mymsg_c2_time;
      TextView mymsgC2Time = ViewBindings.findChildViewById(rootView, id);
      if (mymsgC2Time == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // tv_title is the same app-wide id used by other layouts; the search runs only over views
      // under rootView, so it finds this layout's view.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // All eight lookups passed. The root is cast to LinearLayout, and a root of another type
      // throws ClassCastException here.
      return new MymessageNotifyItemWithSmallPicBinding((LinearLayout) rootView, ivNext, ivSmall,
          llMore, mymsgC2ContentView, mymsgC2Time, tvMore, tvTitle, viewLine);
    }
    // Reached only via a break; the resource name of the failing id, e.g. one ending in
    // id/iv_small, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
