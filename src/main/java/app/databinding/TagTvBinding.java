/*
 * Binds the item_tag_tv layout, whose root is itself a TextView, so no child lookups are needed
 * and getRoot is the only accessor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;

public final class TagTvBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TagTvBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TagTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only; addView does the attach, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tag_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagTvBinding bind(@NonNull View rootView) {
    // A null would pass the cast unchanged, so this check is what rejects it, with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    return new TagTvBinding((TextView) rootView);
  }
}
