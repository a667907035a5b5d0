package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import d0.c_2;
import d0.d_2;

/**
 * Binding for the draft screen; the root must be a LinearLayout or the final cast fails.
 */
public final class DraftBinding implements c_2 {
  @l0_2
  private final LinearLayout rootView;

  @l0_2
  public final RecyclerView draftRy;

  @l0_2
  public final SmartRefreshLayout draftSmart;

  private DraftBinding(@l0_2 LinearLayout rootView, @l0_2 RecyclerView draftRy,
      @l0_2 SmartRefreshLayout draftSmart) {
    this.rootView = rootView;
    this.draftRy = draftRy;
    this.draftSmart = draftSmart;
  }

  @Override
  @l0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static DraftBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static DraftBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static DraftBinding bind(@l0_2 View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // The list is checked before the refresh layout, so if both are absent draft_ry is the one
    // named in the error.
    missingId: {
      id = R.id.draft_ry;
      RecyclerView draftRy = (RecyclerView) d_2.a(rootView, id);
      if (draftRy == null) {
        break missingId;
      }

      id = R.id.draft_smart;
      SmartRefreshLayout draftSmart = (SmartRefreshLayout) d_2.a(rootView, id);
      if (draftSmart == null) {
        break missingId;
      }

      // The root cast happens last, after all lookups succeed, so a wrong root type shows as
      // ClassCastException, not a missing-view error.
      return new DraftBinding((LinearLayout) rootView, draftRy, draftSmart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
