package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b.l0_2;
import b.n0_2;

import cn.com.brirovan.R;

import d0.c_2;
import d0.d_2;

/**
 * Binds the pendant fragment layout. It holds a list together with an empty-state layout and its
 * title, and the root must be a LinearLayout.
 */
public final class FragmentHeaderPendantBinding implements c_2 {
  @l0_2
  private final LinearLayout rootView;

  @l0_2
  public final LinearLayout emptyLayout;

  @l0_2
  public final RecyclerView recyclerView;

  @l0_2
  public final TextView confirmText;

  @l0_2
  public final TextView emptyTitleText;

  private FragmentHeaderPendantBinding(@l0_2 LinearLayout rootView,
      @l0_2 LinearLayout emptyLayout, @l0_2 RecyclerView recyclerView,
      @l0_2 TextView confirmText, @l0_2 TextView emptyTitleText) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.confirmText = confirmText;
    this.emptyTitleText = emptyTitleText;
  }

  @Override
  @l0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static FragmentHeaderPendantBinding inflate(@l0_2 LayoutInflater inflater) {
    // This form never attaches the view to a parent.
    return inflate(inflater, null, false);
  }

  @l0_2
  public static FragmentHeaderPendantBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so the root returned is always the
    // inflated view. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_header_pendant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static FragmentHeaderPendantBinding bind(@l0_2 View rootView) {
    // Every required child must be present; the first missing one is reported by its name.
    int id;
    // The empty-state views are required even when the list has items, because a missing one fails
    // the whole bind.
    missingId: {
      id = R.id.ll_empty;
      LinearLayout emptyLayout = (LinearLayout) d_2.a(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      // This cast needs the androidx RecyclerView class. Any other list type would throw
      // ClassCastException.
      RecyclerView recyclerView = (RecyclerView) d_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = (TextView) d_2.a(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView emptyTitleText = (TextView) d_2.a(rootView, id);
      if (emptyTitleText == null) {
        break missingId;
      }

      // All four lookups returned non-null, so every field is set.
      return new FragmentHeaderPendantBinding((LinearLayout) rootView, emptyLayout, recyclerView,
          confirmText, emptyTitleText);
    }
    // The exception names the first missing ID, in this order: ll_empty, rv, tv_confirm,
    // tv_empty_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
