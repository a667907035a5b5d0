/*
 * Inflates or wraps the myeditor_pop view tree, a LinearLayout root holding three TextViews and
 * three plain Views. inflate builds the tree and passes it to bind, which fetches the six children
 * by id in declaration order, so adding a child means adding the lookup, the field and the
 * constructor argument together. A missing child stops the lookups at that point and raises a
 * NullPointerException naming it.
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

public final class MyEditorPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView amLabel;

  @NonNull
  public final TextView caLabel;

  @NonNull
  public final TextView disLabel;

  /**
   * Held as a bare View, so the layout may use any view type for this id without breaking the
   * binding.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  private MyEditorPopBinding(@NonNull LinearLayout root, @NonNull TextView amLabel,
      @NonNull TextView caLabel, @NonNull TextView disLabel, @NonNull View firstDivider,
      @NonNull View secondDivider, @NonNull View thirdDivider) {
    this.root = root;
    this.amLabel = amLabel;
    this.caLabel = caLabel;
    this.disLabel = disLabel;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MyEditorPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyEditorPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching, when asked, happens through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.myeditor_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyEditorPopBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id.
    int id;
    missingId: {
      id = R.id.myeditor_pop_am;
      TextView amLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amLabel == null) {
        break missingId;
      }

      id = R.id.myeditor_pop_ca;
      TextView caLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (caLabel == null) {
        break missingId;
      }

      id = R.id.myeditor_pop_dis;
      TextView disLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (disLabel == null) {
        break missingId;
      }

      id = R.id.view1;
      // No cast here, unlike the TextView lookups above, so only absence, not a type mismatch, can
      // fail this step.
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.view2;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.view3;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      // All six lookups have succeeded by this point; the root cast throws ClassCastException if
      // the tree's root is not a LinearLayout.
      return new MyEditorPopBinding((LinearLayout) rootView, amLabel, caLabel, disLabel,
          firstDivider, secondDivider, thirdDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
