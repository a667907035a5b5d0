/*
 * Binds the home_v3p2_itemview layout: a LinearLayout root over a header ConstraintLayout, a
 * CardView and many image, text and layout children, every one of them required. inflate produces
 * the root view and hands it to bind, which is the only place that builds an instance. bind
 * resolves ids strictly in source order and returns a holder only when every child is present; the
 * first absent id ends the search and is reported by name. Each field is final and set from a
 * non-null lookup, so callers can use any of them without checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Class to allow typed access to the layout file home_v3p2_itemview.xml
 */
public final class HomeV3p2ItemviewBinding implements ViewBinding {
  /**
   * The layout root that getRoot hands out; every other field is found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id cl_header_container; field names do not always echo their ids, e.g. pendant comes
   * from iv_pendant and viewView from viewview, so search by id when editing the layout.
   */
  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout foodView;

  @NonNull
  public final LinearLayout userLayout;

  /**
   * Typed as the Material ShapeableImageView, so the view with id home_v3p2_card_user_head must be
   * that class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ShapeableImageView userHead;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userInfo;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView foodName;

  @NonNull
  public final TextView foodHot;

  @NonNull
  public final ImageView foodIcon;

  @NonNull
  public final ImageView foodImg;

  @NonNull
  public final RelativeLayout foodInfoBot;

  @NonNull
  public final ImageView foodLiveIcon;

  @NonNull
  public final TextView foodTag;

  @NonNull
  public final TextView foodText;

  @NonNull
  public final RelativeLayout foodTop;

  @NonNull
  public final ImageView foodUserMembers;

  @NonNull
  public final TextView foodUserName;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icon0;

  @NonNull
  public final ImageView iconNew;

  @NonNull
  public final LinearLayout iconNumview;

  @NonNull
  public final RelativeLayout iconTag;

  @NonNull
  public final TextView iconTxt;

  @NonNull
  public final ImageView iconTxtLeft;

  @NonNull
  public final ImageView pendant;

  @NonNull
  public final LinearLayout leftView;

  @NonNull
  public final RelativeLayout viewView;

  /**
   * Parameters run in the same order as the field declarations and the lookups in bind, and
   * arguments are matched by position only, so a new view has to sit at the same place in each.
   */
  private HomeV3p2ItemviewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout headerContainer, @NonNull CardView card,
      @NonNull LinearLayout foodView, @NonNull LinearLayout userLayout,
      @NonNull ShapeableImageView userHead, @NonNull ImageView userIcon,
      @NonNull TextView userInfo, @NonNull TextView userName, @NonNull TextView foodName,
      @NonNull TextView foodHot, @NonNull ImageView foodIcon, @NonNull ImageView foodImg,
      @NonNull RelativeLayout foodInfoBot, @NonNull ImageView foodLiveIcon,
      @NonNull TextView foodTag, @NonNull TextView foodText, @NonNull RelativeLayout foodTop,
      @NonNull ImageView foodUserMembers, @NonNull TextView foodUserName, @NonNull ImageView icon,
      @NonNull ImageView icon0, @NonNull ImageView iconNew, @NonNull LinearLayout iconNumview,
      @NonNull RelativeLayout iconTag, @NonNull TextView iconTxt, @NonNull ImageView iconTxtLeft,
      @NonNull ImageView pendant, @NonNull LinearLayout leftView,
      @NonNull RelativeLayout viewView) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.card = card;
    this.foodView = foodView;
    this.userLayout = userLayout;
    this.userHead = userHead;
    this.userIcon = userIcon;
    this.userInfo = userInfo;
    this.userName = userName;
    this.foodName = foodName;
    this.foodHot = foodHot;
    this.foodIcon = foodIcon;
    this.foodImg = foodImg;
    this.foodInfoBot = foodInfoBot;
    this.foodLiveIcon = foodLiveIcon;
    this.foodTag = foodTag;
    this.foodText = foodText;
    this.foodTop = foodTop;
    this.foodUserMembers = foodUserMembers;
    this.foodUserName = foodUserName;
    this.icon = icon;
    this.icon0 = icon0;
    this.iconNew = iconNew;
    this.iconNumview = iconNumview;
    this.iconTag = iconTag;
    this.iconTxt = iconTxt;
    this.iconTxtLeft = iconTxtLeft;
    this.pendant = pendant;
    this.leftView = leftView;
    this.viewView = viewView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeV3p2ItemviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the result is detached and gets no layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeV3p2ItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; it is done below by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_v3p2_itemview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated View; the holder built here only stores references to it and its
   * children.
   */
  @NonNull
  public static HomeV3p2ItemviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if every view up to home_v3p2_food_img exists but home_v3p2_food_info_bot does not,
    // id holds R.id.home_v3p2_food_info_bot at the break, nothing after it is searched, and the
    // exception names that resource.
    missingId: {
      id = R.id.cl_header_container;
      // findChildViewById returns its result typed by the assignment target, so a view of the
      // wrong class under this id fails here with a ClassCastException instead of taking the
      // missing-view path.
      ConstraintLayout clHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderContainer == null) {
        break missingId;
      }

      id = R.id.home_v3p2_card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.home_v3p2_card_foodview;
      LinearLayout foodView = ViewBindings.findChildViewById(rootView, id);
      if (foodView == null) {
        break missingId;
      }

      id = R.id.home_v3p2_card_user;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.home_v3p2_card_user_head;
      ShapeableImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.home_v3p2_card_user_icon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.home_v3p2_card_user_info;
      TextView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.home_v3p2_card_user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.home_v3p2_food_foodname;
      TextView foodName = ViewBindings.findChildViewById(rootView, id);
      if (foodName == null) {
        break missingId;
      }

      id = R.id.home_v3p2_food_hot;
      TextView foodHot = ViewBindings.findChildViewById(rootView, id);
      if (foodHot == null) {
        break missingId;
      }

      id = R.id.home_v3p2_food_icon;
      ImageView foodIcon = ViewBindings.findChildViewById(rootView, id);
      if (foodIcon == null) {
        break missingId;
      }

      id = R.id.home_v3p2_food_img;
      ImageView foodImg = ViewBindings.findChildViewById(rootView, id);
      if (foodImg == null) {
        break missingId;
      }

      id = R.id.home_v3p2_food_info_bot;
      RelativeLayout foodInfoBot = ViewBindings.findChildViewById(rootView, id);
      if (foodInfoBot == null) {
        break missingId;
      }

      id = R.id.home_v3p2_food_liveicon;
      ImageView foodLiveicon = ViewBindings.findChildViewById(rootView, id);
      if (foodLiveicon == null) {
        break missingId;
      }

      id = R.id.home_v3p2_food_tag;
      TextView foodTag = ViewBindings.findChildViewById(rootView, id);
      if (foodTag == null) {
        break missingId;
      }

      id = R.id.home_v3p2_food_text;
      TextView foodText = ViewBindings.findChildViewById(rootView, id);
      if (foodText == null) {
        break missingId;
      }

      id = R.id.home_v3p2_food_top;
      RelativeLayout foodTop = ViewBindings.findChildViewById(rootView, id);
      if (foodTop == null) {
        break missingId;
      }

      id = R.id.home_v3p2_food_user_members;
      ImageView foodUserMembers = ViewBindings.findChildViewById(rootView, id);
      if (foodUserMembers == null) {
        break missingId;
      }

      id = R.id.home_v3p2_food_user_name;
      TextView foodUserName = ViewBindings.findChildViewById(rootView, id);
      if (foodUserName == null) {
        break missingId;
      }

      id = R.id.home_v3p2_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.home_v3p2_icon0;
      ImageView icon0 = ViewBindings.findChildViewById(rootView, id);
      if (icon0 == null) {
        break missingId;
      }

      id = R.id.home_v3p2_icon_new;
      ImageView iconNew = ViewBindings.findChildViewById(rootView, id);
      if (iconNew == null) {
        break missingId;
      }

      id = R.id.home_v3p2_icon_numview;
      LinearLayout iconNumview = ViewBindings.findChildViewById(rootView, id);
      if (iconNumview == null) {
        break missingId;
      }

      id = R.id.home_v3p2_icon_tag;
      RelativeLayout iconTag = ViewBindings.findChildViewById(rootView, id);
      if (iconTag == null) {
        break missingId;
      }

      id = R.id.home_v3p2_icon_txt;
      TextView iconTxt = ViewBindings.findChildViewById(rootView, id);
      if (iconTxt == null) {
        break missingId;
      }

      id = R.id.home_v3p2_icon_txtleft;
      ImageView iconTxtleft = ViewBindings.findChildViewById(rootView, id);
      if (iconTxtleft == null) {
        break missingId;
      }

      id = R.id.iv_pendant;
      ImageView ivPendant = ViewBindings.findChildViewById(rootView, id);
      if (ivPendant == null) {
        break missingId;
      }

      id = R.id.leftview;
      LinearLayout leftview = ViewBindings.findChildViewById(rootView, id);
      if (leftview == null) {
        break missingId;
      }

      id = R.id.viewview;
      RelativeLayout viewview = ViewBindings.findChildViewById(rootView, id);
      if (viewview == null) {
        break missingId;
      }

      // All lookups have passed by here; the root cast is the last check, and a root that is not a
      // LinearLayout throws a ClassCastException.
      return new HomeV3p2ItemviewBinding((LinearLayout) rootView, clHeaderContainer, card,
          foodView, userLayout, userHead, userIcon, userInfo, userName, foodName, foodHot,
          foodIcon, foodImg, foodInfoBot, foodLiveicon, foodTag, foodText, foodTop, foodUserMembers,
          foodUserName, icon, icon0, iconNew, iconNumview, iconTag, iconTxt, iconTxtleft, ivPendant,
          leftview, viewview);
    }
    // Resolves the id held at the break into its resource name, so the message shows the layout id
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException although nothing was dereferenced, so code
    // catching failures from bind has to expect this type for a missing child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
