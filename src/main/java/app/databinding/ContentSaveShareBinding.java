/*
 * Wraps the share-content layout's views once they are inflated, keeping typed references to seven
 * child views found by ID. inflate adds the layout's views straight into the caller's parent and
 * then hands that parent to bind, so the parent becomes the root this object reports. bind looks
 * the children up in a fixed order and either returns an instance with every field filled or
 * throws, so callers get no partially bound object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.CircleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout file {@link R.layout#layout_content_save_share}.
 */
public final class ContentSaveShareBinding implements ViewBinding {
  /**
   * Holds the view given to bind, which for inflate is the caller's parent; it is not cast, so any
   * View type is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ImageView shareCodeIv;

  @NonNull
  public final CircleImageView shareHeaderIv;

  @NonNull
  public final FrameLayout shareHeaderFrame;

  @NonNull
  public final TextView shareNameTv;

  @NonNull
  public final RelativeLayout sharePicLayout;

  private ContentSaveShareBinding(@NonNull View rootView, @NonNull FrameLayout flContainer,
      @NonNull ImageView bgIv, @NonNull ImageView shareCodeIv,
      @NonNull CircleImageView shareHeaderIv, @NonNull FrameLayout shareHeaderFrame,
      @NonNull TextView shareNameTv, @NonNull RelativeLayout sharePicLayout) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.bgIv = bgIv;
    this.shareCodeIv = shareCodeIv;
    this.shareHeaderIv = shareHeaderIv;
    this.shareHeaderFrame = shareHeaderFrame;
    this.shareNameTv = shareNameTv;
    this.sharePicLayout = sharePicLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only a parent-taking form exists: the two-argument LayoutInflater.inflate attaches the
   * inflated views to parent, and bind then searches parent itself, so getRoot returns the
   * caller's own container.
   */
  @NonNull
  public static ContentSaveShareBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at run time, so this explicit check stops a null
    // parent before inflation rather than leaving bind with nothing to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_content_save_share, parent);
    return bind(parent);
  }

  @NonNull
  public static ContentSaveShareBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so after a break id names the first missing
    // view; for example, if fl is found but iv_bg is not, id stays R.id.iv_bg and the later IDs
    // are never searched.
    missingId: {
      id = R.id.fl;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.share_code;
      ImageView shareCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (shareCodeIv == null) {
        break missingId;
      }

      id = R.id.share_header;
      CircleImageView shareHeaderIv = ViewBindings.findChildViewById(rootView, id);
      if (shareHeaderIv == null) {
        break missingId;
      }

      id = R.id.share_header_fr;
      FrameLayout shareHeaderFrame = ViewBindings.findChildViewById(rootView, id);
      if (shareHeaderFrame == null) {
        break missingId;
      }

      id = R.id.share_name;
      TextView shareNameTv = ViewBindings.findChildViewById(rootView, id);
      if (shareNameTv == null) {
        break missingId;
      }

      id = R.id.share_pic;
      RelativeLayout sharePicLayout = ViewBindings.findChildViewById(rootView, id);
      if (sharePicLayout == null) {
        break missingId;
      }

      return new ContentSaveShareBinding(rootView, flContainer, bgIv, shareCodeIv, shareHeaderIv,
          shareHeaderFrame, shareNameTv, sharePicLayout);
    }
    // Turns the numeric ID into its resource name so the message reads like package:id/iv_bg
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
