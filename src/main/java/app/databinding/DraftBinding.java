/*
 * Binds the activity_draft layout, whose root must be a LinearLayout, to typed fields for a
 * RecyclerView (draft_ry) and a SmartRefreshLayout (draft_smart). bind looks up draft_ry first,
 * then draft_smart, and throws naming the first id that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DraftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView draftRy;

  @NonNull
  public final SmartRefreshLayout draftSmart;

  private DraftBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView draftRy,
      @NonNull SmartRefreshLayout draftSmart) {
    this.rootView = rootView;
    this.draftRy = draftRy;
    this.draftSmart = draftSmart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout parameters here. Attaching happens through addView,
    // so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      id = R.id.draft_ry;
      RecyclerView draftRy = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (draftRy == null) {
        break missingId;
      }

      id = R.id.draft_smart;
      // If draft_ry is found but draft_smart is not, id is left at R.id.draft_smart and the
      // exception message names it. A view of another type under this id fails the cast instead.
      SmartRefreshLayout draftSmart = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (draftSmart == null) {
        break missingId;
      }

      return new DraftBinding((LinearLayout) rootView, draftRy, draftSmart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
