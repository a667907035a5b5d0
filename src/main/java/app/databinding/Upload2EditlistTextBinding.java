/*
 * Binds a layout whose root is a single TextView, so bind performs no id lookups and the root and
 * the text field refer to that one view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.brirovan.R;

/** View binding for the layout file upload2_editlist_text.xml. */
public final class Upload2EditlistTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private Upload2EditlistTextBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static Upload2EditlistTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, returning a detached TextView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Upload2EditlistTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that bind receives the TextView itself and not the
    // parent.
    View root = inflater.inflate(R.layout.upload2_editlist_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Upload2EditlistTextBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check replaces the missing-view path. A null root
    // throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    TextView text = (TextView) rootView;

    // rootView and text are passed the same object, so getRoot() and text always agree.
    return new Upload2EditlistTextBinding((TextView) rootView, text);
  }
}
