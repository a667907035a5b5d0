/*
 * Binds the new_home_item_vote_select layout, a ConstraintLayout root with two ImageViews, a
 * LinearLayout and three TextViews, to typed final fields. Callers either inflate it, with or
 * without a parent, or pass an already inflated view to bind. Every path ends in bind, which
 * resolves the six children in the order declared and either returns a binding with all fields set
 * or throws naming the first absent id. Nothing but view references is held.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewHomeItemVoteSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView voteSelectImgGroup;

  @NonNull
  public final ImageView voteSelectImgIcon;

  @NonNull
  public final LinearLayout voteSelectLlResult;

  @NonNull
  public final TextView voteSelectTvCount;

  @NonNull
  public final TextView voteSelectTvSubtitle;

  @NonNull
  public final TextView voteSelectTvTitle;

  private NewHomeItemVoteSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView voteSelectImgGroup, @NonNull ImageView voteSelectImgIcon,
      @NonNull LinearLayout voteSelectLlResult, @NonNull TextView voteSelectTvCount,
      @NonNull TextView voteSelectTvSubtitle, @NonNull TextView voteSelectTvTitle) {
    this.rootView = rootView;
    this.voteSelectImgGroup = voteSelectImgGroup;
    this.voteSelectImgIcon = voteSelectImgIcon;
    this.voteSelectLlResult = voteSelectLlResult;
    this.voteSelectTvCount = voteSelectTvCount;
    this.voteSelectTvSubtitle = voteSelectTvSubtitle;
    this.voteSelectTvTitle = voteSelectTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewHomeItemVoteSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root stays detached and gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewHomeItemVoteSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true, so the inflater only borrows the
    // parent for layout params. The explicit addView does the attaching, so a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.new_home_item_vote_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewHomeItemVoteSelectBinding bind(@NonNull View rootView) {
    // Children are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.vote_select_img_group;
      ImageView voteSelectImgGroup = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (voteSelectImgGroup == null) {
        break missingId;
      }

      id = R.id.vote_select_img_icon;
      ImageView voteSelectImgIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (voteSelectImgIcon == null) {
        break missingId;
      }

      id = R.id.vote_select_ll_result;
      // As with every lookup here, a view of the wrong class under this id surfaces as a
      // ClassCastException, not as the missing-view error.
      LinearLayout voteSelectLlResult = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (voteSelectLlResult == null) {
        break missingId;
      }

      id = R.id.vote_select_tv_count;
      TextView voteSelectTvCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (voteSelectTvCount == null) {
        break missingId;
      }

      id = R.id.vote_select_tv_subtitle;
      TextView voteSelectTvSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (voteSelectTvSubtitle == null) {
        break missingId;
      }

      id = R.id.vote_select_tv_title;
      TextView voteSelectTvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (voteSelectTvTitle == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a ConstraintLayout.
      return new NewHomeItemVoteSelectBinding((ConstraintLayout) rootView, voteSelectImgGroup,
          voteSelectImgIcon, voteSelectLlResult, voteSelectTvCount, voteSelectTvSubtitle,
          voteSelectTvTitle);
    }
    // If, say, the first four children are present and vote_select_tv_subtitle is absent, the
    // break leaves id at that subtitle id, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
