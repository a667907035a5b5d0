/*
 * Binds a tab layout that holds a list view and a refresh container under a LinearLayout root.
 * inflate creates the tree from the layout resource and passes it to bind. bind looks up fans_rv
 * before fans_srl and throws a NullPointerException with the resource name of the first one
 * missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.com.brirovan.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FansTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ListView fansRv;

  @NonNull
  public final SmartRefreshLayout fansSrl;

  private FansTabBinding(@NonNull LinearLayout root, @NonNull ListView fansRv,
      @NonNull SmartRefreshLayout fansSrl) {
    this.root = root;
    this.fansRv = fansRv;
    this.fansSrl = fansSrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FansTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FansTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Layout parameters come from the parent when one is passed; attaching happens only through
    // the flag check below, and a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_fans_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FansTabBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.fans_rv;
      // findChildViewById searches the views under rootView; a null result means the layout lacks
      // that id.
      ListView fansRv = ViewBindings.findChildViewById(rootView, id);
      if (fansRv == null) {
        break missingId;
      }

      id = R.id.fans_srl;
      SmartRefreshLayout fansSrl = ViewBindings.findChildViewById(rootView, id);
      if (fansSrl == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
      return new FansTabBinding((LinearLayout) rootView, fansRv, fansSrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
