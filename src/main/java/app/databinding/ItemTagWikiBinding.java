/*
 * Wraps the item_tag_wiki layout, whose root is a single TextView with no children to look up.
 * bind checks for null and casts, and getRoot() returns that TextView.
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

public final class ItemTagWikiBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemTagWikiBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagWikiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagWikiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below attaches when asked and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_tag_wiki, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagWikiBinding bind(@NonNull View rootView) {
    // Needed because no child lookup would otherwise dereference rootView; without it, a null root
    // would be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be a TextView, or this cast throws ClassCastException.
    return new ItemTagWikiBinding((TextView) rootView);
  }
}
