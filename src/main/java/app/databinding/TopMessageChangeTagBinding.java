/*
 * Holds typed references to a close image, a background layout and a content text inside a layout
 * whose root is a LinearLayout. Either inflate overload creates the root and passes it to bind,
 * which finds the three children by ID and throws naming the first one that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout file {@link R.layout#layout_top_message_change_tag}.
 */
public final class TopMessageChangeTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final TextView contentTv;

  private TopMessageChangeTagBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull LinearLayout backgroundLayout, @NonNull TextView contentTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.backgroundLayout = backgroundLayout;
    this.contentTv = contentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopMessageChangeTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopMessageChangeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout params. The following addView attaches the
    // root and throws a NullPointerException when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.layout_top_message_change_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopMessageChangeTagBinding bind(@NonNull View rootView) {
    int id;
    // Searched in the order iv_close, ll_background, tvContent; if ll_background is missing, id
    // still holds R.id.ll_background at the break, and tvContent is not looked up.
    missingId: {
      id = R.id.iv_close;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.ll_background;
      LinearLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // lookups succeed.
      return new TopMessageChangeTagBinding((LinearLayout) rootView, closeIv, backgroundLayout,
          contentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
