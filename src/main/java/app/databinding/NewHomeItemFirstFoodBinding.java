/*
 * Binds the new_home_item_first_food layout, rooted in a ConstraintLayout, to typed fields for its
 * header block, images, texts and a more-data row. Both inflate overloads lead to bind. bind takes
 * the root itself as content, then looks up sixteen children by id in a fixed order. It leaves the
 * labelled block on the first null and throws a NullPointerException carrying that id's resource
 * name. The private constructor runs only after every lookup succeeds, so a binding from bind
 * never holds a null view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewHomeItemFirstFoodBinding implements ViewBinding {
  /**
   * The root passed to bind; getRoot returns it, and content refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up: bind assigns the root view itself, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConstraintLayout clHeaderContainer;

  /**
   * Declared as ShapeableImageView, so the view under this id must be of that class; any other
   * class throws ClassCastException at the assignment in bind.
   */
  @NonNull
  public final ShapeableImageView firstFoodImgHeader;

  @NonNull
  public final ImageView firstFoodImgIcon;

  @NonNull
  public final NiceImageView firstFoodImgPicBg;

  @NonNull
  public final ImageView firstFoodImgTextDecorate;

  @NonNull
  public final TextView firstFoodTvCompany;

  @NonNull
  public final TextView firstFoodTvDetail;

  @NonNull
  public final ImageView firstFoodTvDetailNext;

  @NonNull
  public final TextView firstFoodTvFoodName;

  @NonNull
  public final TextView firstFoodTvIntroduction;

  @NonNull
  public final TextView firstFoodTvName;

  @NonNull
  public final TextView firstFoodTvRole;

  @NonNull
  public final TextView firstFoodTvTitle;

  /**
   * Held as a plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View firstFoodViewHeadBg;

  @NonNull
  public final ImageView ivPendant;

  @NonNull
  public final LinearLayout llMoreDataFirstFood;

  private NewHomeItemFirstFoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ConstraintLayout clHeaderContainer,
      @NonNull ShapeableImageView firstFoodImgHeader, @NonNull ImageView firstFoodImgIcon,
      @NonNull NiceImageView firstFoodImgPicBg, @NonNull ImageView firstFoodImgTextDecorate,
      @NonNull TextView firstFoodTvCompany, @NonNull TextView firstFoodTvDetail,
      @NonNull ImageView firstFoodTvDetailNext, @NonNull TextView firstFoodTvFoodName,
      @NonNull TextView firstFoodTvIntroduction, @NonNull TextView firstFoodTvName,
      @NonNull TextView firstFoodTvRole, @NonNull TextView firstFoodTvTitle,
      @NonNull View firstFoodViewHeadBg, @NonNull ImageView ivPendant,
      @NonNull LinearLayout llMoreDataFirstFood) {
    this.rootView = rootView;
    this.content = content;
    this.clHeaderContainer = clHeaderContainer;
    this.firstFoodImgHeader = firstFoodImgHeader;
    this.firstFoodImgIcon = firstFoodImgIcon;
    this.firstFoodImgPicBg = firstFoodImgPicBg;
    this.firstFoodImgTextDecorate = firstFoodImgTextDecorate;
    this.firstFoodTvCompany = firstFoodTvCompany;
    this.firstFoodTvDetail = firstFoodTvDetail;
    this.firstFoodTvDetailNext = firstFoodTvDetailNext;
    this.firstFoodTvFoodName = firstFoodTvFoodName;
    this.firstFoodTvIntroduction = firstFoodTvIntroduction;
    this.firstFoodTvName = firstFoodTvName;
    this.firstFoodTvRole = firstFoodTvRole;
    this.firstFoodTvTitle = firstFoodTvTitle;
    this.firstFoodViewHeadBg = firstFoodViewHeadBg;
    this.ivPendant = ivPendant;
    this.llMoreDataFirstFood = llMoreDataFirstFood;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewHomeItemFirstFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container-derived layout parameters and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewHomeItemFirstFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout parameters here; the addView below attaches, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.new_home_item_first_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewHomeItemFirstFoodBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the view that came back null.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every child exists.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.cl_header_container;
      ConstraintLayout clHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderContainer == null) {
        break missingId;
      }

      id = R.id.first_food_img_header;
      ShapeableImageView firstFoodImgHeader = ViewBindings.findChildViewById(rootView, id);
      if (firstFoodImgHeader == null) {
        break missingId;
      }

      id = R.id.first_food_img_icon;
      ImageView firstFoodImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstFoodImgIcon == null) {
        break missingId;
      }

      // If first_food_img_picBg is absent, the break leaves the block with id set to it. The
      // header and icon views found earlier are then discarded, and no binding is built.
      id = R.id.first_food_img_picBg;
      NiceImageView firstFoodImgPicBg = ViewBindings.findChildViewById(rootView, id);
      if (firstFoodImgPicBg == null) {
        break missingId;
      }

      id = R.id.first_food_img_textDecorate;
      ImageView firstFoodImgTextDecorate = ViewBindings.findChildViewById(rootView, id);
      if (firstFoodImgTextDecorate == null) {
        break missingId;
      }

      id = R.id.first_food_tv_company;
      TextView firstFoodTvCompany = ViewBindings.findChildViewById(rootView, id);
      if (firstFoodTvCompany == null) {
        break missingId;
      }

      id = R.id.first_food_tv_detail;
      TextView firstFoodTvDetail = ViewBindings.findChildViewById(rootView, id);
      if (firstFoodTvDetail == null) {
        break missingId;
      }

      id = R.id.first_food_tv_detail_next;
      ImageView firstFoodTvDetailNext = ViewBindings.findChildViewById(rootView, id);
      if (firstFoodTvDetailNext == null) {
        break missingId;
      }

      id = R.id.first_food_tv_foodName;
      TextView firstFoodTvFoodName = ViewBindings.findChildViewById(rootView, id);
      if (firstFoodTvFoodName == null) {
        break missingId;
      }

      id = R.id.first_food_tv_introduction;
      TextView firstFoodTvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (firstFoodTvIntroduction == null) {
        break missingId;
      }

      id = R.id.first_food_tv_name;
      TextView firstFoodTvName = ViewBindings.findChildViewById(rootView, id);
      if (firstFoodTvName == null) {
        break missingId;
      }

      id = R.id.first_food_tv_role;
      TextView firstFoodTvRole = ViewBindings.findChildViewById(rootView, id);
      if (firstFoodTvRole == null) {
        break missingId;
      }

      id = R.id.first_food_tv_title;
      TextView firstFoodTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstFoodTvTitle == null) {
        break missingId;
      }

      // Found as a plain View, so any view class satisfies this lookup and only its presence is
      // checked.
      id = R.id.first_food_view_headBg;
      View firstFoodViewHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (firstFoodViewHeadBg == null) {
        break missingId;
      }

      id = R.id.iv_pendant;
      ImageView ivPendant = ViewBindings.findChildViewById(rootView, id);
      if (ivPendant == null) {
        break missingId;
      }

      // The last lookup; once it passes, all sixteen children are non-null.
      id = R.id.ll_more_data_first_food;
      LinearLayout llMoreDataFirstFood = ViewBindings.findChildViewById(rootView, id);
      if (llMoreDataFirstFood == null) {
        break missingId;
      }

      // content and rootView are the same object, passed twice so that both getRoot and the
      // content field return it.
      return new NewHomeItemFirstFoodBinding((ConstraintLayout) rootView, content,
          clHeaderContainer, firstFoodImgHeader, firstFoodImgIcon, firstFoodImgPicBg,
          firstFoodImgTextDecorate, firstFoodTvCompany, firstFoodTvDetail, firstFoodTvDetailNext,
          firstFoodTvFoodName, firstFoodTvIntroduction, firstFoodTvName, firstFoodTvRole,
          firstFoodTvTitle, firstFoodViewHeadBg, ivPendant, llMoreDataFirstFood);
    }
    // Reached only through a break; getResourceName converts id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
