/*
 * Binds the item_join_recommend layout under a RelativeLayout root. Its views are an avatar, an
 * auth icon, focus, description and name texts, and a plain divider view. bind resolves the six
 * children in order and constructs the binding only when all are present. Otherwise the first
 * missing one is named in a NullPointerException.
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

public final class ItemJoinRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView authIcon;

  /**
   * Typed as TextView although its id begins with iv_. Assigning the lookup result to a TextView
   * variable fails with ClassCastException if the view with that id is not a TextView.
   */
  @NonNull
  public final TextView focusText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView nameText;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View dividerView;

  private ItemJoinRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatar, @NonNull ImageView authIcon, @NonNull TextView focusText,
      @NonNull TextView descText, @NonNull TextView nameText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.authIcon = authIcon;
    this.focusText = focusText;
    this.descText = descText;
    this.nameText = nameText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJoinRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJoinRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_join_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJoinRecommendBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report it by name.
    int id;
    // There are six lookups. If both tv_des and tv_name are missing, only tv_des is reported,
    // because its check comes first.
    missingId: {
      id = R.id.civ_recommend_focus_user_header;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.view_1;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all six lookups.
      return new ItemJoinRecommendBinding((RelativeLayout) rootView, avatar, authIcon, focusText,
          descText, nameText, dividerView);
    }
    // getResourceName maps the int id back to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
