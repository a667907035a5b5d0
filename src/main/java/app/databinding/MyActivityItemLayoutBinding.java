package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.l0_2;
import b.n0_2;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;

import d0.c_2;
import d0.d_2;

/**
 * Binds R.layout.my_activity_item_layout. All six children are required, and the root must be a
 * RelativeLayout.
 */
public final class MyActivityItemLayoutBinding implements c_2 {
  @l0_2
  private final RelativeLayout rootView;

  /**
   * NiceImageView is an app view class. The view with this id must be exactly that type, or the
   * cast in bind fails.
   */
  @l0_2
  public final NiceImageView myactivityItemImg;

  @l0_2
  public final TextView myactivityItemStatus;

  @l0_2
  public final TextView myactivityItemStitle0;

  @l0_2
  public final TextView myactivityItemStitle1Left;

  @l0_2
  public final TextView myactivityItemStitle1Right;

  @l0_2
  public final TextView myactivityItemTitle;

  private MyActivityItemLayoutBinding(@l0_2 RelativeLayout rootView,
      @l0_2 NiceImageView myactivityItemImg, @l0_2 TextView myactivityItemStatus,
      @l0_2 TextView myactivityItemStitle0, @l0_2 TextView myactivityItemStitle1Left,
      @l0_2 TextView myactivityItemStitle1Right, @l0_2 TextView myactivityItemTitle) {
    this.rootView = rootView;
    this.myactivityItemImg = myactivityItemImg;
    this.myactivityItemStatus = myactivityItemStatus;
    this.myactivityItemStitle0 = myactivityItemStitle0;
    this.myactivityItemStitle1Left = myactivityItemStitle1Left;
    this.myactivityItemStitle1Right = myactivityItemStitle1Right;
    this.myactivityItemTitle = myactivityItemTitle;
  }

  @Override
  @l0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static MyActivityItemLayoutBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static MyActivityItemLayoutBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching happens below only when asked, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.my_activity_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static MyActivityItemLayoutBinding bind(@l0_2 View rootView) {
    int id;
    // Children are looked up one at a time. The block is left as soon as one is absent, so later
    // lookups are skipped.
    missingId: {
      id = R.id.myactivity_item_img;
      NiceImageView myactivityItemImg = (NiceImageView) d_2.a(rootView, id);
      if (myactivityItemImg == null) {
        break missingId;
      }

      // The resource id has a double underscore, myactivity_item__status, while the field name has
      // none. Renaming the id in the layout needs the same change here.
      id = R.id.myactivity_item__status;
      TextView myactivityItemStatus = (TextView) d_2.a(rootView, id);
      if (myactivityItemStatus == null) {
        break missingId;
      }

      id = R.id.myactivity_item_stitle0;
      TextView myactivityItemStitle0 = (TextView) d_2.a(rootView, id);
      if (myactivityItemStitle0 == null) {
        break missingId;
      }

      id = R.id.myactivity_item_stitle1_left;
      TextView myactivityItemStitle1Left = (TextView) d_2.a(rootView, id);
      if (myactivityItemStitle1Left == null) {
        break missingId;
      }

      id = R.id.myactivity_item_stitle1_right;
      TextView myactivityItemStitle1Right = (TextView) d_2.a(rootView, id);
      if (myactivityItemStitle1Right == null) {
        break missingId;
      }

      id = R.id.myactivity_item_title;
      TextView myactivityItemTitle = (TextView) d_2.a(rootView, id);
      if (myactivityItemTitle == null) {
        break missingId;
      }

      // The root cast happens last, after every child lookup has succeeded.
      return new MyActivityItemLayoutBinding((RelativeLayout) rootView, myactivityItemImg,
          myactivityItemStatus, myactivityItemStitle0, myactivityItemStitle1Left,
          myactivityItemStitle1Right, myactivityItemTitle);
    }
    // Reached only through a break. id then identifies the first missing child, which
    // getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
