/*
 * Binds the item_conversation_other_side layout: a LinearLayout root containing an included
 * header, a content area with text and image, a time label and a bottom view. inflate creates the
 * tree and passes it to bind. bind resolves each child by id in order, wraps the included header
 * in its own IncludeHeaderBinding2, and throws with the first missing id's name if any lookup
 * returns null.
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

public final class ConversationOtherSideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a View, so the header's inner views are reached through this
   * object.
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
   * Kept as a plain View, so any view class under view_bottom is accepted.
   */
  @NonNull
  public final View viewBottom;

  private ConversationOtherSideBinding(@NonNull LinearLayout rootView,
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
  public static ConversationOtherSideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationOtherSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the item's own root comes back for bind to search; any attaching
    // happens on the next line.
    View root = inflater.inflate(R.layout.item_conversation_other_side, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationOtherSideBinding bind(@NonNull View rootView) {
    // The first required child that is missing breaks out to the error below.
    int id;
    // id is set before each lookup, so if ll_content is missing the error names ll_content even
    // though cl_header and iv_content_image were already found.
    missingId: {
      id = R.id.cl_header;
      View clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }
      // The header is bound as soon as it is found; if this call throws, the lookups below it
      // never run.
      IncludeHeaderBinding2 binding_clHeader = IncludeHeaderBinding2.bind(clHeader);

      id = R.id.iv_content_image;
      ImageView ivContentImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivContentImage == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new ConversationOtherSideBinding((LinearLayout) rootView, binding_clHeader,
          ivContentImage, llContent, tvContent, tvTime, viewBottom);
    }
    // Converts the id left from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
