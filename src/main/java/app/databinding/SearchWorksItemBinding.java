/*
 * Binds search_works_adapter_item_layout, a LinearLayout row with an ImageView, a NiceImageView,
 * two nested LinearLayouts, seven TextViews and a plain View. inflate builds the row and bind
 * resolves all twelve children in a fixed order. The first missing one ends the search and its
 * resource name goes into a NullPointerException, so a returned binding always has every field
 * set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Immutable once built; the only way to obtain one is bind, called directly or through inflate.
 */
public final class SearchWorksItemBinding implements ViewBinding {
 @NonNull
 private final LinearLayout rootView;

 @NonNull
 public final ImageView ivVideoGo;

 @NonNull
 public final NiceImageView ivWorks;

 @NonNull
 public final LinearLayout llContent;

 @NonNull
 public final LinearLayout llCuisine;

 /**
  * tvCuisine1 to tvCuisine3 are three separate fields, each looked up and required on its own.
  */
 @NonNull
 public final TextView tvCuisine1;

 @NonNull
 public final TextView tvCuisine2;

 @NonNull
 public final TextView tvCuisine3;

 @NonNull
 public final TextView tvWorksCollect;

 @NonNull
 public final TextView tvWorksContent;

 @NonNull
 public final TextView tvWorksName;

 @NonNull
 public final TextView tvWorksTitle;

 @NonNull
 public final View viewLine;

 private SearchWorksItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVideoGo,
     @NonNull NiceImageView ivWorks, @NonNull LinearLayout llContent, @NonNull LinearLayout llCuisine,
     @NonNull TextView tvCuisine1, @NonNull TextView tvCuisine2, @NonNull TextView tvCuisine3,
     @NonNull TextView tvWorksCollect, @NonNull TextView tvWorksContent, @NonNull TextView tvWorksName,
     @NonNull TextView tvWorksTitle, @NonNull View viewLine) {
  this.rootView = rootView;
  this.ivVideoGo = ivVideoGo;
  this.ivWorks = ivWorks;
  this.llContent = llContent;
  this.llCuisine = llCuisine;
  this.tvCuisine1 = tvCuisine1;
  this.tvCuisine2 = tvCuisine2;
  this.tvCuisine3 = tvCuisine3;
  this.tvWorksCollect = tvWorksCollect;
  this.tvWorksContent = tvWorksContent;
  this.tvWorksName = tvWorksName;
  this.tvWorksTitle = tvWorksTitle;
  this.viewLine = viewLine;
 }

 @Override
 @NonNull
 public LinearLayout getRoot() {
  return rootView;
 }

 @NonNull
 public static SearchWorksItemBinding bind(@NonNull View rootView) {
  int id;
  // Labelled block: each break skips the return and falls through to the error path with id set to
  // the view that was not found. For example, a row lacking tv_cuisine3 gets past the first six
  // lookups and the message names tv_cuisine3, while the five later ids are not searched.
  missingId: {
   id = R.id.iv_video_go;
   // findChildViewById looks only at descendants of rootView, so none of these ids can match the
   // row's root.
   ImageView ivVideoGo = ViewBindings.findChildViewById(rootView, id);
   if (ivVideoGo == null) {
    break missingId;
   }

   id = R.id.iv_works;
   NiceImageView ivWorks = ViewBindings.findChildViewById(rootView, id);
   if (ivWorks == null) {
    break missingId;
   }

   id = R.id.ll_content;
   LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
   if (llContent == null) {
    break missingId;
   }

   id = R.id.ll_cuisine;
   LinearLayout llCuisine = ViewBindings.findChildViewById(rootView, id);
   if (llCuisine == null) {
    break missingId;
   }

   id = R.id.tv_cuisine1;
   TextView tvCuisine1 = ViewBindings.findChildViewById(rootView, id);
   if (tvCuisine1 == null) {
    break missingId;
   }

   id = R.id.tv_cuisine2;
   TextView tvCuisine2 = ViewBindings.findChildViewById(rootView, id);
   if (tvCuisine2 == null) {
    break missingId;
   }

   id = R.id.tv_cuisine3;
   TextView tvCuisine3 = ViewBindings.findChildViewById(rootView, id);
   if (tvCuisine3 == null) {
    break missingId;
   }

   id = R.id.tv_works_collect;
   TextView tvWorksCollect = ViewBindings.findChildViewById(rootView, id);
   if (tvWorksCollect == null) {
    break missingId;
   }

   id = R.id.tv_works_content;
   TextView tvWorksContent = ViewBindings.findChildViewById(rootView, id);
   if (tvWorksContent == null) {
    break missingId;
   }

   id = R.id.tv_works_name;
   TextView tvWorksName = ViewBindings.findChildViewById(rootView, id);
   if (tvWorksName == null) {
    break missingId;
   }

   id = R.id.tv_works_title;
   TextView tvWorksTitle = ViewBindings.findChildViewById(rootView, id);
   if (tvWorksTitle == null) {
    break missingId;
   }

   id = R.id.view_line;
   View viewLine = ViewBindings.findChildViewById(rootView, id);
   if (viewLine == null) {
    break missingId;
   }

   // All twelve children were found; the cast requires a LinearLayout root.
   return new SearchWorksItemBinding((LinearLayout) rootView, ivVideoGo, ivWorks, llContent,
       llCuisine, tvCuisine1, tvCuisine2, tvCuisine3, tvWorksCollect, tvWorksContent, tvWorksName,
       tvWorksTitle, viewLine);
  }
  // Converts the int id to its resource name for the exception message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }

 @NonNull
 public static SearchWorksItemBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
 }

 /**
  * The parent only supplies layout params during inflation; with attachToParent true the root is
  * added by addView, so a null parent is not allowed then.
  */
 @NonNull
 public static SearchWorksItemBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.search_works_adapter_item_layout, parent, false);
  if (attachToParent) {
   parent.addView(root);
  }
  return bind(root);
 }
}
