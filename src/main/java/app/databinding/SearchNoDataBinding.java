/*
 * Binds the search_has_no_data_layout layout, a RelativeLayout root holding a no-data image, two
 * tip texts in a tip container, and a TagView inside a hot-tag container. inflate creates the root
 * and passes it to bind. bind looks up each child in order, reuses the root itself for
 * contentLayout, and throws on the first missing id; otherwise the private constructor stores all
 * the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;
import com.android.tag.TagView;

public final class SearchNoDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final TextView ivNoDataTip1;

  @NonNull
  public final TextView ivNoDataTip11;

  @NonNull
  public final LinearLayout noDataTipView;

  /**
   * The same object as the root returned by getRoot, taken by cast in bind rather than by id
   * lookup.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * TagView comes from the com.android.tag package; this binding only locates it and configures
   * nothing on it.
   */
  @NonNull
  public final TagView hotTagView;

  @NonNull
  public final LinearLayout hotTagContainer;

  private SearchNoDataBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNoData,
      @NonNull TextView ivNoDataTip1, @NonNull TextView ivNoDataTip11,
      @NonNull LinearLayout noDataTipView, @NonNull RelativeLayout contentLayout,
      @NonNull TagView hotTagView, @NonNull LinearLayout hotTagContainer) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.ivNoDataTip1 = ivNoDataTip1;
    this.ivNoDataTip11 = ivNoDataTip11;
    this.noDataTipView = noDataTipView;
    this.contentLayout = contentLayout;
    this.hotTagView = hotTagView;
    this.hotTagContainer = hotTagContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params; attaching follows when attachToParent
    // is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.search_has_no_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters for what is reported: the four tip-related ids are checked first, then the root
   * is cast, then the two hot-tag ids. Example: if iv_no_data_tip11 is missing, the method throws
   * naming it, and neither the cast nor the hot-tag lookups run.
   */
  @NonNull
  public static SearchNoDataBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was looked up last.
    int id;
    missingId: {
      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.iv_no_data_tip1;
      TextView ivNoDataTip1 = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDataTip1 == null) {
        break missingId;
      }

      id = R.id.iv_no_data_tip11;
      TextView ivNoDataTip11 = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDataTip11 == null) {
        break missingId;
      }

      id = R.id.iv_no_data_tipview;
      LinearLayout noDataTipView = ViewBindings.findChildViewById(rootView, id);
      if (noDataTipView == null) {
        break missingId;
      }

      // The child search never returns rootView itself, so the root is reused directly; a root
      // that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.search_activity_hot_tagview;
      TagView hotTagView = ViewBindings.findChildViewById(rootView, id);
      if (hotTagView == null) {
        break missingId;
      }

      id = R.id.search_nodata_hottag;
      LinearLayout hotTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (hotTagContainer == null) {
        break missingId;
      }

      return new SearchNoDataBinding((RelativeLayout) rootView, ivNoData, ivNoDataTip1,
          ivNoDataTip11, noDataTipView, contentLayout, hotTagView, hotTagContainer);
    }
    // id still holds the last id tried, and getResourceName returns it in the form package:id/name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
