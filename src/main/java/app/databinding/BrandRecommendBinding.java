/*
 * Connects the item_brand_recommend layout to typed references for its RelativeLayout root and six
 * child views. Both inflate overloads build the view tree and pass it to bind. bind resolves every
 * child by id and either returns a complete instance or throws, naming the first id it could not
 * find. The constructor is private and only bind calls it, with six non-null views, so a held
 * instance has no unset field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.CircleImageView;

public final class BrandRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView authIcon;

  @NonNull
  public final TextView focusText;

  @NonNull
  public final RecyclerView picList;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView nameText;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private BrandRecommendBinding(@NonNull RelativeLayout root, @NonNull CircleImageView avatar,
      @NonNull ImageView authIcon, @NonNull TextView focusText, @NonNull RecyclerView picList,
      @NonNull TextView descText, @NonNull TextView nameText) {
    this.root = root;
    this.avatar = avatar;
    this.authIcon = authIcon;
    this.focusText = focusText;
    this.picList = picList;
    this.descText = descText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BrandRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it, and
    // attachToRoot is false. Attachment, if asked for, happens in the next lines. With
    // attachToParent true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_brand_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the root is already in the parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static BrandRecommendBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.civ_recommend_focus_user_header;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      // Worked case: if the avatar and auth icon are found but iv_focus is absent, the break
      // leaves id equal to R.id.iv_focus, and that is the id the message names.
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_auth_icon;
      ImageView authIcon = ViewBindings.findChildViewById(rootView, id);
      if (authIcon == null) {
        break missingId;
      }

      id = R.id.iv_focus;
      TextView focusText = ViewBindings.findChildViewById(rootView, id);
      if (focusText == null) {
        break missingId;
      }

      id = R.id.rlv_recommend_focus_content_pic;
      RecyclerView picList = ViewBindings.findChildViewById(rootView, id);
      if (picList == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type raises
      // ClassCastException here.
      return new BrandRecommendBinding((RelativeLayout) rootView, avatar, authIcon, focusText,
          picList, descText, nameText);
    }
    // Reached only by a break, when id still holds the id whose lookup returned null.
    // getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
