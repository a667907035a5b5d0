/*
 * Gives typed access to the views of the activity_complete_works layout: a grid and an included
 * header section. The inflate overloads build the view tree and pass its root to bind. bind finds
 * each required child by id, wraps the header in its own CompleteWorksHeadBinding, and returns a
 * holder whose fields never change after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCompleteWorksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final GridView workGrid;

  @NonNull
  public final CompleteWorksHeadBinding workHead;

  private ActivityCompleteWorksBinding(@NonNull LinearLayout rootLayout, @NonNull GridView workGrid,
      @NonNull CompleteWorksHeadBinding workHead) {
    this.rootLayout = rootLayout;
    this.workGrid = workGrid;
    this.workHead = workHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityCompleteWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so parent only supplies layout params here. Adding the view
    // happens in the separate step below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_complete_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteWorksBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    // The grid is looked up before the header. The first id that cannot be found breaks out while
    // id still holds it, so the exception names only that one view.
    missingId: {
      id = R.id.my_completer_work_grid;
      GridView workGrid = (GridView) ViewBindings.findChildViewById(rootView, id);
      if (workGrid == null) {
        break missingId;
      }

      id = R.id.my_completer_work_head;
      View workHead = ViewBindings.findChildViewById(rootView, id);
      if (workHead == null) {
        break missingId;
      }
      // Binding of the header's inner views is left to CompleteWorksHeadBinding.bind, applied to
      // the view found under my_completer_work_head.
      CompleteWorksHeadBinding bindingWorkHead = CompleteWorksHeadBinding.bind(workHead);

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException instead
      // of the missing-view error.
      return new ActivityCompleteWorksBinding((LinearLayout) rootView, workGrid, bindingWorkHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
