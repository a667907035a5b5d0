/*
 * Binds the activity_lable_detail_layout layout to typed view fields. Both inflate overloads build
 * the view tree and hand its root to bind. bind looks up each required child by ID, then either
 * returns a binding holding all of them or throws naming the first one it could not find. Every
 * field is final and set once by the private constructor, so getRoot and the public fields keep
 * referring to the tree bind was given.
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

import com.android.pulltorefresh.PullToRefreshLayout;

public final class ActivityLableDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final PullToRefreshLayout refreshLayout;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView backText;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments arrive in the order bind passes them, not in field order. backText and titleText
   * share a type, so swapping them would still compile and bind the wrong view.
   */
  private ActivityLableDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView shareImage, @NonNull PullToRefreshLayout refreshLayout,
      @NonNull RelativeLayout backLayout, @NonNull TextView backText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.shareImage = shareImage;
    this.refreshLayout = refreshLayout;
    this.backLayout = backLayout;
    this.backText = backText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLableDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and its XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLableDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself, which is what
    // bind needs, while a non-null parent still supplies layout params. If attachToParent is true,
    // parent must be non-null or the addView call throws.
    View root = inflater.inflate(R.layout.activity_lable_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLableDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks to the throw below with id still set, so the message names the first
    // missing view in this order. For example, if refresh_view is absent, iv_share was already
    // found and id holds R.id.refresh_view.
    missingId: {
      id = R.id.iv_share;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      PullToRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.tv_titile_find;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This cast throws ClassCastException when rootView is not a FrameLayout, even if every ID
      // was found.
      return new ActivityLableDetailBinding((FrameLayout) rootView, shareImage, refreshLayout,
          backLayout, backText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
