/*
 * Binds the lay_face_panel layout, whose LinearLayout root holds an EmoDotView and a ViewPager.
 * inflate builds the tree and hands the root to bind. bind checks both children by id and throws a
 * NullPointerException naming the first one missing. The root is exposed as container as well as
 * through getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import com.android.airpanel.EmoDotView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FacePanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmoDotView emoDotView;

  /**
   * Same object as the root. bind fills it by casting, not by an id lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ViewPager pager;

  private FacePanelBinding(@NonNull LinearLayout rootView, @NonNull EmoDotView emoDotView,
      @NonNull LinearLayout container, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.emoDotView = emoDotView;
    this.container = container;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches with addView instead of through the inflater, so bind gets the panel root. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_face_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacePanelBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.emo_dot_view;
      EmoDotView emoDotView = ViewBindings.findChildViewById(rootView, id);
      if (emoDotView == null) {
        break missingId;
      }

      // Cast between the two lookups. A root that is not a LinearLayout throws ClassCastException
      // only after emo_dot_view has been found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new FacePanelBinding((LinearLayout) rootView, emoDotView, container, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
