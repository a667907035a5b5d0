/*
 * Wraps the find-user screen layout so callers reach its views through typed fields instead of
 * repeated lookups. inflate builds the view tree from activity_find_user and hands it to bind.
 * bind resolves each required child by id in a fixed order, wraps the three included sections in
 * their own binding classes, and passes everything to the private constructor. A missing id stops
 * binding with an exception that names that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

import com.android.tag.TagView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, which returns only after every lookup succeeded, so each field is
 * non-null once an object exists.
 */
public final class FindUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText searchEdit;

  /**
   * Holds a binding over the included no_data view rather than the view itself, so its children
   * are reached through that binding's own fields.
   */
  @NonNull
  public final SearchNoDataBinding noDataLayout;

  @NonNull
  public final SearchHasNoNetLayoutBinding noNetLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final RecyclerView userList;

  @NonNull
  public final RelativeLayout searchHistoryLayout;

  @NonNull
  public final ImageView historyDeleteIcon;

  @NonNull
  public final TagView historyTagView;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final SearchingLayoutBinding searchLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView cancelButton;

  /**
   * Private so that bind, with its per-id checks, is the only way to build an instance.
   */
  private FindUserBinding(@NonNull LinearLayout rootView, @NonNull EditText searchEdit,
      @NonNull SearchNoDataBinding noDataLayout,
      @NonNull SearchHasNoNetLayoutBinding noNetLayout, @NonNull RelativeLayout titleLayout,
      @NonNull RecyclerView userList, @NonNull RelativeLayout searchHistoryLayout,
      @NonNull ImageView historyDeleteIcon, @NonNull TagView historyTagView,
      @NonNull TextView historyTitle, @NonNull ImageView clearIcon,
      @NonNull SearchingLayoutBinding searchLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView cancelButton) {
    this.rootView = rootView;
    this.searchEdit = searchEdit;
    this.noDataLayout = noDataLayout;
    this.noNetLayout = noNetLayout;
    this.titleLayout = titleLayout;
    this.userList = userList;
    this.searchHistoryLayout = searchHistoryLayout;
    this.historyDeleteIcon = historyDeleteIcon;
    this.historyTagView = historyTagView;
    this.historyTitle = historyTitle;
    this.clearIcon = clearIcon;
    this.searchLayout = searchLayout;
    this.refreshLayout = refreshLayout;
    this.cancelButton = cancelButton;
  }

  /**
   * Returns the same LinearLayout that bind cast and stored, typed narrower than the View the
   * interface promises.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the new root gets no layout params from a container until the
   * caller adds it somewhere.
   */
  @NonNull
  public static FindUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while inflate
    // still returns the new root instead of parent; attaching afterwards by addView keeps that
    // root as the view bind works on. Callers passing true must also pass a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_find_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindUserBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below; the return
    // inside is reached only when all thirteen lookups succeed.
    missingId: {
      id = R.id.myfollow_edit_serach;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.no_data;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // The found no_data view goes to SearchNoDataBinding.bind, which checks that section's own
      // children and can throw before the remaining ids here are looked up.
      SearchNoDataBinding binding_noDataLayout = SearchNoDataBinding.bind(noData);

      id = R.id.no_net;
      View noNet = ViewBindings.findChildViewById(rootView, id);
      if (noNet == null) {
        break missingId;
      }
      SearchHasNoNetLayoutBinding binding_noNetLayout = SearchHasNoNetLayoutBinding.bind(noNet);

      id = R.id.re_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview_search_user;
      RecyclerView userList = ViewBindings.findChildViewById(rootView, id);
      if (userList == null) {
        break missingId;
      }

      id = R.id.search_activity_history;
      RelativeLayout searchHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryLayout == null) {
        break missingId;
      }

      id = R.id.search_activity_history_del;
      ImageView historyDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyDeleteIcon == null) {
        break missingId;
      }

      id = R.id.search_activity_history_tagview;
      TagView historyTagView = ViewBindings.findChildViewById(rootView, id);
      if (historyTagView == null) {
        break missingId;
      }

      id = R.id.search_activity_history_title;
      TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.search_clear;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.search_layout;
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      SearchingLayoutBinding binding_searchLayout = SearchingLayoutBinding.bind(searchLayout);

      id = R.id.srl;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class fails here
      // with ClassCastException even though every child was found.
      return new FindUserBinding((LinearLayout) rootView, searchEdit, binding_noDataLayout,
          binding_noNetLayout, titleLayout, userList, searchHistoryLayout, historyDeleteIcon,
          historyTagView, historyTitle, clearIcon, binding_searchLayout, refreshLayout,
          cancelButton);
    }
    // For example, if the search_clear lookup returns null, id still holds R.id.search_clear, so
    // the message is "Missing required view with ID: " followed by a name of the form
    // package:id/search_clear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
