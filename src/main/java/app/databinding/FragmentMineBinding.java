/*
 * Binds the fragment_mine layout, a FrameLayout root with a nested
 * UsercenterHeadTitlebarNewBinding header and a RecyclerView. Both inflate methods lead to bind,
 * which first finds the child with id head_view and wraps it in the nested binding, then finds the
 * list by id rv. The first absent id ends the search with an exception that names it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Class to allow typed access to the layout file fragment_mine.xml
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding over the head_view child; the header's own views are reached through it.
   */
  @NonNull
  public final UsercenterHeadTitlebarNewBinding header;

  @NonNull
  public final RecyclerView list;

  private FragmentMineBinding(@NonNull FrameLayout rootView,
      @NonNull UsercenterHeadTitlebarNewBinding header, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.header = header;
    this.list = list;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true the parent must not
    // be null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.head_view;
      View headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }
      UsercenterHeadTitlebarNewBinding binding_header = UsercenterHeadTitlebarNewBinding.bind(headView);

      id = R.id.rv;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after both lookups have passed.
      return new FragmentMineBinding((FrameLayout) rootView, binding_header, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
