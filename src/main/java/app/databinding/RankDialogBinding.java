/*
 * Binds the views of the notify_rank_list layout to typed public fields: a delete ImageView, a
 * MagicIndicator and a ViewPager under a RelativeLayout root. inflate builds the tree and hands
 * its root to bind. bind finds the three children by ID and returns a binding only if all are
 * present. If one is missing, it throws a NullPointerException carrying that view's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.brirovan.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class RankDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView rankDialogImgDelete;

  @NonNull
  public final MagicIndicator rankIndicator;

  @NonNull
  public final ViewPager viewpagerId;

  private RankDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView rankDialogImgDelete, @NonNull MagicIndicator rankIndicator,
      @NonNull ViewPager viewpagerId) {
    this.rootView = rootView;
    this.rankDialogImgDelete = rankDialogImgDelete;
    this.rankIndicator = rankIndicator;
    this.viewpagerId = viewpagerId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when not null, only shapes the layout params here; attaching happens through
    // addView, which requires parent to be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.notify_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // A null from any lookup breaks to the throw below with id naming that view. The indicator is
    // checked only after the delete image has been found.
    missingId: {
      id = R.id.rank_dialog_img_delete;
      ImageView rankDialogImgDelete = ViewBindings.findChildViewById(rootView, id);
      if (rankDialogImgDelete == null) {
        break missingId;
      }

      id = R.id.rank_indicator;
      MagicIndicator rankIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rankIndicator == null) {
        break missingId;
      }

      id = R.id.viewpager_id;
      ViewPager viewpagerId = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerId == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new RankDialogBinding((RelativeLayout) rootView, rankDialogImgDelete, rankIndicator,
          viewpagerId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
