package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import d0.c_2;
import d0.d_2;

/**
 * Holds the views of one list_albums_item row.
 */
public final class AlbumItemBinding implements c_2 {
  @l0_2
  private final RelativeLayout root;

  @l0_2
  public final ImageView albumCheck;

  @l0_2
  public final ImageView ivAlbum;

  @l0_2
  public final TextView tvAlbumName;

  @l0_2
  public final TextView tvAlbumNum;

  @l0_2
  public final View view8;

  private AlbumItemBinding(@l0_2 RelativeLayout root, @l0_2 ImageView albumCheck,
      @l0_2 ImageView ivAlbum, @l0_2 TextView tvAlbumName, @l0_2 TextView tvAlbumNum,
      @l0_2 View view8) {
    this.root = root;
    this.albumCheck = albumCheck;
    this.ivAlbum = ivAlbum;
    this.tvAlbumName = tvAlbumName;
    this.tvAlbumNum = tvAlbumNum;
    this.view8 = view8;
  }

  @Override
  @l0_2
  public RelativeLayout getRoot() {
    return root;
  }

  @l0_2
  public static AlbumItemBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static AlbumItemBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so attaching stays optional; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_albums_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static AlbumItemBinding bind(@l0_2 View rootView) {
    // id holds the view being looked up, for the error message
    int id;
    // Each view is required; the first one not found ends binding and id names it.
    missingId: {
      id = R.id.album_check;
      ImageView albumCheck = (ImageView) d_2.a(rootView, id);
      if (albumCheck == null) {
        break missingId;
      }

      id = R.id.iv_album;
      ImageView ivAlbum = (ImageView) d_2.a(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.tv_album_name;
      TextView tvAlbumName = (TextView) d_2.a(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tv_album_num;
      TextView tvAlbumNum = (TextView) d_2.a(rootView, id);
      if (tvAlbumNum == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view type with this ID is accepted.
      id = R.id.view8;
      View view8 = d_2.a(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws before any binding is made.
      return new AlbumItemBinding((RelativeLayout) rootView, albumCheck, ivAlbum, tvAlbumName,
          tvAlbumNum, view8);
    }
    // Converts id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
