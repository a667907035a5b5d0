/*
 * Binds the livevideo_content_anchor_chefcard_vplayout layout, rooted in a RelativeLayout, to an
 * included user header and a focus image. bind finds the include by id and wraps it with
 * UserHeaderBinding.bind. It then finds the image and builds the binding only when both are
 * present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.com.brirovan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LivevideoContentAnchorChefcardBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding for the include_header_s include rather than the raw view, giving callers
   * typed access to the header's own views.
   */
  @NonNull
  public final UserHeaderBinding includeHeaderS;

  @NonNull
  public final ImageView liveTvFocus;

  private LivevideoContentAnchorChefcardBinding2(@NonNull RelativeLayout rootView,
      @NonNull UserHeaderBinding includeHeaderS, @NonNull ImageView liveTvFocus) {
    this.rootView = rootView;
    this.includeHeaderS = includeHeaderS;
    this.liveTvFocus = liveTvFocus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivevideoContentAnchorChefcardBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivevideoContentAnchorChefcardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.livevideo_content_anchor_chefcard_vplayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivevideoContentAnchorChefcardBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_header_s;
      // Looked up as a plain View, because the include is turned into its own binding on the next
      // step.
      View includeHeaderS = ViewBindings.findChildViewById(rootView, id);
      if (includeHeaderS == null) {
        break missingId;
      }
      // Bound before live_tv_focus is searched, so an error inside the header layout surfaces
      // first and the focus image is never checked.
      UserHeaderBinding binding_includeHeaderS = UserHeaderBinding.bind(includeHeaderS);

      id = R.id.live_tv_focus;
      ImageView liveTvFocus = ViewBindings.findChildViewById(rootView, id);
      if (liveTvFocus == null) {
        break missingId;
      }

      return new LivevideoContentAnchorChefcardBinding2((RelativeLayout) rootView,
          binding_includeHeaderS, liveTvFocus);
    }
    // id still holds whichever of the two ids failed, and the message reports it by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
