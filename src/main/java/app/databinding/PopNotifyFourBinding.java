package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import d0.c_2;
import d0.d_2;

/**
 * Holds the root and children of pop_notify_four; popupNotifyFour is the root itself, not a
 * separate child.
 */
public final class PopNotifyFourBinding implements c_2 {
  @l0_2
  private final RelativeLayout rootView;

  @l0_2
  public final ImageView popNotifyDelete;

  @l0_2
  public final TextView popNotifyFourContent;

  @l0_2
  public final TextView popNotifyFourGet;

  @l0_2
  public final LinearLayout popNotifyFourLl;

  @l0_2
  public final TextView popNotifyFourTip;

  @l0_2
  public final TextView popNotifyFourTitle;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @l0_2
  public final RelativeLayout popupNotifyFour;

  private PopNotifyFourBinding(@l0_2 RelativeLayout rootView,
      @l0_2 ImageView popNotifyDelete, @l0_2 TextView popNotifyFourContent,
      @l0_2 TextView popNotifyFourGet, @l0_2 LinearLayout popNotifyFourLl,
      @l0_2 TextView popNotifyFourTip, @l0_2 TextView popNotifyFourTitle,
      @l0_2 RelativeLayout popupNotifyFour) {
    this.rootView = rootView;
    this.popNotifyDelete = popNotifyDelete;
    this.popNotifyFourContent = popNotifyFourContent;
    this.popNotifyFourGet = popNotifyFourGet;
    this.popNotifyFourLl = popNotifyFourLl;
    this.popNotifyFourTip = popNotifyFourTip;
    this.popNotifyFourTitle = popNotifyFourTitle;
    this.popupNotifyFour = popupNotifyFour;
  }

  @Override
  @l0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static PopNotifyFourBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static PopNotifyFourBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.pop_notify_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Six children are required; the root must also be a RelativeLayout for both casts below.
   */
  @l0_2
  public static PopNotifyFourBinding bind(@l0_2 View rootView) {
    // Children are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.pop_notify_delete;
      ImageView popNotifyDelete = (ImageView) d_2.a(rootView, id);
      if (popNotifyDelete == null) {
        break missingId;
      }

      id = R.id.pop_notify_four_content;
      TextView popNotifyFourContent = (TextView) d_2.a(rootView, id);
      if (popNotifyFourContent == null) {
        break missingId;
      }

      id = R.id.pop_notify_four_get;
      TextView popNotifyFourGet = (TextView) d_2.a(rootView, id);
      if (popNotifyFourGet == null) {
        break missingId;
      }

      id = R.id.pop_notify_four_ll;
      LinearLayout popNotifyFourLl = (LinearLayout) d_2.a(rootView, id);
      if (popNotifyFourLl == null) {
        break missingId;
      }

      id = R.id.pop_notify_four_tip;
      TextView popNotifyFourTip = (TextView) d_2.a(rootView, id);
      if (popNotifyFourTip == null) {
        break missingId;
      }

      id = R.id.pop_notify_four_title;
      TextView popNotifyFourTitle = (TextView) d_2.a(rootView, id);
      if (popNotifyFourTitle == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so it can never be the missing view.
      RelativeLayout popupNotifyFour = (RelativeLayout) rootView;

      // rootView and popupNotifyFour are passed as the same RelativeLayout.
      return new PopNotifyFourBinding((RelativeLayout) rootView, popNotifyDelete,
          popNotifyFourContent, popNotifyFourGet, popNotifyFourLl, popNotifyFourTip,
          popNotifyFourTitle, popupNotifyFour);
    }
    // Names the first of the six looked-up ids that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
