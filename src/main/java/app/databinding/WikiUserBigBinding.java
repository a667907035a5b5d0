/*
 * Binds the item_wiki_user_big layout: a RelativeLayout root holding a CircleImageView, an
 * ImageView and two TextViews. The root is exposed twice, through getRoot() and through the
 * wikiUserBigLayout field, and both refer to the same view. inflate creates the tree and bind
 * resolves the four children by id, throwing on the first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.CircleImageView;

public final class WikiUserBigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView img;

  @NonNull
  public final ImageView ivAuthIcon;

  /**
   * Same object as rootView; bind assigns both from its argument.
   */
  @NonNull
  public final RelativeLayout wikiUserBigLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private WikiUserBigBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView img,
      @NonNull ImageView ivAuthIcon, @NonNull RelativeLayout wikiUserBigLayout,
      @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.img = img;
    this.ivAuthIcon = ivAuthIcon;
    this.wikiUserBigLayout = wikiUserBigLayout;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WikiUserBigBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WikiUserBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wiki_user_big, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WikiUserBigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each child lookup, so the throw below names whichever lookup failed
      // first.
      id = R.id.img;
      CircleImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_auth_icon;
      ImageView ivAuthIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthIcon == null) {
        break missingId;
      }

      // The root itself is this view, so it is cast rather than looked up: findChildViewById
      // searches only children, and this step cannot fail a lookup or change id. A root that is
      // not a RelativeLayout throws ClassCastException here.
      RelativeLayout wikiUserBigLayout = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WikiUserBigBinding((RelativeLayout) rootView, img, ivAuthIcon, wikiUserBigLayout,
          tvName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
