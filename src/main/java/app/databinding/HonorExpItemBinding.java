/*
 * Binds the item_honor_or_exp layout: a LinearLayout root with eight required children, namely an
 * ImageView, two LinearLayouts, three TextViews and two plain Views. bind checks them in field
 * order from iv_icon_clock to view2 and throws on the first one missing, so once one fails the
 * later ids are never looked up. inflate always goes through bind, so an instance it returns has
 * every field non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HonorExpItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIconClock;

  @NonNull
  public final LinearLayout llContent2;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvTitle;

  /**
   * view1 and view2 are held as plain View, so only View methods can be called on them without a
   * cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private HonorExpItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIconClock,
      @NonNull LinearLayout llContent2, @NonNull LinearLayout llEdit, @NonNull TextView tvContent1,
      @NonNull TextView tvContent2, @NonNull TextView tvTitle, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.ivIconClock = ivIconClock;
    this.llContent2 = llContent2;
    this.llEdit = llEdit;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvTitle = tvTitle;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HonorExpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HonorExpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching. When attachToParent is true, the addView call below
    // attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_honor_or_exp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HonorExpItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // A break from any check leaves this block with id naming the view that was not found, and the
    // constructor call is skipped.
    missingId: {
      id = R.id.iv_icon_clock;
      // The cast comes before the null test, so a view of another type under this id throws
      // ClassCastException instead of the missing-id message.
      ImageView ivIconClock = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIconClock == null) {
        break missingId;
      }

      id = R.id.ll_content2;
      LinearLayout llContent2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent2 == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView tvContent1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      // No cast is applied, so a view of any type with id view1 passes this check. Only its
      // absence fails it.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new HonorExpItemBinding((LinearLayout) rootView, ivIconClock, llContent2, llEdit,
          tvContent1, tvContent2, tvTitle, view1, view2);
    }
    // For example, with view2 absent and everything else present, id is R.id.view2 when control
    // arrives here. getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
