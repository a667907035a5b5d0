/*
 * Binds the fragment_wiki_audit_list layout to a holder for its bottom bar, empty-state panel,
 * refresh container, list and four TextViews. Both inflate overloads create the tree and pass its
 * root to bind. bind checks each of the eight children in order before calling the private
 * constructor. bind can also wrap a root that was inflated elsewhere.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class WikiAuditListBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts the root to LinearLayout, so that element in the layout must
   * be a LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * The androidx RecyclerView under id recyclerView; no adapter or layout manager is set here, so
   * callers must supply both before it can show rows.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A SmartRefreshLayout from the scwang library; bind only finds it and sets no listeners.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView tvAddNumTitle;

  @NonNull
  public final TextView tvCheckNum;

  @NonNull
  public final TextView tvCheckTotal;

  @NonNull
  public final TextView tvEmptyTitle;

  private WikiAuditListBinding(@NonNull LinearLayout root, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refresh, @NonNull TextView tvAddNumTitle,
      @NonNull TextView tvCheckNum, @NonNull TextView tvCheckTotal, @NonNull TextView tvEmptyTitle) {
    this.root = root;
    this.llBottom = llBottom;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.tvAddNumTitle = tvAddNumTitle;
    this.tvCheckNum = tvCheckNum;
    this.tvCheckTotal = tvCheckTotal;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WikiAuditListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WikiAuditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wiki_audit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WikiAuditListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      // The view under id refresh must be a SmartRefreshLayout or a subclass, or this assignment
      // fails with ClassCastException.
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tv_add_num_title;
      TextView tvAddNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_check_num;
      TextView tvCheckNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckNum == null) {
        break missingId;
      }

      id = R.id.tv_check_total;
      TextView tvCheckTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTotal == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      return new WikiAuditListBinding((LinearLayout) rootView, llBottom, llEmpty, recyclerView,
          refresh, tvAddNumTitle, tvCheckNum, tvCheckTotal, tvEmptyTitle);
    }
    // After a break, id still names the first missing child; e.g. with ll_bottom and ll_empty
    // present but recyclerView absent, the message names recyclerView and the five later ids are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
