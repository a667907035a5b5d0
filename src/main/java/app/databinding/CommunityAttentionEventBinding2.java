/*
 * Gives typed access to the views of the item_community_attention_event layout so callers need no
 * lookups of their own. inflate builds the view tree and passes its root to bind. bind finds each
 * required child by id and hands them, with the root, to the private constructor. bind also
 * accepts a root that was inflated elsewhere. The root serves twice, as rootView and as
 * llContainer, and every reference is final once built.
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
import cn.com.brirovan.customview.NiceImageView;

public final class CommunityAttentionEventBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llTopView;

  @NonNull
  public final NiceImageView nivEvent;

  @NonNull
  public final TextView tvEventTitle;

  @NonNull
  public final TextView tvJoinNum;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewLine;

  private CommunityAttentionEventBinding2(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llClose, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llTopView, @NonNull NiceImageView nivEvent,
      @NonNull TextView tvEventTitle, @NonNull TextView tvJoinNum, @NonNull TextView tvState,
      @NonNull TextView tvTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.llClose = llClose;
    this.llContainer = llContainer;
    this.llTopView = llTopView;
    this.nivEvent = nivEvent;
    this.tvEventTitle = tvEventTitle;
    this.tvJoinNum = tvJoinNum;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityAttentionEventBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityAttentionEventBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the call returns the layout's own root rather than the
    // parent. Passing parent still gives the root layout params from it. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_community_attention_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityAttentionEventBinding2 bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      // No lookup is done here, because llContainer is the root itself. id keeps R.id.ll_close,
      // and this step cannot end the block.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.ll_top_view;
      LinearLayout llTopView = ViewBindings.findChildViewById(rootView, id);
      if (llTopView == null) {
        break missingId;
      }

      id = R.id.niv_event;
      NiceImageView nivEvent = ViewBindings.findChildViewById(rootView, id);
      if (nivEvent == null) {
        break missingId;
      }

      id = R.id.tv_event_title;
      TextView tvEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTitle == null) {
        break missingId;
      }

      id = R.id.tv_join_num;
      TextView tvJoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinNum == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point. rootView is passed both as the root and as
      // llContainer, so getRoot() and llContainer are the same object.
      return new CommunityAttentionEventBinding2((LinearLayout) rootView, llClose, llContainer,
          llTopView, nivEvent, tvEventTitle, tvJoinNum, tvState, tvTime, viewLine);
    }
    // For example, if tv_state and tv_time are both absent, id still holds R.id.tv_state when the
    // block is left, so the message names only tv_state, in the package:id/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
