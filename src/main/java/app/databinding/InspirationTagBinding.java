/*
 * Binds fragment_inspirationpage_tag, whose root is a SmartRefreshLayout containing a RecyclerView
 * found by ID. The root is exposed twice, privately as rootView behind getRoot and publicly as
 * refreshLayout, and both refer to the same object. bind throws a NullPointerException naming the
 * ID if the list is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 灵感标签
 */
public final class InspirationTagBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private InspirationTagBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView contentList, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InspirationTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InspirationTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only lends layout parameters; attaching is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_inspirationpage_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InspirationTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.id_inspirationpage_content_rv;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      // The root itself serves as the refresh layout; the cast throws ClassCastException if the
      // layout's root is some other type.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new InspirationTagBinding((SmartRefreshLayout) rootView, contentList, refreshLayout);
    }
    // Only the list lookup can fail, so this message always names id_inspirationpage_content_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
