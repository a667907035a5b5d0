/*
 * Binds view_layout_height, a RelativeLayout with two required child Views, to a holder that bind
 * fills after checking both exist.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.com.brirovan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Fields are final and assigned only in the private constructor, which is reached through bind.
 */
public final class ViewLayoutHeightBinding implements ViewBinding {
 @NonNull
 private final RelativeLayout rootView;

 @NonNull
 public final View viewBlankItemOne;

 @NonNull
 public final View viewBlankItemTwo;

 private ViewLayoutHeightBinding(@NonNull RelativeLayout rootView, @NonNull View viewBlankItemOne,
     @NonNull View viewBlankItemTwo) {
  this.rootView = rootView;
  this.viewBlankItemOne = viewBlankItemOne;
  this.viewBlankItemTwo = viewBlankItemTwo;
 }

 @Override
 @NonNull
 public RelativeLayout getRoot() {
  return rootView;
 }

 @NonNull
 public static ViewLayoutHeightBinding bind(@NonNull View rootView) {
  int id;
  // A failed lookup breaks out with id naming that child; view_blank_item_one is checked first, so
  // if both are absent only it appears in the message.
  missingId: {
   id = R.id.view_blank_item_one;
   View viewBlankItemOne = ViewBindings.findChildViewById(rootView, id);
   if (viewBlankItemOne == null) {
    break missingId;
   }

   id = R.id.view_blank_item_two;
   View viewBlankItemTwo = ViewBindings.findChildViewById(rootView, id);
   if (viewBlankItemTwo == null) {
    break missingId;
   }

   // Both children were found; a root that is not a RelativeLayout makes this cast throw.
   return new ViewLayoutHeightBinding((RelativeLayout) rootView, viewBlankItemOne, viewBlankItemTwo);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }

 @NonNull
 public static ViewLayoutHeightBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
 }

 /**
  * The parent only provides layout params during inflation; passing true for attachToParent
  * requires a non-null parent for addView.
  */
 @NonNull
 public static ViewLayoutHeightBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.view_layout_height, parent, false);
  if (attachToParent) {
   parent.addView(root);
  }
  return bind(root);
 }
}
