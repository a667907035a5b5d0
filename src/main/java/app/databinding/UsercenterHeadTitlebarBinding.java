/*
 * Binds R.layout.usercenter_head_titlebar, whose FrameLayout root holds twelve required views of
 * mixed types. inflate builds the tree and calls bind, which finds each view by ID in field order
 * and passes them to the private constructor in that same order. Any absent ID ends bind with a
 * NullPointerException naming it, so a returned instance has all twelve fields set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.com.brirovan.R;

/**
 * 个人中心头部导航
 *
 */

public final class UsercenterHeadTitlebarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView menuIcon;

  /**
   * Declared as View, while messageRedDot is a TextView, so only messageRedDot can take text
   * without a cast.
   */
  @NonNull
  public final View menuRedDot;

  @NonNull
  public final RelativeLayout menuWrapper;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final TextView messageRedDot;

  @NonNull
  public final RelativeLayout messageLayout;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView titleName;

  /**
   * Found by R.id.id_usercenter_toolbar_bg_view. toolbarBgWrapper is a separate FrameLayout found
   * under its own ID, not the root.
   */
  @NonNull
  public final ImageView toolbarBg;

  @NonNull
  public final FrameLayout toolbarBgWrapper;

  /**
   * Comes from R.id.id_usercentertab_view and is typed as plain View.
   */
  @NonNull
  public final View tabView;

  /**
   * Twelve view parameters follow the root, in the order bind resolves them. Swapping two
   * arguments of the same type would still compile but put views in the wrong fields.
   */
  private UsercenterHeadTitlebarBinding(@NonNull FrameLayout rootView, @NonNull ImageView backIcon,
      @NonNull ImageView menuIcon, @NonNull View menuRedDot, @NonNull RelativeLayout menuWrapper,
      @NonNull ImageView messageIcon, @NonNull TextView messageRedDot,
      @NonNull RelativeLayout messageLayout, @NonNull ImageView shareIcon,
      @NonNull TextView titleName, @NonNull ImageView toolbarBg,
      @NonNull FrameLayout toolbarBgWrapper, @NonNull View tabView) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.menuIcon = menuIcon;
    this.menuRedDot = menuRedDot;
    this.menuWrapper = menuWrapper;
    this.messageIcon = messageIcon;
    this.messageRedDot = messageRedDot;
    this.messageLayout = messageLayout;
    this.shareIcon = shareIcon;
    this.titleName = titleName;
    this.toolbarBg = toolbarBg;
    this.toolbarBgWrapper = toolbarBgWrapper;
    this.tabView = tabView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsercenterHeadTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsercenterHeadTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root. It is added to parent
    // afterwards only if attachToParent is true.
    View root = inflater.inflate(R.layout.usercenter_head_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsercenterHeadTitlebarBinding bind(@NonNull View rootView) {
    int id;
    // There are twelve lookups, and each assigns id first. For example, if the first five are
    // found and id_usercenter_message_reddot_tv is not, id is that ID, the message names it, and
    // later views are never searched.
    missingId: {
      id = R.id.id_usercenter_back_iv;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.id_usercenter_menu_iv;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.id_usercenter_menu_reddot_tv;
      View menuRedDot = ViewBindings.findChildViewById(rootView, id);
      if (menuRedDot == null) {
        break missingId;
      }

      // menuWrapper maps to the resource ID id_usercenter_menu_warrper_rl. The field name can
      // change freely, but this ID must match the one declared in the layout.
      id = R.id.id_usercenter_menu_warrper_rl;
      RelativeLayout menuWrapper = ViewBindings.findChildViewById(rootView, id);
      if (menuWrapper == null) {
        break missingId;
      }

      id = R.id.id_usercenter_message_iv;
      ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.id_usercenter_message_reddot_tv;
      TextView messageRedDot = ViewBindings.findChildViewById(rootView, id);
      if (messageRedDot == null) {
        break missingId;
      }

      id = R.id.id_usercenter_message_rl;
      RelativeLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.id_usercenter_share_iv;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.id_usercenter_title_name_tv;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.id_usercenter_toolbar_bg_view;
      ImageView toolbarBg = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBg == null) {
        break missingId;
      }

      id = R.id.id_usercenter_toolbar_bg_warrper_fl;
      FrameLayout toolbarBgWrapper = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBgWrapper == null) {
        break missingId;
      }

      id = R.id.id_usercentertab_view;
      View tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout; getRoot() returns it
      // with that type.
      return new UsercenterHeadTitlebarBinding((FrameLayout) rootView, backIcon, menuIcon,
          menuRedDot, menuWrapper, messageIcon, messageRedDot, messageLayout, shareIcon, titleName,
          toolbarBg, toolbarBgWrapper, tabView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
