/*
 * Binds the notify_live_layout2 layout, whose root is a LinearLayout, to six typed fields. inflate
 * creates the tree and defers to bind, which checks the six required ids in order and either
 * builds the binding or throws naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotifyLiveLayout2Binding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the supplied root to that type; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NiceImageView bgImg;

  @NonNull
  public final RelativeLayout bgLayout;

  @NonNull
  public final TextView btSkip;

  @NonNull
  public final TextView btYes;

  @NonNull
  public final TextView tvNoticeMessage;

  @NonNull
  public final TextView tvNoticeTop;

  private NotifyLiveLayout2Binding(@NonNull LinearLayout rootView, @NonNull NiceImageView bgImg,
      @NonNull RelativeLayout bgLayout, @NonNull TextView btSkip, @NonNull TextView btYes,
      @NonNull TextView tvNoticeMessage, @NonNull TextView tvNoticeTop) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.bgLayout = bgLayout;
    this.btSkip = btSkip;
    this.btYes = btYes;
    this.tvNoticeMessage = tvNoticeMessage;
    this.tvNoticeTop = tvNoticeTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyLiveLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyLiveLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here, not by the inflater, because inflating with attach set would
    // return the parent rather than this layout's root.
    View root = inflater.inflate(R.layout.notify_live_layout2, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyLiveLayout2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path while id keeps
    // the failing value.
    missingId: {
      id = R.id.bg_img;
      NiceImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.bg_layout;
      RelativeLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.bt_skip;
      TextView btSkip = ViewBindings.findChildViewById(rootView, id);
      if (btSkip == null) {
        break missingId;
      }

      id = R.id.bt_yes;
      TextView btYes = ViewBindings.findChildViewById(rootView, id);
      if (btYes == null) {
        break missingId;
      }

      id = R.id.tv_notice_message;
      TextView tvNoticeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeMessage == null) {
        break missingId;
      }

      id = R.id.tv_notice_top;
      TextView tvNoticeTop = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTop == null) {
        break missingId;
      }

      // Runs only when bg_img through tv_notice_top were all found; a root that is not a
      // LinearLayout fails at this cast instead.
      return new NotifyLiveLayout2Binding((LinearLayout) rootView, bgImg, bgLayout, btSkip, btYes,
          tvNoticeMessage, tvNoticeTop);
    }
    // For example, a layout lacking bt_yes leaves id at R.id.bt_yes, so the message ends in that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
