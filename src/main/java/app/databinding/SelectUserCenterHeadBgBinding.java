/*
 * Binds the fragment_selectusercenter_head_bg layout: a LinearLayout root holding a RecyclerView
 * and an included header. inflate builds the tree and calls bind, which finds both children by id
 * and wraps the header in a HeadViewBinding. If either child is missing, bind throws a
 * NullPointerException naming the first absent id.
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

public final class SelectUserCenterHeadBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Built during bind from the child with the id_title id, rather than a plain View.
   */
  @NonNull
  public final HeadViewBinding title;

  private SelectUserCenterHeadBgBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView recyclerView, @NonNull HeadViewBinding title) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SelectUserCenterHeadBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectUserCenterHeadBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root, while a given parent still supplies its
    // layout params.
    View root = inflater.inflate(R.layout.fragment_selectusercenter_head_bg, parent, false);
    // The parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectUserCenterHeadBgBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break reports exactly the id that was not
      // found.
      id = R.id.id_selectusercenter_head_bg_rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.id_title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The wrap happens only after the id_title null check, so bind receives a found view.
      HeadViewBinding binding_title = HeadViewBinding.bind(title);

      // The cast requires a LinearLayout root; otherwise ClassCastException is thrown instead of
      // the missing-id error.
      return new SelectUserCenterHeadBgBinding((LinearLayout) rootView, recyclerView, binding_title
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
