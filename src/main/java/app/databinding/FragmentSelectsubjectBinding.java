/*
 * Binds the fragment_selectsubject layout: a LinearLayout root holding an included header, a
 * SmartRefreshLayout and a subject list. inflate builds the tree and hands it to bind. bind
 * resolves each child in order and throws a NullPointerException naming the first one absent. The
 * header is wrapped in its own HeadViewBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSelectsubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadViewBinding headerTry;

  /**
   * Unlike in FragmentCommunityAttentionBinding, the refresh layout here is a child found by id,
   * not the root.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView subjectRv;

  private FragmentSelectsubjectBinding(@NonNull LinearLayout rootView,
      @NonNull HeadViewBinding headerTry, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView subjectRv) {
    this.rootView = rootView;
    this.headerTry = headerTry;
    this.refreshLayout = refreshLayout;
    this.subjectRv = subjectRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectsubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectsubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it; with
    // false, the root is returned detached.
    View root = inflater.inflate(R.layout.fragment_selectsubject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectsubjectBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view being looked up, so a missing one can be reported by name
    missingId: {
      id = R.id.header_try_id;
      View headerTry = ViewBindings.findChildViewById(rootView, id);
      if (headerTry == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so the header is bound even
      // though a later lookup may still fail and throw it away.
      HeadViewBinding binding_headerTry = HeadViewBinding.bind(headerTry);

      id = R.id.id_selectsubject_refresh_ptrl;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.id_selectsubject_subject_rv;
      RecyclerView subjectRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (subjectRv == null) {
        break missingId;
      }

      // Throws ClassCastException, not the missing-view error, if the layout root is not a
      // LinearLayout. This check comes only after all three lookups succeed.
      return new FragmentSelectsubjectBinding((LinearLayout) rootView, binding_headerTry,
          refreshLayout, subjectRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
