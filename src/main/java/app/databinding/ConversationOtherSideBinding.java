package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import d0.c_2;
import d0.d_2;

/**
 * Typed view holder for item_conversation_other_side; the header is held as a nested binding, not
 * a plain view.
 */
public final class ConversationOtherSideBinding implements c_2 {
  @l0_2
  private final LinearLayout rootView;

  @l0_2
  public final IncludeHeaderBinding2 clHeader;

  @l0_2
  public final ImageView ivContentImage;

  @l0_2
  public final LinearLayout llContent;

  @l0_2
  public final TextView tvContent;

  @l0_2
  public final TextView tvTime;

  @l0_2
  public final View viewBottom;

  private ConversationOtherSideBinding(@l0_2 LinearLayout rootView,
      @l0_2 IncludeHeaderBinding2 clHeader, @l0_2 ImageView ivContentImage,
      @l0_2 LinearLayout llContent, @l0_2 TextView tvContent, @l0_2 TextView tvTime,
      @l0_2 View viewBottom) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.ivContentImage = ivContentImage;
    this.llContent = llContent;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.viewBottom = viewBottom;
  }

  @Override
  @l0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static ConversationOtherSideBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static ConversationOtherSideBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the root returned is the item itself, then added to the
    // parent only on request.
    View root = inflater.inflate(R.layout.item_conversation_other_side, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static ConversationOtherSideBinding bind(@l0_2 View rootView) {
    // The first required child that is missing breaks out to the error below.
    int id;
    // Lookups run in field order, so an error always reports the first missing child.
    missingId: {
      id = R.id.cl_header;
      View clHeader = d_2.a(rootView, id);
      if (clHeader == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a missing view inside the header
      // fails there first with its own id.
      IncludeHeaderBinding2 binding_clHeader = IncludeHeaderBinding2.bind(clHeader);

      id = R.id.iv_content_image;
      ImageView ivContentImage = (ImageView) d_2.a(rootView, id);
      if (ivContentImage == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) d_2.a(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) d_2.a(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) d_2.a(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = d_2.a(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; any other root type fails this cast.
      return new ConversationOtherSideBinding((LinearLayout) rootView, binding_clHeader,
          ivContentImage, llContent, tvContent, tvTime, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
