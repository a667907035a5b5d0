package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import d0.c_2;
import d0.d_2;

/**
 * Holds the views of the live end tip dialog layout; every child is required and none is null once
 * built.
 */
public final class LiveEndTipBinding implements c_2 {
  @l0_2
  private final LinearLayout rootView;

  @l0_2
  public final TextView liveEndRecomendTip;

  @l0_2
  public final RecyclerView liveEndRecycler;

  @l0_2
  public final ImageView liveImgCancel;

  @l0_2
  public final TextView liveTvContentTip;

  /**
   * The focus control is a Button, unlike the other text views here.
   */
  @l0_2
  public final Button liveTvFocus;

  @l0_2
  public final TextView liveTvTitleTip;

  private LiveEndTipBinding(@l0_2 LinearLayout rootView, @l0_2 TextView liveEndRecomendTip,
      @l0_2 RecyclerView liveEndRecycler, @l0_2 ImageView liveImgCancel,
      @l0_2 TextView liveTvContentTip, @l0_2 Button liveTvFocus,
      @l0_2 TextView liveTvTitleTip) {
    this.rootView = rootView;
    this.liveEndRecomendTip = liveEndRecomendTip;
    this.liveEndRecycler = liveEndRecycler;
    this.liveImgCancel = liveImgCancel;
    this.liveTvContentTip = liveTvContentTip;
    this.liveTvFocus = liveTvFocus;
    this.liveTvTitleTip = liveTvTitleTip;
  }

  @Override
  @l0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static LiveEndTipBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static LiveEndTipBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so the root handed to bind is the dialog layout
    // itself; a true flag needs a parent.
    View root = inflater.inflate(R.layout.dialog_live_end_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout for the final cast to succeed.
   */
  @l0_2
  public static LiveEndTipBinding bind(@l0_2 View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.live_end_recomend_tip;
      TextView liveEndRecomendTip = d_2.a(rootView, id);
      if (liveEndRecomendTip == null) {
        break missingId;
      }

      id = R.id.live_end_recycler;
      RecyclerView liveEndRecycler = d_2.a(rootView, id);
      if (liveEndRecycler == null) {
        break missingId;
      }

      id = R.id.live_img_cancel;
      ImageView liveImgCancel = d_2.a(rootView, id);
      if (liveImgCancel == null) {
        break missingId;
      }

      id = R.id.live_tv_content_tip;
      TextView liveTvContentTip = d_2.a(rootView, id);
      if (liveTvContentTip == null) {
        break missingId;
      }

      id = R.id.live_tv_focus;
      Button liveTvFocus = d_2.a(rootView, id);
      if (liveTvFocus == null) {
        break missingId;
      }

      id = R.id.live_tv_title_tip;
      TextView liveTvTitleTip = d_2.a(rootView, id);
      if (liveTvTitleTip == null) {
        break missingId;
      }

      return new LiveEndTipBinding((LinearLayout) rootView, liveEndRecomendTip, liveEndRecycler,
          liveImgCancel, liveTvContentTip, liveTvFocus, liveTvTitleTip);
    }
    // The id kept from the failed step makes the message name the first view that was missing.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
