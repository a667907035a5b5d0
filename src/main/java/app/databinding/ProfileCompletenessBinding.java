/*
 * Binds a profile-completeness widget made of an info icon, a progress bar and two text views. Its
 * views are not given a root of their own: inflate puts them straight into the caller's parent and
 * then binds that parent. bind checks four ids in order and throws naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

import java.util.Objects;

public final class ProfileCompletenessBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever view bind was given, the parent when reached through
   * inflate; no cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView completenessLabel;

  @NonNull
  public final TextView completenessPercent;

  private ProfileCompletenessBinding(@NonNull View rootView, @NonNull ImageView infoIcon,
      @NonNull ProgressBar progressBar, @NonNull TextView completenessLabel,
      @NonNull TextView completenessPercent) {
    this.rootView = rootView;
    this.infoIcon = infoIcon;
    this.progressBar = progressBar;
    this.completenessLabel = completenessLabel;
    this.completenessPercent = completenessPercent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCompletenessBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory here because the layout is inflated into it and then bound as the
    // root; there is no variant without one.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to a non-null parent, so the new views become children of
    // parent and the returned view, which is parent itself, is not needed.
    inflater.inflate(R.layout.view_profile_completeness, parent);
    // Binding the parent means getRoot returns the caller's own container, not a view created by
    // this call.
    return bind(parent);
  }

  @NonNull
  public static ProfileCompletenessBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // The labeled block sends any failed lookup to the error path below; the constructor call runs
    // only when all four views were found.
    missingId: {
      id = R.id.iv_profile_completeness_info;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.pb_profile_completeness;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_profile_completeness_label;
      TextView completenessLabel = ViewBindings.findChildViewById(rootView, id);
      if (completenessLabel == null) {
        break missingId;
      }

      id = R.id.tv_profile_completeness_percent;
      TextView completenessPercent = ViewBindings.findChildViewById(rootView, id);
      if (completenessPercent == null) {
        break missingId;
      }

      return new ProfileCompletenessBinding(rootView, infoIcon, progressBar, completenessLabel,
          completenessPercent);
    }
    // For example, if the percent text view is absent, id holds
    // R.id.tv_profile_completeness_percent and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
