/*
 * Binds the item_brand_one layout: a ConstraintLayout root holding a RecyclerView, title
 * TextViews, several LinearLayout sections and a footer view. inflate creates the layout without
 * attaching it, optionally adds it to a parent, and hands the root to bind. bind fetches every
 * required child by id, in order, and constructs the binding only when all of them are found.
 * Otherwise it throws with the resource name of the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrandOneBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so this binding only works on trees whose top view is
   * of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView brandRecycler;

  @NonNull
  public final TextView brandTvTitle;

  /**
   * Typed as a plain View, so whatever view class sits under foot_view is accepted without a cast.
   */
  @NonNull
  public final View footView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llEmptyChef;

  @NonNull
  public final LinearLayout llEmptyPro;

  @NonNull
  public final LinearLayout llMoreData;

  @NonNull
  public final LinearLayout publicLl;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitlePro;

  /**
   * Only bind calls this, after confirming that each reference is non-null.
   */
  private BrandOneBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView brandRecycler,
      @NonNull TextView brandTvTitle, @NonNull View footView, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llEmptyChef, @NonNull LinearLayout llEmptyPro,
      @NonNull LinearLayout llMoreData, @NonNull LinearLayout publicLl,
      @NonNull TextView tvTitle, @NonNull TextView tvTitlePro) {
    this.rootView = rootView;
    this.brandRecycler = brandRecycler;
    this.brandTvTitle = brandTvTitle;
    this.footView = footView;
    this.llEmpty = llEmpty;
    this.llEmptyChef = llEmptyChef;
    this.llEmptyPro = llEmptyPro;
    this.llMoreData = llMoreData;
    this.publicLl = publicLl;
    this.tvTitle = tvTitle;
    this.tvTitlePro = tvTitlePro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the inflated root, not the parent, comes back and can be
    // searched by bind.
    View root = inflater.inflate(R.layout.item_brand_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandOneBinding bind(@NonNull View rootView) {
    // The first required child that is missing breaks out to the error below.
    int id;
    // Lookups run in field order, and id tracks the current one, so the exception names the first
    // missing view. For example, if brand_recycler is found but brand_tv_title is not, the message
    // reports brand_tv_title.
    missingId: {
      id = R.id.brand_recycler;
      RecyclerView brandRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (brandRecycler == null) {
        break missingId;
      }

      id = R.id.brand_tv_title;
      TextView brandTvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (brandTvTitle == null) {
        break missingId;
      }

      id = R.id.foot_view;
      // No cast is applied here, so only absence, not the view's type, can make this step fail.
      View footView = ViewBindings.findChildViewById(rootView, id);
      if (footView == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_empty_chef;
      LinearLayout llEmptyChef = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEmptyChef == null) {
        break missingId;
      }

      id = R.id.ll_empty_pro;
      LinearLayout llEmptyPro = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEmptyPro == null) {
        break missingId;
      }

      id = R.id.ll_more_data;
      LinearLayout llMoreData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMoreData == null) {
        break missingId;
      }

      id = R.id.public_ll;
      LinearLayout publicLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (publicLl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_pro;
      TextView tvTitlePro = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePro == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a missing child is reported
      // before a wrongly typed root would be.
      return new BrandOneBinding((ConstraintLayout) rootView, brandRecycler, brandTvTitle, footView,
          llEmpty, llEmptyChef, llEmptyPro, llMoreData, publicLl, tvTitle, tvTitlePro);
    }
    // getResourceName expands the id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
