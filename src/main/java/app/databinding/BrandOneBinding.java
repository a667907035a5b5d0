package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import d0.c_2;
import d0.d_2;

/**
 * Typed view holder for item_brand_one, built only through inflate or bind so every field is
 * filled once from the inflated tree and never reassigned.
 */
public final class BrandOneBinding implements c_2 {
  @l0_2
  private final ConstraintLayout rootView;

  @l0_2
  public final RecyclerView brandRecycler;

  @l0_2
  public final TextView brandTvTitle;

  @l0_2
  public final View footView;

  @l0_2
  public final LinearLayout llEmpty;

  @l0_2
  public final LinearLayout llEmptyChef;

  @l0_2
  public final LinearLayout llEmptyPro;

  @l0_2
  public final LinearLayout llMoreData;

  @l0_2
  public final LinearLayout publicLl;

  @l0_2
  public final TextView tvTitle;

  @l0_2
  public final TextView tvTitlePro;

  private BrandOneBinding(@l0_2 ConstraintLayout rootView, @l0_2 RecyclerView brandRecycler,
      @l0_2 TextView brandTvTitle, @l0_2 View footView, @l0_2 LinearLayout llEmpty,
      @l0_2 LinearLayout llEmptyChef, @l0_2 LinearLayout llEmptyPro,
      @l0_2 LinearLayout llMoreData, @l0_2 LinearLayout publicLl,
      @l0_2 TextView tvTitle, @l0_2 TextView tvTitlePro) {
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
  @l0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static BrandOneBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static BrandOneBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand, so bind always sees the item's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.item_brand_one, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static BrandOneBinding bind(@l0_2 View rootView) {
    // The first required child that is missing breaks out to the error below.
    int id;
    // Children are looked up in field order; id always holds the last id tried, so the error names
    // the first missing view.
    missingId: {
      id = R.id.brand_recycler;
      RecyclerView brandRecycler = (RecyclerView) d_2.a(rootView, id);
      if (brandRecycler == null) {
        break missingId;
      }

      id = R.id.brand_tv_title;
      TextView brandTvTitle = (TextView) d_2.a(rootView, id);
      if (brandTvTitle == null) {
        break missingId;
      }

      id = R.id.foot_view;
      View footView = d_2.a(rootView, id);
      if (footView == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = (LinearLayout) d_2.a(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_empty_chef;
      LinearLayout llEmptyChef = (LinearLayout) d_2.a(rootView, id);
      if (llEmptyChef == null) {
        break missingId;
      }

      id = R.id.ll_empty_pro;
      LinearLayout llEmptyPro = (LinearLayout) d_2.a(rootView, id);
      if (llEmptyPro == null) {
        break missingId;
      }

      id = R.id.ll_more_data;
      LinearLayout llMoreData = (LinearLayout) d_2.a(rootView, id);
      if (llMoreData == null) {
        break missingId;
      }

      id = R.id.public_ll;
      LinearLayout publicLl = (LinearLayout) d_2.a(rootView, id);
      if (publicLl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) d_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_pro;
      TextView tvTitlePro = (TextView) d_2.a(rootView, id);
      if (tvTitlePro == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new BrandOneBinding((ConstraintLayout) rootView, brandRecycler, brandTvTitle, footView,
          llEmpty, llEmptyChef, llEmptyPro, llMoreData, publicLl, tvTitle, tvTitlePro);
    }
    // Reached only by a break, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
