/*
 * Wraps the view tree of R.layout.activity_brand_member_list in one object whose final fields
 * point at each required child, so callers reach views without repeated lookups. Either inflate
 * overload builds the tree and then calls bind. bind is the single place that finds every child by
 * id and wraps three included sub-layouts in their own binding classes, and only then does it run
 * the private constructor. A missing id stops bind with a NullPointerException naming that id, so
 * a returned instance has every field set, and the root must be a LinearLayout because bind casts
 * to it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityBrandMemberListBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot, which returns it typed as LinearLayout rather than
   * plain View.
   */
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Holds the object BrandMemberContentBinding.bind returned for the included bottom_layout view,
   * not the view itself.
   */
  @NonNull
  public final BrandMemberContentBinding bottomLayout;

  @NonNull
  public final ErroNetBinding memberErrorLayout;

  @NonNull
  public final HeadViewBinding2 headLayout;

  @NonNull
  public final LinearLayout tabWrapper;

  @NonNull
  public final LinearLayout plainWrapper;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final View bottomActivityView;

  @NonNull
  public final View topView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it only
   * stores references and checks nothing itself.
   */
  private ActivityBrandMemberListBinding(@NonNull LinearLayout rootLayout,
      @NonNull BrandMemberContentBinding bottomLayout, @NonNull ErroNetBinding memberErrorLayout,
      @NonNull HeadViewBinding2 headLayout, @NonNull LinearLayout tabWrapper,
      @NonNull LinearLayout plainWrapper, @NonNull MagicIndicator magicIndicator,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView listView,
      @NonNull View bottomActivityView, @NonNull View topView, @NonNull ViewPager viewPager) {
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
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityBrandMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here even when attaching keeps inflate returning the layout's own root rather
    // than parent; parent still supplies the root's layout parameters, and the manual addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.activity_brand_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root, so a layout lacking any required id fails here just as it would
    // for a view inflated elsewhere.
    return bind(root);
  }

  @NonNull
  public static ActivityBrandMemberListBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that failed and can be named in the exception.
    int id;
    // Each lookup sets id first, then breaks out of this block on null; the block ends in a
    // return, so the code after it runs only on a miss. Lookups go in a fixed order, so when
    // several ids are missing only the first one is reported.
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById searches the children of rootView and their descendants and returns null
      // rather than throwing when the id is absent.
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The included view is bound right away, before the next id is checked, so a failure inside
      // BrandMemberContentBinding.bind surfaces ahead of any later missing id here.
      BrandMemberContentBinding binding_bottomLayout = BrandMemberContentBinding.bind(bottomLayout);

      id = R.id.brand_member_error;
      View memberError = ViewBindings.findChildViewById(rootView, id);
      if (memberError == null) {
        break missingId;
      }
      ErroNetBinding binding_memberErrorLayout = ErroNetBinding.bind(memberError);

      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      HeadViewBinding2 binding_headLayout = HeadViewBinding2.bind(head);

      id = R.id.ll_with_tab;
      LinearLayout tabWrapper = ViewBindings.findChildViewById(rootView, id);
      if (tabWrapper == null) {
        break missingId;
      }

      id = R.id.ll_without_tab;
      LinearLayout plainWrapper = ViewBindings.findChildViewById(rootView, id);
      if (plainWrapper == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_without_tab;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.view_bottom_activity;
      View bottomActivityView = ViewBindings.findChildViewById(rootView, id);
      if (bottomActivityView == null) {
        break missingId;
      }

      id = R.id.view_top;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the cast fails with
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityBrandMemberListBinding((LinearLayout) rootView, binding_bottomLayout,
          binding_memberErrorLayout, binding_headLayout, tabWrapper, plainWrapper, magicIndicator,
          refreshLayout, listView, bottomActivityView, topView, viewPager);
    }
    // Example: if every lookup through magic_indicator succeeds but refresh is absent, id still
    // holds R.id.refresh and the message reads Missing required view with ID: followed by a name
    // of the form package:id/refresh. The local String reuses the label's name, which Java allows
    // because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
