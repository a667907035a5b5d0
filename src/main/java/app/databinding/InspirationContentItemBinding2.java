/*
 * Binds the item_inspirationagcontent_with_theme layout: a RelativeLayout root with a name and a
 * title TextView, plus a nested RelativeLayout holding a count TextView and an ImageView. inflate
 * creates the tree without attaching it, optionally adds it to the given parent, and passes the
 * root to bind. bind finds the five children by id in order and constructs the binding only when
 * every one is present. Otherwise it throws with the name of the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InspirationContentItemBinding2 implements ViewBinding {
  /**
   * bind casts the incoming root to RelativeLayout, so the root must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed and cast as a TextView in bind, so a view of a different class under this id fails with
   * ClassCastException.
   */
  @NonNull
  public final TextView idItemInspirationZanCountIv;

  @NonNull
  public final ImageView idItemInspirationZanIv;

  /**
   * A RelativeLayout found below the root, separate from the root view itself.
   */
  @NonNull
  public final RelativeLayout idItemInspirationZanRl;

  @NonNull
  public final TextView tvInspirationItemName;

  @NonNull
  public final TextView tvInspirationItemTitle;

  /**
   * Private; bind has already null-checked each view it passes in.
   */
  private InspirationContentItemBinding2(@NonNull RelativeLayout rootView,
      @NonNull TextView idItemInspirationZanCountIv, @NonNull ImageView idItemInspirationZanIv,
      @NonNull RelativeLayout idItemInspirationZanRl, @NonNull TextView tvInspirationItemName,
      @NonNull TextView tvInspirationItemTitle) {
    this.rootView = rootView;
    this.idItemInspirationZanCountIv = idItemInspirationZanCountIv;
    this.idItemInspirationZanIv = idItemInspirationZanIv;
    this.idItemInspirationZanRl = idItemInspirationZanRl;
    this.tvInspirationItemName = tvInspirationItemName;
    this.tvInspirationItemTitle = tvInspirationItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InspirationContentItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InspirationContentItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the returned view is this layout's root, which bind needs; the
    // parent only shapes the layout params.
    View root = inflater.inflate(R.layout.item_inspirationagcontent_with_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InspirationContentItemBinding2 bind(@NonNull View rootView) {
    // The first required child that is missing breaks out to the error below.
    int id;
    // The checks run in field order, and id keeps the last attempted value, so only the first
    // missing view is reported. For example, a missing tv_inspiration_item_name is named even if
    // tv_inspiration_item_title is also absent.
    missingId: {
      id = R.id.id_item_inspiration_zan_count_iv;
      TextView idItemInspirationZanCountIv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idItemInspirationZanCountIv == null) {
        break missingId;
      }

      id = R.id.id_item_inspiration_zan_iv;
      ImageView idItemInspirationZanIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (idItemInspirationZanIv == null) {
        break missingId;
      }

      id = R.id.id_item_inspiration_zan_rl;
      RelativeLayout idItemInspirationZanRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (idItemInspirationZanRl == null) {
        break missingId;
      }

      id = R.id.tv_inspiration_item_name;
      TextView tvInspirationItemName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInspirationItemName == null) {
        break missingId;
      }

      id = R.id.tv_inspiration_item_title;
      TextView tvInspirationItemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInspirationItemTitle == null) {
        break missingId;
      }

      return new InspirationContentItemBinding2((RelativeLayout) rootView,
          idItemInspirationZanCountIv, idItemInspirationZanIv, idItemInspirationZanRl,
          tvInspirationItemName, tvInspirationItemTitle);
    }
    // Builds the message from the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
