/*
 * Gives typed access to one favourite-subject list item: two description texts, a title, a follow
 * CheckBox and two NiceImageView images under a LinearLayout root. inflate creates the item from
 * item_favoritesubject and passes it to bind. bind checks all six ids in order, casts each view to
 * its field type, and returns a holder whose fields are fixed at construction. If an id is absent,
 * the first one missing is named in a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFavoriteSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * descText comes from id_favoritesubject_desc_tv, and descTextView from a different id, tv_desc.
   * They are two separate views.
   */
  @NonNull
  public final TextView descText;

  @NonNull
  public final CheckBox followCheckBox;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final NiceImageView hotImage;

  @NonNull
  public final NiceImageView coverImage;

  @NonNull
  public final TextView descTextView;

  private ItemFavoriteSubjectBinding(@NonNull LinearLayout rootLayout, @NonNull TextView descText,
      @NonNull CheckBox followCheckBox, @NonNull TextView titleText,
      @NonNull NiceImageView hotImage, @NonNull NiceImageView coverImage,
      @NonNull TextView descTextView) {
    this.rootLayout = rootLayout;
    this.descText = descText;
    this.followCheckBox = followCheckBox;
    this.titleText = titleText;
    this.hotImage = hotImage;
    this.coverImage = coverImage;
    this.descTextView = descTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemFavoriteSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. Attaching is done by the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_favoritesubject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteSubjectBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    // Lookups follow the order desc, follow, title, hot image, cover, tv_desc. If only
    // iv_cover_pic is absent, the first four succeed and id still holds R.id.iv_cover_pic when the
    // break jumps to the throw.
    missingId: {
      id = R.id.id_favoritesubject_desc_tv;
      TextView descText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.id_favoritesubject_follow_cbx;
      CheckBox followCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (followCheckBox == null) {
        break missingId;
      }

      id = R.id.id_favoritesubject_title_tv;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.id_item_subject_hot_iv;
      // Both image ids must resolve to NiceImageView instances. Any other class makes the cast
      // throw ClassCastException.
      NiceImageView hotImage = (NiceImageView) ViewBindings.findChildViewById(rootView, id);
      if (hotImage == null) {
        break missingId;
      }

      id = R.id.iv_cover_pic;
      NiceImageView coverImage = (NiceImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemFavoriteSubjectBinding((LinearLayout) rootView, descText, followCheckBox,
          titleText, hotImage, coverImage, descTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
