/*
 * Binds the views of the activity_delete_account_result layout: an included header, an action text
 * and a countdown text. The inflate overloads inflate the layout and hand its root to bind. bind
 * checks the children in a fixed order and either builds the binding or throws naming the first
 * missing id. The header is wrapped in its own HeadViewBinding, made by binding the child view
 * that was found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.com.brirovan.R;

public final class DeleteAccountResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included header, built in bind from the view found under head_view.
   */
  @NonNull
  public final HeadViewBinding headView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView countdownText;

  private DeleteAccountResultBinding(@NonNull LinearLayout rootView,
      @NonNull HeadViewBinding headView, @NonNull TextView actionText,
      @NonNull TextView countdownText) {
    this.rootView = rootView;
    this.headView = headView;
    this.actionText = actionText;
    this.countdownText = countdownText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAccountResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned root is the layout's root rather than parent; a
    // non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_delete_account_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.head_view;
      View headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }
      // Reached only after head_view was found, so the nested bind never receives null.
      HeadViewBinding binding_headView = HeadViewBinding.bind(headView);

      id = R.id.tv_logout_result_action;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.tv_logout_result_countdown;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new DeleteAccountResultBinding((LinearLayout) rootView, binding_headView, actionText,
          countdownText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
