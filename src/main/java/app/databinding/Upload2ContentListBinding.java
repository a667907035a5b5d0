/*
 * Binds the upload2conlist layout, a ConstraintLayout with a number text and an EditText, to typed
 * fields. The inflate overloads build the tree and pass its root to bind. bind looks up the number
 * text and then the edit text, and either returns a binding or throws naming the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class Upload2ContentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView numText;

  /**
   * numText comes before editText here, the reverse of field order. bind must match this order.
   */
  private Upload2ContentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView numText, @NonNull EditText editText) {
    this.rootView = rootView;
    this.numText = numText;
    this.editText = editText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Upload2ContentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Upload2ContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false so that it returns the layout root. Attaching
    // through addView needs a non-null parent.
    View root = inflater.inflate(R.layout.upload2conlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Upload2ContentListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If upload2_contentlist_num is missing, the break comes before the edit text is searched. id
    // then still holds upload2_contentlist_num for the message.
    missingId: {
      id = R.id.upload2_contentlist_num;
      TextView numText = ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      id = R.id.upload2_contentlist_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout.
      return new Upload2ContentListBinding((ConstraintLayout) rootView, numText, editText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
