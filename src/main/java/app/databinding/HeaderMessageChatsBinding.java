package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import b.l0_2;
import b.n0_2;

import cn.com.brirovan.R;

import com.android.tablayout.MsgView;

import d0.c_2;
import d0.d_2;

/**
 * Binds the message header layout. It has three icons, each paired with a MsgView badge of the
 * same suffix, and the root must be a LinearLayout.
 */
public final class HeaderMessageChatsBinding implements c_2 {
  @l0_2
  private final LinearLayout rootView;

  @l0_2
  public final ImageView dianIcon;

  @l0_2
  public final ImageView guanIcon;

  @l0_2
  public final ImageView pingIcon;

  @l0_2
  public final MsgView dianMsg;

  @l0_2
  public final MsgView guanMsg;

  @l0_2
  public final MsgView pingMsg;

  private HeaderMessageChatsBinding(@l0_2 LinearLayout rootView, @l0_2 ImageView dianIcon,
      @l0_2 ImageView guanIcon, @l0_2 ImageView pingIcon, @l0_2 MsgView dianMsg,
      @l0_2 MsgView guanMsg, @l0_2 MsgView pingMsg) {
    this.rootView = rootView;
    this.dianIcon = dianIcon;
    this.guanIcon = guanIcon;
    this.pingIcon = pingIcon;
    this.dianMsg = dianMsg;
    this.guanMsg = guanMsg;
    this.pingMsg = pingMsg;
  }

  @Override
  @l0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static HeaderMessageChatsBinding inflate(@l0_2 LayoutInflater inflater) {
    // This form never attaches the view to a parent.
    return inflate(inflater, null, false);
  }

  @l0_2
  public static HeaderMessageChatsBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added only on request, so the returned root is always
    // the inflated view. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.header_message_chats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static HeaderMessageChatsBinding bind(@l0_2 View rootView) {
    // Every required child must be present; the first missing one is reported by its name.
    int id;
    // All three icons are checked before any badge. A layout missing both an icon and a badge
    // therefore reports the icon.
    missingId: {
      id = R.id.iv_dian;
      ImageView dianIcon = (ImageView) d_2.a(rootView, id);
      if (dianIcon == null) {
        break missingId;
      }

      id = R.id.iv_guan;
      ImageView guanIcon = (ImageView) d_2.a(rootView, id);
      if (guanIcon == null) {
        break missingId;
      }

      id = R.id.iv_ping;
      ImageView pingIcon = (ImageView) d_2.a(rootView, id);
      if (pingIcon == null) {
        break missingId;
      }

      id = R.id.msg_tip_dian;
      // The badges must be MsgView instances, or the cast throws before the null check is reached.
      MsgView dianMsg = (MsgView) d_2.a(rootView, id);
      if (dianMsg == null) {
        break missingId;
      }

      id = R.id.msg_tip_guan;
      MsgView guanMsg = (MsgView) d_2.a(rootView, id);
      if (guanMsg == null) {
        break missingId;
      }

      id = R.id.msg_tip_ping;
      MsgView pingMsg = (MsgView) d_2.a(rootView, id);
      if (pingMsg == null) {
        break missingId;
      }

      // All six views exist here, so each icon and badge field is non-null.
      return new HeaderMessageChatsBinding((LinearLayout) rootView, dianIcon, guanIcon, pingIcon,
          dianMsg, guanMsg, pingMsg);
    }
    // The missing ID becomes a readable resource name in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
