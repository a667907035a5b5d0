/*
 * Wraps the activity_express layout so callers reach its views through typed fields instead of
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind. bind finds
 * each required child by id, wraps the three included layouts in their own bindings and stores
 * everything in one immutable instance. A missing child makes bind throw instead of returning a
 * partly filled binding, so every public field is non-null once construction succeeds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExpressActivityBinding implements ViewBinding {
 /**
  * Kept private and read through getRoot; bind casts the root to LinearLayout, so a layout with
  * another root type fails there with a ClassCastException.
  */
 @NonNull
 private final LinearLayout rootView;

 /**
  * Typed as another binding rather than a View: bind passes the found view to
  * NetErrorBinding.bind, and headView and loading are built the same way.
  */
 @NonNull
 public final NetErrorBinding error;

 @NonNull
 public final HeadViewBinding headView;

 @NonNull
 public final LinearLayout llExpressNumAndPhone;

 @NonNull
 public final LinearLayout llExpressPhone;

 @NonNull
 public final AnimationMoreBinding loading;

 @NonNull
 public final RecyclerView reExpressInfo;

 @NonNull
 public final RecyclerView rv;

 @NonNull
 public final NestedScrollView success;

 @NonNull
 public final TextView tvAddress;

 @NonNull
 public final TextView tvCircle;

 @NonNull
 public final TextView tvCopy;

 @NonNull
 public final TextView tvExpressNum;

 @NonNull
 public final TextView tvExpressPhone;

 private ExpressActivityBinding(@NonNull LinearLayout rootView, @NonNull NetErrorBinding error,
     @NonNull HeadViewBinding headView, @NonNull LinearLayout llExpressNumAndPhone,
     @NonNull LinearLayout llExpressPhone, @NonNull AnimationMoreBinding loading,
     @NonNull RecyclerView reExpressInfo, @NonNull RecyclerView rv, @NonNull NestedScrollView success,
     @NonNull TextView tvAddress, @NonNull TextView tvCircle, @NonNull TextView tvCopy,
     @NonNull TextView tvExpressNum, @NonNull TextView tvExpressPhone) {
  this.rootView = rootView;
  this.error = error;
  this.headView = headView;
  this.llExpressNumAndPhone = llExpressNumAndPhone;
  this.llExpressPhone = llExpressPhone;
  this.loading = loading;
  this.reExpressInfo = reExpressInfo;
  this.rv = rv;
  this.success = success;
  this.tvAddress = tvAddress;
  this.tvCircle = tvCircle;
  this.tvCopy = tvCopy;
  this.tvExpressNum = tvExpressNum;
  this.tvExpressPhone = tvExpressPhone;
 }

 @Override
 @NonNull
 public LinearLayout getRoot() {
  return rootView;
 }

 @NonNull
 public static ExpressActivityBinding bind(@NonNull View rootView) {
  int id;
  // Labelled block used as a jump target: each failed lookup breaks out with id still holding the
  // id just searched, so the code after the block reports exactly that one. Lookups run in a fixed
  // order, so only the first absent view is named; for example, without head_view the message
  // names head_view even if tv_copy is also absent.
  missingId: {
   id = R.id.error;
   // findChildViewById searches below the given root, not the root itself, so these ids must
   // belong to descendants.
   View error = ViewBindings.findChildViewById(rootView, id);
   if (error == null) {
    break missingId;
   }
   NetErrorBinding binding_error = NetErrorBinding.bind(error);

   id = R.id.head_view;
   View headView = ViewBindings.findChildViewById(rootView, id);
   if (headView == null) {
    break missingId;
   }
   HeadViewBinding binding_headView = HeadViewBinding.bind(headView);

   id = R.id.ll_express_num_and_phone;
   LinearLayout llExpressNumAndPhone = ViewBindings.findChildViewById(rootView, id);
   if (llExpressNumAndPhone == null) {
    break missingId;
   }

   id = R.id.ll_express_phone;
   LinearLayout llExpressPhone = ViewBindings.findChildViewById(rootView, id);
   if (llExpressPhone == null) {
    break missingId;
   }

   id = R.id.loading;
   View loading = ViewBindings.findChildViewById(rootView, id);
   if (loading == null) {
    break missingId;
   }
   AnimationMoreBinding binding_loading = AnimationMoreBinding.bind(loading);

   id = R.id.re_express_info;
   RecyclerView reExpressInfo = ViewBindings.findChildViewById(rootView, id);
   if (reExpressInfo == null) {
    break missingId;
   }

   id = R.id.rv;
   RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
   if (rv == null) {
    break missingId;
   }

   id = R.id.success;
   NestedScrollView success = ViewBindings.findChildViewById(rootView, id);
   if (success == null) {
    break missingId;
   }

   id = R.id.tv_address;
   TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
   if (tvAddress == null) {
    break missingId;
   }

   id = R.id.tv_circle;
   TextView tvCircle = ViewBindings.findChildViewById(rootView, id);
   if (tvCircle == null) {
    break missingId;
   }

   id = R.id.tv_copy;
   TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
   if (tvCopy == null) {
    break missingId;
   }

   id = R.id.tv_express_num;
   TextView tvExpressNum = ViewBindings.findChildViewById(rootView, id);
   if (tvExpressNum == null) {
    break missingId;
   }

   id = R.id.tv_express_phone;
   TextView tvExpressPhone = ViewBindings.findChildViewById(rootView, id);
   if (tvExpressPhone == null) {
    break missingId;
   }

   // Reached only after all thirteen lookups found a view.
   return new ExpressActivityBinding((LinearLayout) rootView, binding_error, binding_headView,
       llExpressNumAndPhone, llExpressPhone, binding_loading, reExpressInfo, rv, success, tvAddress,
       tvCircle, tvCopy, tvExpressNum, tvExpressPhone);
  }
  // Turns the numeric id into its resource name, so the exception text names the absent view
  // rather than a bare integer.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }

 @NonNull
 public static ExpressActivityBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
 }

 /**
  * Passes the parent to the inflater with attachToRoot false so the root gets layout params from
  * that parent, then adds it manually only if asked; with attachToParent true the parent must not
  * be null, since addView is called on it directly.
  */
 @NonNull
 public static ExpressActivityBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.activity_express, parent, false);
  if (attachToParent) {
   parent.addView(root);
  }
  return bind(root);
 }
}
