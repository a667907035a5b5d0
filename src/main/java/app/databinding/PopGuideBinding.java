/*
 * Binds pop_guide, whose FrameLayout root holds one required TextView; bind checks that child and
 * then exposes the root twice, through getRoot and as frame.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.brirovan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopGuideBinding implements ViewBinding {
 @NonNull
 private final FrameLayout rootView;

 @NonNull
 public final TextView guidePopupContentTv;

 @NonNull
 public final FrameLayout frame;

 private PopGuideBinding(@NonNull FrameLayout rootView, @NonNull TextView guidePopupContentTv,
     @NonNull FrameLayout frame) {
  this.rootView = rootView;
  this.guidePopupContentTv = guidePopupContentTv;
  this.frame = frame;
 }

 @Override
 @NonNull
 public FrameLayout getRoot() {
  return rootView;
 }

 @NonNull
 public static PopGuideBinding bind(@NonNull View rootView) {
  // With a single required child the missing-view check is inline; the exception names
  // id_guide_popup_content_tv through its resource name.
  int id = R.id.id_guide_popup_content_tv;
  TextView guidePopupContentTv = ViewBindings.findChildViewById(rootView, id);
  if (guidePopupContentTv == null) {
   String missingId = rootView.getResources().getResourceName(id);
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // frame is the root itself rather than a child, because findChildViewById only searches
  // descendants; this cast and the next throw ClassCastException unless the root is a FrameLayout.
  FrameLayout frame = (FrameLayout) rootView;

  return new PopGuideBinding((FrameLayout) rootView, guidePopupContentTv, frame);
 }

 @NonNull
 public static PopGuideBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
 }

 /**
  * A true attachToParent needs a non-null parent.
  */
 @NonNull
 public static PopGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
     boolean attachToParent) {
  View root = inflater.inflate(R.layout.pop_guide, parent, false);
  if (attachToParent) {
   parent.addView(root);
  }
  return bind(root);
 }
}
