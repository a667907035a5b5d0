/*
 * Binds a list item layout whose RelativeLayout root holds a NiceImageView and five TextView
 * children, and exposes each as a typed field. Both inflate overloads produce a fresh tree and
 * delegate to bind, which can also take a root inflated elsewhere. bind checks the six children in
 * field order and builds the binding only when every lookup succeeds. Otherwise it throws with the
 * name of the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyActivityItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NiceImageView myactivityItemImg;

  @NonNull
  public final TextView myactivityItemStatus;

  @NonNull
  public final TextView myactivityItemStitle0;

  @NonNull
  public final TextView myactivityItemStitle1Left;

  @NonNull
  public final TextView myactivityItemStitle1Right;

  @NonNull
  public final TextView myactivityItemTitle;

  private MyActivityItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull NiceImageView myactivityItemImg, @NonNull TextView myactivityItemStatus,
      @NonNull TextView myactivityItemStitle0, @NonNull TextView myactivityItemStitle1Left,
      @NonNull TextView myactivityItemStitle1Right, @NonNull TextView myactivityItemTitle) {
    this.rootView = rootView;
    this.myactivityItemImg = myactivityItemImg;
    this.myactivityItemStatus = myactivityItemStatus;
    this.myactivityItemStitle0 = myactivityItemStitle0;
    this.myactivityItemStitle1Left = myactivityItemStitle1Left;
    this.myactivityItemStitle1Right = myactivityItemStitle1Right;
    this.myactivityItemTitle = myactivityItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyActivityItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyActivityItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout params only; the new view is attached solely by the addView
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.my_activity_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyActivityItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so when a break leaves the block, id still holds the child
    // that could not be found.
    missingId: {
      id = R.id.myactivity_item_img;
      NiceImageView myactivityItemImg = (NiceImageView) ViewBindings.findChildViewById(rootView, id);
      if (myactivityItemImg == null) {
        break missingId;
      }

      // The id here is myactivity_item__status, with two underscores, while the field name has
      // none; any rename in the layout must keep this reference matching exactly.
      id = R.id.myactivity_item__status;
      TextView myactivityItemStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myactivityItemStatus == null) {
        break missingId;
      }

      id = R.id.myactivity_item_stitle0;
      TextView myactivityItemStitle0 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myactivityItemStitle0 == null) {
        break missingId;
      }

      id = R.id.myactivity_item_stitle1_left;
      TextView myactivityItemStitle1Left = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myactivityItemStitle1Left == null) {
        break missingId;
      }

      id = R.id.myactivity_item_stitle1_right;
      TextView myactivityItemStitle1Right = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myactivityItemStitle1Right == null) {
        break missingId;
      }

      id = R.id.myactivity_item_title;
      TextView myactivityItemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myactivityItemTitle == null) {
        break missingId;
      }

      // The root is cast only once all six children are found, so a missing child is reported
      // before any ClassCastException from a root of the wrong type.
      return new MyActivityItemLayoutBinding((RelativeLayout) rootView, myactivityItemImg,
          myactivityItemStatus, myactivityItemStitle0, myactivityItemStitle1Left,
          myactivityItemStitle1Right, myactivityItemTitle);
    }
    // Example: if myactivity_item_stitle0 is absent, the img and status lookups succeed, the third
    // breaks, and the message names myactivity_item_stitle0.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
