/*
 * Binds the new_home_item_recommend layout, whose root is a ConstraintLayout, into typed fields
 * for a title and a detail text, a next-arrow image, a "more" LinearLayout and a RecyclerView.
 * inflate inflates the layout and hands the root to bind. bind checks the five ids in order and
 * either builds the binding through the private constructor or throws naming the first id it could
 * not find.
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

public final class RecommendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llMoreDataRecommend;

  @NonNull
  public final ImageView recommendImgDetailNext;

  /**
   * The nested list view; this binding only locates it, and sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView recommendRecycler;

  @NonNull
  public final TextView recommendTvDetail;

  @NonNull
  public final TextView recommendTvTitle;

  private RecommendItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llMoreDataRecommend, @NonNull ImageView recommendImgDetailNext,
      @NonNull RecyclerView recommendRecycler, @NonNull TextView recommendTvDetail,
      @NonNull TextView recommendTvTitle) {
    this.rootView = rootView;
    this.llMoreDataRecommend = llMoreDataRecommend;
    this.recommendImgDetailNext = recommendImgDetailNext;
    this.recommendRecycler = recommendRecycler;
    this.recommendTvDetail = recommendTvDetail;
    this.recommendTvTitle = recommendTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent drops the root's layout_ attributes, which matters when the
    // item goes into a list; the three-argument form with a parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false builds the right layout params without adding the view;
    // attaching happens below only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.new_home_item_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search only descendants of rootView, in the order ll_more_data_recommend,
   * recommend_img_detail_next, recommend_recycler, recommend_tv_detail, recommend_tv_title.
   * Example: if only recommend_recycler is missing, the first two succeed, the block is left at
   * the third, and the last two are never searched.
   */
  @NonNull
  public static RecommendItemBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was looked up last.
    int id;
    missingId: {
      id = R.id.ll_more_data_recommend;
      LinearLayout llMoreDataRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llMoreDataRecommend == null) {
        break missingId;
      }

      id = R.id.recommend_img_detail_next;
      ImageView recommendImgDetailNext = ViewBindings.findChildViewById(rootView, id);
      if (recommendImgDetailNext == null) {
        break missingId;
      }

      id = R.id.recommend_recycler;
      RecyclerView recommendRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recommendRecycler == null) {
        break missingId;
      }

      id = R.id.recommend_tv_detail;
      TextView recommendTvDetail = ViewBindings.findChildViewById(rootView, id);
      if (recommendTvDetail == null) {
        break missingId;
      }

      id = R.id.recommend_tv_title;
      TextView recommendTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendTvTitle == null) {
        break missingId;
      }

      // Reached only when all five views were found; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new RecommendItemBinding((ConstraintLayout) rootView, llMoreDataRecommend,
          recommendImgDetailNext, recommendRecycler, recommendTvDetail, recommendTvTitle);
    }
    // Builds the message from the full resource name of the id that failed, in the form
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
