package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import d0.c_2;
import d0.d_2;

/**
 * Holds the root and six children of new_home_item_vote_select, all required by bind.
 */
public final class NewHomeItemVoteSelectBinding implements c_2 {
  @l0_2
  private final ConstraintLayout rootView;

  @l0_2
  public final ImageView voteSelectImgGroup;

  @l0_2
  public final ImageView voteSelectImgIcon;

  @l0_2
  public final LinearLayout voteSelectLlResult;

  @l0_2
  public final TextView voteSelectTvCount;

  @l0_2
  public final TextView voteSelectTvSubtitle;

  @l0_2
  public final TextView voteSelectTvTitle;

  private NewHomeItemVoteSelectBinding(@l0_2 ConstraintLayout rootView,
      @l0_2 ImageView voteSelectImgGroup, @l0_2 ImageView voteSelectImgIcon,
      @l0_2 LinearLayout voteSelectLlResult, @l0_2 TextView voteSelectTvCount,
      @l0_2 TextView voteSelectTvSubtitle, @l0_2 TextView voteSelectTvTitle) {
    this.rootView = rootView;
    this.voteSelectImgGroup = voteSelectImgGroup;
    this.voteSelectImgIcon = voteSelectImgIcon;
    this.voteSelectLlResult = voteSelectLlResult;
    this.voteSelectTvCount = voteSelectTvCount;
    this.voteSelectTvSubtitle = voteSelectTvSubtitle;
    this.voteSelectTvTitle = voteSelectTvTitle;
  }

  @Override
  @l0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static NewHomeItemVoteSelectBinding inflate(@l0_2 LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @l0_2
  public static NewHomeItemVoteSelectBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false; when attachToParent is true the parent must be non-null
    // since addView is called on it.
    View root = inflater.inflate(R.layout.new_home_item_vote_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order; the first null one jumps past the constructor to the error below.
   */
  @l0_2
  public static NewHomeItemVoteSelectBinding bind(@l0_2 View rootView) {
    // Children are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.vote_select_img_group;
      ImageView voteSelectImgGroup = (ImageView) d_2.a(rootView, id);
      if (voteSelectImgGroup == null) {
        break missingId;
      }

      id = R.id.vote_select_img_icon;
      ImageView voteSelectImgIcon = (ImageView) d_2.a(rootView, id);
      if (voteSelectImgIcon == null) {
        break missingId;
      }

      id = R.id.vote_select_ll_result;
      // voteSelectLlResult must be a LinearLayout in the layout, or this cast throws
      // ClassCastException.
      LinearLayout voteSelectLlResult = (LinearLayout) d_2.a(rootView, id);
      if (voteSelectLlResult == null) {
        break missingId;
      }

      id = R.id.vote_select_tv_count;
      TextView voteSelectTvCount = (TextView) d_2.a(rootView, id);
      if (voteSelectTvCount == null) {
        break missingId;
      }

      id = R.id.vote_select_tv_subtitle;
      TextView voteSelectTvSubtitle = (TextView) d_2.a(rootView, id);
      if (voteSelectTvSubtitle == null) {
        break missingId;
      }

      id = R.id.vote_select_tv_title;
      TextView voteSelectTvTitle = (TextView) d_2.a(rootView, id);
      if (voteSelectTvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws only after all children are
      // found.
      return new NewHomeItemVoteSelectBinding((ConstraintLayout) rootView, voteSelectImgGroup,
          voteSelectImgIcon, voteSelectLlResult, voteSelectTvCount, voteSelectTvSubtitle,
          voteSelectTvTitle);
    }
    // The message carries the resource name of the failing id, which must exist in the resources
    // or getResourceName throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
