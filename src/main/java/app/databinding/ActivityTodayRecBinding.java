/*
 * Binds the activity_today_rec layout. inflate builds it, optionally attaches it, and passes its
 * root to bind, which requires three children: a back ImageView, a RecyclerView and a
 * SmartRefreshLayout. bind returns them with the LinearLayout root in one holder, or throws
 * NullPointerException naming the first absent id rather than returning a partial binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTodayRecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headViewBack;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private ActivityTodayRecBinding(@NonNull LinearLayout rootView, @NonNull ImageView headViewBack,
      @NonNull RecyclerView recommendList, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.headViewBack = headViewBack;
    this.recommendList = recommendList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodayRecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodayRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_today_rec, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodayRecBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.head_view_back;
      // findChildViewById searches beneath rootView, not rootView itself; the result is cast on
      // assignment, so an id bound to a different widget type throws ClassCastException.
      ImageView headViewBack = ViewBindings.findChildViewById(rootView, id);
      if (headViewBack == null) {
        break missingId;
      }

      id = R.id.today_recommend_RecyclerView;
      RecyclerView recommendList = ViewBindings.findChildViewById(rootView, id);
      if (recommendList == null) {
        break missingId;
      }

      id = R.id.today_recommend_SmartRefreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityTodayRecBinding((LinearLayout) rootView, headViewBack, recommendList,
          refreshLayout);
    }
    // If head_view_back is present but today_recommend_RecyclerView is absent, id still holds the
    // RecyclerView's id and the message names it; the refresh layout is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
