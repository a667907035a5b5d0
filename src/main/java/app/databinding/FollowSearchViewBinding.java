package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import d0.c_2;
import d0.d_2;

/**
 * Binding for the follow search layout, which has a single required child, the search edit field.
 */
public final class FollowSearchViewBinding implements c_2 {
  @l0_2
  private final RelativeLayout rootView;

  @l0_2
  public final EditText myfollowEditSerach;

  private FollowSearchViewBinding(@l0_2 RelativeLayout rootView,
      @l0_2 EditText myfollowEditSerach) {
    this.rootView = rootView;
    this.myfollowEditSerach = myfollowEditSerach;
  }

  @Override
  @l0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static FollowSearchViewBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static FollowSearchViewBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind gets the layout root; a true flag with no
    // parent throws.
    View root = inflater.inflate(R.layout.follow_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, or the cast in the return throws.
   */
  @l0_2
  public static FollowSearchViewBinding bind(@l0_2 View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.myfollow_edit_serach;
      EditText myfollowEditSerach = d_2.a(rootView, id);
      if (myfollowEditSerach == null) {
        break missingId;
      }

      return new FollowSearchViewBinding((RelativeLayout) rootView, myfollowEditSerach);
    }
    // Reached only when the edit field is missing, and the message names its id.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
