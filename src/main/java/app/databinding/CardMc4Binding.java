/*
 * Binds the view_card_mc4 layout into one object whose final fields give typed access to fifteen
 * child views under a RelativeLayout root. Both inflate methods inflate the layout and pass the
 * root to bind. bind looks up each child by id in a fixed order and either builds the binding or
 * throws on the first id it cannot find. The constructor is private, so bind is the only way an
 * instance is made.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.BaseDragZoomImageView;
import cn.com.brirovan.customview.CircleImageView;

public final class CardMc4Binding implements ViewBinding {
  /**
   * The inflated root, exposed through getRoot; bind casts the view it receives to RelativeLayout,
   * so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final CircleImageView cardAvatar;

  @NonNull
  public final RelativeLayout bgLayout;

  @NonNull
  public final TextView adviserText;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final TextView companyText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView foodText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView sayText;

  @NonNull
  public final View bottomView;

  @NonNull
  public final LinearLayout mc1Layout;

  @NonNull
  public final ImageView mc1Image;

  /**
   * Declared as BaseDragZoomImageView, so the view found under view_mc_bg must be that class for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final BaseDragZoomImageView mcBgImage;

  @NonNull
  public final FrameLayout mcLayout;

  private CardMc4Binding(@NonNull RelativeLayout rootView, @NonNull ImageView bottomImage,
      @NonNull CircleImageView cardAvatar, @NonNull RelativeLayout bgLayout,
      @NonNull TextView adviserText, @NonNull TextView bottomText, @NonNull TextView companyText,
      @NonNull TextView dateText, @NonNull TextView foodText, @NonNull TextView nameText,
      @NonNull TextView sayText, @NonNull View bottomView, @NonNull LinearLayout mc1Layout,
      @NonNull ImageView mc1Image, @NonNull BaseDragZoomImageView mcBgImage,
      @NonNull FrameLayout mcLayout) {
    this.rootView = rootView;
    this.bottomImage = bottomImage;
    this.cardAvatar = cardAvatar;
    this.bgLayout = bgLayout;
    this.adviserText = adviserText;
    this.bottomText = bottomText;
    this.companyText = companyText;
    this.dateText = dateText;
    this.foodText = foodText;
    this.nameText = nameText;
    this.sayText = sayText;
    this.bottomView = bottomView;
    this.mc1Layout = mc1Layout;
    this.mc1Image = mc1Image;
    this.mcBgImage = mcBgImage;
    this.mcLayout = mcLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMc4Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not turned into layout params; to
    // keep them, pass a parent to the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMc4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used here only to build matching layout params, and attach stays false so that
    // attaching is governed by attachToParent alone. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_card_mc4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the descendants of rootView, not rootView itself. A null result jumps
   * past the labelled block and skips every later lookup, so only the first missing id is ever
   * reported.
   */
  @NonNull
  public static CardMc4Binding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was looked up last.
    int id;
    missingId: {
      id = R.id.im_bottom;
      ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.im_card_xqx;
      CircleImageView cardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cardAvatar == null) {
        break missingId;
      }

      id = R.id.rlayout_bg;
      RelativeLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.tv_adviser;
      TextView adviserText = ViewBindings.findChildViewById(rootView, id);
      if (adviserText == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView companyText = ViewBindings.findChildViewById(rootView, id);
      if (companyText == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_food;
      TextView foodText = ViewBindings.findChildViewById(rootView, id);
      if (foodText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_say;
      TextView sayText = ViewBindings.findChildViewById(rootView, id);
      if (sayText == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.view_mc1_1;
      LinearLayout mc1Layout = ViewBindings.findChildViewById(rootView, id);
      if (mc1Layout == null) {
        break missingId;
      }

      id = R.id.view_mc1_2;
      ImageView mc1Image = ViewBindings.findChildViewById(rootView, id);
      if (mc1Image == null) {
        break missingId;
      }

      id = R.id.view_mc_bg;
      BaseDragZoomImageView mcBgImage = ViewBindings.findChildViewById(rootView, id);
      if (mcBgImage == null) {
        break missingId;
      }

      id = R.id.view_mc_layout;
      FrameLayout mcLayout = ViewBindings.findChildViewById(rootView, id);
      if (mcLayout == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root cast happens here, after every
      // id check.
      return new CardMc4Binding((RelativeLayout) rootView, bottomImage, cardAvatar, bgLayout,
          adviserText, bottomText, companyText, dateText, foodText, nameText, sayText, bottomView,
          mc1Layout, mc1Image, mcBgImage, mcLayout);
    }
    // Example: if im_bottom is found but im_card_xqx is not, id holds R.id.im_card_xqx and the
    // name comes back in the form package:id/im_card_xqx.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
