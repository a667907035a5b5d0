/*
 * Binds the dynamics_detail_horizontal_user_layout layout. Two text views and a
 * HorizontialListView are found by id below the root, while contentLayout is the root itself,
 * taken without any lookup. inflate and bind follow the same path as the other binding classes and
 * end either in one binding with final fields or in an exception naming the first absent view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.HorizontialListView;

public final class DynamicsDetailHorizontalUserLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView approvalTopicText;

  @NonNull
  public final TextView commentTopicText;

  /**
   * The same object as rootView; both fields refer to the root RelativeLayout.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final HorizontialListView horizontalList;

  private DynamicsDetailHorizontalUserLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView approvalTopicText, @NonNull TextView commentTopicText,
      @NonNull RelativeLayout contentLayout, @NonNull HorizontialListView horizontalList) {
    this.rootView = rootView;
    this.approvalTopicText = approvalTopicText;
    this.commentTopicText = commentTopicText;
    this.contentLayout = contentLayout;
    this.horizontalList = horizontalList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicsDetailHorizontalUserLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicsDetailHorizontalUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the inflated root itself is returned and is added to
    // the parent below only when asked.
    View root = inflater.inflate(R.layout.dynamics_detail_horizontal_user_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicsDetailHorizontalUserLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.approval_topic_text;
      TextView approvalTopicText = ViewBindings.findChildViewById(rootView, id);
      if (approvalTopicText == null) {
        break missingId;
      }

      id = R.id.comment_topic_text;
      TextView commentTopicText = ViewBindings.findChildViewById(rootView, id);
      if (commentTopicText == null) {
        break missingId;
      }

      // There is no lookup here because findChildViewById skips the root view itself, so this step
      // can never break out with a missing id; if the root is not a RelativeLayout, the cast
      // throws ClassCastException here, before the list lookup runs.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // The id is matched exactly as spelled, horizontialListView; renaming it in the layout
      // without changing it here makes every bind fail.
      id = R.id.horizontialListView;
      HorizontialListView horizontalList = ViewBindings.findChildViewById(rootView, id);
      if (horizontalList == null) {
        break missingId;
      }

      // By this point the root cast has already succeeded for contentLayout, so repeating it here
      // cannot fail.
      return new DynamicsDetailHorizontalUserLayoutBinding((RelativeLayout) rootView,
          approvalTopicText, commentTopicText, contentLayout, horizontalList);
    }
    // Reached only through a break, with id set to the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
