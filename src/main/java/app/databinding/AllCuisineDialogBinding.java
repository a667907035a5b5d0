/*
 * Binds the dialog_all_cuisine layout to typed fields: an image view and two recycler views under
 * a LinearLayout root. Callers either call inflate, which builds the layout and then hands it to
 * bind, or call bind directly on a view tree they already hold. Both routes end in the private
 * constructor, so every instance it returns has all three children present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AllCuisineDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView cuisineRv;

  @NonNull
  public final RecyclerView cuisineGroupRv;

  private AllCuisineDialogBinding(@NonNull LinearLayout root, @NonNull ImageView imgClose,
      @NonNull RecyclerView cuisineRv, @NonNull RecyclerView cuisineGroupRv) {
    this.root = root;
    this.imgClose = imgClose;
    this.cuisineRv = cuisineRv;
    this.cuisineGroupRv = cuisineGroupRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AllCuisineDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so the root
    // gets no layout params from a container and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllCuisineDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root matching layout params.
    // Attaching is always left to the step below, which needs a non-null parent whenever
    // attachToParent is true; otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_all_cuisine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllCuisineDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      ImageView imgClose = ViewBindings.findChildViewById(rootView, R.id.img_close);
      if (imgClose == null) {
        id = R.id.img_close;
        break missingId;
      }

      RecyclerView cuisineRv = ViewBindings.findChildViewById(rootView, R.id.rv_cuisine);
      if (cuisineRv == null) {
        id = R.id.rv_cuisine;
        break missingId;
      }

      RecyclerView cuisineGroupRv = ViewBindings.findChildViewById(rootView, R.id.rv_cuisine_group);
      if (cuisineGroupRv == null) {
        id = R.id.rv_cuisine_group;
        break missingId;
      }

      return new AllCuisineDialogBinding((LinearLayout) rootView, imgClose, cuisineRv,
          cuisineGroupRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
