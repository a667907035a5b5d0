/*
 * Binds the new_home_item_top_list layout, whose ConstraintLayout root holds a RecyclerView and
 * three text views, to typed fields. inflate builds the view tree and hands its root to bind,
 * which finds the four children by id in a fixed order. The first absent child ends the search and
 * is reported by resource name in a NullPointerException, so a returned binding has no null
 * fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class NewHomeTopListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the RecyclerView object is bound here; nothing in this class sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView topListRecyclerView;

  @NonNull
  public final TextView topListTvNext;

  @NonNull
  public final TextView topListTvTime;

  @NonNull
  public final TextView topListTvTitle;

  private NewHomeTopListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView topListRecyclerView, @NonNull TextView topListTvNext,
      @NonNull TextView topListTvTime, @NonNull TextView topListTvTitle) {
    this.rootView = rootView;
    this.topListRecyclerView = topListRecyclerView;
    this.topListTvNext = topListTvNext;
    this.topListTvTime = topListTvTime;
    this.topListTvTitle = topListTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewHomeTopListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's XML layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewHomeTopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent is used for layout parameters
    // only. Passing attachToParent as true needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.new_home_item_top_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewHomeTopListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The lookups run top to bottom. If both the list and the time view were missing, the error
      // would name only top_list_recyclerView.
      id = R.id.top_list_recyclerView;
      RecyclerView topListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topListRecyclerView == null) {
        break missingId;
      }

      id = R.id.top_list_tv_next;
      TextView topListTvNext = ViewBindings.findChildViewById(rootView, id);
      if (topListTvNext == null) {
        break missingId;
      }

      id = R.id.top_list_tv_time;
      TextView topListTvTime = ViewBindings.findChildViewById(rootView, id);
      if (topListTvTime == null) {
        break missingId;
      }

      id = R.id.top_list_tv_title;
      TextView topListTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (topListTvTitle == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root must be a ConstraintLayout for the
      // cast.
      return new NewHomeTopListBinding((ConstraintLayout) rootView, topListRecyclerView,
          topListTvNext, topListTvTime, topListTvTitle);
    }
    // getResourceName turns the int id back into its full resource name for the message. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
