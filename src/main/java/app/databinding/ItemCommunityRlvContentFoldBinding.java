/*
 * Gives typed access to a folded community content item: a top section, a picture RecyclerView, a
 * title and a bottom section, all under a LinearLayout root. inflate builds the tree and calls
 * bind. bind looks up each id in order and wraps the two included sections in TopLayoutBinding and
 * BottomLayoutBinding. If any required view is absent, it throws a NullPointerException naming
 * that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCommunityRlvContentFoldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final BottomLayoutBinding bottomLayout;

  /**
   * contentLayout is not a separate child. bind fills it with the root view itself, so it is the
   * same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView picRecyclerView;

  @NonNull
  public final TopLayoutBinding topLayout;

  @NonNull
  public final TextView concentrationTitle;

  private ItemCommunityRlvContentFoldBinding(@NonNull LinearLayout rootLayout,
      @NonNull BottomLayoutBinding bottomLayout, @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView picRecyclerView, @NonNull TopLayoutBinding topLayout,
      @NonNull TextView concentrationTitle) {
    this.rootLayout = rootLayout;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.picRecyclerView = picRecyclerView;
    this.topLayout = topLayout;
    this.concentrationTitle = concentrationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemCommunityRlvContentFoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityRlvContentFoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout params. With attachToParent true,
    // the addView below attaches the row, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_community_rlv_layout_content_fold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityRlvContentFoldBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    // The order is bottom_layout, then the root as contentLayout, then the picture list,
    // top_layout and the title. Only the first id found missing is reported.
    missingId: {
      id = R.id.bottom_layout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The included bottom section is bound immediately, before the remaining lookups run.
      BottomLayoutBinding bindingBottomLayout = BottomLayoutBinding.bind(bottomLayout);

      // This step has no lookup and cannot fail. It requires the root to be a LinearLayout, or the
      // cast throws ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.rlv_publish_content_pic;
      RecyclerView picRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (picRecyclerView == null) {
        break missingId;
      }

      id = R.id.top_layout;
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      TopLayoutBinding bindingTopLayout = TopLayoutBinding.bind(topLayout);

      id = R.id.tv_concentration_title;
      TextView concentrationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (concentrationTitle == null) {
        break missingId;
      }

      // The same rootView is passed as both the root and contentLayout.
      return new ItemCommunityRlvContentFoldBinding((LinearLayout) rootView, bindingBottomLayout,
          contentLayout, picRecyclerView, bindingTopLayout, concentrationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
