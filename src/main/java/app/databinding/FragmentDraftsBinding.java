/*
 * Provides typed access to the fragment_drafts layout: a header, a SmartRefreshLayout and a
 * RecyclerView under a LinearLayout root. bind resolves each child in order, wrapping the header
 * in a HeadViewBinding, and passes everything to the private constructor. The field names differ
 * from the layout ids, so when changing the layout, match lookups by id rather than by field name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDraftsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Filled from the view with id header_try_id, not from an id named header.
   */
  @NonNull
  public final HeadViewBinding header;

  @NonNull
  public final SmartRefreshLayout draftsRefreshLayout;

  @NonNull
  public final RecyclerView draftsRecyclerView;

  private FragmentDraftsBinding(@NonNull LinearLayout root, @NonNull HeadViewBinding header,
      @NonNull SmartRefreshLayout draftsRefreshLayout, @NonNull RecyclerView draftsRecyclerView) {
    this.root = root;
    this.header = header;
    this.draftsRefreshLayout = draftsRefreshLayout;
    this.draftsRecyclerView = draftsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDraftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDraftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_drafts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDraftsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.header_try_id;
      View header_try_id = ViewBindings.findChildViewById(rootView, id);
      if (header_try_id == null) {
        break missingId;
      }
      // Built as soon as the header view is found; the two remaining lookups then continue against
      // the same root.
      HeadViewBinding binding_header_try_id = HeadViewBinding.bind(header_try_id);

      // id_drafts_refresh_ptrl feeds draftsRefreshLayout and id_drafts_rv feeds
      // draftsRecyclerView, so the field names do not mirror these ids.
      id = R.id.id_drafts_refresh_ptrl;
      SmartRefreshLayout draftsRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (draftsRefreshLayout == null) {
        break missingId;
      }

      id = R.id.id_drafts_rv;
      RecyclerView draftsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (draftsRecyclerView == null) {
        break missingId;
      }

      // The header argument is the nested binding built above, not the header view found by id.
      return new FragmentDraftsBinding((LinearLayout) rootView, binding_header_try_id,
          draftsRefreshLayout, draftsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
