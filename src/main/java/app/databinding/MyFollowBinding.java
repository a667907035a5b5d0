/*
 * Gives typed access to the views of activity_my_follow. inflate builds the tree, and bind finds
 * five required children by id, wraps the included header in a HeadViewBinding, and throws naming
 * the first child that is absent. The root must be a RelativeLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

import com.android.pulltorefresh.PullToRefreshLayout;

/**
 * Only bind creates instances, so every field of a live instance is non-null.
 */
public final class MyFollowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout myFollowNobody;

  @NonNull
  public final ImageView myFollowNobodyPic;

  @NonNull
  public final TextView myFollowNobodyText;

  /**
   * Holds the HeadViewBinding built from the view at myfollow_head rather than that view.
   */
  @NonNull
  public final HeadViewBinding myfollowHead;

  /**
   * Typed as the pull-to-refresh library's PullToRefreshLayout, so the view at myfollow_view must
   * be of that class.
   */
  @NonNull
  public final PullToRefreshLayout myfollowView;

  private MyFollowBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout myFollowNobody,
      @NonNull ImageView myFollowNobodyPic, @NonNull TextView myFollowNobodyText,
      @NonNull HeadViewBinding myfollowHead, @NonNull PullToRefreshLayout myfollowView) {
    this.rootView = rootView;
    this.myFollowNobody = myFollowNobody;
    this.myFollowNobodyPic = myFollowNobodyPic;
    this.myFollowNobodyText = myFollowNobodyText;
    this.myfollowHead = myfollowHead;
    this.myfollowView = myfollowView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attachment is done by hand below and
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_my_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFollowBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup leaves this block with id naming the absent view, which the lines after it
    // report.
    missingId: {
      id = R.id.my_follow_nobody;
      RelativeLayout myFollowNobody = ViewBindings.findChildViewById(rootView, id);
      if (myFollowNobody == null) {
        break missingId;
      }

      id = R.id.my_follow_nobody_pic;
      ImageView myFollowNobodyPic = ViewBindings.findChildViewById(rootView, id);
      if (myFollowNobodyPic == null) {
        break missingId;
      }

      id = R.id.my_follow_nobody_text;
      TextView myFollowNobodyText = ViewBindings.findChildViewById(rootView, id);
      if (myFollowNobodyText == null) {
        break missingId;
      }

      id = R.id.myfollow_head;
      // Fetched as plain View because only its presence is checked; the nested binding gives typed
      // access.
      View myfollowHead = ViewBindings.findChildViewById(rootView, id);
      if (myfollowHead == null) {
        break missingId;
      }
      // Any exception from HeadViewBinding.bind propagates here before myfollow_view is looked up.
      HeadViewBinding binding_myfollowHead = HeadViewBinding.bind(myfollowHead);

      id = R.id.myfollow_view;
      PullToRefreshLayout myfollowView = ViewBindings.findChildViewById(rootView, id);
      if (myfollowView == null) {
        break missingId;
      }

      // The root cast runs only after all lookups; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new MyFollowBinding((RelativeLayout) rootView, myFollowNobody, myFollowNobodyPic,
          myFollowNobodyText, binding_myfollowHead, myfollowView);
    }
    // Produces a message ending in id/my_follow_nobody when that child is absent, and likewise for
    // the others.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
