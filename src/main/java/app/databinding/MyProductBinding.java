/*
 * Binds the activity_my_product layout, rooted in a FrameLayout, to twenty-two typed fields for
 * its search box, lists, refresh container, history tags, empty-state texts and an included
 * header. inflate builds the tree and passes it to bind. bind looks up each child, wraps the
 * included header in its own HeadViewBinding, and constructs the instance only after every lookup
 * has succeeded. Since the fields are final and assigned once, each binding describes one view
 * tree for its whole life.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import com.android.tag.TagView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivUnpicMy;

  /**
   * Holds a binding object built from the included header's root rather than a single view, so the
   * header's own children are reached through this nested binding.
   */
  @NonNull
  public final HeadViewBinding myProHead;

  @NonNull
  public final RecyclerView proSearchRv;

  @NonNull
  public final LinearLayout proSearchView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout productRl;

  @NonNull
  public final RecyclerView productFoodRv;

  @NonNull
  public final ImageView productSearchImg;

  @NonNull
  public final RelativeLayout productSearchView;

  @NonNull
  public final SmartRefreshLayout productSmartFood;

  @NonNull
  public final ImageView reTitleBack;

  @NonNull
  public final RelativeLayout selfEmptyLayout;

  @NonNull
  public final RelativeLayout searchHistoryLayout;

  @NonNull
  public final ImageView searchHistoryDel;

  /**
   * Declared as a TagView, so the view under search_activity_history_tagview must be of that class
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final TagView searchHistoryTags;

  @NonNull
  public final TextView searchHistoryTitle;

  @NonNull
  public final TextView titleText;

  /**
   * Unlike every other child here, its ID is taken from a different package's R class, so this
   * view's ID is defined outside the app's own R class.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNoWork;

  @NonNull
  public final TextView tvNoWorkHint;

  /**
   * Private, so instances come only from bind, which passes views it has already found non-null.
   */
  private MyProductBinding(@NonNull FrameLayout root, @NonNull EditText etSearch,
      @NonNull ImageView ivUnpicMy, @NonNull HeadViewBinding myProHead,
      @NonNull RecyclerView proSearchRv, @NonNull LinearLayout proSearchView,
      @NonNull ProgressBar progress, @NonNull RelativeLayout productRl,
      @NonNull RecyclerView productFoodRv, @NonNull ImageView productSearchImg,
      @NonNull RelativeLayout productSearchView, @NonNull SmartRefreshLayout productSmartFood,
      @NonNull ImageView reTitleBack, @NonNull RelativeLayout selfEmptyLayout,
      @NonNull RelativeLayout searchHistoryLayout, @NonNull ImageView searchHistoryDel,
      @NonNull TagView searchHistoryTags, @NonNull TextView searchHistoryTitle,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView tvCancel,
      @NonNull TextView tvNoWork, @NonNull TextView tvNoWorkHint) {
    this.root = root;
    this.etSearch = etSearch;
    this.ivUnpicMy = ivUnpicMy;
    this.myProHead = myProHead;
    this.proSearchRv = proSearchRv;
    this.proSearchView = proSearchView;
    this.progress = progress;
    this.productRl = productRl;
    this.productFoodRv = productFoodRv;
    this.productSearchImg = productSearchImg;
    this.productSearchView = productSearchView;
    this.productSmartFood = productSmartFood;
    this.reTitleBack = reTitleBack;
    this.selfEmptyLayout = selfEmptyLayout;
    this.searchHistoryLayout = searchHistoryLayout;
    this.searchHistoryDel = searchHistoryDel;
    this.searchHistoryTags = searchHistoryTags;
    this.searchHistoryTitle = searchHistoryTitle;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.tvCancel = tvCancel;
    this.tvNoWork = tvNoWork;
    this.tvNoWorkHint = tvNoWorkHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MyProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so the root
    // gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching happens below and needs a
    // non-null parent when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyProductBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    // Each failed lookup stores its ID and breaks out of this labelled block to the shared error
    // path below, skipping the remaining lookups and the constructor.
    missingId: {
      // findChildViewById is generic, so each result is cast to the variable's type at assignment.
      // A view of another class under the same ID throws ClassCastException here instead of
      // yielding null.
      EditText etSearch = ViewBindings.findChildViewById(rootView, R.id.edit_text_search);
      if (etSearch == null) {
        id = R.id.edit_text_search;
        break missingId;
      }

      ImageView ivUnpicMy = ViewBindings.findChildViewById(rootView, R.id.iv_unpic_my);
      if (ivUnpicMy == null) {
        id = R.id.iv_unpic_my;
        break missingId;
      }

      // The include is first fetched as a plain View, so a missing include is reported by its own
      // ID before any nested binding runs.
      View myProHeadView = ViewBindings.findChildViewById(rootView, R.id.my_pro_head);
      if (myProHeadView == null) {
        id = R.id.my_pro_head;
        break missingId;
      }
      // Checks on views inside the header are left to HeadViewBinding.bind; this method only makes
      // sure that the include's root exists.
      HeadViewBinding myProHead = HeadViewBinding.bind(myProHeadView);

      RecyclerView proSearchRv = ViewBindings.findChildViewById(rootView, R.id.my_pro_serach_rv);
      if (proSearchRv == null) {
        id = R.id.my_pro_serach_rv;
        break missingId;
      }

      LinearLayout proSearchView = ViewBindings.findChildViewById(rootView, R.id.my_pro_serach_view);
      if (proSearchView == null) {
        id = R.id.my_pro_serach_view;
        break missingId;
      }

      ProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.my_product_progress);
      if (progress == null) {
        id = R.id.my_product_progress;
        break missingId;
      }

      RelativeLayout productRl = ViewBindings.findChildViewById(rootView, R.id.my_product_rl);
      if (productRl == null) {
        id = R.id.my_product_rl;
        break missingId;
      }

      RecyclerView productFoodRv = ViewBindings.findChildViewById(rootView, R.id.my_product_ry_food);
      if (productFoodRv == null) {
        id = R.id.my_product_ry_food;
        break missingId;
      }

      ImageView productSearchImg = ViewBindings.findChildViewById(rootView, R.id.my_product_search_img);
      if (productSearchImg == null) {
        id = R.id.my_product_search_img;
        break missingId;
      }

      RelativeLayout productSearchView = ViewBindings.findChildViewById(rootView, R.id.my_product_search_view);
      if (productSearchView == null) {
        id = R.id.my_product_search_view;
        break missingId;
      }

      SmartRefreshLayout productSmartFood = ViewBindings.findChildViewById(rootView, R.id.my_product_smart_food);
      if (productSmartFood == null) {
        id = R.id.my_product_smart_food;
        break missingId;
      }

      ImageView reTitleBack = ViewBindings.findChildViewById(rootView, R.id.re_title_back);
      if (reTitleBack == null) {
        id = R.id.re_title_back;
        break missingId;
      }

      RelativeLayout selfEmptyLayout = ViewBindings.findChildViewById(rootView, R.id.rl_self_empt);
      if (selfEmptyLayout == null) {
        id = R.id.rl_self_empt;
        break missingId;
      }

      RelativeLayout searchHistoryLayout = ViewBindings.findChildViewById(rootView, R.id.search_activity_history);
      if (searchHistoryLayout == null) {
        id = R.id.search_activity_history;
        break missingId;
      }

      ImageView searchHistoryDel = ViewBindings.findChildViewById(rootView, R.id.search_activity_history_del);
      if (searchHistoryDel == null) {
        id = R.id.search_activity_history_del;
        break missingId;
      }

      TagView searchHistoryTags = ViewBindings.findChildViewById(rootView, R.id.search_activity_history_tagview);
      if (searchHistoryTags == null) {
        id = R.id.search_activity_history_tagview;
        break missingId;
      }

      TextView searchHistoryTitle = ViewBindings.findChildViewById(rootView, R.id.search_activity_history_title);
      if (searchHistoryTitle == null) {
        id = R.id.search_activity_history_title;
        break missingId;
      }

      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.text1);
      if (titleText == null) {
        id = R.id.text1;
        break missingId;
      }

      // Both the lookup and the stored error ID use the other package's R class, so the two stay
      // consistent if this reference is ever changed.
      TextView subtitleText = ViewBindings.findChildViewById(rootView, io.rong.imlib.R.id.text2);
      if (subtitleText == null) {
        id = io.rong.imlib.R.id.text2;
        break missingId;
      }

      TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
      if (tvCancel == null) {
        id = R.id.tv_cancel;
        break missingId;
      }

      TextView tvNoWork = ViewBindings.findChildViewById(rootView, R.id.tv_no_work);
      if (tvNoWork == null) {
        id = R.id.tv_no_work;
        break missingId;
      }

      // The field is tvNoWorkHint, but the layout ID is tv_no_work_1, so searching the layout for
      // the field name will not find this view.
      TextView tvNoWorkHint = ViewBindings.findChildViewById(rootView, R.id.tv_no_work_1);
      if (tvNoWorkHint == null) {
        id = R.id.tv_no_work_1;
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. Many neighbouring
      // parameters share a type (six TextViews at the end, and several ImageViews and
      // RelativeLayouts), so a swapped pair would still compile.
      return new MyProductBinding((FrameLayout) rootView, etSearch, ivUnpicMy, myProHead,
          proSearchRv, proSearchView, progress, productRl, productFoodRv, productSearchImg,
          productSearchView, productSmartFood, reTitleBack, selfEmptyLayout, searchHistoryLayout,
          searchHistoryDel, searchHistoryTags, searchHistoryTitle, titleText, subtitleText,
          tvCancel, tvNoWork, tvNoWorkHint);
    }
    // getResourceName turns the stored ID into its package-qualified name for the message. The
    // exception is a NullPointerException even though the cause is a view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
