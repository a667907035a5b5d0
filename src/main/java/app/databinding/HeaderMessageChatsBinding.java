/*
 * Binds the header_message_chats layout to six required children below a LinearLayout root. These
 * are three ImageViews and three MsgView views from the com.android.tablayout library, with ids
 * sharing the same dian, guan and ping parts. bind finds them in a fixed order and either returns
 * a fully populated binding or throws. inflate just creates the tree and delegates to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;

import com.android.tablayout.MsgView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderMessageChatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dianIcon;

  @NonNull
  public final ImageView guanIcon;

  @NonNull
  public final ImageView pingIcon;

  @NonNull
  public final MsgView dianMsg;

  @NonNull
  public final MsgView guanMsg;

  @NonNull
  public final MsgView pingMsg;

  /**
   * Private; bind is the only caller, so none of these references can be null.
   */
  private HeaderMessageChatsBinding(@NonNull LinearLayout rootView, @NonNull ImageView dianIcon,
      @NonNull ImageView guanIcon, @NonNull ImageView pingIcon, @NonNull MsgView dianMsg,
      @NonNull MsgView guanMsg, @NonNull MsgView pingMsg) {
    this.rootView = rootView;
    this.dianIcon = dianIcon;
    this.guanIcon = guanIcon;
    this.pingIcon = pingIcon;
    this.dianMsg = dianMsg;
    this.guanMsg = guanMsg;
    this.pingMsg = pingMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMessageChatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMessageChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.header_message_chats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMessageChatsBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing one is reported by its name.
    int id;
    // id is rewritten before each search, so a failed check breaks out with the offending id; if
    // only msg_tip_guan is missing, the three image lookups and msg_tip_dian succeed and the fifth
    // step breaks with msg_tip_guan.
    missingId: {
      id = R.id.iv_dian;
      ImageView dianIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dianIcon == null) {
        break missingId;
      }

      id = R.id.iv_guan;
      ImageView guanIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (guanIcon == null) {
        break missingId;
      }

      id = R.id.iv_ping;
      ImageView pingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pingIcon == null) {
        break missingId;
      }

      id = R.id.msg_tip_dian;
      // Cast to MsgView after the lookup; a view of another class under this id throws
      // ClassCastException instead of the missing-view error.
      MsgView dianMsg = (MsgView) ViewBindings.findChildViewById(rootView, id);
      if (dianMsg == null) {
        break missingId;
      }

      id = R.id.msg_tip_guan;
      MsgView guanMsg = (MsgView) ViewBindings.findChildViewById(rootView, id);
      if (guanMsg == null) {
        break missingId;
      }

      id = R.id.msg_tip_ping;
      MsgView pingMsg = (MsgView) ViewBindings.findChildViewById(rootView, id);
      if (pingMsg == null) {
        break missingId;
      }

      return new HeaderMessageChatsBinding((LinearLayout) rootView, dianIcon, guanIcon, pingIcon,
          dianMsg, guanMsg, pingMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
