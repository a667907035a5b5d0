/*
 * Binds the fragment_allsubject layout: a LinearLayout root with a nested header binding, a
 * SmartRefreshLayout and a RecyclerView. inflate creates the root and always finishes in bind,
 * which resolves the children in the order header, refresh, list and throws at the first absent
 * id. The header is not a plain view but a HeadViewBinding built over the child with id
 * header_try_id, so that class resolves the header's own children.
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

/**
 * Class to allow typed access to the layout file fragment_allsubject.xml
 */
public final class FragmentAllsubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding, not a view; the header's widgets are reached through it.
   */
  @NonNull
  public final HeadViewBinding header;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * refresh comes before list here, unlike the field order, so arguments are matched by position.
   */
  private FragmentAllsubjectBinding(@NonNull LinearLayout rootView, @NonNull HeadViewBinding header,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.header = header;
    this.refresh = refresh;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllsubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllsubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_allsubject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllsubjectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.header_try_id;
      View headerTryId = ViewBindings.findChildViewById(rootView, id);
      if (headerTryId == null) {
        break missingId;
      }
      // The nested bind runs as soon as the header_try_id view is found, before refresh and list
      // are looked up, so anything it throws surfaces ahead of a missing refresh or list.
      HeadViewBinding binding_header = HeadViewBinding.bind(headerTryId);

      id = R.id.id_favoritesubject_refresh_ptrl;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.id_favoritesubject_subject_rv;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new FragmentAllsubjectBinding((LinearLayout) rootView, binding_header, refresh, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
