/*
 * Inflates or wraps the pop_notify_new_user_weal view tree and holds its six required children
 * plus the root itself. inflate passes the new tree to bind, which fetches each child by id in a
 * fixed order and throws for the first one it cannot find. The root is stored twice, once in the
 * private root returned by getRoot and once in the public rootView field, and both refer to the
 * same ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopNotifyNewUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout popLayout;

  @NonNull
  public final TextView popContent;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView popTitle;

  /**
   * Same object as getRoot() returns, reachable directly as a public field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private PopNotifyNewUserBinding(@NonNull ConstraintLayout root, @NonNull ImageView background,
      @NonNull ImageView close, @NonNull ConstraintLayout popLayout,
      @NonNull TextView popContent, @NonNull TextView ok, @NonNull TextView popTitle,
      @NonNull ConstraintLayout rootView) {
    this.root = root;
    this.background = background;
    this.close = close;
    this.popLayout = popLayout;
    this.popContent = popContent;
    this.ok = ok;
    this.popTitle = popTitle;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopNotifyNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopNotifyNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false here and done by addView below, so layout params come from the parent
    // either way; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pop_notify_new_user_weal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNotifyNewUserBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_pop_bg;
      ImageView background = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.iv_pop_close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.pop_ll;
      // A view with this id that is not a ConstraintLayout throws ClassCastException here instead
      // of taking the missing-view path.
      ConstraintLayout popLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (popLayout == null) {
        break missingId;
      }

      id = R.id.tv_pop_content;
      TextView popContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (popContent == null) {
        break missingId;
      }

      id = R.id.tv_pop_ok;
      TextView ok = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.tv_pop_title;
      TextView popTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (popTitle == null) {
        break missingId;
      }

      // The root is not looked up by id; it is the bound view itself, cast once more for the
      // rootView field.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new PopNotifyNewUserBinding((ConstraintLayout) rootView, background, close, popLayout,
          popContent, ok, popTitle, rootView_);
    }
    // Reached only by a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
