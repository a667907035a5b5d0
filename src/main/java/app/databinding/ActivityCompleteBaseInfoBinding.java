/*
 * Holds typed references to the views of the activity_complete_base_info layout, so callers can
 * reach them without their own findViewById calls. A caller gets an instance through inflate,
 * which builds the view tree from the layout and passes its root to bind, or calls bind directly
 * on a tree inflated elsewhere. bind resolves every required child by id. It either returns a
 * fully populated object or throws, so no field of a returned instance is null. The references are
 * fixed once built. The object only points at views; changing what they show is left to the
 * caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.CircleImageView;

public final class ActivityCompleteBaseInfoBinding implements ViewBinding {

  /**
   * The top-level ScrollView of the layout, cast from the view handed to bind; it is kept private
   * and reached only through getRoot, as the ViewBinding interface expects.
   */
  @NonNull
  private final ScrollView root;

  /**
   * bind assigns the untyped lookup result to this declared type, so a view of an unrelated class
   * under complete_et_name fails there with ClassCastException instead of the missing-view
   * message; the same holds for every field below.
   */
  @NonNull
  public final TextView completeEtName;

  @NonNull
  public final CircleImageView completeImgHeader;

  @NonNull
  public final RadioGroup completeRgCareer;

  @NonNull
  public final RadioButton completeRgCareerBusiness;

  @NonNull
  public final RadioButton completeRgCareerChef;

  @NonNull
  public final RadioButton completeRgCareerLove;

  @NonNull
  public final TextView completeRgCareerNext;

  @NonNull
  public final RadioButton completeRgCareerSeller;

  @NonNull
  public final RadioGroup completeRgSex;

  @NonNull
  public final RadioButton completeRgSexMan;

  @NonNull
  public final RadioButton completeRgSexWoman;

  @NonNull
  public final TextView completeTvSkip;

  @NonNull
  public final TextView completeTvSkipTotal;

  @NonNull
  public final TextView completeTvTitle;

  @NonNull
  public final TextView completeTvTitleSup;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final ProgressBar progressCareer;

  /**
   * Private, so an instance can only come from bind, which has already checked each child argument
   * for null before calling it.
   */
  private ActivityCompleteBaseInfoBinding(
    @NonNull ScrollView root,
    @NonNull TextView completeEtName,
    @NonNull CircleImageView completeImgHeader,
    @NonNull RadioGroup completeRgCareer,
    @NonNull RadioButton completeRgCareerBusiness,
    @NonNull RadioButton completeRgCareerChef,
    @NonNull RadioButton completeRgCareerLove,
    @NonNull TextView completeRgCareerNext,
    @NonNull RadioButton completeRgCareerSeller,
    @NonNull RadioGroup completeRgSex,
    @NonNull RadioButton completeRgSexMan,
    @NonNull RadioButton completeRgSexWoman,
    @NonNull TextView completeTvSkip,
    @NonNull TextView completeTvSkipTotal,
    @NonNull TextView completeTvTitle,
    @NonNull TextView completeTvTitleSup,
    @NonNull LinearLayout layoutName,
    @NonNull ProgressBar progressCareer
  ) {
    this.root = root;
    this.completeEtName = completeEtName;
    this.completeImgHeader = completeImgHeader;
    this.completeRgCareer = completeRgCareer;
    this.completeRgCareerBusiness = completeRgCareerBusiness;
    this.completeRgCareerChef = completeRgCareerChef;
    this.completeRgCareerLove = completeRgCareerLove;
    this.completeRgCareerNext = completeRgCareerNext;
    this.completeRgCareerSeller = completeRgCareerSeller;
    this.completeRgSex = completeRgSex;
    this.completeRgSexMan = completeRgSexMan;
    this.completeRgSexWoman = completeRgSexWoman;
    this.completeTvSkip = completeTvSkip;
    this.completeTvSkipTotal = completeTvSkipTotal;
    this.completeTvTitle = completeTvTitle;
    this.completeTvTitleSup = completeTvTitleSup;
    this.layoutName = layoutName;
    this.progressCareer = progressCareer;
  }

  /**
   * Returns the ScrollView stored at construction; it is never replaced for the life of the
   * instance.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  /**
   * With a null parent, LayoutInflater generates no LayoutParams for the root, so the root's
   * layout_ attributes have no effect until the caller attaches it somewhere.
   */
  @NonNull
  public static ActivityCompleteBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteBaseInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, because LayoutInflater returns the parent
    // rather than the inflated view when it attaches, and bind needs the layout's own root.
    // Passing parent still lets the inflater build matching LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_complete_base_info, parent, false);
    // attachToParent true requires a non-null parent; with null, addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteBaseInfoBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the first view that
    // was not found.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the throw. Lookups run in field order, so when several views are missing only the
    // first is reported; for example, if complete_et_name and progress_career are both absent,
    // complete_et_name is named.
    missingId: {
      id = R.id.complete_et_name;
      TextView completeEtName = ViewBindings.findChildViewById(rootView, id);
      if (completeEtName == null) {
        break missingId;
      }

      id = R.id.complete_img_header;
      CircleImageView completeImgHeader = ViewBindings.findChildViewById(rootView, id);
      if (completeImgHeader == null) {
        break missingId;
      }

      id = R.id.complete_rg_career;
      RadioGroup completeRgCareer = ViewBindings.findChildViewById(rootView, id);
      if (completeRgCareer == null) {
        break missingId;
      }

      id = R.id.complete_rg_career_business;
      RadioButton completeRgCareerBusiness = ViewBindings.findChildViewById(rootView, id);
      if (completeRgCareerBusiness == null) {
        break missingId;
      }

      id = R.id.complete_rg_career_chef;
      RadioButton completeRgCareerChef = ViewBindings.findChildViewById(rootView, id);
      if (completeRgCareerChef == null) {
        break missingId;
      }

      id = R.id.complete_rg_career_love;
      RadioButton completeRgCareerLove = ViewBindings.findChildViewById(rootView, id);
      if (completeRgCareerLove == null) {
        break missingId;
      }

      id = R.id.complete_rg_career_next;
      TextView completeRgCareerNext = ViewBindings.findChildViewById(rootView, id);
      if (completeRgCareerNext == null) {
        break missingId;
      }

      id = R.id.complete_rg_career_seller;
      RadioButton completeRgCareerSeller = ViewBindings.findChildViewById(rootView, id);
      if (completeRgCareerSeller == null) {
        break missingId;
      }

      id = R.id.complete_rg_sex;
      RadioGroup completeRgSex = ViewBindings.findChildViewById(rootView, id);
      if (completeRgSex == null) {
        break missingId;
      }

      id = R.id.complete_rg_sex_man;
      RadioButton completeRgSexMan = ViewBindings.findChildViewById(rootView, id);
      if (completeRgSexMan == null) {
        break missingId;
      }

      id = R.id.complete_rg_sex_woman;
      RadioButton completeRgSexWoman = ViewBindings.findChildViewById(rootView, id);
      if (completeRgSexWoman == null) {
        break missingId;
      }

      id = R.id.complete_tv_skip;
      TextView completeTvSkip = ViewBindings.findChildViewById(rootView, id);
      if (completeTvSkip == null) {
        break missingId;
      }

      id = R.id.complete_tv_skip_total;
      TextView completeTvSkipTotal = ViewBindings.findChildViewById(rootView, id);
      if (completeTvSkipTotal == null) {
        break missingId;
      }

      id = R.id.complete_tv_title;
      TextView completeTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (completeTvTitle == null) {
        break missingId;
      }

      id = R.id.complete_tv_title_sup;
      TextView completeTvTitleSup = ViewBindings.findChildViewById(rootView, id);
      if (completeTvTitleSup == null) {
        break missingId;
      }

      id = R.id.layout_name;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.progress_career;
      ProgressBar progressCareer = ViewBindings.findChildViewById(rootView, id);
      if (progressCareer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; a root of another type passes all
      // sixteen lookups and then fails here with ClassCastException.
      return new ActivityCompleteBaseInfoBinding((ScrollView) rootView, completeEtName,
          completeImgHeader, completeRgCareer, completeRgCareerBusiness, completeRgCareerChef,
          completeRgCareerLove, completeRgCareerNext, completeRgCareerSeller, completeRgSex,
          completeRgSexMan, completeRgSexWoman, completeTvSkip, completeTvSkipTotal,
          completeTvTitle, completeTvTitleSup, layoutName, progressCareer);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so a layout lacking only progress_career yields a message ending in
    // id/progress_career.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
