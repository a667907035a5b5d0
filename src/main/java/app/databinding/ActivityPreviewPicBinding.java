/*
 * Gives typed access to the ten child views of the activity_preview_pic layout, whose root is a
 * RelativeLayout. The one-argument inflate delegates to the three-argument one with no parent.
 * That method inflates and optionally attaches the view, and both return through bind, which finds
 * each child by id under the root and passes them to the private constructor. The fields are
 * final, so a binding stays tied to the view tree it was created from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.brirovan.R;

/**
 * Each field is final and non-null, set once from bind, so callers can read them without null
 * checks.
 */
public final class ActivityPreviewPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView previewPicCheckBox;

  @NonNull
  public final FrameLayout previewPicFlSelected;

  @NonNull
  public final ImageView previewPicImgBack;

  @NonNull
  public final RecyclerView previewPicRecycler;

  @NonNull
  public final RelativeLayout previewPicRlTitle;

  @NonNull
  public final TextView previewPicText;

  @NonNull
  public final TextView previewPicTvBack;

  @NonNull
  public final TextView previewPicTvComplete;

  @NonNull
  public final TextView previewPicTvCrop;

  @NonNull
  public final ViewPager previewPicViewPager;

  private ActivityPreviewPicBinding(@NonNull RelativeLayout root,
      @NonNull ImageView previewPicCheckBox, @NonNull FrameLayout previewPicFlSelected,
      @NonNull ImageView previewPicImgBack, @NonNull RecyclerView previewPicRecycler,
      @NonNull RelativeLayout previewPicRlTitle, @NonNull TextView previewPicText,
      @NonNull TextView previewPicTvBack, @NonNull TextView previewPicTvComplete,
      @NonNull TextView previewPicTvCrop, @NonNull ViewPager previewPicViewPager) {
    this.root = root;
    this.previewPicCheckBox = previewPicCheckBox;
    this.previewPicFlSelected = previewPicFlSelected;
    this.previewPicImgBack = previewPicImgBack;
    this.previewPicRecycler = previewPicRecycler;
    this.previewPicRlTitle = previewPicRlTitle;
    this.previewPicText = previewPicText;
    this.previewPicTvBack = previewPicTvBack;
    this.previewPicTvComplete = previewPicTvComplete;
    this.previewPicTvCrop = previewPicTvCrop;
    this.previewPicViewPager = previewPicViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPreviewPicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters declared on the root in the layout are not applied. Use
    // the three-argument form when the view will be placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_preview_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewPicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // ViewBindings.findChildViewById searches below rootView, not rootView itself. It returns null
    // when the root is not a ViewGroup, in which case the first lookup here already breaks out.
    missingId: {
      id = R.id.preview_pic_check_box;
      ImageView previewPicCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (previewPicCheckBox == null) {
        break missingId;
      }

      id = R.id.preview_pic_fl_selected;
      FrameLayout previewPicFlSelected = ViewBindings.findChildViewById(rootView, id);
      if (previewPicFlSelected == null) {
        break missingId;
      }

      id = R.id.preview_pic_img_back;
      ImageView previewPicImgBack = ViewBindings.findChildViewById(rootView, id);
      if (previewPicImgBack == null) {
        break missingId;
      }

      id = R.id.preview_pic_recycler;
      // The result is assigned through an unchecked generic cast. A view with this id but of
      // another class fails with ClassCastException here instead of reaching the null check.
      RecyclerView previewPicRecycler = ViewBindings.findChildViewById(rootView, id);
      if (previewPicRecycler == null) {
        break missingId;
      }

      id = R.id.preview_pic_rl_title;
      RelativeLayout previewPicRlTitle = ViewBindings.findChildViewById(rootView, id);
      if (previewPicRlTitle == null) {
        break missingId;
      }

      id = R.id.preview_pic_text;
      TextView previewPicText = ViewBindings.findChildViewById(rootView, id);
      if (previewPicText == null) {
        break missingId;
      }

      id = R.id.preview_pic_tv_back;
      TextView previewPicTvBack = ViewBindings.findChildViewById(rootView, id);
      if (previewPicTvBack == null) {
        break missingId;
      }

      id = R.id.preview_pic_tv_complete;
      TextView previewPicTvComplete = ViewBindings.findChildViewById(rootView, id);
      if (previewPicTvComplete == null) {
        break missingId;
      }

      id = R.id.preview_pic_tv_crop;
      TextView previewPicTvCrop = ViewBindings.findChildViewById(rootView, id);
      if (previewPicTvCrop == null) {
        break missingId;
      }

      id = R.id.preview_pic_viewpager;
      // This is the last lookup; reaching the return below means all ten views exist.
      ViewPager previewPicViewPager = ViewBindings.findChildViewById(rootView, id);
      if (previewPicViewPager == null) {
        break missingId;
      }

      return new ActivityPreviewPicBinding((RelativeLayout) rootView, previewPicCheckBox,
          previewPicFlSelected, previewPicImgBack, previewPicRecycler, previewPicRlTitle,
          previewPicText, previewPicTvBack, previewPicTvComplete, previewPicTvCrop,
          previewPicViewPager);
    }
    // id still holds the value set just before the failing lookup, because every step writes id
    // before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
