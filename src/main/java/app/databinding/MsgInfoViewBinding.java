/*
 * Binds the msg_info_view layout: a LinearLayout root with an info text, a username text and a
 * CircleImageView. bind finds the three children in a fixed order and returns a holder with them,
 * or throws a NullPointerException naming the first missing id. inflate only creates the tree, and
 * optionally attaches it, before calling bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.CircleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MsgInfoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoText;

  /**
   * Declared as CircleImageView, so the view with id msg_headview must be of that class, or a
   * subclass, for bind to succeed.
   */
  @NonNull
  public final CircleImageView msgHeadview;

  @NonNull
  public final TextView username;

  private MsgInfoViewBinding(@NonNull LinearLayout rootView, @NonNull TextView infoText,
      @NonNull CircleImageView msgHeadview, @NonNull TextView username) {
    this.rootView = rootView;
    this.infoText = infoText;
    this.msgHeadview = msgHeadview;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; addView does the attach, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.msg_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgInfoViewBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    // Because info_text is checked first, a layout lacking both info_text and username reports
    // only info_text.
    missingId: {
      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.msg_headview;
      CircleImageView msgHeadview = ViewBindings.findChildViewById(rootView, id);
      if (msgHeadview == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root cast makes a root that is not a LinearLayout fail with ClassCastException after
      // the lookups.
      return new MsgInfoViewBinding((LinearLayout) rootView, infoText, msgHeadview, username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
