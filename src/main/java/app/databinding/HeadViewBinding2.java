/*
 * View binding for R.layout.head_view that exposes four children, the back and icon ImageViews and
 * the title and right-hand TextViews; bind looks each one up under the root in a fixed order and
 * fails on the first that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

/**
 * Binds the shared header (head_view) as the newer screens use it: back button, title, a right-hand text
 * action and a right-hand icon.
 */
public final class HeadViewBinding2 implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView headViewBack;

  @NonNull
  public final TextView headViewTitle;

  @NonNull
  public final TextView headViewRight;

  @NonNull
  public final ImageView imgIcon;

  private HeadViewBinding2(@NonNull View rootView, @NonNull ImageView headViewBack,
      @NonNull TextView headViewTitle, @NonNull TextView headViewRight, @NonNull ImageView imgIcon) {
    this.rootView = rootView;
    this.headViewBack = headViewBack;
    this.headViewTitle = headViewTitle;
    this.headViewRight = headViewRight;
    this.imgIcon = imgIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadViewBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadViewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with the parent's layout params; the addView below attaches it, and throws
    // NullPointerException if asked to attach to a null parent.
    View root = inflater.inflate(R.layout.head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadViewBinding2 bind(@NonNull View rootView) {
    int id;
    // Lookups run back, title, right, icon; the first absent id breaks out with id still set to
    // it, so only that one is reported even when later ones are missing too.
    missingId: {
      id = R.id.head_view_back;
      ImageView headViewBack = ViewBindings.findChildViewById(rootView, id);
      if (headViewBack == null) {
        break missingId;
      }

      id = R.id.head_view_title;
      // The generic lookup is cast to the declared type on assignment, so a child with this id
      // that is not a TextView fails with ClassCastException rather than the missing-id error.
      TextView headViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (headViewTitle == null) {
        break missingId;
      }

      id = R.id.head_view_right;
      TextView headViewRight = ViewBindings.findChildViewById(rootView, id);
      if (headViewRight == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // All four children were found, so every public field is non-null.
      return new HeadViewBinding2(rootView, headViewBack, headViewTitle, headViewRight, imgIcon);
    }
    // getResourceName turns the remembered id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
