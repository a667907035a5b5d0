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
 * Binding for the folded community content item; two of its fields are nested bindings for
 * included layouts.
 */
public final class ItemCommunityRlvContentFoldBinding implements c_2 {
  @l0_2
  private final LinearLayout rootLayout;

  @l0_2
  public final BottomLayoutBinding bottomLayout;

  @l0_2
  public final LinearLayout contentLayout;

  @l0_2
  public final RecyclerView picRecyclerView;

  @l0_2
  public final TopLayoutBinding topLayout;

  @l0_2
  public final TextView concentrationTitle;

  private ItemCommunityRlvContentFoldBinding(@l0_2 LinearLayout rootLayout,
      @l0_2 BottomLayoutBinding bottomLayout, @l0_2 LinearLayout contentLayout,
      @l0_2 RecyclerView picRecyclerView, @l0_2 TopLayoutBinding topLayout,
      @l0_2 TextView concentrationTitle) {
    this.rootLayout = rootLayout;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.picRecyclerView = picRecyclerView;
    this.topLayout = topLayout;
    this.concentrationTitle = concentrationTitle;
  }

  @Override
  @l0_2
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @l0_2
  public static ItemCommunityRlvContentFoldBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static ItemCommunityRlvContentFoldBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds to parent only when asked; parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.item_community_rlv_layout_content_fold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static ItemCommunityRlvContentFoldBinding bind(@l0_2 View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      View bottomLayout = d_2.a(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The included layout is bound as soon as it is found, so a view missing inside it fails
      // inside the nested bind before later lookups here run.
      BottomLayoutBinding bindingBottomLayout = BottomLayoutBinding.bind(bottomLayout);

      // contentLayout is the root itself rather than a looked-up child, so it and getRoot return
      // the same view.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.rlv_publish_content_pic;
      RecyclerView picRecyclerView = (RecyclerView) d_2.a(rootView, id);
      if (picRecyclerView == null) {
        break missingId;
      }

      id = R.id.top_layout;
      View topLayout = d_2.a(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      TopLayoutBinding bindingTopLayout = TopLayoutBinding.bind(topLayout);

      id = R.id.tv_concentration_title;
      TextView concentrationTitle = (TextView) d_2.a(rootView, id);
      if (concentrationTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout.
      return new ItemCommunityRlvContentFoldBinding((LinearLayout) rootView, bindingBottomLayout,
          contentLayout, picRecyclerView, bindingTopLayout, concentrationTitle);
    }
    // Reached only through a break; id still holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
