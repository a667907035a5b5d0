/*
 * Wraps the activity_my_inspiration layout in an object with typed references to its search field,
 * result list, progress bar, history tag area and other required views. Callers get an instance
 * from either inflate overload or from bind on a view that is already inflated. Both inflate paths
 * end in bind, which looks up every view by id once and fails at the first one that is absent. The
 * nested header view is wrapped in its own HeadViewBinding, so callers reach its children through
 * proHead. All fields are final and set only by the private constructor, so a binding never
 * changes which views it points to.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

import com.android.tag.TagView;

public final class ActivityMyInspirationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed from the View
   * that ViewBinding declares to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final FrameLayout favoriteWrapper;

  /**
   * Holds the binding built from the header view rather than the header view itself; the views
   * inside it are reached as fields of proHead.
   */
  @NonNull
  public final HeadViewBinding proHead;

  @NonNull
  public final RecyclerView proSearchList;

  @NonNull
  public final LinearLayout proSearchView;

  @NonNull
  public final ProgressBar productProgress;

  @NonNull
  public final RelativeLayout productLayout;

  @NonNull
  public final ImageView productSearchImage;

  @NonNull
  public final RelativeLayout productSearchView;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final RelativeLayout searchHistoryLayout;

  @NonNull
  public final ImageView searchHistoryDelete;

  @NonNull
  public final TagView searchHistoryTags;

  @NonNull
  public final TextView searchHistoryTitle;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView cancelText;

  /**
   * Only bind calls this constructor, and only after every lookup succeeded, so each argument is
   * non-null when the fields are assigned.
   */
  private ActivityMyInspirationBinding(@NonNull FrameLayout rootView,
      @NonNull EditText editTextSearch, @NonNull FrameLayout favoriteWrapper,
      @NonNull HeadViewBinding proHead, @NonNull RecyclerView proSearchList,
      @NonNull LinearLayout proSearchView, @NonNull ProgressBar productProgress,
      @NonNull RelativeLayout productLayout, @NonNull ImageView productSearchImage,
      @NonNull RelativeLayout productSearchView, @NonNull ImageView titleBack,
      @NonNull RelativeLayout searchHistoryLayout, @NonNull ImageView searchHistoryDelete,
      @NonNull TagView searchHistoryTags, @NonNull TextView searchHistoryTitle,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.editTextSearch = editTextSearch;
    this.favoriteWrapper = favoriteWrapper;
    this.proHead = proHead;
    this.proSearchList = proSearchList;
    this.proSearchView = proSearchView;
    this.productProgress = productProgress;
    this.productLayout = productLayout;
    this.productSearchImage = productSearchImage;
    this.productSearchView = productSearchView;
    this.titleBack = titleBack;
    this.searchHistoryLayout = searchHistoryLayout;
    this.searchHistoryDelete = searchHistoryDelete;
    this.searchHistoryTags = searchHistoryTags;
    this.searchHistoryTitle = searchHistoryTitle;
    this.text1 = text1;
    this.text2 = text2;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when the view will go into a known parent.
   */
  @NonNull
  public static ActivityMyInspirationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params of the
    // parent's type for the root and still return the root itself, which is what bind needs;
    // inflating with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_my_inspiration, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyInspirationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id so the error can name it.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error code
    // below; success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.edit_text_search;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null rather than throwing when no view has the id.
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      // Example: if edit_text_search is found but this id is absent, id still holds this value
      // when the break runs, so the error names id_favorite_frgment_warrper_fl and not an earlier
      // view.
      id = R.id.id_favorite_frgment_warrper_fl;
      FrameLayout favoriteWrapper = ViewBindings.findChildViewById(rootView, id);
      if (favoriteWrapper == null) {
        break missingId;
      }

      id = R.id.my_pro_head;
      // Fetched as a plain View because the nested HeadViewBinding, not this class, looks up the
      // views inside it.
      View myProHead = ViewBindings.findChildViewById(rootView, id);
      if (myProHead == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything HeadViewBinding.bind throws ends this bind
      // before the later ids are checked.
      HeadViewBinding proHead = HeadViewBinding.bind(myProHead);

      id = R.id.my_pro_serach_rv;
      RecyclerView proSearchList = ViewBindings.findChildViewById(rootView, id);
      if (proSearchList == null) {
        break missingId;
      }

      id = R.id.my_pro_serach_view;
      LinearLayout proSearchView = ViewBindings.findChildViewById(rootView, id);
      if (proSearchView == null) {
        break missingId;
      }

      id = R.id.my_product_progress;
      ProgressBar productProgress = ViewBindings.findChildViewById(rootView, id);
      if (productProgress == null) {
        break missingId;
      }

      id = R.id.my_product_rl;
      RelativeLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.my_product_search_img;
      ImageView productSearchImage = ViewBindings.findChildViewById(rootView, id);
      if (productSearchImage == null) {
        break missingId;
      }

      id = R.id.my_product_search_view;
      RelativeLayout productSearchView = ViewBindings.findChildViewById(rootView, id);
      if (productSearchView == null) {
        break missingId;
      }

      id = R.id.re_title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.search_activity_history;
      RelativeLayout searchHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryLayout == null) {
        break missingId;
      }

      id = R.id.search_activity_history_del;
      ImageView searchHistoryDelete = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryDelete == null) {
        break missingId;
      }

      id = R.id.search_activity_history_tagview;
      TagView searchHistoryTags = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryTags == null) {
        break missingId;
      }

      id = R.id.search_activity_history_title;
      TextView searchHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryTitle == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // This id is read from the R class of the io.rong.imlib package rather than this app's R, so
      // the lookup matches a view carrying the id value defined there.
      id = io.rong.imlib.R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every lookup has passed; a layout root of another
      // type throws ClassCastException here instead of the missing-view error.
      return new ActivityMyInspirationBinding((FrameLayout) rootView, editTextSearch,
          favoriteWrapper, proHead, proSearchList, proSearchView, productProgress, productLayout,
          productSearchImage, productSearchView, titleBack, searchHistoryLayout, searchHistoryDelete,
          searchHistoryTags, searchHistoryTitle, text1, text2, cancelText);
    }
    // Reached only through a break; getResourceName turns the numeric id left in id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first absent view, so when several are missing, each run reports
    // one of them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
