package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import d0.c_2;
import d0.d_2;

/**
 * Binding for the live pop-up layout with a RelativeLayout root.
 */
public final class LiveWxPopBinding implements c_2 {
  @l0_2
  private final RelativeLayout rootLayout;

  @l0_2
  public final ImageView deleteImage;

  @l0_2
  public final ImageView markImage;

  @l0_2
  public final TextView tipText;

  @l0_2
  public final RelativeLayout payLayout;

  @l0_2
  public final TextView montyText;

  private LiveWxPopBinding(@l0_2 RelativeLayout rootLayout, @l0_2 ImageView deleteImage,
      @l0_2 ImageView markImage, @l0_2 TextView tipText, @l0_2 RelativeLayout payLayout,
      @l0_2 TextView montyText) {
    this.rootLayout = rootLayout;
    this.deleteImage = deleteImage;
    this.markImage = markImage;
    this.tipText = tipText;
    this.payLayout = payLayout;
    this.montyText = montyText;
  }

  @Override
  @l0_2
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @l0_2
  public static LiveWxPopBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static LiveWxPopBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds to parent only when asked; parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.live_wx_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static LiveWxPopBinding bind(@l0_2 View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    // Lookups run in order and stop at the first null, which the exception below reports.
    missingId: {
      id = R.id.img_delect;
      ImageView deleteImage = (ImageView) d_2.a(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.live_pop_mark;
      ImageView markImage = (ImageView) d_2.a(rootView, id);
      if (markImage == null) {
        break missingId;
      }

      id = R.id.live_pop_tip;
      TextView tipText = (TextView) d_2.a(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.to_pay;
      RelativeLayout payLayout = (RelativeLayout) d_2.a(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.tv_monty;
      TextView montyText = (TextView) d_2.a(rootView, id);
      if (montyText == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; a different root type fails with
      // ClassCastException.
      return new LiveWxPopBinding((RelativeLayout) rootView, deleteImage, markImage, tipText,
          payLayout, montyText);
    }
    // Names the missing view by its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
