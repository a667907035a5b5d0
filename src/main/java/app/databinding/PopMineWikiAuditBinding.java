/*
 * Binds the pop_mine_wiki_audit layout: a LinearLayout root with one required TextView, pop_tv.
 * inflate builds the view without attaching, attaches it when asked, and passes the root to bind.
 * bind returns the holder, or throws naming pop_tv when that view is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class PopMineWikiAuditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view again, not a child, and is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView popText;

  private PopMineWikiAuditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView popText) {
    this.rootView = rootView;
    this.container = container;
    this.popText = popText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMineWikiAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMineWikiAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_mine_wiki_audit, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMineWikiAuditBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      // The cast runs before the lookup, so a wrong root type surfaces as ClassCastException even
      // when pop_tv is present.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.pop_tv;
      TextView popText = ViewBindings.findChildViewById(rootView, id);
      if (popText == null) {
        break missingId;
      }

      return new PopMineWikiAuditBinding((LinearLayout) rootView, container, popText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
