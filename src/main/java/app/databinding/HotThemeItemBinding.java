/*
 * Binds the item_hot_theme_layout layout: a RelativeLayout root with a NiceImageView, a
 * LinearLayout and three text views. inflate builds the view tree from the layout and passes the
 * root to bind. bind finds the five children by id in declaration order, also exposes the root as
 * hotThemeRoot, and then calls the private constructor. A missing child makes bind throw a
 * NullPointerException that names the first id it did not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HotThemeItemBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as hotThemeRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as NiceImageView. A view with this id of another class makes the assignment in bind fail
   * with ClassCastException.
   */
  @NonNull
  public final NiceImageView ivHotThemePic;

  @NonNull
  public final LinearLayout llHotThemeContent;

  /**
   * Not found by id. bind sets it by casting the root, so it is never one of the root's children.
   */
  @NonNull
  public final RelativeLayout hotThemeRoot;

  @NonNull
  public final TextView tvHotThemeJoinCount;

  @NonNull
  public final TextView tvHotThemeName;

  @NonNull
  public final TextView tvHotThemeWorksName;

  /**
   * Only bind calls this, and only after every lookup has returned non-null.
   */
  private HotThemeItemBinding(@NonNull RelativeLayout rootView, @NonNull NiceImageView ivHotThemePic,
      @NonNull LinearLayout llHotThemeContent, @NonNull RelativeLayout hotThemeRoot,
      @NonNull TextView tvHotThemeJoinCount, @NonNull TextView tvHotThemeName,
      @NonNull TextView tvHotThemeWorksName) {
    this.rootView = rootView;
    this.ivHotThemePic = ivHotThemePic;
    this.llHotThemeContent = llHotThemeContent;
    this.hotThemeRoot = hotThemeRoot;
    this.tvHotThemeJoinCount = tvHotThemeJoinCount;
    this.tvHotThemeName = tvHotThemeName;
    this.tvHotThemeWorksName = tvHotThemeWorksName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind receives this item's root and not the parent.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_hot_theme_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotThemeItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.iv_hot_theme_pic;
      NiceImageView ivHotThemePic = ViewBindings.findChildViewById(rootView, id);
      if (ivHotThemePic == null) {
        break missingId;
      }

      id = R.id.ll_hot_theme_content;
      LinearLayout llHotThemeContent = ViewBindings.findChildViewById(rootView, id);
      if (llHotThemeContent == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the picture and
      // content lookups have passed.
      RelativeLayout hotThemeRoot = (RelativeLayout) rootView;

      id = R.id.tv_hot_theme_join_count;
      TextView tvHotThemeJoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHotThemeJoinCount == null) {
        break missingId;
      }

      id = R.id.tv_hot_theme_name;
      TextView tvHotThemeName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotThemeName == null) {
        break missingId;
      }

      id = R.id.tv_hot_theme_works_name;
      TextView tvHotThemeWorksName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotThemeWorksName == null) {
        break missingId;
      }

      return new HotThemeItemBinding((RelativeLayout) rootView, ivHotThemePic, llHotThemeContent,
          hotThemeRoot, tvHotThemeJoinCount, tvHotThemeName, tvHotThemeWorksName);
    }
    // id still holds the value set just before the failed lookup. For example, if the name text
    // view is absent, it holds R.id.tv_hot_theme_name, and the message reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
