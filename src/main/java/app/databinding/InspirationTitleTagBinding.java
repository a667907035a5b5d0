/*
 * Binds the inspiration_title_tag layout, a FrameLayout root holding one required TextView.
 * inflate inflates the layout and calls bind, which finds the TextView or throws a
 * NullPointerException naming its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.com.brirovan.R;

public final class InspirationTitleTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView idInspirationTitleTagTv;

  private InspirationTitleTagBinding(@NonNull FrameLayout rootView,
      @NonNull TextView idInspirationTitleTagTv) {
    this.rootView = rootView;
    this.idInspirationTitleTagTv = idInspirationTitleTagTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InspirationTitleTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InspirationTitleTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. It must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.inspiration_title_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InspirationTitleTagBinding bind(@NonNull View rootView) {
    // There is only one lookup here, so the failure is thrown inline rather than by leaving a
    // labelled block.
    String missingId;
    int id;
    id = R.id.id_inspiration_title_tag_tv;
      TextView idInspirationTitleTagTv = ViewBindings.findChildViewById(rootView, id);
      if (idInspirationTitleTagTv == null) {
        // getResourceName gives the full package:id/entry name, so the message ends in
        // id/id_inspiration_title_tag_tv.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

    // The cast requires a FrameLayout root.
    return new InspirationTitleTagBinding((FrameLayout) rootView, idInspirationTitleTagTv);
  }
}
