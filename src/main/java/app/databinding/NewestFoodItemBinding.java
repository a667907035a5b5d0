package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;
import d0.c_2;
import d0.d_2;

/**
 * Binding for the newest-food item; content and the private root are the same ConstraintLayout.
 */
public final class NewestFoodItemBinding implements c_2 {
  @l0_2
  private final ConstraintLayout rootView;

  @l0_2
  public final ConstraintLayout content;

  @l0_2
  public final TextView newestFoodItemImgContent;

  @l0_2
  public final NiceImageView newestFoodItemImgFoodPic;

  @l0_2
  public final ImageView newestFoodItemImgLive;

  @l0_2
  public final TextView newestFoodItemImgTitle;

  @l0_2
  public final TextView newestFoodItemTvLabel1;

  @l0_2
  public final TextView newestFoodItemTvLabel2;

  @l0_2
  public final TextView newestFoodItemTvLabel3;

  private NewestFoodItemBinding(@l0_2 ConstraintLayout rootView,
      @l0_2 ConstraintLayout content, @l0_2 TextView newestFoodItemImgContent,
      @l0_2 NiceImageView newestFoodItemImgFoodPic, @l0_2 ImageView newestFoodItemImgLive,
      @l0_2 TextView newestFoodItemImgTitle, @l0_2 TextView newestFoodItemTvLabel1,
      @l0_2 TextView newestFoodItemTvLabel2, @l0_2 TextView newestFoodItemTvLabel3) {
    this.rootView = rootView;
    this.content = content;
    this.newestFoodItemImgContent = newestFoodItemImgContent;
    this.newestFoodItemImgFoodPic = newestFoodItemImgFoodPic;
    this.newestFoodItemImgLive = newestFoodItemImgLive;
    this.newestFoodItemImgTitle = newestFoodItemImgTitle;
    this.newestFoodItemTvLabel1 = newestFoodItemTvLabel1;
    this.newestFoodItemTvLabel2 = newestFoodItemTvLabel2;
    this.newestFoodItemTvLabel3 = newestFoodItemTvLabel3;
  }

  @Override
  @l0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static NewestFoodItemBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static NewestFoodItemBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so attachToParent decides adding; with it true the parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.new_home_item_newest_food_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static NewestFoodItemBinding bind(@l0_2 View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // Leaves the block on the first null lookup with id set to that view's ID for the error below.
    missingId: {
      // The root doubles as content, so it needs no lookup and cannot be reported missing; a
      // non-ConstraintLayout root throws ClassCastException here, before any lookup.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.newest_food_item_img_content;
      TextView newestFoodItemImgContent = (TextView) d_2.a(rootView, id);
      if (newestFoodItemImgContent == null) {
        break missingId;
      }

      // The ID's mixed-case name must match the layout exactly, since resource IDs are
      // case-sensitive.
      id = R.id.newest_food_item_img_foodPic;
      NiceImageView newestFoodItemImgFoodPic = (NiceImageView) d_2.a(rootView, id);
      if (newestFoodItemImgFoodPic == null) {
        break missingId;
      }

      id = R.id.newest_food_item_img_live;
      ImageView newestFoodItemImgLive = (ImageView) d_2.a(rootView, id);
      if (newestFoodItemImgLive == null) {
        break missingId;
      }

      id = R.id.newest_food_item_img_title;
      TextView newestFoodItemImgTitle = (TextView) d_2.a(rootView, id);
      if (newestFoodItemImgTitle == null) {
        break missingId;
      }

      // The three labels are looked up in order 1, 2, 3; if several are missing only the first is
      // named.
      id = R.id.newest_food_item_tv_label1;
      TextView newestFoodItemTvLabel1 = (TextView) d_2.a(rootView, id);
      if (newestFoodItemTvLabel1 == null) {
        break missingId;
      }

      id = R.id.newest_food_item_tv_label2;
      TextView newestFoodItemTvLabel2 = (TextView) d_2.a(rootView, id);
      if (newestFoodItemTvLabel2 == null) {
        break missingId;
      }

      id = R.id.newest_food_item_tv_label3;
      TextView newestFoodItemTvLabel3 = (TextView) d_2.a(rootView, id);
      if (newestFoodItemTvLabel3 == null) {
        break missingId;
      }

      // The same root object is passed as both the private root and content.
      return new NewestFoodItemBinding((ConstraintLayout) rootView, content, newestFoodItemImgContent,
          newestFoodItemImgFoodPic, newestFoodItemImgLive, newestFoodItemImgTitle,
          newestFoodItemTvLabel1, newestFoodItemTvLabel2, newestFoodItemTvLabel3);
    }
    // Only reached by a break; the message names the first missing view by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
