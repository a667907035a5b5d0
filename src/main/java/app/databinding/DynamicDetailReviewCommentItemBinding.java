/*
 * Binds the dynamic_detail_review_comment_item layout, a LinearLayout root holding one required
 * TextView with the id tv_review_comment. inflate produces the root and passes it to bind, which
 * returns a holder with both views or throws naming the missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Class to allow typed access to the layout file dynamic_detail_review_comment_item.xml
 */
public final class DynamicDetailReviewCommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reviewComment;

  private DynamicDetailReviewCommentItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView reviewComment) {
    this.rootView = rootView;
    this.reviewComment = reviewComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicDetailReviewCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicDetailReviewCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root layout params for it without attaching it; any
    // attaching happens next through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dynamic_detail_review_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicDetailReviewCommentItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_review_comment;
      TextView reviewComment = ViewBindings.findChildViewById(rootView, id);
      if (reviewComment == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root that is not a LinearLayout
      // fails with a ClassCastException, not the missing-view message.
      return new DynamicDetailReviewCommentItemBinding((LinearLayout) rootView, reviewComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
