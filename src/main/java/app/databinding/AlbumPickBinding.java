/*
 * Builds a typed holder for the activity_album_pick layout. The inflate overloads create the view
 * tree from that layout, attach it to a parent if asked, and pass the root to bind. bind looks up
 * the one required ListView and stores it with the root in final fields. A missing child makes
 * bind throw instead of returning a partly filled binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.com.brirovan.R;

public final class AlbumPickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvShowAlbum;

  private AlbumPickBinding(@NonNull LinearLayout rootView, @NonNull ListView lvShowAlbum) {
    this.rootView = rootView;
    this.lvShowAlbum = lvShowAlbum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the root gets layout params that suit the
    // parent but is not yet added; it is added below only when asked. When attachToParent is true,
    // parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_album_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumPickBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.lv_show_album;
      ListView lvShowAlbum = ViewBindings.findChildViewById(rootView, id);
      if (lvShowAlbum == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here rather than later.
      return new AlbumPickBinding((LinearLayout) rootView, lvShowAlbum);
    }
    // Here id still holds the lookup that failed, so the message names it in package:id/entry
    // form, for example ending in ":id/lv_show_album".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
