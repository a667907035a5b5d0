/*
 * Gives typed access to the activity_empty_user layout, whose LinearLayout root holds a nested
 * LinearLayout and a TextView. Both inflate overloads create the view tree and hand it to bind,
 * which resolves the two children and builds the instance only when both exist.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmptyUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout layoutNo;

  @NonNull
  public final TextView tvNo;

  private EmptyUserBinding(@NonNull LinearLayout root, @NonNull LinearLayout layoutNo,
      @NonNull TextView tvNo) {
    this.root = root;
    this.layoutNo = layoutNo;
    this.tvNo = tvNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static EmptyUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, while the
    // attach decision stays with the flag below.
    View root = inflater.inflate(R.layout.activity_empty_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyUserBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      LinearLayout layoutNo = ViewBindings.findChildViewById(rootView, R.id.layout_no);
      if (layoutNo == null) {
        id = R.id.layout_no;
        break missingId;
      }

      TextView tvNo = ViewBindings.findChildViewById(rootView, R.id.tv_no);
      if (tvNo == null) {
        id = R.id.tv_no;
        break missingId;
      }

      // The root is cast without a check, so a view tree whose root is not a LinearLayout fails
      // here with ClassCastException even when both children were found.
      return new EmptyUserBinding((LinearLayout) rootView, layoutNo, tvNo);
    }
    // Converts the numeric ID of the first absent child into its full resource name for the
    // message; this is reached only through a break out of the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
