/*
 * Binds msg_join_view to a typed holder with a LinearLayout root, two TextViews and a
 * CircleImageView; inflate builds the tree and bind looks up each child by id, throwing if any is
 * absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.CircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MsgJoinBinding implements ViewBinding {
 @NonNull
 private final LinearLayout rootView;

 @NonNull
 public final TextView infoText;

 @NonNull
 public final CircleImageView msgHeadview;

 @NonNull
 public final TextView username;

 private MsgJoinBinding(@NonNull LinearLayout rootView, @NonNull TextView infoText,
     @NonNull CircleImageView msgHeadview, @NonNull TextView username) {
  this.rootView = rootView;
  this.infoText = infoText;
  this.msgHeadview = msgHeadview;
  this.username = username;
 }

 @Override
 @NonNull
 public LinearLayout getRoot() {
  return rootView;
 }

 @NonNull
 public static MsgJoinBinding bind(@NonNull View rootView) {
  int id;
  // Each failed lookup breaks here with id set to the view just searched, so the error names the
  // first absent view in the order info_text, msg_headview, username.
  missingId: {
   id = R.id.info_text;
   TextView infoText = ViewBindings.findChildViewById(rootView, id);
   if (infoText == null) {
    break missingId;
   }

   id = R.id.msg_headview;
   CircleImageView msgHeadview = ViewBindings.findChildViewById(rootView, id);
   if (msgHeadview == null) {
    break missingId;
   }

   id = R.id.username;
   TextView username = ViewBindings.findChildViewById(rootView, id);
   if (username == null) {
    break missingId;
   }

   // Only reached when all three children were found; the root must be a LinearLayout or the cast
   // throws.
   return new MsgJoinBinding((LinearLayout) rootView, infoText, msgHeadview, username);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }

 @NonNull
 public static MsgJoinBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
 }

 /**
  * attachToParent true needs a non-null parent; inflating with attachToRoot false still lets the
  * parent supply the root's layout params.
  */
 @NonNull
 public static MsgJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
     boolean attachToParent) {
  View root = inflater.inflate(R.layout.msg_join_view, parent, false);
  if (attachToParent) {
   parent.addView(root);
  }
  return bind(root);
 }
}
