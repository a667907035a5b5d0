/*
 * Gives typed access to the views of the activity_ds_web_view layout: an action bar with back,
 * close and share images and a title, a DWebView, and a FrameLayout stored as fullVideo. inflate
 * creates the tree and passes the root to bind. bind looks up the seven children by id in order
 * and throws a NullPointerException naming the first one not found. The root must be a
 * RelativeLayout, and no public field refers to it.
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
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.dsbridge.DWebView;

public final class DsWebViewBinding implements ViewBinding {
  /**
   * Reached only through getRoot; none of the public fields is the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionbar;

  @NonNull
  public final ImageView btShare;

  @NonNull
  public final FrameLayout fullVideo;

  /**
   * Found under DWebViewId. If the view with that id is some other class, the assignment in bind
   * fails with ClassCastException instead of being reported as missing.
   */
  @NonNull
  public final DWebView webView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView title;

  private DsWebViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout actionbar,
      @NonNull ImageView btShare, @NonNull FrameLayout fullVideo, @NonNull DWebView webView,
      @NonNull ImageView imgBack, @NonNull ImageView imgClose, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.btShare = btShare;
    this.fullVideo = fullVideo;
    this.webView = webView;
    this.imgBack = imgBack;
    this.imgClose = imgClose;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so bind always gets the layout's own root. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ds_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsWebViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    // Lookups run from actionbar to title. If DWebView_bt_share and DWebView_title are both
    // absent, the block breaks at the share lookup, and only that name is reported.
    missingId: {
      id = R.id.DWebView_actionbar;
      RelativeLayout actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.DWebView_bt_share;
      ImageView btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.DWebView_full_video;
      FrameLayout fullVideo = ViewBindings.findChildViewById(rootView, id);
      if (fullVideo == null) {
        break missingId;
      }

      id = R.id.DWebViewId;
      DWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.DWebView_img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.DWebView_img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.DWebView_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here. A root that is not a RelativeLayout passes all seven lookups
      // and then throws ClassCastException.
      return new DsWebViewBinding((RelativeLayout) rootView, actionbar, btShare, fullVideo, webView,
          imgBack, imgClose, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
