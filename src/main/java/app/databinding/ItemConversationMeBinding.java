/*
 * Holds typed references to the six children of one inflated layout rooted at a LinearLayout, with
 * the header child wrapped in its own IncludeHeaderBinding2. inflate builds the tree and passes
 * its root to bind. bind resolves the header first and binds it through
 * IncludeHeaderBinding2.bind, then finds the remaining five children in order. It calls the
 * private constructor only when all are present.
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
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemConversationMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a view but the nested binding built from the cl_header child, so the views inside that
   * child are reached through it.
   */
  @NonNull
  public final IncludeHeaderBinding2 clHeader;

  @NonNull
  public final ImageView ivContentImage;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  /**
   * A plain View, so its lookup only checks that some view carries view_bottom, with no narrower
   * type.
   */
  @NonNull
  public final View viewBottom;

  private ItemConversationMeBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeHeaderBinding2 clHeader, @NonNull ImageView ivContentImage,
      @NonNull LinearLayout llContent, @NonNull TextView tvContent, @NonNull TextView tvTime,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.ivContentImage = ivContentImage;
    this.llContent = llContent;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the inflater returns this layout's root, which bind requires. The
    // manual addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_conversation_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationMeBinding bind(@NonNull View rootView) {
    // Every required child is looked up in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cl_header;
      View clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }
      // Runs before the other five lookups, so an exception from the nested bind surfaces ahead of
      // any missing-view error for later ids.
      IncludeHeaderBinding2 binding_clHeader = IncludeHeaderBinding2.bind(clHeader);

      id = R.id.iv_content_image;
      ImageView ivContentImage = ViewBindings.findChildViewById(rootView, id);
      if (ivContentImage == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new ItemConversationMeBinding((LinearLayout) rootView, binding_clHeader,
          ivContentImage, llContent, tvContent, tvTime, viewBottom);
    }
    // Example: with cl_header present but tv_time absent, id holds tv_time's id when the block is
    // left, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
