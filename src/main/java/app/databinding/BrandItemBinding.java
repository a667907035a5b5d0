/*
 * Binds the views of the new_home_item_brand layout to typed public fields. inflate builds the
 * view tree from that layout and passes its root to bind. bind looks up six views by ID and either
 * wraps them with the root in a new instance or throws, naming the first ID it could not find.
 * bind can also be called directly on a tree that was inflated elsewhere. Every field is final and
 * set once by the private constructor, so an instance keeps the views that were found when bind
 * ran.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class BrandItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView brandImgBg;

  @NonNull
  public final RecyclerView brandRecycler;

  @NonNull
  public final TextView brandTvDetail;

  @NonNull
  public final ImageView brandTvDetailNext;

  @NonNull
  public final ImageView brandTvLogo;

  @NonNull
  public final LinearLayout llMoreDataBrand;

  private BrandItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView brandImgBg,
      @NonNull RecyclerView brandRecycler, @NonNull TextView brandTvDetail,
      @NonNull ImageView brandTvDetailNext, @NonNull ImageView brandTvLogo,
      @NonNull LinearLayout llMoreDataBrand) {
    this.rootView = rootView;
    this.brandImgBg = brandImgBg;
    this.brandRecycler = brandRecycler;
    this.brandTvDetail = brandTvDetail;
    this.brandTvDetailNext = brandTvDetailNext;
    this.brandTvLogo = brandTvLogo;
    this.llMoreDataBrand = llMoreDataBrand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params from a container, and the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and then adding the view by hand still lets the inflater build layout
    // params from parent when one is given. parent must be non-null whenever attachToParent is
    // true, or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.new_home_item_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // Each lookup sets id first and breaks out of this block on null, which skips the return. For
    // example, if brand_img_bg and brand_recycler are found but brand_tv_detail is not, control
    // reaches the throw with id still equal to R.id.brand_tv_detail.
    missingId: {
      id = R.id.brand_img_bg;
      ImageView brandImgBg = ViewBindings.findChildViewById(rootView, id);
      if (brandImgBg == null) {
        break missingId;
      }

      id = R.id.brand_recycler;
      RecyclerView brandRecycler = ViewBindings.findChildViewById(rootView, id);
      if (brandRecycler == null) {
        break missingId;
      }

      id = R.id.brand_tv_detail;
      TextView brandTvDetail = ViewBindings.findChildViewById(rootView, id);
      if (brandTvDetail == null) {
        break missingId;
      }

      id = R.id.brand_tv_detail_next;
      ImageView brandTvDetailNext = ViewBindings.findChildViewById(rootView, id);
      if (brandTvDetailNext == null) {
        break missingId;
      }

      id = R.id.brand_tv_logo;
      ImageView brandTvLogo = ViewBindings.findChildViewById(rootView, id);
      if (brandTvLogo == null) {
        break missingId;
      }

      id = R.id.ll_more_data_brand;
      LinearLayout llMoreDataBrand = ViewBindings.findChildViewById(rootView, id);
      if (llMoreDataBrand == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // even when all six children were found.
      return new BrandItemBinding((ConstraintLayout) rootView, brandImgBg, brandRecycler,
          brandTvDetail, brandTvDetailNext, brandTvLogo, llMoreDataBrand);
    }
    // getResourceName turns the numeric ID that is left in id into its full resource name, which
    // the exception message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
