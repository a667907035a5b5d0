package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import d0.c_2;
import d0.d_2;

/**
 * Binding for the complete works screen: a grid plus a nested binding for its included header.
 */
public final class ActivityCompleteWorksBinding implements c_2 {
  @l0_2
  private final LinearLayout rootLayout;

  @l0_2
  public final GridView workGrid;

  @l0_2
  public final CompleteWorksHeadBinding workHead;

  private ActivityCompleteWorksBinding(@l0_2 LinearLayout rootLayout, @l0_2 GridView workGrid,
      @l0_2 CompleteWorksHeadBinding workHead) {
    this.rootLayout = rootLayout;
    this.workGrid = workGrid;
    this.workHead = workHead;
  }

  @Override
  @l0_2
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @l0_2
  public static ActivityCompleteWorksBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static ActivityCompleteWorksBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds to parent only when asked; parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.activity_complete_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static ActivityCompleteWorksBinding bind(@l0_2 View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.my_completer_work_grid;
      GridView workGrid = (GridView) d_2.a(rootView, id);
      if (workGrid == null) {
        break missingId;
      }

      id = R.id.my_completer_work_head;
      View workHead = d_2.a(rootView, id);
      if (workHead == null) {
        break missingId;
      }
      // Binding the header right after it is found means a view missing inside the header fails
      // within the nested bind.
      CompleteWorksHeadBinding bindingWorkHead = CompleteWorksHeadBinding.bind(workHead);

      return new ActivityCompleteWorksBinding((LinearLayout) rootView, workGrid, bindingWorkHead);
    }
    // Reached only when a lookup returned null; id holds that lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
