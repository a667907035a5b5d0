/*
 * Gives direct, typed access to the six child views of the
 * attention_rlv_item_common_top_layout_new layout, whose root must be a LinearLayout. Both inflate
 * overloads end in bind, which looks up each child once and throws if any is absent. So an
 * instance never holds a missing view, and callers can use its public fields without further
 * lookups or null checks.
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
import cn.com.brirovan.fucation.cuisine.view.MyRelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AttentionTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView completeIcon;

  @NonNull
  public final ImageView contentTypeIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MyRelativeLayout topHeader;

  @NonNull
  public final TextView actionNameText;

  @NonNull
  public final TextView userNameText;

  /**
   * Private, so instances come only from bind, after every argument here has passed its null
   * check.
   */
  private AttentionTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView completeIcon,
      @NonNull ImageView contentTypeIcon, @NonNull LinearLayout contentLayout,
      @NonNull MyRelativeLayout topHeader, @NonNull TextView actionNameText,
      @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.completeIcon = completeIcon;
    this.contentTypeIcon = contentTypeIcon;
    this.contentLayout = contentLayout;
    this.topHeader = topHeader;
    this.actionNameText = actionNameText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static AttentionTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttentionTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent only supplies layout params for the root, and
    // attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.attention_rlv_item_common_top_layout_new, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttentionTopBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing one is reported by its name.
    int id;
    // Each step stores its id before searching, so a break leaves id at the first child not found;
    // with ll_content and tv_publish_user_name both absent, the search stops at ll_content and
    // only that name is reported.
    missingId: {
      id = R.id.iv_icon_complete;
      ImageView completeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (completeIcon == null) {
        break missingId;
      }

      id = R.id.iv_publish_content_type;
      ImageView contentTypeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (contentTypeIcon == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.myrl_top_header;
      MyRelativeLayout topHeader = (MyRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (topHeader == null) {
        break missingId;
      }

      id = R.id.tv_publish_action_name;
      TextView actionNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionNameText == null) {
        break missingId;
      }

      id = R.id.tv_publish_user_name;
      TextView userNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      return new AttentionTopBinding((LinearLayout) rootView, completeIcon, contentTypeIcon,
          contentLayout, topHeader, actionNameText, userNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
