/*
 * Wraps the photo-pick screen layout into seven typed view fields. inflate builds the tree from
 * activity_new_photo_pick and passes its root to bind. bind looks each child up by id in a fixed
 * order and hands the results to the private constructor, throwing with the name of the first id
 * it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class NewPhotoPickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RecyclerView albumList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView albumButton;

  @NonNull
  public final TextView completeButton;

  @NonNull
  public final TextView previewButton;

  /**
   * Private so that only bind, after checking every id, can create an instance.
   */
  private NewPhotoPickBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout titleBar,
      @NonNull ImageView backIcon, @NonNull RecyclerView albumList, @NonNull TextView titleText,
      @NonNull TextView albumButton, @NonNull TextView completeButton,
      @NonNull TextView previewButton) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.backIcon = backIcon;
    this.albumList = albumList;
    this.titleText = titleText;
    this.albumButton = albumButton;
    this.completeButton = completeButton;
    this.previewButton = previewButton;
  }

  /**
   * Returns the root stored by bind, typed as the LinearLayout it was cast to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPhotoPickBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no parent-derived layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPhotoPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets it supply layout params while inflate returns the
    // new root; attaching by addView afterwards keeps that root as what bind receives. A true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_photo_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPhotoPickBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // Lookup order only decides which id gets reported: when several views are missing, the first
    // one in this order is named.
    missingId: {
      id = R.id.new_photo_pick_title;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.new_photo_pick_title_img_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.new_photo_pick_title_ry;
      RecyclerView albumList = ViewBindings.findChildViewById(rootView, id);
      if (albumList == null) {
        break missingId;
      }

      id = R.id.new_photo_pick_title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.new_photo_pick_title_tv_album;
      TextView albumButton = ViewBindings.findChildViewById(rootView, id);
      if (albumButton == null) {
        break missingId;
      }

      id = R.id.new_photo_pick_title_tv_complete;
      TextView completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.new_photo_pick_title_tv_preview;
      TextView previewButton = ViewBindings.findChildViewById(rootView, id);
      if (previewButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException after all seven
      // children were found.
      return new NewPhotoPickBinding((LinearLayout) rootView, titleBar, backIcon, albumList,
          titleText, albumButton, completeButton, previewButton);
    }
    // For example, with every view present except the preview one, id holds
    // R.id.new_photo_pick_title_tv_preview and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
