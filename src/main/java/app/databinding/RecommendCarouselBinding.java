/*
 * Builds a typed holder for the new_home_item_recommend_carousel layout: a ConstraintLayout root
 * with a BannerViewPager and an IndicatorView, both required. inflate creates the tree, attaches
 * it only on request, and hands the root to bind. bind looks up the pager first and the indicator
 * second, and returns a binding only when it finds both. Otherwise it throws a
 * NullPointerException that names the id that failed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.indicator.IndicatorView;

public final class RecommendCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared with the raw BannerViewPager type, so callers that use its generic API get unchecked
   * warnings unless they cast.
   */
  @NonNull
  public final BannerViewPager recommendCarouselBannerViewPager;

  @NonNull
  public final IndicatorView recommendCarouselIndicator;

  private RecommendCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager recommendCarouselBannerViewPager,
      @NonNull IndicatorView recommendCarouselIndicator) {
    this.rootView = rootView;
    this.recommendCarouselBannerViewPager = recommendCarouselBannerViewPager;
    this.recommendCarouselIndicator = recommendCarouselIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name differs from the class name; this is the file the ids below must
    // exist in.
    View root = inflater.inflate(R.layout.new_home_item_recommend_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendCarouselBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name below.
    int id;
    // The two lookups are independent but ordered: if the pager is missing, id stays
    // R.id.recommend_carousel_bannerViewPager and the indicator is not searched for.
    missingId: {
      id = R.id.recommend_carousel_bannerViewPager;
      BannerViewPager recommendCarouselBannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (recommendCarouselBannerViewPager == null) {
        break missingId;
      }

      id = R.id.recommend_carousel_indicator;
      IndicatorView recommendCarouselIndicator = ViewBindings.findChildViewById(rootView, id);
      if (recommendCarouselIndicator == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new RecommendCarouselBinding((ConstraintLayout) rootView,
          recommendCarouselBannerViewPager, recommendCarouselIndicator);
    }
    // For example, with the pager present but the indicator absent, the message ends with
    // ":id/recommend_carousel_indicator", in the id's own mixed-case form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
