package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import b.l0_2;
import b.n0_2;

import cn.com.brirovan.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import d0.c_2;
import d0.d_2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * View binding for activity_brand_member_list, whose root is a LinearLayout. It holds three nested
 * include bindings along with its plain views, and all of them are required.
 */
public final class ActivityBrandMemberListBinding implements c_2 {
  @l0_2
  private final LinearLayout rootLayout;

  @l0_2
  public final BrandMemberContentBinding bottomLayout;

  @l0_2
  public final ErroNetBinding memberErrorLayout;

  @l0_2
  public final HeadViewBinding2 headLayout;

  @l0_2
  public final LinearLayout tabWrapper;

  @l0_2
  public final LinearLayout plainWrapper;

  @l0_2
  public final MagicIndicator magicIndicator;

  @l0_2
  public final SmartRefreshLayout refreshLayout;

  @l0_2
  public final RecyclerView listView;

  @l0_2
  public final View bottomActivityView;

  @l0_2
  public final View topView;

  @l0_2
  public final ViewPager viewPager;

  private ActivityBrandMemberListBinding(@l0_2 LinearLayout rootLayout,
      @l0_2 BrandMemberContentBinding bottomLayout, @l0_2 ErroNetBinding memberErrorLayout,
      @l0_2 HeadViewBinding2 headLayout, @l0_2 LinearLayout tabWrapper,
      @l0_2 LinearLayout plainWrapper, @l0_2 MagicIndicator magicIndicator,
      @l0_2 SmartRefreshLayout refreshLayout, @l0_2 RecyclerView listView,
      @l0_2 View bottomActivityView, @l0_2 View topView, @l0_2 ViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.bottomLayout = bottomLayout;
    this.memberErrorLayout = memberErrorLayout;
    this.headLayout = headLayout;
    this.tabWrapper = tabWrapper;
    this.plainWrapper = plainWrapper;
    this.magicIndicator = magicIndicator;
    this.refreshLayout = refreshLayout;
    this.listView = listView;
    this.bottomActivityView = bottomActivityView;
    this.topView = topView;
    this.viewPager = viewPager;
  }

  @Override
  @l0_2
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @l0_2
  public static ActivityBrandMemberListBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static ActivityBrandMemberListBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, and attaching happens only through addView below. A
    // true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_brand_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static ActivityBrandMemberListBinding bind(@l0_2 View rootView) {
    int id;
    // id is set before every lookup, including the include roots, so a break reports the first
    // view that is absent.
    missingId: {
      id = R.id.bottom_layout;
      View bottomLayout = d_2.a(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The bottom_layout include is bound right away, so errors from its own children surface
      // from that nested bind and stop this one early.
      BrandMemberContentBinding binding_bottomLayout = BrandMemberContentBinding.bind(bottomLayout);

      id = R.id.brand_member_error;
      View memberError = d_2.a(rootView, id);
      if (memberError == null) {
        break missingId;
      }
      // Each include is bound as soon as it is found. A nested failure therefore preempts any
      // later missing-view report in this method.
      ErroNetBinding binding_memberErrorLayout = ErroNetBinding.bind(memberError);

      id = R.id.head;
      View head = d_2.a(rootView, id);
      if (head == null) {
        break missingId;
      }
      // The head include follows the same rule: it is found first, then bound through its own
      // binding class.
      HeadViewBinding2 binding_headLayout = HeadViewBinding2.bind(head);

      id = R.id.ll_with_tab;
      LinearLayout tabWrapper = d_2.a(rootView, id);
      if (tabWrapper == null) {
        break missingId;
      }

      id = R.id.ll_without_tab;
      LinearLayout plainWrapper = d_2.a(rootView, id);
      if (plainWrapper == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = d_2.a(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refreshLayout = d_2.a(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_without_tab;
      RecyclerView listView = d_2.a(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.view_bottom_activity;
      View bottomActivityView = d_2.a(rootView, id);
      if (bottomActivityView == null) {
        break missingId;
      }

      id = R.id.view_top;
      View topView = d_2.a(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager viewPager = d_2.a(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens last, after every lookup and nested bind has
      // succeeded.
      return new ActivityBrandMemberListBinding((LinearLayout) rootView, binding_bottomLayout,
          binding_memberErrorLayout, binding_headLayout, tabWrapper, plainWrapper, magicIndicator,
          refreshLayout, listView, bottomActivityView, topView, viewPager);
    }
    // This is reached only through a break. The resource name of the last assigned id identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
