/*
 * Inflates a layout straight into a caller-supplied parent, then finds the message and username
 * text views under that parent. The parent is therefore both the container and the root returned
 * by getRoot, and no unattached inflate is offered.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class MsgGiftViewBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind. It is not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView username;

  private MsgGiftViewBinding(@NonNull View rootView, @NonNull TextView message,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.message = message;
    this.username = username;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgGiftViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is attached directly to parent and then bound through it, so a null parent is
    // rejected by name before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so the lookups in bind
    // search the parent's tree.
    inflater.inflate(R.layout.msg_gift_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MsgGiftViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // No cast is needed because the root stays a plain View, whatever type the parent is.
      return new MsgGiftViewBinding(rootView, message, username);
    }
    // If message is absent, id still holds message's id and username is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
