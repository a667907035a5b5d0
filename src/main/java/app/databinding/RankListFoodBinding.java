/*
 * Binds the ranklist_food layout to thirteen typed child views, including a RecyclerView, under a
 * RelativeLayout root. Creating a binding always ends in bind, which searches the root's
 * descendants for each required id in a fixed order and hands the results to the private
 * constructor. The first id that cannot be found stops the search and is reported by resource name
 * in a NullPointerException, so a returned binding has every field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RankListFoodBinding implements ViewBinding {
  /**
   * Set from the view given to bind and returned by getRoot; it is the layout's root, not one of
   * the looked-up children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView rankListFoodHead;

  @NonNull
  public final ImageView rankListFoodHotImg;

  @NonNull
  public final TextView rankListFoodHotNum;

  @NonNull
  public final LinearLayout rankListFoodHotview;

  @NonNull
  public final ImageView rankListFoodIcon;

  @NonNull
  public final ImageView rankListFoodImg;

  @NonNull
  public final FrameLayout rankListFoodImgView;

  @NonNull
  public final ImageView rankListFoodLive;

  @NonNull
  public final TextView rankListFoodName;

  @NonNull
  public final TextView rankListFoodNum;

  @NonNull
  public final TextView rankListFoodTitle;

  @NonNull
  public final TextView rankListFoodVideoTime;

  /**
   * Only the view itself is bound here; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView recyclerviewCertification;

  /**
   * Private, so every instance has passed the null checks in bind.
   */
  private RankListFoodBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView rankListFoodHead, @NonNull ImageView rankListFoodHotImg,
      @NonNull TextView rankListFoodHotNum, @NonNull LinearLayout rankListFoodHotview,
      @NonNull ImageView rankListFoodIcon, @NonNull ImageView rankListFoodImg,
      @NonNull FrameLayout rankListFoodImgView, @NonNull ImageView rankListFoodLive,
      @NonNull TextView rankListFoodName, @NonNull TextView rankListFoodNum,
      @NonNull TextView rankListFoodTitle, @NonNull TextView rankListFoodVideoTime,
      @NonNull RecyclerView recyclerviewCertification) {
    this.rootView = rootView;
    this.rankListFoodHead = rankListFoodHead;
    this.rankListFoodHotImg = rankListFoodHotImg;
    this.rankListFoodHotNum = rankListFoodHotNum;
    this.rankListFoodHotview = rankListFoodHotview;
    this.rankListFoodIcon = rankListFoodIcon;
    this.rankListFoodImg = rankListFoodImg;
    this.rankListFoodImgView = rankListFoodImgView;
    this.rankListFoodLive = rankListFoodLive;
    this.rankListFoodName = rankListFoodName;
    this.rankListFoodNum = rankListFoodNum;
    this.rankListFoodTitle = rankListFoodTitle;
    this.rankListFoodVideoTime = rankListFoodVideoTime;
    this.recyclerviewCertification = recyclerviewCertification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankListFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankListFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call because the inflater would otherwise return the parent;
    // the parent is still used to create the root's layout params.
    View root = inflater.inflate(R.layout.ranklist_food, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankListFoodBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    // Because id is assigned before each lookup, after a break it names exactly the view that was
    // not found.
    missingId: {
      id = R.id.rank_list_food_head;
      ImageView rankListFoodHead = ViewBindings.findChildViewById(rootView, id);
      if (rankListFoodHead == null) {
        break missingId;
      }

      id = R.id.rank_list_food_hot_img;
      ImageView rankListFoodHotImg = ViewBindings.findChildViewById(rootView, id);
      if (rankListFoodHotImg == null) {
        break missingId;
      }

      id = R.id.rank_list_food_hot_num;
      TextView rankListFoodHotNum = ViewBindings.findChildViewById(rootView, id);
      if (rankListFoodHotNum == null) {
        break missingId;
      }

      id = R.id.rank_list_food_hotview;
      LinearLayout rankListFoodHotview = ViewBindings.findChildViewById(rootView, id);
      if (rankListFoodHotview == null) {
        break missingId;
      }

      id = R.id.rank_list_food_icon;
      ImageView rankListFoodIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankListFoodIcon == null) {
        break missingId;
      }

      id = R.id.rank_list_food_img;
      ImageView rankListFoodImg = ViewBindings.findChildViewById(rootView, id);
      if (rankListFoodImg == null) {
        break missingId;
      }

      // rank_list_food_img_view and rank_list_food_img are separate ids; one is bound as a
      // FrameLayout, the other as an ImageView.
      id = R.id.rank_list_food_img_view;
      FrameLayout rankListFoodImgView = ViewBindings.findChildViewById(rootView, id);
      if (rankListFoodImgView == null) {
        break missingId;
      }

      id = R.id.rank_list_food_live;
      ImageView rankListFoodLive = ViewBindings.findChildViewById(rootView, id);
      if (rankListFoodLive == null) {
        break missingId;
      }

      id = R.id.rank_list_food_name;
      TextView rankListFoodName = ViewBindings.findChildViewById(rootView, id);
      if (rankListFoodName == null) {
        break missingId;
      }

      id = R.id.rank_list_food_num;
      TextView rankListFoodNum = ViewBindings.findChildViewById(rootView, id);
      if (rankListFoodNum == null) {
        break missingId;
      }

      id = R.id.rank_list_food_title;
      TextView rankListFoodTitle = ViewBindings.findChildViewById(rootView, id);
      if (rankListFoodTitle == null) {
        break missingId;
      }

      id = R.id.rank_list_food_video_time;
      TextView rankListFoodVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (rankListFoodVideoTime == null) {
        break missingId;
      }

      // The last required lookup; if it succeeds, every field is known to be non-null.
      id = R.id.recyclerview_certification;
      RecyclerView recyclerviewCertification = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewCertification == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a root of another type fails here with
      // ClassCastException rather than the missing-id message.
      return new RankListFoodBinding((RelativeLayout) rootView, rankListFoodHead, rankListFoodHotImg,
          rankListFoodHotNum, rankListFoodHotview, rankListFoodIcon, rankListFoodImg,
          rankListFoodImgView, rankListFoodLive, rankListFoodName, rankListFoodNum,
          rankListFoodTitle, rankListFoodVideoTime, recyclerviewCertification);
    }
    // Example: when only rank_list_food_live is absent, the first seven lookups pass, id is
    // R.id.rank_list_food_live at the break, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception keeps bind and inflate from ever returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
