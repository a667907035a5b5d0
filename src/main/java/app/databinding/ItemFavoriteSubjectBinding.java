package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;
import d0.c_2;
import d0.d_2;

/**
 * Binding for a favorite subject list item; all six child views are required.
 */
public final class ItemFavoriteSubjectBinding implements c_2 {
  @l0_2
  private final LinearLayout rootLayout;

  @l0_2
  public final TextView descText;

  @l0_2
  public final CheckBox followCheckBox;

  @l0_2
  public final TextView titleText;

  @l0_2
  public final NiceImageView hotImage;

  @l0_2
  public final NiceImageView coverImage;

  @l0_2
  public final TextView descTextView;

  private ItemFavoriteSubjectBinding(@l0_2 LinearLayout rootLayout, @l0_2 TextView descText,
      @l0_2 CheckBox followCheckBox, @l0_2 TextView titleText,
      @l0_2 NiceImageView hotImage, @l0_2 NiceImageView coverImage,
      @l0_2 TextView descTextView) {
    this.rootLayout = rootLayout;
    this.descText = descText;
    this.followCheckBox = followCheckBox;
    this.titleText = titleText;
    this.hotImage = hotImage;
    this.coverImage = coverImage;
    this.descTextView = descTextView;
  }

  @Override
  @l0_2
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @l0_2
  public static ItemFavoriteSubjectBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static ItemFavoriteSubjectBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds to parent only when asked; parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.item_favoritesubject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static ItemFavoriteSubjectBinding bind(@l0_2 View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    // The first lookup returning null leaves the block, so later views are not searched.
    missingId: {
      id = R.id.id_favoritesubject_desc_tv;
      TextView descText = (TextView) d_2.a(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.id_favoritesubject_follow_cbx;
      CheckBox followCheckBox = (CheckBox) d_2.a(rootView, id);
      if (followCheckBox == null) {
        break missingId;
      }

      id = R.id.id_favoritesubject_title_tv;
      TextView titleText = (TextView) d_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.id_item_subject_hot_iv;
      NiceImageView hotImage = (NiceImageView) d_2.a(rootView, id);
      if (hotImage == null) {
        break missingId;
      }

      id = R.id.iv_cover_pic;
      NiceImageView coverImage = (NiceImageView) d_2.a(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descTextView = (TextView) d_2.a(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; a different root type fails with
      // ClassCastException.
      return new ItemFavoriteSubjectBinding((LinearLayout) rootView, descText, followCheckBox,
          titleText, hotImage, coverImage, descTextView);
    }
    // Names the missing view by its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
