/*
 * Binds the activity_photo_pick layout to typed fields: a RecyclerView, a RelativeLayout and a row
 * of header images and text views. inflate builds the view tree and passes its root to bind. bind
 * resolves ten required children by id in a fixed order and throws a NullPointerException naming
 * the first id it cannot find. A returned binding therefore has all ten child fields set, plus the
 * LinearLayout root kept private behind getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhotoPickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView gridView;

  /**
   * Holds the view with id photo_pick, a RelativeLayout nested below the root rather than the root
   * itself, since the lookups skip the root.
   */
  @NonNull
  public final RelativeLayout photoPick;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView backTitle;

  /**
   * Typed as TextView, so the view under pic_head_view_commit must be a TextView or a subclass for
   * the cast in bind to pass.
   */
  @NonNull
  public final TextView commitButton;

  @NonNull
  public final ImageView downButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView toAlbumText;

  @NonNull
  public final TextView confirmText;

  /**
   * Bound to tv_to_confirm0, a separate view from the tv_to_confirm view behind confirmText.
   */
  @NonNull
  public final TextView confirmText0;

  private PhotoPickBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView gridView,
      @NonNull RelativeLayout photoPick, @NonNull ImageView backButton, @NonNull TextView backTitle,
      @NonNull TextView commitButton, @NonNull ImageView downButton, @NonNull TextView titleText,
      @NonNull TextView toAlbumText, @NonNull TextView confirmText,
      @NonNull TextView confirmText0) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.photoPick = photoPick;
    this.backButton = backButton;
    this.backTitle = backTitle;
    this.commitButton = commitButton;
    this.downButton = downButton;
    this.titleText = titleText;
    this.toAlbumText = toAlbumText;
    this.confirmText = confirmText;
    this.confirmText0 = confirmText0;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoPickBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_photo_pick, parent, false);
    // Attaching here rather than through the inflater keeps root pointing at the layout's own top
    // view, which is what bind must receive.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoPickBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id left at that view's id. For example, if tv_to_album is
    // absent, the block exits after seven successful lookups and the message names tv_to_album,
    // while the two confirm views are never searched.
    missingId: {
      id = R.id.mp_galley_gridView;
      RecyclerView gridView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.photo_pick;
      RelativeLayout photoPick = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (photoPick == null) {
        break missingId;
      }

      id = R.id.pic_head_view_back;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.pic_head_view_back_t;
      TextView backTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (backTitle == null) {
        break missingId;
      }

      id = R.id.pic_head_view_commit;
      TextView commitButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.pic_head_view_down;
      ImageView downButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (downButton == null) {
        break missingId;
      }

      id = R.id.pic_head_view_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_to_album;
      TextView toAlbumText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toAlbumText == null) {
        break missingId;
      }

      id = R.id.tv_to_confirm;
      TextView confirmText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_to_confirm0;
      TextView confirmText0 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmText0 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching the return type of getRoot.
      return new PhotoPickBinding((LinearLayout) rootView, gridView, photoPick, backButton,
          backTitle, commitButton, downButton, titleText, toAlbumText, confirmText, confirmText0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
