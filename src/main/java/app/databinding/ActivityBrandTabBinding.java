/*
 * Binds the views of the activity_brand_tab layout to typed fields, so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up each required child by id in a fixed order and wraps the included head view in its own
 * HeadViewBinding before it constructs the instance. A missing child stops the lookups and raises
 * an exception naming that id, so a constructed binding never holds a null view.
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

public final class ActivityBrandTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView contentRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final HeadViewBinding headView;

  @NonNull
  public final LinearLayout noLayout;

  @NonNull
  public final TextView noText;

  private ActivityBrandTabBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contentRecycler, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull HeadViewBinding headView, @NonNull LinearLayout noLayout, @NonNull TextView noText) {
    this.rootView = rootView;
    this.contentRecycler = contentRecycler;
    this.refreshLayout = refreshLayout;
    this.headView = headView;
    this.noLayout = noLayout;
    this.noText = noText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrandTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below, so bind receives the inflated root rather than the parent, which
    // inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_brand_tab, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrandTabBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report it by name.
    int id;
    // Each failed check breaks out of this block with id still set to the view that was not found.
    // For example, if brand_content_rv is found but brand_content_srl is not, the exception below
    // names brand_content_srl.
    missingId: {
      id = R.id.brand_content_rv;
      RecyclerView contentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contentRecycler == null) {
        break missingId;
      }

      id = R.id.brand_content_srl;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.head_view;
      // Looked up as a plain View and passed to HeadViewBinding.bind before the remaining lookups
      // run.
      View headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }
      HeadViewBinding binding_headView = HeadViewBinding.bind(headView);

      id = R.id.layout_no;
      LinearLayout noLayout = ViewBindings.findChildViewById(rootView, id);
      if (noLayout == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView noText = ViewBindings.findChildViewById(rootView, id);
      if (noText == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a root that is not a LinearLayout
      // fails with a ClassCastException instead of the missing-id message.
      return new ActivityBrandTabBinding((LinearLayout) rootView, contentRecycler, refreshLayout,
          binding_headView, noLayout, noText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
