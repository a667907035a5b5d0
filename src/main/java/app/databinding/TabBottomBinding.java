/*
 * Binds layout_tab_bottom, a RelativeLayout holding an ImageView, a LinearLayout, a MsgView from
 * the tablayout library and a TextView. inflate creates the tree and bind resolves each child,
 * throwing a NullPointerException that names the first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirovan.R;

import com.android.tablayout.MsgView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All five references are final and set only by the private constructor.
 */
public final class TabBottomBinding implements ViewBinding {
 @NonNull
 private final RelativeLayout rootView;

 @NonNull
 public final ImageView ivTabIcon;

 @NonNull
 public final LinearLayout llTap;

 @NonNull
 public final MsgView rtvMsgTip;

 @NonNull
 public final TextView tvTabTitle;

 private TabBottomBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTabIcon,
     @NonNull LinearLayout llTap, @NonNull MsgView rtvMsgTip, @NonNull TextView tvTabTitle) {
  this.rootView = rootView;
  this.ivTabIcon = ivTabIcon;
  this.llTap = llTap;
  this.rtvMsgTip = rtvMsgTip;
  this.tvTabTitle = tvTabTitle;
 }

 @Override
 @NonNull
 public RelativeLayout getRoot() {
  return rootView;
 }

 @NonNull
 public static TabBottomBinding bind(@NonNull View rootView) {
  int id;
  // Lookups run in the order iv_tab_icon, ll_tap, rtv_msg_tip, tv_tab_title; a null result breaks
  // out with id set to that view, so a missing ll_tap, for example, is reported before rtv_msg_tip
  // is even searched.
  missingId: {
   id = R.id.iv_tab_icon;
   ImageView ivTabIcon = ViewBindings.findChildViewById(rootView, id);
   if (ivTabIcon == null) {
    break missingId;
   }

   id = R.id.ll_tap;
   LinearLayout llTap = ViewBindings.findChildViewById(rootView, id);
   if (llTap == null) {
    break missingId;
   }

   id = R.id.rtv_msg_tip;
   MsgView rtvMsgTip = ViewBindings.findChildViewById(rootView, id);
   if (rtvMsgTip == null) {
    break missingId;
   }

   id = R.id.tv_tab_title;
   TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
   if (tvTabTitle == null) {
    break missingId;
   }

   // Only reached when all four children exist; the root must be a RelativeLayout for the cast.
   return new TabBottomBinding((RelativeLayout) rootView, ivTabIcon, llTap, rtvMsgTip,
       tvTabTitle);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }

 @NonNull
 public static TabBottomBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
 }

 /**
  * A true attachToParent requires a non-null parent, since the root is added through addView on
  * it.
  */
 @NonNull
 public static TabBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
     boolean attachToParent) {
  View root = inflater.inflate(R.layout.layout_tab_bottom, parent, false);
  if (attachToParent) {
   parent.addView(root);
  }
  return bind(root);
 }
}
