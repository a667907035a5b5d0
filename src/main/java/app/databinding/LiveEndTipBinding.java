/*
 * Binds the six child views of the dialog_live_end_tip layout, whose root is a LinearLayout, to
 * typed final fields. The inflate methods create the tree and pass its root to bind, which looks
 * each id up in a fixed order. The instance is built only if all six are present; otherwise bind
 * throws naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveEndTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView liveEndRecomendTip;

  @NonNull
  public final RecyclerView liveEndRecycler;

  @NonNull
  public final ImageView liveImgCancel;

  @NonNull
  public final TextView liveTvContentTip;

  @NonNull
  public final Button liveTvFocus;

  @NonNull
  public final TextView liveTvTitleTip;

  /**
   * Private, so every instance comes from bind with all views already checked for null.
   */
  private LiveEndTipBinding(@NonNull LinearLayout rootView, @NonNull TextView liveEndRecomendTip,
      @NonNull RecyclerView liveEndRecycler, @NonNull ImageView liveImgCancel,
      @NonNull TextView liveTvContentTip, @NonNull Button liveTvFocus,
      @NonNull TextView liveTvTitleTip) {
    this.rootView = rootView;
    this.liveEndRecomendTip = liveEndRecomendTip;
    this.liveEndRecycler = liveEndRecycler;
    this.liveImgCancel = liveImgCancel;
    this.liveTvContentTip = liveTvContentTip;
    this.liveTvFocus = liveTvFocus;
    this.liveTvTitleTip = liveTvTitleTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveEndTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveEndTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root comes back rather than parent. A true
    // attachToParent relies on parent being non-null.
    View root = inflater.inflate(R.layout.dialog_live_end_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveEndTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id first, so a break reports the first absent view in this order. For
    // example, if live_tv_focus and live_tv_title_tip were both missing, the walk stops at the
    // fifth lookup and only live_tv_focus is named.
    missingId: {
      id = R.id.live_end_recomend_tip;
      TextView liveEndRecomendTip = ViewBindings.findChildViewById(rootView, id);
      if (liveEndRecomendTip == null) {
        break missingId;
      }

      id = R.id.live_end_recycler;
      RecyclerView liveEndRecycler = ViewBindings.findChildViewById(rootView, id);
      if (liveEndRecycler == null) {
        break missingId;
      }

      id = R.id.live_img_cancel;
      ImageView liveImgCancel = ViewBindings.findChildViewById(rootView, id);
      if (liveImgCancel == null) {
        break missingId;
      }

      id = R.id.live_tv_content_tip;
      TextView liveTvContentTip = ViewBindings.findChildViewById(rootView, id);
      if (liveTvContentTip == null) {
        break missingId;
      }

      id = R.id.live_tv_focus;
      // Declared as Button, so a view of another class under this id throws ClassCastException on
      // assignment instead of breaking out.
      Button liveTvFocus = ViewBindings.findChildViewById(rootView, id);
      if (liveTvFocus == null) {
        break missingId;
      }

      id = R.id.live_tv_title_tip;
      TextView liveTvTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (liveTvTitleTip == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; another root type throws ClassCastException
      // here.
      return new LiveEndTipBinding((LinearLayout) rootView, liveEndRecomendTip, liveEndRecycler,
          liveImgCancel, liveTvContentTip, liveTvFocus, liveTvTitleTip);
    }
    // Reached only by a break; getResourceName gives the id's package:id/name form for the
    // message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
