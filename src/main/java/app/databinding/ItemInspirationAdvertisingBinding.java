/*
 * Binds the advertising item layout, giving callers two image views and the root container as
 * typed fields. inflate builds the view with the same parent and attach rules as the other
 * bindings and passes it to bind. bind looks up the two images by id and throws a
 * NullPointerException naming the first one that is absent. The content background field needs no
 * lookup because it is the root itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;

public final class ItemInspirationAdvertisingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NiceImageView idItemInspirationtagcontentAdvertisingIv;

  @NonNull
  public final ImageView idItemInspirationtagcontentAdvertisingTopIv;

  /**
   * Always the same object as rootView, because bind passes the root in for both.
   */
  @NonNull
  public final ConstraintLayout idLlContentBg;

  /**
   * Private, so instances come only from bind, which supplies a non-null value for every
   * parameter.
   */
  private ItemInspirationAdvertisingBinding(@NonNull ConstraintLayout rootView,
      @NonNull NiceImageView idItemInspirationtagcontentAdvertisingIv,
      @NonNull ImageView idItemInspirationtagcontentAdvertisingTopIv,
      @NonNull ConstraintLayout idLlContentBg) {
    this.rootView = rootView;
    this.idItemInspirationtagcontentAdvertisingIv = idItemInspirationtagcontentAdvertisingIv;
    this.idItemInspirationtagcontentAdvertisingTopIv = idItemInspirationtagcontentAdvertisingTopIv;
    this.idLlContentBg = idLlContentBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInspirationAdvertisingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInspirationAdvertisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters. Attaching with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_inspirationagcontent_advertising, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInspirationAdvertisingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.id_item_inspirationtagcontent_advertising_iv;
      NiceImageView idItemInspirationtagcontentAdvertisingIv = ViewBindings.findChildViewById(rootView, id);
      if (idItemInspirationtagcontentAdvertisingIv == null) {
        break missingId;
      }

      id = R.id.id_item_inspirationtagcontent_advertising_top_iv;
      ImageView idItemInspirationtagcontentAdvertisingTopIv = ViewBindings.findChildViewById(rootView, id);
      if (idItemInspirationtagcontentAdvertisingTopIv == null) {
        break missingId;
      }

      // No lookup is done because the content background is the root itself. The cast throws
      // ClassCastException for any other root type, so this step never reaches the missing-id
      // report.
      ConstraintLayout idLlContentBg = (ConstraintLayout) rootView;

      return new ItemInspirationAdvertisingBinding((ConstraintLayout) rootView,
          idItemInspirationtagcontentAdvertisingIv, idItemInspirationtagcontentAdvertisingTopIv,
          idLlContentBg);
    }
    // id still holds the lookup that failed. If only the top image is absent, the first check
    // passed and this names the top image's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
