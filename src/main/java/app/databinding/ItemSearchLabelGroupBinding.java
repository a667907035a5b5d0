package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.R;

import d0.c_2;
import d0.d_2;

/**
 * Binds item_search_label_group: a list, a title and three spacer views.
 */
public final class ItemSearchLabelGroupBinding implements c_2 {
  @b.l0_2
  private final LinearLayout rootView;

  @b.l0_2
  public final RecyclerView recyclerView;

  @b.l0_2
  public final TextView titleText;

  @b.l0_2
  public final View viewLeft;

  @b.l0_2
  public final View viewRight13;

  @b.l0_2
  public final View viewRight16;

  private ItemSearchLabelGroupBinding(@b.l0_2 LinearLayout rootView,
      @b.l0_2 RecyclerView recyclerView, @b.l0_2 TextView titleText, @b.l0_2 View viewLeft,
      @b.l0_2 View viewRight13, @b.l0_2 View viewRight16) {
    // The three spacer views are held only as plain View, so any view type satisfies them.
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.viewLeft = viewLeft;
    this.viewRight13 = viewRight13;
    this.viewRight16 = viewRight16;
  }

  @Override
  @b.l0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @b.l0_2
  public static ItemSearchLabelGroupBinding inflate(@b.l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b.l0_2
  public static ItemSearchLabelGroupBinding inflate(@b.l0_2 LayoutInflater inflater,
      @b.n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout params apply without adding the view.
    View root = inflater.inflate(R.layout.item_search_label_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b.l0_2
  public static ItemSearchLabelGroupBinding bind(@b.l0_2 View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The short id rv maps to the recyclerView field; the missing-view message reports the
      // resource name.
      id = R.id.rv;
      RecyclerView recyclerView = (RecyclerView) d_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) d_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_left;
      View viewLeft = d_2.a(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.view_right_13;
      View viewRight13 = d_2.a(rootView, id);
      if (viewRight13 == null) {
        break missingId;
      }

      id = R.id.view_right_16;
      View viewRight16 = d_2.a(rootView, id);
      if (viewRight16 == null) {
        break missingId;
      }

      return new ItemSearchLabelGroupBinding((LinearLayout) rootView, recyclerView, titleText,
          viewLeft, viewRight13, viewRight16);
    }
    // Reached only after a break, so the message names the first spacer or list not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
