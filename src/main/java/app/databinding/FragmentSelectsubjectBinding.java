package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import d0.c_2;
import d0.d_2;

/**
 * View binding for fragment_selectsubject, with an included header layout and a refresh layout
 * found as a child of the LinearLayout root.
 */
public final class FragmentSelectsubjectBinding implements c_2 {
  @l0_2
  private final LinearLayout rootView;

  @l0_2
  public final HeadViewBinding headerTry;

  @l0_2
  public final SmartRefreshLayout refreshLayout;

  @l0_2
  public final RecyclerView subjectRv;

  private FragmentSelectsubjectBinding(@l0_2 LinearLayout rootView,
      @l0_2 HeadViewBinding headerTry, @l0_2 SmartRefreshLayout refreshLayout,
      @l0_2 RecyclerView subjectRv) {
    this.rootView = rootView;
    this.headerTry = headerTry;
    this.refreshLayout = refreshLayout;
    this.subjectRv = subjectRv;
  }

  @Override
  @l0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static FragmentSelectsubjectBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static FragmentSelectsubjectBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_selectsubject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static FragmentSelectsubjectBinding bind(@l0_2 View rootView) {
    int id;
    // id always holds the view being looked up, so a missing one can be reported by name
    missingId: {
      // The lookup uses header_try_id, while the field is named headerTry; the included layout's
      // own children are then checked by HeadViewBinding.bind.
      id = R.id.header_try_id;
      View headerTry = d_2.a(rootView, id);
      if (headerTry == null) {
        break missingId;
      }
      HeadViewBinding binding_headerTry = HeadViewBinding.bind(headerTry);

      // Unlike the community attention layout, the SmartRefreshLayout here is a child, so it goes
      // through the missing-id check.
      id = R.id.id_selectsubject_refresh_ptrl;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) d_2.a(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.id_selectsubject_subject_rv;
      RecyclerView subjectRv = (RecyclerView) d_2.a(rootView, id);
      if (subjectRv == null) {
        break missingId;
      }

      // The LinearLayout cast on the root runs only after all three lookups succeed.
      return new FragmentSelectsubjectBinding((LinearLayout) rootView, binding_headerTry,
          refreshLayout, subjectRv);
    }
    // id is the first of header_try_id, id_selectsubject_refresh_ptrl or
    // id_selectsubject_subject_rv that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
