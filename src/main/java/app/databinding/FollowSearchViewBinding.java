/*
 * Gives typed access to the single EditText of the follow_search_view layout, whose root is a
 * RelativeLayout. inflate builds the tree and bind checks for the field, throwing with the id's
 * name if it is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FollowSearchViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText myfollowEditSerach;

  private FollowSearchViewBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText myfollowEditSerach) {
    this.rootView = rootView;
    this.myfollowEditSerach = myfollowEditSerach;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the RelativeLayout root that bind casts,
    // not the parent.
    View root = inflater.inflate(R.layout.follow_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowSearchViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.myfollow_edit_serach;
      EditText myfollowEditSerach = ViewBindings.findChildViewById(rootView, id);
      if (myfollowEditSerach == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, not the NullPointerException used
      // for missing views.
      return new FollowSearchViewBinding((RelativeLayout) rootView, myfollowEditSerach);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
