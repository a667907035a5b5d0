/*
 * Wraps the item_caixi layout, whose root view is a TextView that also serves as the text field.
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

import java.util.Objects;

public final class ItemCaixiBinding implements ViewBinding {
  @NonNull
  private final TextView textView;

  @NonNull
  public final TextView text;

  private ItemCaixiBinding(@NonNull TextView textView, @NonNull TextView text) {
    this.textView = textView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return textView;
  }

  @NonNull
  public static ItemCaixiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCaixiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_caixi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaixiBinding bind(@NonNull View rootView) {
    // No child lookup is done here. A null rootView fails at once with a NullPointerException
    // whose message is rootView, and a root that is not a TextView fails at the cast below.
    Objects.requireNonNull(rootView, "rootView");

    TextView textView = (TextView) rootView;

    // The same TextView is passed twice, so getRoot and text refer to one object.
    return new ItemCaixiBinding(textView, textView);
  }
}
