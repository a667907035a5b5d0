/*
 * Binds the layout_participating_event layout and exposes an event icon, a go icon, a background
 * LinearLayout and a title text. Callers either inflate the layout, optionally attaching it to a
 * parent, or bind an existing root. Both routes end in bind, which returns a binding only when all
 * four children resolve.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.com.brirovan.R;

public final class ParticipatingEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView eventIcon;

  @NonNull
  public final ImageView goIcon;

  /**
   * Looked up by the ll_bg id, unlike rootView, which is the inflated root passed to bind.
   */
  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final TextView titleText;

  private ParticipatingEventBinding(@NonNull LinearLayout rootView, @NonNull ImageView eventIcon,
      @NonNull ImageView goIcon, @NonNull LinearLayout bgLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.eventIcon = eventIcon;
    this.goIcon = goIcon;
    this.bgLayout = bgLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipatingEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipatingEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is this layout's own root; a given parent only supplies the
    // layout params at this point.
    View root = inflater.inflate(R.layout.layout_participating_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipatingEventBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_event_icon;
      ImageView eventIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventIcon == null) {
        break missingId;
      }

      id = R.id.iv_go;
      ImageView goIcon = ViewBindings.findChildViewById(rootView, id);
      if (goIcon == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      // The generic return of findChildViewById is assigned to a LinearLayout, so a view of
      // another type under ll_bg fails with ClassCastException at this assignment.
      LinearLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.tv_event_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Example: if only tv_event_title were absent, the three earlier lookups succeed, id ends as
      // R.id.tv_event_title, and this line is never reached.
      return new ParticipatingEventBinding((LinearLayout) rootView, eventIcon, goIcon, bgLayout,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
