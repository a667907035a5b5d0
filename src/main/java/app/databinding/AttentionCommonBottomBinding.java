/*
 * Binds the attention_rlv_item_common_bottom_layout layout to typed fields. Its LinearLayout root
 * holds comment and praise areas with their icons and counts, a join area and a publish time. The
 * inflate overloads build the tree and pass its root to bind. bind resolves each child by ID in a
 * fixed order, then either returns a binding or throws naming the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class AttentionCommonBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commentArea;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final TextView commentCountText;

  @NonNull
  public final LinearLayout joinLayout;

  @NonNull
  public final LinearLayout praiseArea;

  @NonNull
  public final ImageView praiseIcon;

  @NonNull
  public final TextView praiseCountText;

  @NonNull
  public final TextView publishTimeText;

  /**
   * Arguments come in bind's order, which differs from field order. The three LinearLayouts and
   * the three TextViews are each the same type, so a swapped pair would compile and bind the wrong
   * view.
   */
  private AttentionCommonBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commentIcon, @NonNull ImageView praiseIcon,
      @NonNull LinearLayout commentArea, @NonNull LinearLayout joinLayout,
      @NonNull LinearLayout praiseArea, @NonNull TextView commentCountText,
      @NonNull TextView praiseCountText, @NonNull TextView publishTimeText) {
    this.rootView = rootView;
    this.commentIcon = commentIcon;
    this.praiseIcon = praiseIcon;
    this.commentArea = commentArea;
    this.joinLayout = joinLayout;
    this.praiseArea = praiseArea;
    this.commentCountText = commentCountText;
    this.praiseCountText = praiseCountText;
    this.publishTimeText = publishTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttentionCommonBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttentionCommonBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item's own root for bind. A true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.attention_rlv_item_common_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttentionCommonBottomBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is set before each lookup, and a null jumps straight to the throw. For example, if
    // ll_join is missing, both icons and the comment area were already found, and id holds
    // R.id.ll_join when the break lands.
    missingId: {
      id = R.id.iv_attention_comment_icon;
      ImageView commentIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentIcon == null) {
        break missingId;
      }

      id = R.id.iv_attention_praise_icon;
      ImageView praiseIcon = ViewBindings.findChildViewById(rootView, id);
      if (praiseIcon == null) {
        break missingId;
      }

      id = R.id.ll_comment_area;
      LinearLayout commentArea = ViewBindings.findChildViewById(rootView, id);
      if (commentArea == null) {
        break missingId;
      }

      id = R.id.ll_join;
      LinearLayout joinLayout = ViewBindings.findChildViewById(rootView, id);
      if (joinLayout == null) {
        break missingId;
      }

      id = R.id.ll_praise_area;
      LinearLayout praiseArea = ViewBindings.findChildViewById(rootView, id);
      if (praiseArea == null) {
        break missingId;
      }

      id = R.id.tv_attention_comment_count;
      TextView commentCountText = ViewBindings.findChildViewById(rootView, id);
      if (commentCountText == null) {
        break missingId;
      }

      id = R.id.tv_attention_praise_count;
      TextView praiseCountText = ViewBindings.findChildViewById(rootView, id);
      if (praiseCountText == null) {
        break missingId;
      }

      id = R.id.tv_publish_time;
      TextView publishTimeText = ViewBindings.findChildViewById(rootView, id);
      if (publishTimeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout; it runs only after
      // all eight lookups succeed.
      return new AttentionCommonBottomBinding((LinearLayout) rootView, commentIcon, praiseIcon,
          commentArea, joinLayout, praiseArea, commentCountText, praiseCountText, publishTimeText);
    }
    // getResourceName gives the full package:id/entry name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
