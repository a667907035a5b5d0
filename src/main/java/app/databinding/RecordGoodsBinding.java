/*
 * Binds the views of the record_goods layout to seventeen typed public fields under a
 * RelativeLayout root. inflate builds the tree from the layout and passes the root to bind. bind
 * looks up sixteen children by ID and fills rootLayout with the root itself. It returns a binding
 * only if every lookup succeeds, and otherwise throws a NullPointerException naming the first ID
 * not found. The lookups run in a fixed order, so that order decides which ID is reported when
 * several are absent. All fields are final and set only in the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class RecordGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final RelativeLayout lyGoods;

  @NonNull
  public final ShapeableImageView recordImgPic;

  /**
   * Refers to the same object as rootView and getRoot(), because bind passes the cast root for
   * both.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView recordTvNum;

  @NonNull
  public final TextView recordTvPrice;

  @NonNull
  public final TextView recordTvPrice2;

  @NonNull
  public final TextView recordTvStatus;

  @NonNull
  public final TextView recordTvTime;

  @NonNull
  public final TextView recordTvTitle;

  @NonNull
  public final TextView recordTvWl;

  @NonNull
  public final TextView recordTvXq;

  /**
   * Declared as a plain View, so whatever view class carries record_view_id in the layout is
   * accepted without a cast.
   */
  @NonNull
  public final View recordViewId;

  @NonNull
  public final RecyclerView ryImg;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOrderType;

  /**
   * Arguments must arrive in exactly this order from bind. Most are TextViews, so a misordered
   * call would compile and silently swap fields.
   */
  private RecordGoodsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ConstraintLayout llTop, @NonNull RelativeLayout lyGoods,
      @NonNull ShapeableImageView recordImgPic, @NonNull RelativeLayout rootLayout,
      @NonNull TextView recordTvNum, @NonNull TextView recordTvPrice,
      @NonNull TextView recordTvPrice2, @NonNull TextView recordTvStatus,
      @NonNull TextView recordTvTime, @NonNull TextView recordTvTitle, @NonNull TextView recordTvWl,
      @NonNull TextView recordTvXq, @NonNull View recordViewId, @NonNull RecyclerView ryImg,
      @NonNull TextView tvNum, @NonNull TextView tvOrderType) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llTop = llTop;
    this.lyGoods = lyGoods;
    this.recordImgPic = recordImgPic;
    this.rootLayout = rootLayout;
    this.recordTvNum = recordTvNum;
    this.recordTvPrice = recordTvPrice;
    this.recordTvPrice2 = recordTvPrice2;
    this.recordTvStatus = recordTvStatus;
    this.recordTvTime = recordTvTime;
    this.recordTvTitle = recordTvTitle;
    this.recordTvWl = recordTvWl;
    this.recordTvXq = recordTvXq;
    this.recordViewId = recordViewId;
    this.ryImg = ryImg;
    this.tvNum = tvNum;
    this.tvOrderType = tvOrderType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root given to bind, the same instance that rootLayout holds.
    return rootView;
  }

  @NonNull
  public static RecordGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater does not attach the view itself. parent, if given, still
    // provides layout params, and the addView below needs parent non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.record_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordGoodsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // Every step sets id before looking up and breaks here on null. For example, with the first
    // four views present and record_tv_price missing, the throw reports record_tv_price and skips
    // the remaining nine checks.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_top;
      ConstraintLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ly_goods;
      RelativeLayout lyGoods = ViewBindings.findChildViewById(rootView, id);
      if (lyGoods == null) {
        break missingId;
      }

      id = R.id.record_img_pic;
      ShapeableImageView recordImgPic = ViewBindings.findChildViewById(rootView, id);
      if (recordImgPic == null) {
        break missingId;
      }

      // The root is itself the view for rootLayout, so it is cast instead of searched among the
      // children and needs no null check. A non-RelativeLayout root throws ClassCastException
      // here, before the remaining lookups run.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.record_tv_num;
      TextView recordTvNum = ViewBindings.findChildViewById(rootView, id);
      if (recordTvNum == null) {
        break missingId;
      }

      id = R.id.record_tv_price;
      TextView recordTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (recordTvPrice == null) {
        break missingId;
      }

      id = R.id.record_tv_price2;
      TextView recordTvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (recordTvPrice2 == null) {
        break missingId;
      }

      id = R.id.record_tv_status;
      TextView recordTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (recordTvStatus == null) {
        break missingId;
      }

      id = R.id.record_tv_time;
      TextView recordTvTime = ViewBindings.findChildViewById(rootView, id);
      if (recordTvTime == null) {
        break missingId;
      }

      id = R.id.record_tv_title;
      TextView recordTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (recordTvTitle == null) {
        break missingId;
      }

      id = R.id.record_tv_wl;
      TextView recordTvWl = ViewBindings.findChildViewById(rootView, id);
      if (recordTvWl == null) {
        break missingId;
      }

      id = R.id.record_tv_xq;
      TextView recordTvXq = ViewBindings.findChildViewById(rootView, id);
      if (recordTvXq == null) {
        break missingId;
      }

      // Looked up as a plain View, so only the presence of the ID is checked, not its class.
      id = R.id.record_view_id;
      View recordViewId = ViewBindings.findChildViewById(rootView, id);
      if (recordViewId == null) {
        break missingId;
      }

      id = R.id.ry_img;
      RecyclerView ryImg = ViewBindings.findChildViewById(rootView, id);
      if (ryImg == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      // Casts the root a second time for rootView, so rootView and rootLayout end up holding the
      // same object.
      return new RecordGoodsBinding((RelativeLayout) rootView, ivArrow, llTop, lyGoods,
          recordImgPic, rootLayout, recordTvNum, recordTvPrice, recordTvPrice2, recordTvStatus,
          recordTvTime, recordTvTitle, recordTvWl, recordTvXq, recordViewId, ryImg, tvNum,
          tvOrderType);
    }
    // Reached only through a break, when id holds the first missing ID. getResourceName produces
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
