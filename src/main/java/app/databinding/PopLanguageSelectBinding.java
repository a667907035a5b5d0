/*
 * Binds the pop_language_select layout: a RelativeLayout root and one required LinearLayout child,
 * language_ll_items. inflate produces the view tree and bind looks up that child, throwing a
 * NullPointerException with the id's resource name if the child is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class PopLanguageSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child view exposed; anything inside it is not bound here and must be reached through
   * it.
   */
  @NonNull
  public final LinearLayout languageLlItems;

  private PopLanguageSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout languageLlItems) {
    this.rootView = rootView;
    this.languageLlItems = languageLlItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters. The view is attached below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_language_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLanguageSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.language_ll_items;
      LinearLayout languageLlItems = ViewBindings.findChildViewById(rootView, id);
      if (languageLlItems == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new PopLanguageSelectBinding((RelativeLayout) rootView, languageLlItems);
    }
    // The only id that can fail here is language_ll_items, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
