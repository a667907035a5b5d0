/*
 * Binds item_brand_chef_tab, a RelativeLayout row with a CircleImageView, two ImageViews, a
 * RecyclerView and two TextViews. bind looks up the six children one after another inside a
 * labeled block. Any miss breaks out with id still holding the missing view's id, which is then
 * reported in a NullPointerException. Only when all six are found is the private constructor
 * called, so every public field of a built instance is non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.CircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBrandChefTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView authIcon;

  @NonNull
  public final ImageView focusIcon;

  @NonNull
  public final RecyclerView picList;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView companyText;

  private ItemBrandChefTabBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatar, @NonNull ImageView authIcon, @NonNull ImageView focusIcon,
      @NonNull RecyclerView picList, @NonNull TextView nameText, @NonNull TextView companyText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.authIcon = authIcon;
    this.focusIcon = focusIcon;
    this.picList = picList;
    this.nameText = nameText;
    this.companyText = companyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandChefTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandChefTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the item root itself is returned, then adds it to parent only
    // on request. That request needs a non-null parent.
    View root = inflater.inflate(R.layout.item_brand_chef_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandChefTabBinding bind(@NonNull View rootView) {
    int id;
    // The order of the steps decides which id is reported. If both iv_focus and tv_name are
    // absent, the break happens at iv_focus and tv_name is never searched.
    missingId: {
      // Field names here differ from the ids, so the avatar field is bound to
      // civ_recommend_focus_user_header. When the layout changes, the id in each step, not the
      // field name, is what must match.
      id = R.id.civ_recommend_focus_user_header;
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_auth_icon;
      ImageView authIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (authIcon == null) {
        break missingId;
      }

      id = R.id.iv_focus;
      ImageView focusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (focusIcon == null) {
        break missingId;
      }

      id = R.id.rlv_recommend_focus_content_pic;
      RecyclerView picList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (picList == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_user_company;
      TextView companyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (companyText == null) {
        break missingId;
      }

      // The root cast runs only after every child is found. A root that is not a RelativeLayout
      // therefore throws ClassCastException here rather than the missing-view error.
      return new ItemBrandChefTabBinding((RelativeLayout) rootView, avatar, authIcon, focusIcon,
          picList, nameText, companyText);
    }
    // Reached only by a break; id still holds the failed lookup's id, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
