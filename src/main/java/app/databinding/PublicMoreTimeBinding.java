/*
 * Binds the public_more_time layout, a RelativeLayout root with a plain View and four TextViews,
 * to final fields, and exposes the root both through getRoot and as moreTimeLayout. bind looks up
 * the five children in turn. The binding is built only when all are found; otherwise a
 * NullPointerException names the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PublicMoreTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView integralShow;

  @NonNull
  public final View upload2PopCenterH;

  @NonNull
  public final TextView upload2Succ;

  /**
   * Holds the root view itself, not a child; bind passes the same object as rootView.
   */
  @NonNull
  public final RelativeLayout moreTimeLayout;

  @NonNull
  public final TextView upload3Cancle;

  @NonNull
  public final TextView upload3Try;

  private PublicMoreTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView integralShow, @NonNull View upload2PopCenterH,
      @NonNull TextView upload2Succ, @NonNull RelativeLayout moreTimeLayout,
      @NonNull TextView upload3Cancle, @NonNull TextView upload3Try) {
    this.rootView = rootView;
    this.integralShow = integralShow;
    this.upload2PopCenterH = upload2PopCenterH;
    this.upload2Succ = upload2Succ;
    this.moreTimeLayout = moreTimeLayout;
    this.upload3Cancle = upload3Cancle;
    this.upload3Try = upload3Try;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicMoreTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicMoreTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; addView attaches when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.public_more_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicMoreTimeBinding bind(@NonNull View rootView) {
    // Children are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.integral_show;
      TextView integralShow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (integralShow == null) {
        break missingId;
      }

      id = R.id.upload2_pop_center_h;
      // A plain View with no cast, so any view class under this id is accepted.
      View upload2PopCenterH = ViewBindings.findChildViewById(rootView, id);
      if (upload2PopCenterH == null) {
        break missingId;
      }

      id = R.id.upload2_succ;
      TextView upload2Succ = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (upload2Succ == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root that is not a RelativeLayout fails with
      // a ClassCastException before upload3_cancle and upload3_try are searched.
      RelativeLayout moreTimeLayout = (RelativeLayout) rootView;

      id = R.id.upload3_cancle;
      TextView upload3Cancle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (upload3Cancle == null) {
        break missingId;
      }

      id = R.id.upload3_try;
      TextView upload3Try = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (upload3Try == null) {
        break missingId;
      }

      // moreTimeLayout fills both the root and the moreTimeLayout parameters, so the two fields
      // are one view.
      return new PublicMoreTimeBinding(moreTimeLayout, integralShow,
          upload2PopCenterH, upload2Succ, moreTimeLayout, upload3Cancle, upload3Try);
    }
    // If only upload3_try is missing, id was last set to upload3_try, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
