package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import d0.c_2;
import d0.d_2;

/**
 * Binds R.layout.activity_photo_pick; every one of the ten child views must be present, otherwise
 * bind throws.
 */
public final class PhotoPickBinding implements c_2 {
  @l0_2
  private final LinearLayout rootView;

  @l0_2
  public final RecyclerView gridView;

  @l0_2
  public final RelativeLayout photoPick;

  @l0_2
  public final ImageView backButton;

  @l0_2
  public final TextView backTitle;

  @l0_2
  public final TextView commitButton;

  @l0_2
  public final ImageView downButton;

  @l0_2
  public final TextView titleText;

  @l0_2
  public final TextView toAlbumText;

  @l0_2
  public final TextView confirmText;

  @l0_2
  public final TextView confirmText0;

  private PhotoPickBinding(@l0_2 LinearLayout rootView, @l0_2 RecyclerView gridView,
      @l0_2 RelativeLayout photoPick, @l0_2 ImageView backButton, @l0_2 TextView backTitle,
      @l0_2 TextView commitButton, @l0_2 ImageView downButton, @l0_2 TextView titleText,
      @l0_2 TextView toAlbumText, @l0_2 TextView confirmText,
      @l0_2 TextView confirmText0) {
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
  @l0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static PhotoPickBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static PhotoPickBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the root is added by hand only when attachToParent is
    // true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_photo_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static PhotoPickBinding bind(@l0_2 View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first gap. Because id is set before each
    // lookup, the exception names only that first missing view, even if later views are also
    // missing.
    missingId: {
      id = R.id.mp_galley_gridView;
      RecyclerView gridView = (RecyclerView) d_2.a(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.photo_pick;
      RelativeLayout photoPick = (RelativeLayout) d_2.a(rootView, id);
      if (photoPick == null) {
        break missingId;
      }

      id = R.id.pic_head_view_back;
      ImageView backButton = (ImageView) d_2.a(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.pic_head_view_back_t;
      TextView backTitle = (TextView) d_2.a(rootView, id);
      if (backTitle == null) {
        break missingId;
      }

      id = R.id.pic_head_view_commit;
      TextView commitButton = (TextView) d_2.a(rootView, id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.pic_head_view_down;
      ImageView downButton = (ImageView) d_2.a(rootView, id);
      if (downButton == null) {
        break missingId;
      }

      id = R.id.pic_head_view_title;
      TextView titleText = (TextView) d_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_to_album;
      TextView toAlbumText = (TextView) d_2.a(rootView, id);
      if (toAlbumText == null) {
        break missingId;
      }

      id = R.id.tv_to_confirm;
      TextView confirmText = (TextView) d_2.a(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_to_confirm0;
      TextView confirmText0 = (TextView) d_2.a(rootView, id);
      if (confirmText0 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is of another type fails here
      // with ClassCastException after all child checks have passed.
      return new PhotoPickBinding((LinearLayout) rootView, gridView, photoPick, backButton,
          backTitle, commitButton, downButton, titleText, toAlbumText, confirmText, confirmText0);
    }
    // Only reached by a break from the block above; id names the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
