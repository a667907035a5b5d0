/*
 * Binds the item_message_funs layout to typed fields, so callers can reach its header, icon and
 * three text views without looking each one up. Both inflate overloads end in bind. bind finds
 * five required children by id, wraps the header view in an IncludeHeaderBinding4, and builds the
 * instance only when every child is present. If any child is missing, bind throws a
 * NullPointerException that names its id, so the layout's ids and root type must stay in step with
 * this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;

public final class ItemMessageFunsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Built from the child with id cl_header by passing that view to IncludeHeaderBinding4.bind, not
   * kept as a raw view.
   */
  @NonNull
  public final IncludeHeaderBinding4 header;

  @NonNull
  public final ImageView attention;

  @NonNull
  public final TextView chatName;

  @NonNull
  public final TextView chatTime;

  @NonNull
  public final TextView chatTitle;

  private ItemMessageFunsBinding(@NonNull RelativeLayout root, @NonNull IncludeHeaderBinding4 header,
      @NonNull ImageView attention, @NonNull TextView chatName, @NonNull TextView chatTime,
      @NonNull TextView chatTitle) {
    this.root = root;
    this.header = header;
    this.attention = attention;
    this.chatName = chatName;
    this.chatTime = chatTime;
    this.chatTitle = chatTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMessageFunsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageFunsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so that bind runs on the new root before it is attached.
    // Passing parent still lets the root take layout params from it; the add below is done by
    // hand.
    View root = inflater.inflate(R.layout.item_message_funs, parent, false);
    // A true flag with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageFunsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_header;
      View clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }
      // The header is bound as soon as it is found, so anything thrown inside that bind surfaces
      // before the later ids are checked.
      IncludeHeaderBinding4 binding_clHeader = IncludeHeaderBinding4.bind(clHeader);

      id = R.id.iv_attention;
      ImageView ivAttention = ViewBindings.findChildViewById(rootView, id);
      if (ivAttention == null) {
        break missingId;
      }

      id = R.id.tv_chat_name;
      TextView tvChatName = ViewBindings.findChildViewById(rootView, id);
      if (tvChatName == null) {
        break missingId;
      }

      id = R.id.tv_chat_time;
      TextView tvChatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTime == null) {
        break missingId;
      }

      id = R.id.tv_chat_title;
      TextView tvChatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemMessageFunsBinding((RelativeLayout) rootView, binding_clHeader, ivAttention,
          tvChatName, tvChatTime, tvChatTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
