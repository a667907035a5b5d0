/*
 * Binds the item_search_label_group layout, a LinearLayout root, to typed fields. The fields are a
 * RecyclerView, a title TextView and three plain Views. inflate builds the tree and hands the root
 * to bind. bind checks the five ids in order and either returns an instance holding them or throws
 * a NullPointerException naming the first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSearchLabelGroupBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final TextView titleText;

  /**
   * viewLeft, viewRight13 and viewRight16 are found as plain Views with no cast, so any view class
   * with these ids is accepted.
   */
  @androidx.annotation.NonNull
  public final View viewLeft;

  @androidx.annotation.NonNull
  public final View viewRight13;

  @androidx.annotation.NonNull
  public final View viewRight16;

  private ItemSearchLabelGroupBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull RecyclerView recyclerView, @androidx.annotation.NonNull TextView titleText, @androidx.annotation.NonNull View viewLeft,
      @androidx.annotation.NonNull View viewRight13, @androidx.annotation.NonNull View viewRight16) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.viewLeft = viewLeft;
    this.viewRight13 = viewRight13;
    this.viewRight16 = viewRight16;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemSearchLabelGroupBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemSearchLabelGroupBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attach is false so the returned view is the
    // LinearLayout root, and any attach is done by hand just after.
    View root = inflater.inflate(R.layout.item_search_label_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemSearchLabelGroupBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The order is rv, tv_title, view_left, view_right_13, view_right_16. For example, if tv_title
    // and view_right_16 are absent, only tv_title is reported.
    missingId: {
      id = R.id.rv;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_left;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.view_right_13;
      View viewRight13 = ViewBindings.findChildViewById(rootView, id);
      if (viewRight13 == null) {
        break missingId;
      }

      id = R.id.view_right_16;
      View viewRight16 = ViewBindings.findChildViewById(rootView, id);
      if (viewRight16 == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all five lookups succeed, so a wrong root type throws
      // ClassCastException, not the missing-id error.
      return new ItemSearchLabelGroupBinding((LinearLayout) rootView, recyclerView, titleText,
          viewLeft, viewRight13, viewRight16);
    }
    // id still holds the failed lookup, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
