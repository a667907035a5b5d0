package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.HorizontialListView;
import d0.c_2;
import d0.d_2;

/**
 * View binding for dynamics_topic_food_horizontal_common_layout. The root itself is exposed as
 * rootLayout as well as through getRoot.
 */
public final class DynamicsTopicFoodHorizontalBinding implements c_2 {
  @l0_2
  private final RelativeLayout rootView;

  @l0_2
  public final TextView approvalTopicText;

  @l0_2
  public final TextView commentTopicText;

  @l0_2
  public final RelativeLayout rootLayout;

  @l0_2
  public final View horizontalViewBlank;

  @l0_2
  public final HorizontialListView horizontalList;

  private DynamicsTopicFoodHorizontalBinding(@l0_2 RelativeLayout rootView,
      @l0_2 TextView approvalTopicText, @l0_2 TextView commentTopicText,
      @l0_2 RelativeLayout rootLayout, @l0_2 View horizontalViewBlank,
      @l0_2 HorizontialListView horizontalList) {
    this.rootView = rootView;
    this.approvalTopicText = approvalTopicText;
    this.commentTopicText = commentTopicText;
    this.rootLayout = rootLayout;
    this.horizontalViewBlank = horizontalViewBlank;
    this.horizontalList = horizontalList;
  }

  @Override
  @l0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static DynamicsTopicFoodHorizontalBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static DynamicsTopicFoodHorizontalBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the root takes its layout params from parent when one
    // is given but stays detached until addView.
    View root = inflater.inflate(R.layout.dynamics_topic_food_horizontal_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static DynamicsTopicFoodHorizontalBinding bind(@l0_2 View rootView) {
    int id;
    // id always holds the view being looked up, so a missing one can be reported by name
    missingId: {
      id = R.id.approval_topic_text;
      TextView approvalTopicText = (TextView) d_2.a(rootView, id);
      if (approvalTopicText == null) {
        break missingId;
      }

      id = R.id.comment_topic_text;
      TextView commentTopicText = (TextView) d_2.a(rootView, id);
      if (commentTopicText == null) {
        break missingId;
      }

      // rootLayout has no id lookup; it is the root cast to RelativeLayout, so it can never
      // trigger the missing-view error, only a ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.horizontal_view_blank;
      View horizontalViewBlank = d_2.a(rootView, id);
      if (horizontalViewBlank == null) {
        break missingId;
      }

      // The id spelling horizontialListView must match the layout resource exactly; the field name
      // differs from it.
      id = R.id.horizontialListView;
      HorizontialListView horizontalList = (HorizontialListView) d_2.a(rootView, id);
      if (horizontalList == null) {
        break missingId;
      }

      // rootView and rootLayout passed here refer to the same object.
      return new DynamicsTopicFoodHorizontalBinding((RelativeLayout) rootView, approvalTopicText,
          commentTopicText, rootLayout, horizontalViewBlank, horizontalList);
    }
    // Only approval_topic_text, comment_topic_text, horizontal_view_blank or horizontialListView
    // can be named here, since the root is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
