/*
 * Binds a ranking list row whose RelativeLayout root holds an image view, an inner RelativeLayout,
 * a rank text, a subtitle and six title texts. Three of those titles are plain and three are Type2
 * variants. Inflation and direct binding both go through bind, which requires all ten ids and
 * constructs the binding only when every one is found. The Type2 fields are separate views from
 * their plain counterparts, and nothing in this class chooses between them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

/** View binding for the layout file ranklist_item.xml. */
public final class RanklistItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView rankDialogBtn;

  /**
   * A RelativeLayout nested below the root, distinct from rootView even though both have the same
   * type.
   */
  @NonNull
  public final RelativeLayout rankDialogLl;

  @NonNull
  public final TextView rankDialogRank;

  @NonNull
  public final TextView rankDialogSubTitle;

  @NonNull
  public final TextView rankDialogTitle;

  @NonNull
  public final TextView rankDialogTitle2;

  /**
   * A separate view from rankDialogTitle2; callers that fill one must decide on their own whether
   * to fill the other.
   */
  @NonNull
  public final TextView rankDialogTitle2Type2;

  @NonNull
  public final TextView rankDialogTitle3;

  @NonNull
  public final TextView rankDialogTitle3Type2;

  @NonNull
  public final TextView rankDialogTitleType2;

  private RanklistItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView rankDialogBtn,
      @NonNull RelativeLayout rankDialogLl, @NonNull TextView rankDialogRank,
      @NonNull TextView rankDialogSubTitle, @NonNull TextView rankDialogTitle,
      @NonNull TextView rankDialogTitle2, @NonNull TextView rankDialogTitle2Type2,
      @NonNull TextView rankDialogTitle3, @NonNull TextView rankDialogTitle3Type2,
      @NonNull TextView rankDialogTitleType2) {
    this.rootView = rootView;
    this.rankDialogBtn = rankDialogBtn;
    this.rankDialogLl = rankDialogLl;
    this.rankDialogRank = rankDialogRank;
    this.rankDialogSubTitle = rankDialogSubTitle;
    this.rankDialogTitle = rankDialogTitle;
    this.rankDialogTitle2 = rankDialogTitle2;
    this.rankDialogTitle2Type2 = rankDialogTitle2Type2;
    this.rankDialogTitle3 = rankDialogTitle3;
    this.rankDialogTitle3Type2 = rankDialogTitle3Type2;
    this.rankDialogTitleType2 = rankDialogTitleType2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RanklistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the row root is inflated detached, without layout params from a list container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RanklistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned row root is what bind receives. Attaching, when
    // requested, is done afterwards with addView.
    View root = inflater.inflate(R.layout.ranklist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RanklistItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block when a required view is missing.
    int id;
    // Ids are checked from rank_dialog_btn to rank_dialog_title_type2. If rank_dialog_title2 and
    // rank_dialog_title3 are both missing, the loop stops at title2, so only title2 appears in the
    // exception and title3 is never checked.
    missingId: {
      id = R.id.rank_dialog_btn;
      ImageView rankDialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (rankDialogBtn == null) {
        break missingId;
      }

      id = R.id.rank_dialog_ll;
      RelativeLayout rankDialogLl = ViewBindings.findChildViewById(rootView, id);
      if (rankDialogLl == null) {
        break missingId;
      }

      id = R.id.rank_dialog_rank;
      TextView rankDialogRank = ViewBindings.findChildViewById(rootView, id);
      if (rankDialogRank == null) {
        break missingId;
      }

      id = R.id.rank_dialog_sub_title;
      TextView rankDialogSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (rankDialogSubTitle == null) {
        break missingId;
      }

      id = R.id.rank_dialog_title;
      TextView rankDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (rankDialogTitle == null) {
        break missingId;
      }

      id = R.id.rank_dialog_title2;
      TextView rankDialogTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (rankDialogTitle2 == null) {
        break missingId;
      }

      id = R.id.rank_dialog_title2_type2;
      TextView rankDialogTitle2Type2 = ViewBindings.findChildViewById(rootView, id);
      if (rankDialogTitle2Type2 == null) {
        break missingId;
      }

      id = R.id.rank_dialog_title3;
      TextView rankDialogTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (rankDialogTitle3 == null) {
        break missingId;
      }

      id = R.id.rank_dialog_title3_type2;
      TextView rankDialogTitle3Type2 = ViewBindings.findChildViewById(rootView, id);
      if (rankDialogTitle3Type2 == null) {
        break missingId;
      }

      id = R.id.rank_dialog_title_type2;
      TextView rankDialogTitleType2 = ViewBindings.findChildViewById(rootView, id);
      if (rankDialogTitleType2 == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded. The RelativeLayout cast of the root throws
      // ClassCastException if the layout's root has another type.
      return new RanklistItemBinding((RelativeLayout) rootView, rankDialogBtn, rankDialogLl,
          rankDialogRank, rankDialogSubTitle, rankDialogTitle, rankDialogTitle2,
          rankDialogTitle2Type2, rankDialogTitle3, rankDialogTitle3Type2, rankDialogTitleType2);
    }
    // The numeric id from the failed step becomes a package:id/entry name, so the message
    // identifies which of the ten children was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
