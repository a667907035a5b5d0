/*
 * Binds the dialog_live_user_card layout to typed fields for its images, container layouts and
 * text views. inflate builds the view tree from that layout and passes its root to bind; callers
 * that already hold an inflated root can call bind directly. bind resolves seventeen required
 * children by id in declaration order. At the first one that is absent it throws a
 * NullPointerException carrying that id's resource name, so any binding it returns has every field
 * set. getRoot returns the LinearLayout the layout starts with.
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
import cn.com.brirovan.R;
import cn.com.brirovan.customview.CircleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveUserCardBinding implements ViewBinding {
  /**
   * The layout's top view, reachable only through getRoot, unlike the public child fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView badgeImage;

  @NonNull
  public final ImageView cancelImage;

  /**
   * The three dish image fields map to ids live_img_dish1 to live_img_dish3 and are looked up in
   * that order.
   */
  @NonNull
  public final ImageView dish1Image;

  @NonNull
  public final ImageView dish2Image;

  @NonNull
  public final ImageView dish3Image;

  @NonNull
  public final CircleImageView headerImage;

  /**
   * Bound to the view with id live_ll_caixis.
   */
  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final LinearLayout noForceLayout;

  /**
   * bind casts the view under live_rl_dishes to LinearLayout, so the layout must declare a
   * LinearLayout or a subclass under that id, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout dishesLayout;

  @NonNull
  public final TextView category1Text;

  @NonNull
  public final TextView category2Text;

  @NonNull
  public final TextView category3Text;

  @NonNull
  public final TextView forceText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView mainInfoText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView nextText;

  private LiveUserCardBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView badgeImage, @NonNull ImageView cancelImage,
      @NonNull ImageView dish1Image, @NonNull ImageView dish2Image,
      @NonNull ImageView dish3Image, @NonNull CircleImageView headerImage,
      @NonNull LinearLayout categoryLayout, @NonNull LinearLayout noForceLayout,
      @NonNull LinearLayout dishesLayout, @NonNull TextView category1Text,
      @NonNull TextView category2Text, @NonNull TextView category3Text, @NonNull TextView forceText,
      @NonNull TextView infoText, @NonNull TextView mainInfoText, @NonNull TextView nameText,
      @NonNull TextView nextText) {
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
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the layout's own root, which bind needs. The
    // parent still supplies layout params, and attaching, when asked for, happens on the next
    // lines.
    View root = inflater.inflate(R.layout.dialog_live_user_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveUserCardBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks out of this labelled block with id still holding that
    // lookup's id, so the code after it reports only the first missing view. For instance, a
    // layout lacking live_tv_force stops here with id equal to R.id.live_tv_force, and the text
    // views after it are never searched.
    missingId: {
      id = R.id.live_img_badge;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // so an id placed on the root view would not be found.
      CircleImageView badgeImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.live_img_cancel;
      ImageView cancelImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cancelImage == null) {
        break missingId;
      }

      id = R.id.live_img_dish1;
      ImageView dish1Image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dish1Image == null) {
        break missingId;
      }

      id = R.id.live_img_dish2;
      ImageView dish2Image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dish2Image == null) {
        break missingId;
      }

      id = R.id.live_img_dish3;
      ImageView dish3Image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dish3Image == null) {
        break missingId;
      }

      id = R.id.live_img_header;
      CircleImageView headerImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.live_ll_caixis;
      LinearLayout categoryLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.live_ll_noforce;
      LinearLayout noForceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (noForceLayout == null) {
        break missingId;
      }

      id = R.id.live_rl_dishes;
      LinearLayout dishesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dishesLayout == null) {
        break missingId;
      }

      id = R.id.live_tv_category1;
      TextView category1Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (category1Text == null) {
        break missingId;
      }

      id = R.id.live_tv_category2;
      TextView category2Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (category2Text == null) {
        break missingId;
      }

      id = R.id.live_tv_category3;
      TextView category3Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (category3Text == null) {
        break missingId;
      }

      id = R.id.live_tv_force;
      TextView forceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (forceText == null) {
        break missingId;
      }

      id = R.id.live_tv_info;
      TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.live_tv_mainInfo;
      TextView mainInfoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mainInfoText == null) {
        break missingId;
      }

      id = R.id.live_tv_name;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.live_tv_next;
      TextView nextText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the root cast requires the layout's top
      // element to be a LinearLayout.
      return new LiveUserCardBinding((LinearLayout) rootView, badgeImage, cancelImage, dish1Image,
          dish2Image, dish3Image, headerImage, categoryLayout, noForceLayout, dishesLayout,
          category1Text, category2Text, category3Text, forceText, infoText, mainInfoText, nameText,
          nextText);
    }
    // getResourceName maps the stored int id back to its package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
