/*
 * Gives typed access to the views of the live_wx_pop layout: two images, a tip text, a
 * RelativeLayout under to_pay, and a text under tv_monty, all inside a RelativeLayout root.
 * inflate builds the tree and passes it to bind. bind checks the five ids in order and builds an
 * immutable holder, throwing a NullPointerException that names the first id missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveWxPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView markImage;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final RelativeLayout payLayout;

  @NonNull
  public final TextView montyText;

  private LiveWxPopBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView deleteImage,
      @NonNull ImageView markImage, @NonNull TextView tipText, @NonNull RelativeLayout payLayout,
      @NonNull TextView montyText) {
    this.rootLayout = rootLayout;
    this.deleteImage = deleteImage;
    this.markImage = markImage;
    this.tipText = tipText;
    this.payLayout = payLayout;
    this.montyText = montyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LiveWxPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveWxPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. With attachToParent true, the
    // addView below attaches the view, which needs a non-null parent.
    View root = inflater.inflate(R.layout.live_wx_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveWxPopBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    // Lookups run img_delect, live_pop_mark, live_pop_tip, to_pay, tv_monty. If to_pay alone is
    // absent, three lookups succeed and the exception names to_pay.
    missingId: {
      id = R.id.img_delect;
      ImageView deleteImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.live_pop_mark;
      ImageView markImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (markImage == null) {
        break missingId;
      }

      id = R.id.live_pop_tip;
      TextView tipText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.to_pay;
      // The view under to_pay must be a RelativeLayout, or this cast throws ClassCastException.
      RelativeLayout payLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.tv_monty;
      TextView montyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (montyText == null) {
        break missingId;
      }

      // The root itself must also be a RelativeLayout for this cast to succeed.
      return new LiveWxPopBinding((RelativeLayout) rootView, deleteImage, markImage, tipText,
          payLayout, montyText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
