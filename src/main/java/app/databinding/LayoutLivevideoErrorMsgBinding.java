package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.l0_2;
import cn.com.brirovan.R;
import d0.c_2;
import d0.d_2;

/**
 * Binding for the live video error message layout; its root is typed as a plain View because bind
 * receives the parent the layout was inflated into.
 */
public final class LayoutLivevideoErrorMsgBinding implements c_2 {
  @l0_2
  private final View rootView;

  @l0_2
  public final LinearLayout errorNoticeLayout;

  @l0_2
  public final LinearLayout continueLayout;

  @l0_2
  public final ImageView continueIcon;

  @l0_2
  public final TextView continueText;

  @l0_2
  public final LinearLayout endLayout;

  @l0_2
  public final TextView endReplayText;

  @l0_2
  public final ImageView replyIcon;

  @l0_2
  public final TextView shareText;

  @l0_2
  public final TextView errorText;

  private LayoutLivevideoErrorMsgBinding(@l0_2 View rootView,
      @l0_2 LinearLayout errorNoticeLayout, @l0_2 LinearLayout continueLayout,
      @l0_2 ImageView continueIcon, @l0_2 TextView continueText,
      @l0_2 LinearLayout endLayout, @l0_2 TextView endReplayText,
      @l0_2 ImageView replyIcon, @l0_2 TextView shareText, @l0_2 TextView errorText) {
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
  @l0_2
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no detached variant: this layout is always inflated straight into a non-null parent.
   */
  @l0_2
  public static LayoutLivevideoErrorMsgBinding inflate(@l0_2 LayoutInflater inflater,
      @l0_2 ViewGroup parent) {
    // Explicit null check, since inflating into a null parent would return a detached view that
    // bind below would not see.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent attaches the children to it, so the views are looked up under parent
    // rather than under the return value.
    inflater.inflate(R.layout.layout_livevideo_errormsg, parent);
    // The binding's root is the passed parent, not a view created by this call.
    return bind(parent);
  }

  @l0_2
  public static LayoutLivevideoErrorMsgBinding bind(@l0_2 View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.livevideo_error_notice;
      LinearLayout errorNoticeLayout = (LinearLayout) d_2.a(rootView, id);
      if (errorNoticeLayout == null) {
        break missingId;
      }

      id = R.id.livevideo_error_notice_continue;
      LinearLayout continueLayout = (LinearLayout) d_2.a(rootView, id);
      if (continueLayout == null) {
        break missingId;
      }

      id = R.id.livevideo_error_notice_continue_icon;
      ImageView continueIcon = (ImageView) d_2.a(rootView, id);
      if (continueIcon == null) {
        break missingId;
      }

      id = R.id.livevideo_error_notice_continue_text;
      TextView continueText = (TextView) d_2.a(rootView, id);
      if (continueText == null) {
        break missingId;
      }

      id = R.id.livevideo_error_notice_end;
      LinearLayout endLayout = (LinearLayout) d_2.a(rootView, id);
      if (endLayout == null) {
        break missingId;
      }

      id = R.id.livevideo_error_notice_end_replay;
      TextView endReplayText = (TextView) d_2.a(rootView, id);
      if (endReplayText == null) {
        break missingId;
      }

      id = R.id.livevideo_error_notice_reply;
      ImageView replyIcon = (ImageView) d_2.a(rootView, id);
      if (replyIcon == null) {
        break missingId;
      }

      id = R.id.livevideo_error_notice_share;
      TextView shareText = (TextView) d_2.a(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.livevideo_error_notice_text;
      TextView errorText = (TextView) d_2.a(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // No cast on rootView, so any View type works as the root here, unlike the other bindings.
      return new LayoutLivevideoErrorMsgBinding(rootView, errorNoticeLayout, continueLayout,
          continueIcon, continueText, endLayout, endReplayText, replyIcon, shareText, errorText);
    }
    // Names the first missing view by its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
