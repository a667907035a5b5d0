/*
 * Binds a notice layout to typed fields: a background image inside its own RelativeLayout, message
 * and heading texts, and two text buttons. inflate builds the tree and passes it to bind. bind
 * requires all six ids to be present before it constructs the binding; otherwise it throws with
 * the name of the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;

/** View binding for the layout file notify_live_layout.xml. */
public final class NotifyLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * NiceImageView is a project view class. The view behind bg_img must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NiceImageView bgImg;

  /**
   * A RelativeLayout below the root, separate from rootView, which is a LinearLayout.
   */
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

  private NotifyLiveBinding(@NonNull LinearLayout rootView, @NonNull NiceImageView bgImg,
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
  public static NotifyLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind gets the layout's own root. When requested, attachment is
    // done afterwards by addView.
    View root = inflater.inflate(R.layout.notify_live_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyLiveBinding bind(@NonNull View rootView) {
    // Breaks out of the block when a required view is missing.
    int id;
    // Checks run in the order bg_img, bg_layout, bt_skip, bt_yes, tv_notice_message,
    // tv_notice_top. A layout missing only bt_yes reports bt_yes; one missing both bt_skip and
    // bt_yes reports bt_skip.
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

      // Only reached when every lookup succeeded. The LinearLayout cast throws ClassCastException
      // if the root has another type.
      return new NotifyLiveBinding((LinearLayout) rootView, bgImg, bgLayout, btSkip, btYes,
          tvNoticeMessage, tvNoticeTop);
    }
    // id still holds the value from the failed lookup, and it is converted to a resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
