/*
 * Binds a message list item to typed final fields: a large picture, title, time and content texts,
 * a "more" row with its own text and arrow image, and a divider. Both inflate overloads create the
 * tree from the layout and hand it to bind. bind searches for eight child ids in a fixed order. It
 * either builds the binding from all of them or throws, naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

import com.google.android.material.imageview.ShapeableImageView;

/** View binding for the layout file mymessage_notify_item_with_big_pic.xml. */
public final class MymessageNotifyItemBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the Material ShapeableImageView, so the view in the layout must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivBig;

  @NonNull
  public final ImageView ivNext;

  /**
   * A LinearLayout nested inside the root and distinct from rootView. tvMore and ivNext are looked
   * up separately, and this code does not tie them to it.
   */
  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final TextView mymsgC2ContentView;

  @NonNull
  public final TextView mymsgC2Time;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private MymessageNotifyItemBinding2(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivBig, @NonNull ImageView ivNext,
      @NonNull LinearLayout llMore, @NonNull TextView mymsgC2ContentView,
      @NonNull TextView mymsgC2Time, @NonNull TextView tvMore, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivBig = ivBig;
    this.ivNext = ivNext;
    this.llMore = llMore;
    this.mymsgC2ContentView = mymsgC2ContentView;
    this.mymsgC2Time = mymsgC2Time;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MymessageNotifyItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the returned root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MymessageNotifyItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView after inflation instead of by the inflater, so bind
    // always receives the item root rather than the parent.
    View root = inflater.inflate(R.layout.mymessage_notify_item_with_big_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MymessageNotifyItemBinding2 bind(@NonNull View rootView) {
    // Breaks out of the block when a required view is missing.
    int id;
    // Lookups run from ivBig through viewLine. If tv_more and view_line are both missing, the
    // break at tv_more fires first and only tv_more is reported.
    missingId: {
      id = R.id.iv_big;
      ShapeableImageView ivBig = ViewBindings.findChildViewById(rootView, id);
      if (ivBig == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.mymsg_c2_content_view;
      TextView mymsgC2ContentView = ViewBindings.findChildViewById(rootView, id);
      if (mymsgC2ContentView == null) {
        break missingId;
      }

      id = R.id.mymsg_c2_time;
      TextView mymsgC2Time = ViewBindings.findChildViewById(rootView, id);
      if (mymsgC2Time == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The root is cast to LinearLayout
      // here, so a different root type fails with ClassCastException.
      return new MymessageNotifyItemBinding2((LinearLayout) rootView, ivBig, ivNext, llMore,
          mymsgC2ContentView, mymsgC2Time, tvMore, tvTitle, viewLine);
    }
    // Converts the remembered numeric id into its resource name, so the message identifies the
    // missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
