/*
 * Gives typed access to the views of the list_albums_item layout. inflate creates the view tree
 * and passes it to bind. bind looks up each child by id and keeps the results in final fields next
 * to the RelativeLayout root. A caller may also call bind directly on a view inflated elsewhere,
 * provided its root is a RelativeLayout and it contains all five ids. The first id that is not
 * found stops construction with a NullPointerException naming that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlbumItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView albumCheck;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvAlbumNum;

  /**
   * view8 is typed only as View, so no cast is done and any widget under that id is accepted.
   */
  @NonNull
  public final View view8;

  private AlbumItemBinding(@NonNull RelativeLayout root, @NonNull ImageView albumCheck,
      @NonNull ImageView ivAlbum, @NonNull TextView tvAlbumName, @NonNull TextView tvAlbumNum,
      @NonNull View view8) {
    this.root = root;
    this.albumCheck = albumCheck;
    this.ivAlbum = ivAlbum;
    this.tvAlbumName = tvAlbumName;
    this.tvAlbumNum = tvAlbumNum;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent goes to the inflater only so the root gets layout parameters suited to it; false
    // keeps the inflater from attaching, which happens below instead, so attachToParent true with
    // a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.list_albums_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message
    int id;
    // Lookups run in field order and the first null breaks out, so only the earliest missing id is
    // ever reported, even if later ones are missing too.
    missingId: {
      id = R.id.album_check;
      // If the view under this id is not an ImageView, the cast throws ClassCastException, which
      // bypasses the missing-id message.
      ImageView albumCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (albumCheck == null) {
        break missingId;
      }

      id = R.id.iv_album;
      ImageView ivAlbum = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.tv_album_name;
      TextView tvAlbumName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tv_album_num;
      TextView tvAlbumNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumNum == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; any other root throws ClassCastException here even when
      // every child was found.
      return new AlbumItemBinding((RelativeLayout) rootView, albumCheck, ivAlbum, tvAlbumName,
          tvAlbumNum, view8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
