/*
 * Builds a typed holder for the views of the activity_food_edict layout, so that callers can reach
 * each widget through a final field instead of calling findViewById again. Both inflate overloads
 * end in bind. bind takes an already inflated root, looks up 33 descendants by resource id in a
 * fixed order, and stops at the first one it cannot find by throwing a NullPointerException that
 * names that id. When every lookup succeeds, bind passes the root and all found views to the
 * private constructor. Each call returns a new instance with no state shared between instances, so
 * a binding matches only the view tree it was built from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;
import cn.com.brirovan.fucation.cuisine.view.FlowChooseLayoutNew;

/**
 * Every public field is final and set once in the constructor, so the references never change
 * after bind returns. They stay valid only while the same view tree is in use.
 */
public final class FoodEdictActivityBinding implements ViewBinding {
  /**
   * The outermost view of the layout, kept private and exposed only through getRoot to satisfy
   * ViewBinding.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * bind fills this from the same rootView object as rootLayout, so the two fields always refer to
   * one view. This one is public.
   */
  @NonNull
  public final RelativeLayout rootAlias;

  @NonNull
  public final EditText inputContentEdit;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final LinearLayout firstAllLayout;

  @NonNull
  public final TextView topicTextView;

  /**
   * This field is typed as a plain View, so callers get only View methods on it without casting.
   */
  @NonNull
  public final View popBackground;

  @NonNull
  public final LinearLayout topicLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final TextView trialInfoText;

  /**
   * This is also a plain View, for the same reason as popBackground.
   */
  @NonNull
  public final View twoCuisineView;

  @NonNull
  public final LinearLayout twoAllLayout;

  @NonNull
  public final RecyclerView mainMaterialRecycler;

  @NonNull
  public final RecyclerView seasoningRecycler;

  @NonNull
  public final RecyclerView stepRecycler;

  @NonNull
  public final RecyclerView subMaterialRecycler;

  @NonNull
  public final RelativeLayout cuisineLayout;

  /**
   * The only field whose type is a project view class rather than a platform or AndroidX widget. A
   * layout change to its tag therefore has to keep this exact class, or the lookup in bind fails
   * with a cast error.
   */
  @NonNull
  public final FlowChooseLayoutNew cuisineTagView;

  @NonNull
  public final ImageView goIcon;

  @NonNull
  public final LinearLayout eventLayout;

  @NonNull
  public final LinearLayout bottomButtonLayout;

  @NonNull
  public final LinearLayout toCompleteLayout;

  @NonNull
  public final ImageView toCompleteImage;

  @NonNull
  public final ImageView toPublicImage;

  @NonNull
  public final LinearLayout toSubmitLayout;

  @NonNull
  public final RecyclerView picsRecycler;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView toCompleteText;

  @NonNull
  public final TextView toPublicText;

  @NonNull
  public final TextView toSubmitText;

  @NonNull
  public final TextView eventText;

  @NonNull
  public final View eventView;

  /**
   * Private, so bind is the only way in. The constructor checks nothing itself and relies on bind
   * having rejected every null before calling it.
   */
  private FoodEdictActivityBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout rootAlias, @NonNull EditText inputContentEdit,
      @NonNull EditText titleEdit, @NonNull LinearLayout firstAllLayout,
      @NonNull TextView topicTextView, @NonNull View popBackground,
      @NonNull LinearLayout topicLayout, @NonNull NestedScrollView scrollView,
      @NonNull TextView titleText, @NonNull ImageView backImage, @NonNull TextView nextText,
      @NonNull TextView trialInfoText, @NonNull View twoCuisineView,
      @NonNull LinearLayout twoAllLayout, @NonNull RecyclerView mainMaterialRecycler,
      @NonNull RecyclerView seasoningRecycler, @NonNull RecyclerView stepRecycler,
      @NonNull RecyclerView subMaterialRecycler, @NonNull RelativeLayout cuisineLayout,
      @NonNull FlowChooseLayoutNew cuisineTagView, @NonNull ImageView goIcon,
      @NonNull LinearLayout eventLayout, @NonNull LinearLayout bottomButtonLayout,
      @NonNull LinearLayout toCompleteLayout, @NonNull ImageView toCompleteImage,
      @NonNull ImageView toPublicImage, @NonNull LinearLayout toSubmitLayout,
      @NonNull RecyclerView picsRecycler, @NonNull RelativeLayout titleLayout,
      @NonNull TextView toCompleteText, @NonNull TextView toPublicText,
      @NonNull TextView toSubmitText, @NonNull TextView eventText, @NonNull View eventView) {
    // These are plain assignments in parameter order. A parameter added to the signature also
    // needs a field here and a matching argument in bind.
    this.rootLayout = rootLayout;
    this.rootAlias = rootAlias;
    this.inputContentEdit = inputContentEdit;
    this.titleEdit = titleEdit;
    this.firstAllLayout = firstAllLayout;
    this.topicTextView = topicTextView;
    this.popBackground = popBackground;
    this.topicLayout = topicLayout;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.backImage = backImage;
    this.nextText = nextText;
    this.trialInfoText = trialInfoText;
    this.twoCuisineView = twoCuisineView;
    this.twoAllLayout = twoAllLayout;
    this.mainMaterialRecycler = mainMaterialRecycler;
    this.seasoningRecycler = seasoningRecycler;
    this.stepRecycler = stepRecycler;
    this.subMaterialRecycler = subMaterialRecycler;
    this.cuisineLayout = cuisineLayout;
    this.cuisineTagView = cuisineTagView;
    this.goIcon = goIcon;
    this.eventLayout = eventLayout;
    this.bottomButtonLayout = bottomButtonLayout;
    this.toCompleteLayout = toCompleteLayout;
    this.toCompleteImage = toCompleteImage;
    this.toPublicImage = toPublicImage;
    this.toSubmitLayout = toSubmitLayout;
    this.picsRecycler = picsRecycler;
    this.titleLayout = titleLayout;
    this.toCompleteText = toCompleteText;
    this.toPublicText = toPublicText;
    this.toSubmitText = toSubmitText;
    this.eventText = eventText;
    this.eventView = eventView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root that bind cast to RelativeLayout, which covariantly narrows the View return
    // type declared by ViewBinding.
    return rootLayout;
  }

  @NonNull
  public static FoodEdictActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, which is the form an activity uses before handing
    // getRoot to setContentView. With a null parent, the inflater has no parent to build layout
    // params for the root from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodEdictActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater returns the parent instead of the
    // new view when it attaches. bind needs the layout's own root to find its children and to cast
    // it to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_food_edict, parent, false);
    // Attaching is done by hand after inflation, so a caller passing true must also pass a
    // non-null parent. Calling addView here adds the root with the parent's default layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs only after any attachment, so a missing view throws after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FoodEdictActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a break leaves the block, the code after it
    // still knows which id failed and can report it.
    int id;
    // A labeled block acts as a single exit for failure. Any break skips the return at the end and
    // falls through to the exception, so no partly filled binding is ever built.
    missingId: {
      // This cast runs before any lookup, so a layout whose root is not a RelativeLayout fails at
      // once with a ClassCastException rather than a missing-view error.
      RelativeLayout rootAlias = (RelativeLayout) rootView;

      id = R.id.food_edict_first_et_inputContent;
      // findChildViewById returns null when no descendant has the id. Its generic return type is
      // cast at this assignment, so a view of the wrong class fails here with a
      // ClassCastException.
      EditText inputContentEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputContentEdit == null) {
        break missingId;
      }

      // Every block below repeats the same three steps: set id, look up the view, and break on
      // null. Lookups run strictly top to bottom, so when several views are missing, the reported
      // one is the first in this order.
      id = R.id.food_edict_first_et_title;
      EditText titleEdit = ViewBindings.findChildViewById(rootView, id);
      if (titleEdit == null) {
        break missingId;
      }

      id = R.id.food_edict_first_rl_all;
      LinearLayout firstAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstAllLayout == null) {
        break missingId;
      }

      id = R.id.food_edict_img_topic_text;
      TextView topicTextView = ViewBindings.findChildViewById(rootView, id);
      if (topicTextView == null) {
        break missingId;
      }

      id = R.id.food_edict_pop_bg;
      View popBackground = ViewBindings.findChildViewById(rootView, id);
      if (popBackground == null) {
        break missingId;
      }

      id = R.id.food_edict_rl_topic;
      LinearLayout topicLayout = ViewBindings.findChildViewById(rootView, id);
      if (topicLayout == null) {
        break missingId;
      }

      id = R.id.food_edict_scrollview_id;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.food_edict_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.food_edict_title_img_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.food_edict_title_tv_next;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.food_edict_tv_trial_info;
      TextView trialInfoText = ViewBindings.findChildViewById(rootView, id);
      if (trialInfoText == null) {
        break missingId;
      }

      id = R.id.food_edict_two_cuisine_view;
      View twoCuisineView = ViewBindings.findChildViewById(rootView, id);
      if (twoCuisineView == null) {
        break missingId;
      }

      id = R.id.food_edict_two_ll_all;
      LinearLayout twoAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (twoAllLayout == null) {
        break missingId;
      }

      id = R.id.food_edict_two_recycler_main_material;
      RecyclerView mainMaterialRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mainMaterialRecycler == null) {
        break missingId;
      }

      id = R.id.food_edict_two_recycler_seasoning;
      RecyclerView seasoningRecycler = ViewBindings.findChildViewById(rootView, id);
      if (seasoningRecycler == null) {
        break missingId;
      }

      id = R.id.food_edict_two_recycler_step;
      RecyclerView stepRecycler = ViewBindings.findChildViewById(rootView, id);
      if (stepRecycler == null) {
        break missingId;
      }

      id = R.id.food_edict_two_recycler_sub_material;
      RecyclerView subMaterialRecycler = ViewBindings.findChildViewById(rootView, id);
      if (subMaterialRecycler == null) {
        break missingId;
      }

      id = R.id.food_edict_two_rl_cuisine;
      RelativeLayout cuisineLayout = ViewBindings.findChildViewById(rootView, id);
      if (cuisineLayout == null) {
        break missingId;
      }

      id = R.id.food_edict_two_tagView_cuisine;
      FlowChooseLayoutNew cuisineTagView = ViewBindings.findChildViewById(rootView, id);
      if (cuisineTagView == null) {
        break missingId;
      }

      // This id and the ones from here on do not share the food_edict prefix of the ids above.
      // bind still requires each of them inside this same root, exactly like the others.
      id = R.id.ic_item_go;
      ImageView goIcon = ViewBindings.findChildViewById(rootView, id);
      if (goIcon == null) {
        break missingId;
      }

      id = R.id.layout_event;
      LinearLayout eventLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventLayout == null) {
        break missingId;
      }

      id = R.id.public_ll_bottom_btn;
      LinearLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.public_ll_to_complete;
      LinearLayout toCompleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (toCompleteLayout == null) {
        break missingId;
      }

      id = R.id.public_ll_to_img_complete;
      ImageView toCompleteImage = ViewBindings.findChildViewById(rootView, id);
      if (toCompleteImage == null) {
        break missingId;
      }

      id = R.id.public_ll_to_img_public;
      ImageView toPublicImage = ViewBindings.findChildViewById(rootView, id);
      if (toPublicImage == null) {
        break missingId;
      }

      id = R.id.public_ll_to_submit;
      LinearLayout toSubmitLayout = ViewBindings.findChildViewById(rootView, id);
      if (toSubmitLayout == null) {
        break missingId;
      }

      // A RecyclerView found here has no adapter or layout manager set by this code, so the caller
      // still has to configure it.
      id = R.id.public_ry_pics;
      RecyclerView picsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (picsRecycler == null) {
        break missingId;
      }

      id = R.id.public_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.public_tv_to_complete;
      TextView toCompleteText = ViewBindings.findChildViewById(rootView, id);
      if (toCompleteText == null) {
        break missingId;
      }

      id = R.id.public_tv_to_public;
      TextView toPublicText = ViewBindings.findChildViewById(rootView, id);
      if (toPublicText == null) {
        break missingId;
      }

      id = R.id.public_tv_to_submit;
      TextView toSubmitText = ViewBindings.findChildViewById(rootView, id);
      if (toSubmitText == null) {
        break missingId;
      }

      id = R.id.tv_event;
      TextView eventText = ViewBindings.findChildViewById(rootView, id);
      if (eventText == null) {
        break missingId;
      }

      id = R.id.view_event;
      View eventView = ViewBindings.findChildViewById(rootView, id);
      if (eventView == null) {
        break missingId;
      }

      // Reached only when all 33 lookups returned non-null. rootView is cast again for the
      // rootLayout argument, so the root fills both rootLayout and rootAlias.
      return new FoodEdictActivityBinding((RelativeLayout) rootView, rootAlias, inputContentEdit,
          titleEdit, firstAllLayout, topicTextView, popBackground, topicLayout, scrollView,
          titleText, backImage, nextText, trialInfoText, twoCuisineView, twoAllLayout,
          mainMaterialRecycler, seasoningRecycler, stepRecycler, subMaterialRecycler, cuisineLayout,
          cuisineTagView, goIcon, eventLayout, bottomButtonLayout, toCompleteLayout, toCompleteImage,
          toPublicImage, toSubmitLayout, picsRecycler, titleLayout, toCompleteText, toPublicText,
          toSubmitText, eventText, eventView);
    }
    // Reached only through a break. getResourceName converts the int id stored in id into a
    // readable name, so a missing R.id.food_edict_title is reported as its full name ending in
    // :id/food_edict_title rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers of bind and inflate
    // never receive a binding with absent views and need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
