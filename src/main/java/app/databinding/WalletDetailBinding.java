/*
 * Gives typed access to the views of activity_wallet_detail. inflate builds the tree first, then
 * bind checks four children by id, wraps the header view in a HeadViewBinding, and throws naming
 * the first absent child. The root must be a LinearLayout.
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

public final class WalletDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the HeadViewBinding built from the view whose id is header_try_id, not that view.
   */
  @NonNull
  public final HeadViewBinding headerTry;

  @NonNull
  public final LinearLayout imgNull;

  @NonNull
  public final RecyclerView recycleId;

  /**
   * Typed as the SmartRefreshLayout library's layout class, so the view at refresh_view must be of
   * that class.
   */
  @NonNull
  public final SmartRefreshLayout refreshView;

  private WalletDetailBinding(@NonNull LinearLayout rootView, @NonNull HeadViewBinding headerTry,
      @NonNull LinearLayout imgNull, @NonNull RecyclerView recycleId,
      @NonNull SmartRefreshLayout refreshView) {
    this.rootView = rootView;
    this.headerTry = headerTry;
    this.imgNull = imgNull;
    this.recycleId = recycleId;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params; attaching is done by hand below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_wallet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletDetailBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup exits this block with id naming the absent view.
    missingId: {
      id = R.id.header_try_id;
      View headerTry = ViewBindings.findChildViewById(rootView, id);
      if (headerTry == null) {
        break missingId;
      }
      // The header is wrapped right after being found, so an exception from HeadViewBinding.bind
      // comes before img_null is checked.
      HeadViewBinding binding_headerTry = HeadViewBinding.bind(headerTry);

      id = R.id.img_null;
      LinearLayout imgNull = ViewBindings.findChildViewById(rootView, id);
      if (imgNull == null) {
        break missingId;
      }

      id = R.id.recycle_id;
      RecyclerView recycleId = ViewBindings.findChildViewById(rootView, id);
      if (recycleId == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      // The root is cast last; a root other than a LinearLayout throws ClassCastException after
      // all four lookups succeeded.
      return new WalletDetailBinding((LinearLayout) rootView, binding_headerTry, imgNull,
          recycleId, refreshView);
    }
    // For a missing recycle_id the message ends in id/recycle_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
