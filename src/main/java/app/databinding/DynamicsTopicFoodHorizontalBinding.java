/*
 * Binds the dynamics_topic_food_horizontal_common_layout layout and holds its two topic texts, a
 * blank spacer view and the horizontal list as fields. inflate builds the tree and passes it to
 * bind. bind looks up each child in a fixed order and stops at the first one missing, reporting it
 * through a NullPointerException. The root itself is exposed twice, by getRoot() and as
 * rootLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.HorizontialListView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DynamicsTopicFoodHorizontalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView approvalTopicText;

  @NonNull
  public final TextView commentTopicText;

  /**
   * Same object that getRoot() returns; bind takes it from the root rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final View horizontalViewBlank;

  @NonNull
  public final HorizontialListView horizontalList;

  private DynamicsTopicFoodHorizontalBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView approvalTopicText, @NonNull TextView commentTopicText,
      @NonNull RelativeLayout rootLayout, @NonNull View horizontalViewBlank,
      @NonNull HorizontialListView horizontalList) {
    this.rootView = rootView;
    this.approvalTopicText = approvalTopicText;
    this.commentTopicText = commentTopicText;
    this.rootLayout = rootLayout;
    this.horizontalViewBlank = horizontalViewBlank;
    this.horizontalList = horizontalList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicsTopicFoodHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicsTopicFoodHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.dynamics_topic_food_horizontal_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicsTopicFoodHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view being looked up, so a missing one can be reported by name
    missingId: {
      id = R.id.approval_topic_text;
      TextView approvalTopicText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (approvalTopicText == null) {
        break missingId;
      }

      id = R.id.comment_topic_text;
      TextView commentTopicText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commentTopicText == null) {
        break missingId;
      }

      // This cast sits between lookups. With a root that is not a RelativeLayout, the first two
      // lookups still run and then a ClassCastException is thrown instead of the missing-view
      // error.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.horizontal_view_blank;
      // Kept as a plain View with no cast, so any widget type under horizontal_view_blank is
      // accepted.
      View horizontalViewBlank = ViewBindings.findChildViewById(rootView, id);
      if (horizontalViewBlank == null) {
        break missingId;
      }

      id = R.id.horizontialListView;
      // If the view found under horizontialListView is not a HorizontialListView, this line throws
      // ClassCastException rather than the named NullPointerException.
      HorizontialListView horizontalList = (HorizontialListView) ViewBindings.findChildViewById(rootView, id);
      if (horizontalList == null) {
        break missingId;
      }

      return new DynamicsTopicFoodHorizontalBinding((RelativeLayout) rootView, approvalTopicText,
          commentTopicText, rootLayout, horizontalViewBlank, horizontalList);
    }
    // Example: if approval_topic_text exists but comment_topic_text does not, the block breaks
    // with id set to R.id.comment_topic_text, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
