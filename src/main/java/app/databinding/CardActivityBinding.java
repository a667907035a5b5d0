/*
 * Connects the activity_card layout to typed references for its RelativeLayout root and twenty-six
 * descendant views. These are image views, buttons, progress bars, text views, a RecyclerView and
 * several nested layouts. Callers either inflate the layout through one of the two inflate
 * overloads or pass an existing tree to bind. bind looks up each id in a fixed sequence and stops
 * at the first one that is absent, throwing with that id's resource name. Only when every lookup
 * succeeds does it call the private constructor, which copies each view into a public final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

/**
 * Every field except root is public and final. Callers read views straight from the instance, but
 * cannot replace them after bind.
 */
public final class CardActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView cardEdit;

  @NonNull
  public final ImageView cardGuide;

  @NonNull
  public final ImageView cardInfoPic;

  @NonNull
  public final ImageView cardPhoto;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout layoutTwo;

  @NonNull
  public final FrameLayout cardGuideLayout;

  @NonNull
  public final LinearLayout layoutNo;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RelativeLayout layoutYes;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This is looked up by its own id, separately from progressBar, and both must be present for
   * bind to succeed.
   */
  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final RecyclerView cardList;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView cardText;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final Button doneButton1;

  @NonNull
  public final RelativeLayout bgLayout;

  @NonNull
  public final RelativeLayout viewCardLayout;

  /**
   * The parameter order must match the constructor call at the end of bind. Many parameters share
   * a type (seven TextViews, six ImageViews, five RelativeLayouts), so swapping two in either
   * place would still compile and put the wrong view in a field.
   */
  private CardActivityBinding(@NonNull RelativeLayout root, @NonNull ImageView cardEdit,
      @NonNull ImageView cardGuide, @NonNull ImageView cardInfoPic, @NonNull ImageView cardPhoto,
      @NonNull Button shareButton, @NonNull ImageView closeImage, @NonNull ImageView imageView,
      @NonNull RelativeLayout layoutTwo, @NonNull FrameLayout cardGuideLayout,
      @NonNull LinearLayout layoutNo, @NonNull RelativeLayout layoutTop,
      @NonNull RelativeLayout layoutYes, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBar1, @NonNull RecyclerView cardList,
      @NonNull TextView textView, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView cardText, @NonNull Button doneButton, @NonNull Button doneButton1,
      @NonNull RelativeLayout bgLayout, @NonNull RelativeLayout viewCardLayout) {
    this.root = root;
    this.cardEdit = cardEdit;
    this.cardGuide = cardGuide;
    this.cardInfoPic = cardInfoPic;
    this.cardPhoto = cardPhoto;
    this.shareButton = shareButton;
    this.closeImage = closeImage;
    this.imageView = imageView;
    this.layoutTwo = layoutTwo;
    this.cardGuideLayout = cardGuideLayout;
    this.layoutNo = layoutNo;
    this.layoutTop = layoutTop;
    this.layoutYes = layoutYes;
    this.progressBar = progressBar;
    this.progressBar1 = progressBar1;
    this.cardList = cardList;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.cardText = cardText;
    this.doneButton = doneButton;
    this.doneButton1 = doneButton1;
    this.bgLayout = bgLayout;
    this.viewCardLayout = viewCardLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the root detached while still letting the parent shape
    // its layout params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups happen after any attachment, so a missing child throws while the root is already
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static CardActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The lookups run in the fixed order below. When several ids are absent, only the earliest is
    // reported. For example, if both layoutNo and tvDone are missing, the break happens at
    // layoutNo, and tvDone is never checked.
    missingId: {
      id = R.id.im_card_edit;
      ImageView cardEdit = ViewBindings.findChildViewById(rootView, id);
      if (cardEdit == null) {
        break missingId;
      }

      id = R.id.im_card_guide;
      ImageView cardGuide = ViewBindings.findChildViewById(rootView, id);
      if (cardGuide == null) {
        break missingId;
      }

      id = R.id.im_card_info_pic;
      ImageView cardInfoPic = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoPic == null) {
        break missingId;
      }

      id = R.id.im_card_photo;
      ImageView cardPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cardPhoto == null) {
        break missingId;
      }

      id = R.id.im_card_share;
      // findChildViewById returns whatever view carries the id, cast to the declared type. If the
      // view under im_card_share is not a Button, the assignment throws ClassCastException rather
      // than taking the missing-view path.
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.imClose;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout_2;
      RelativeLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.layout_card_guide;
      // This is the only FrameLayout looked up, so a different container type under
      // layout_card_guide fails the cast here.
      FrameLayout cardGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardGuideLayout == null) {
        break missingId;
      }

      id = R.id.layoutNo;
      LinearLayout layoutNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutNo == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layoutYes;
      RelativeLayout layoutYes = ViewBindings.findChildViewById(rootView, id);
      if (layoutYes == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.rvCard;
      // Only the RecyclerView itself is bound here. Its adapter and layout manager are not set
      // anywhere in this file.
      RecyclerView cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView cardText = ViewBindings.findChildViewById(rootView, id);
      if (cardText == null) {
        break missingId;
      }

      id = R.id.tvDone;
      // This id is bound as a Button, so the view that has it must be a Button or a subclass of
      // one.
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.tvDone1;
      Button doneButton1 = ViewBindings.findChildViewById(rootView, id);
      if (doneButton1 == null) {
        break missingId;
      }

      id = R.id.viewBg;
      RelativeLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.view_card;
      RelativeLayout viewCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewCardLayout == null) {
        break missingId;
      }

      // The root cast assumes activity_card's top element is a RelativeLayout. The arguments
      // follow the constructor's parameter order exactly.
      return new CardActivityBinding((RelativeLayout) rootView, cardEdit, cardGuide, cardInfoPic,
          cardPhoto, shareButton, closeImage, imageView, layoutTwo, cardGuideLayout, layoutNo,
          layoutTop, layoutYes, progressBar, progressBar1, cardList, textView, textView1, textView2,
          textView3, textView4, textView5, cardText, doneButton, doneButton1, bgLayout,
          viewCardLayout);
    }
    // At this point id still holds the value from the lookup that returned null, which makes the
    // message name the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
