/*
 * Binds the msg_text_view layout: a RelativeLayout root with a CircleImageView head, a message
 * TextView and a username TextView. The inflate overloads build the view tree and hand it to bind.
 * bind resolves the three children by id and throws a NullPointerException naming the first one it
 * cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 文字消息布局
 */
public final class MsgTextViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView msgHeadview;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final TextView username;

  /**
   * Private, so instances come only from bind, which guarantees every field is non-null.
   */
  private MsgTextViewBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView msgHeadview,
      @NonNull TextView msgText, @NonNull TextView username) {
    this.rootView = rootView;
    this.msgHeadview = msgHeadview;
    this.msgText = msgText;
    this.username = username;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled below rather than by the inflater. As a result, the returned binding's
    // root is the inflated view, not the parent.
    View root = inflater.inflate(R.layout.msg_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgTextViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.msg_headview;
      CircleImageView msgHeadview = ViewBindings.findChildViewById(rootView, id);
      if (msgHeadview == null) {
        break missingId;
      }

      id = R.id.msg_text;
      TextView msgText = ViewBindings.findChildViewById(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, after all three
      // lookups have succeeded.
      return new MsgTextViewBinding((RelativeLayout) rootView, msgHeadview, msgText, username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
