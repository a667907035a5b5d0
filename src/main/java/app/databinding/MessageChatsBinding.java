/*
 * Binds the item_message_chats layout to a holder of its MsgView tip, four TextViews and a nested
 * binding for the included view under id view. The inflate overloads create the tree and pass its
 * root to bind. bind checks each child in order and wraps the include with
 * IncludeHeaderBinding4.bind before calling the private constructor. A missing child stops it with
 * a NullPointerException naming that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

import com.android.tablayout.MsgView;

public final class MessageChatsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final MsgView msgTip;

  @NonNull
  public final TextView chatName;

  @NonNull
  public final TextView chatTime;

  @NonNull
  public final TextView chatTitle;

  @NonNull
  public final TextView office;

  /**
   * Stored as the nested binding of the include found under id view, not as a View; its own
   * children are reached through it.
   */
  @NonNull
  public final IncludeHeaderBinding4 divider;

  private MessageChatsBinding(@NonNull RelativeLayout root, @NonNull MsgView msgTip,
      @NonNull TextView chatName, @NonNull TextView chatTime, @NonNull TextView chatTitle,
      @NonNull TextView office, @NonNull IncludeHeaderBinding4 divider) {
    this.root = root;
    this.msgTip = msgTip;
    this.chatName = chatName;
    this.chatTime = chatTime;
    this.chatTitle = chatTitle;
    this.office = office;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MessageChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_chats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageChatsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rtv_msg_tip;
      MsgView msgTip = ViewBindings.findChildViewById(rootView, id);
      if (msgTip == null) {
        break missingId;
      }

      id = R.id.tv_chat_name;
      TextView chatName = ViewBindings.findChildViewById(rootView, id);
      if (chatName == null) {
        break missingId;
      }

      id = R.id.tv_chat_time;
      TextView chatTime = ViewBindings.findChildViewById(rootView, id);
      if (chatTime == null) {
        break missingId;
      }

      id = R.id.tv_chat_title;
      TextView chatTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatTitle == null) {
        break missingId;
      }

      id = R.id.tv_office;
      TextView office = ViewBindings.findChildViewById(rootView, id);
      if (office == null) {
        break missingId;
      }

      id = R.id.view;
      // Found as a plain View because it is the root of an included layout; typing its contents is
      // left to IncludeHeaderBinding4.bind.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // This is the last step before construction, so the nested bind only runs after all five
      // direct children have been found.
      IncludeHeaderBinding4 binding_divider = IncludeHeaderBinding4.bind(divider);

      return new MessageChatsBinding((RelativeLayout) rootView, msgTip, chatName, chatTime,
          chatTitle, office, binding_divider);
    }
    // The reported id is the one assigned just before the failed lookup, e.g. tv_chat_time when
    // the tip and name views exist but it does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
