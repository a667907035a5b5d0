package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.CircleImageView;
import d0.c_2;
import d0.d_2;

/**
 * Binds R.layout.dialog_live_user_card. All seventeen child views are required, and bind fails on
 * the first one that is absent.
 */
public final class LiveUserCardBinding implements c_2 {
  @l0_2
  private final LinearLayout rootView;

  @l0_2
  public final CircleImageView badgeImage;

  @l0_2
  public final ImageView cancelImage;

  @l0_2
  public final ImageView dish1Image;

  @l0_2
  public final ImageView dish2Image;

  @l0_2
  public final ImageView dish3Image;

  @l0_2
  public final CircleImageView headerImage;

  @l0_2
  public final LinearLayout categoryLayout;

  @l0_2
  public final LinearLayout noForceLayout;

  @l0_2
  public final LinearLayout dishesLayout;

  @l0_2
  public final TextView category1Text;

  @l0_2
  public final TextView category2Text;

  @l0_2
  public final TextView category3Text;

  @l0_2
  public final TextView forceText;

  @l0_2
  public final TextView infoText;

  @l0_2
  public final TextView mainInfoText;

  @l0_2
  public final TextView nameText;

  @l0_2
  public final TextView nextText;

  private LiveUserCardBinding(@l0_2 LinearLayout rootView,
      @l0_2 CircleImageView badgeImage, @l0_2 ImageView cancelImage,
      @l0_2 ImageView dish1Image, @l0_2 ImageView dish2Image,
      @l0_2 ImageView dish3Image, @l0_2 CircleImageView headerImage,
      @l0_2 LinearLayout categoryLayout, @l0_2 LinearLayout noForceLayout,
      @l0_2 LinearLayout dishesLayout, @l0_2 TextView category1Text,
      @l0_2 TextView category2Text, @l0_2 TextView category3Text, @l0_2 TextView forceText,
      @l0_2 TextView infoText, @l0_2 TextView mainInfoText, @l0_2 TextView nameText,
      @l0_2 TextView nextText) {
    this.rootView = rootView;
    this.badgeImage = badgeImage;
    this.cancelImage = cancelImage;
    this.dish1Image = dish1Image;
    this.dish2Image = dish2Image;
    this.dish3Image = dish3Image;
    this.headerImage = headerImage;
    this.categoryLayout = categoryLayout;
    this.noForceLayout = noForceLayout;
    this.dishesLayout = dishesLayout;
    this.category1Text = category1Text;
    this.category2Text = category2Text;
    this.category3Text = category3Text;
    this.forceText = forceText;
    this.infoText = infoText;
    this.mainInfoText = mainInfoText;
    this.nameText = nameText;
    this.nextText = nextText;
  }

  @Override
  @l0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static LiveUserCardBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static LiveUserCardBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the root is added to the parent only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_live_user_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static LiveUserCardBinding bind(@l0_2 View rootView) {
    int id;
    // Views are looked up in the order listed, and each ID is written to id first so the error
    // message can name the first missing view. A new view must follow the same pattern or it would
    // be reported under the wrong ID.
    missingId: {
      id = R.id.live_img_badge;
      // The cast assumes the view with this ID is a CircleImageView; a different type in the
      // layout throws ClassCastException rather than the missing-view error.
      CircleImageView badgeImage = (CircleImageView) d_2.a(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.live_img_cancel;
      ImageView cancelImage = (ImageView) d_2.a(rootView, id);
      if (cancelImage == null) {
        break missingId;
      }

      id = R.id.live_img_dish1;
      ImageView dish1Image = (ImageView) d_2.a(rootView, id);
      if (dish1Image == null) {
        break missingId;
      }

      id = R.id.live_img_dish2;
      ImageView dish2Image = (ImageView) d_2.a(rootView, id);
      if (dish2Image == null) {
        break missingId;
      }

      id = R.id.live_img_dish3;
      ImageView dish3Image = (ImageView) d_2.a(rootView, id);
      if (dish3Image == null) {
        break missingId;
      }

      id = R.id.live_img_header;
      CircleImageView headerImage = (CircleImageView) d_2.a(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.live_ll_caixis;
      LinearLayout categoryLayout = (LinearLayout) d_2.a(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.live_ll_noforce;
      LinearLayout noForceLayout = (LinearLayout) d_2.a(rootView, id);
      if (noForceLayout == null) {
        break missingId;
      }

      // This ID is looked up as a LinearLayout, and the cast fails if the layout uses another view
      // type for it.
      id = R.id.live_rl_dishes;
      LinearLayout dishesLayout = (LinearLayout) d_2.a(rootView, id);
      if (dishesLayout == null) {
        break missingId;
      }

      id = R.id.live_tv_category1;
      TextView category1Text = (TextView) d_2.a(rootView, id);
      if (category1Text == null) {
        break missingId;
      }

      id = R.id.live_tv_category2;
      TextView category2Text = (TextView) d_2.a(rootView, id);
      if (category2Text == null) {
        break missingId;
      }

      id = R.id.live_tv_category3;
      TextView category3Text = (TextView) d_2.a(rootView, id);
      if (category3Text == null) {
        break missingId;
      }

      id = R.id.live_tv_force;
      TextView forceText = (TextView) d_2.a(rootView, id);
      if (forceText == null) {
        break missingId;
      }

      id = R.id.live_tv_info;
      TextView infoText = (TextView) d_2.a(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.live_tv_mainInfo;
      TextView mainInfoText = (TextView) d_2.a(rootView, id);
      if (mainInfoText == null) {
        break missingId;
      }

      id = R.id.live_tv_name;
      TextView nameText = (TextView) d_2.a(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.live_tv_next;
      TextView nextText = (TextView) d_2.a(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      // The argument order must match the constructor exactly. Several arguments share a type, so
      // a swap would still compile but assign views to the wrong fields.
      return new LiveUserCardBinding((LinearLayout) rootView, badgeImage, cancelImage, dish1Image,
          dish2Image, dish3Image, headerImage, categoryLayout, noForceLayout, dishesLayout,
          category1Text, category2Text, category3Text, forceText, infoText, mainInfoText, nameText,
          nextText);
    }
    // Only reached by a break; getResourceName turns the numeric ID into a readable resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
