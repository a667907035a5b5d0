package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import com.google.android.material.imageview.ShapeableImageView;
import d0.c_2;
import d0.d_2;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds R.layout.activity_header_pendant; every field is required and non-null once bind returns.
 */
public final class HeaderPendantBinding implements c_2 {
  @l0_2
  private final LinearLayout rootView;

  @l0_2
  public final ConstraintLayout topBgLayout;

  @l0_2
  public final ConstraintLayout topViewLayout;

  @l0_2
  public final HeadViewBinding2 headView;

  @l0_2
  public final ImageView authIcon;

  @l0_2
  public final ShapeableImageView header;

  @l0_2
  public final ImageView pendant;

  @l0_2
  public final MagicIndicator orderIndicator;

  @l0_2
  public final ViewPager viewPager;

  private HeaderPendantBinding(@l0_2 LinearLayout rootView,
      @l0_2 ConstraintLayout topBgLayout, @l0_2 ConstraintLayout topViewLayout,
      @l0_2 HeadViewBinding2 headView, @l0_2 ImageView authIcon,
      @l0_2 ShapeableImageView header, @l0_2 ImageView pendant,
      @l0_2 MagicIndicator orderIndicator, @l0_2 ViewPager viewPager) {
    this.rootView = rootView;
    this.topBgLayout = topBgLayout;
    this.topViewLayout = topViewLayout;
    this.headView = headView;
    this.authIcon = authIcon;
    this.header = header;
    this.pendant = pendant;
    this.orderIndicator = orderIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @l0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static HeaderPendantBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static HeaderPendantBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the root is added by hand,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_header_pendant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static HeaderPendantBinding bind(@l0_2 View rootView) {
    int id;
    // Each lookup stores its ID in id before checking the view, so breaking out of this block
    // reports exactly the first missing view. Keep that assignment ahead of every lookup when
    // adding views.
    missingId: {
      id = R.id.cl_top_bg;
      ConstraintLayout topBgLayout = (ConstraintLayout) d_2.a(rootView, id);
      if (topBgLayout == null) {
        break missingId;
      }

      id = R.id.cl_top_view;
      ConstraintLayout topViewLayout = (ConstraintLayout) d_2.a(rootView, id);
      if (topViewLayout == null) {
        break missingId;
      }

      id = R.id.head_view;
      // The included head view is looked up as a plain View and wrapped in its own binding, which
      // then checks the views inside it.
      View headView = d_2.a(rootView, id);
      if (headView == null) {
        break missingId;
      }
      HeadViewBinding2 binding_headView = HeadViewBinding2.bind(headView);

      id = R.id.iv_auth_icon;
      ImageView authIcon = (ImageView) d_2.a(rootView, id);
      if (authIcon == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ShapeableImageView header = (ShapeableImageView) d_2.a(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_pendant;
      ImageView pendant = (ImageView) d_2.a(rootView, id);
      if (pendant == null) {
        break missingId;
      }

      id = R.id.mi_order;
      MagicIndicator orderIndicator = (MagicIndicator) d_2.a(rootView, id);
      if (orderIndicator == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager viewPager = (ViewPager) d_2.a(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new HeaderPendantBinding((LinearLayout) rootView, topBgLayout, topViewLayout,
          binding_headView, authIcon, header, pendant, orderIndicator, viewPager);
    }
    // Reached only through a break, with id holding the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
