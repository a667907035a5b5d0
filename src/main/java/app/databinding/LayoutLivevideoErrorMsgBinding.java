/*
 * Binds the live video error panel, whose views are inflated straight into a caller-supplied
 * parent rather than under a root of their own. inflate adds the panel's children to the parent
 * and then binds that same parent. The parent becomes the binding's root, and bind searches it for
 * the nine panel ids. Because of this, only the two-argument inflate exists, and bind expects the
 * container that already holds these views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutLivevideoErrorMsgBinding implements ViewBinding {
  /**
   * The root is typed View rather than a layout class, because it is whatever container was passed
   * in, and bind never casts it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout errorNoticeLayout;

  @NonNull
  public final LinearLayout continueLayout;

  @NonNull
  public final ImageView continueIcon;

  @NonNull
  public final TextView continueText;

  @NonNull
  public final LinearLayout endLayout;

  @NonNull
  public final TextView endReplayText;

  @NonNull
  public final ImageView replyIcon;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView errorText;

  private LayoutLivevideoErrorMsgBinding(@NonNull View rootView,
      @NonNull LinearLayout errorNoticeLayout, @NonNull LinearLayout continueLayout,
      @NonNull ImageView continueIcon, @NonNull TextView continueText,
      @NonNull LinearLayout endLayout, @NonNull TextView endReplayText,
      @NonNull ImageView replyIcon, @NonNull TextView shareText, @NonNull TextView errorText) {
    this.rootView = rootView;
    this.errorNoticeLayout = errorNoticeLayout;
    this.continueLayout = continueLayout;
    this.continueIcon = continueIcon;
    this.continueText = continueText;
    this.endLayout = endLayout;
    this.endReplayText = endReplayText;
    this.replyIcon = replyIcon;
    this.shareText = shareText;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required, since the panel has no root of its own to return detached.
   */
  @NonNull
  public static LayoutLivevideoErrorMsgBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check makes a null parent fail at once with the message "parent", before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attachToRoot argument, the inflater attaches the inflated
    // content to parent. The returned view is ignored, because the ids are searched from parent
    // next.
    inflater.inflate(R.layout.layout_livevideo_errormsg, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLivevideoErrorMsgBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    // Checks the nine ids from livevideo_error_notice through livevideo_error_notice_text in
    // order. The first one absent stops the block, with id naming it.
    missingId: {
      id = R.id.livevideo_error_notice;
      LinearLayout errorNoticeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorNoticeLayout == null) {
        break missingId;
      }

      id = R.id.livevideo_error_notice_continue;
      LinearLayout continueLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (continueLayout == null) {
        break missingId;
      }

      id = R.id.livevideo_error_notice_continue_icon;
      ImageView continueIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (continueIcon == null) {
        break missingId;
      }

      id = R.id.livevideo_error_notice_continue_text;
      TextView continueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (continueText == null) {
        break missingId;
      }

      id = R.id.livevideo_error_notice_end;
      LinearLayout endLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (endLayout == null) {
        break missingId;
      }

      id = R.id.livevideo_error_notice_end_replay;
      TextView endReplayText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (endReplayText == null) {
        break missingId;
      }

      id = R.id.livevideo_error_notice_reply;
      ImageView replyIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (replyIcon == null) {
        break missingId;
      }

      id = R.id.livevideo_error_notice_share;
      TextView shareText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.livevideo_error_notice_text;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View that holds these children can serve as root.
      return new LayoutLivevideoErrorMsgBinding(rootView, errorNoticeLayout, continueLayout,
          continueIcon, continueText, endLayout, endReplayText, replyIcon, shareText, errorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
