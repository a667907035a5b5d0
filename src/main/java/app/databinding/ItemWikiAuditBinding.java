/*
 * Binds the item_wiki_audit layout. bind fetches ten required child views by id beneath a
 * LinearLayout root and returns them as public final fields, or throws a NullPointerException
 * naming the first one it could not find. inflate is the entry point for a new view tree, and bind
 * serves a tree already inflated elsewhere. The class stores only view references, so any text or
 * visibility change made through these fields goes straight to the views themselves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class ItemWikiAuditBinding implements ViewBinding {

  @NonNull
  private final LinearLayout root;

  @NonNull
  public final View bottomLine;

  /**
   * The lookup does not check the runtime type. A different view class under ll_audit_btn shows up
   * as a ClassCastException in bind rather than as the missing-view message.
   */
  @NonNull
  public final LinearLayout llAuditBtn;

  @NonNull
  public final LinearLayout llAuditStatus;

  @NonNull
  public final TextView tvAuditTime;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvIgnore;

  @NonNull
  public final TextView tvRejection;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubmitTime;

  @NonNull
  public final TextView tvTitle;

  private ItemWikiAuditBinding(
    @NonNull LinearLayout root,
    @NonNull View bottomLine,
    @NonNull LinearLayout llAuditBtn,
    @NonNull LinearLayout llAuditStatus,
    @NonNull TextView tvAuditTime,
    @NonNull TextView tvDetail,
    @NonNull TextView tvIgnore,
    @NonNull TextView tvRejection,
    @NonNull TextView tvStatus,
    @NonNull TextView tvSubmitTime,
    @NonNull TextView tvTitle
  ) {
    this.root = root;
    this.bottomLine = bottomLine;
    this.llAuditBtn = llAuditBtn;
    this.llAuditStatus = llAuditStatus;
    this.tvAuditTime = tvAuditTime;
    this.tvDetail = tvDetail;
    this.tvIgnore = tvIgnore;
    this.tvRejection = tvRejection;
    this.tvStatus = tvStatus;
    this.tvSubmitTime = tvSubmitTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemWikiAuditBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: no parent and no attaching, so LayoutInflater builds no LayoutParams for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWikiAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root instead of parent. attachToParent
    // true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_wiki_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWikiAuditBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so the exception path can say exactly which view was absent.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.ll_audit_btn;
      LinearLayout llAuditBtn = ViewBindings.findChildViewById(rootView, id);
      if (llAuditBtn == null) {
        break missingId;
      }

      id = R.id.ll_audit_status;
      LinearLayout llAuditStatus = ViewBindings.findChildViewById(rootView, id);
      if (llAuditStatus == null) {
        break missingId;
      }

      id = R.id.tv_audit_time;
      TextView tvAuditTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditTime == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_ignore;
      TextView tvIgnore = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnore == null) {
        break missingId;
      }

      id = R.id.tv_rejection;
      TextView tvRejection = ViewBindings.findChildViewById(rootView, id);
      if (tvRejection == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_submit_time;
      TextView tvSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      // tv_title is one app-wide id also used by other layouts; the search is confined to the
      // views under rootView, so only this layout's tv_title can match.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ItemWikiAuditBinding((LinearLayout) rootView, bottomLine, llAuditBtn, llAuditStatus,
          tvAuditTime, tvDetail, tvIgnore, tvRejection, tvStatus, tvSubmitTime, tvTitle);
    }
    // Builds the message from the id left by the failed lookup, e.g. ending in id/tv_rejection
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
