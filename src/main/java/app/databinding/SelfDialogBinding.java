/*
 * Binds a custom dialog layout: a RelativeLayout root with a title, a message, two buttons and a
 * plain View. inflate builds the tree, and bind looks up the five children in the order message,
 * no, title, view, yes. The binding is created only when every one of them is found. The first id
 * that finds nothing is turned into its resource name and thrown as a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirovan.R;

public final class SelfDialogBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final TextView message;

  @androidx.annotation.NonNull
  public final Button no;

  @androidx.annotation.NonNull
  public final TextView title;

  @androidx.annotation.NonNull
  public final View view;

  @androidx.annotation.NonNull
  public final Button yes;

  private SelfDialogBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull TextView message,
      @androidx.annotation.NonNull Button no, @androidx.annotation.NonNull TextView title, @androidx.annotation.NonNull View view,
      @androidx.annotation.NonNull Button yes) {
    this.rootView = rootView;
    this.message = message;
    this.no = no;
    this.title = title;
    this.view = view;
    this.yes = yes;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SelfDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SelfDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is added by hand below when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_self_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SelfDialogBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.message;
      TextView message = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.no;
      Button no = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      // This id is read from another package's R class rather than the app's R. The lookup matches
      // whatever integer that field holds.
      id = io.rong.imlib.R.id.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      // There is no cast, so a view of any type with this id is accepted.
      View view = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.yes;
      Button yes = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this throws ClassCastException.
      return new SelfDialogBinding((RelativeLayout) rootView, message, no, title, view, yes);
    }
    // For example, when only the yes button is absent, the message ends in ":id/yes". If the id
    // has no resource name, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
