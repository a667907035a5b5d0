/*
 * Gives typed handles to the views of the chef_first_list_item layout, whose root must be a
 * LinearLayout. Both inflate methods end in bind, and a caller holding an already inflated root
 * can call bind directly. bind looks up each required child by id, stops at the first one absent,
 * and builds the holder only when all are found, after which every field is fixed.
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

import cn.com.brirovan.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Class to allow typed access to the layout file chef_first_list_item.xml
 */
public final class ChefFirstListItemBinding implements ViewBinding {
  /**
   * The inflated root that getRoot hands out; it is the same object as itemLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final RelativeLayout ll;

  @NonNull
  public final TextView tv;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayout month;

  @NonNull
  public final TextView year;

  /**
   * Parameters follow the order bind passes them, which differs from the field order (ll comes
   * before itemLayout), so arguments are matched by position only.
   */
  private ChefFirstListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull View line1, @NonNull LinearLayout line2, @NonNull View line3,
      @NonNull RelativeLayout ll, @NonNull LinearLayout itemLayout, @NonNull TextView tv,
      @NonNull View divider1, @NonNull View divider2, @NonNull LinearLayout month,
      @NonNull TextView year) {
    this.rootView = rootView;
    this.img = img;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.ll = ll;
    this.itemLayout = itemLayout;
    this.tv = tv;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.month = month;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChefFirstListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChefFirstListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater so the root gets layout params for that container, but
    // attachment is left to addView below; with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.chef_first_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChefFirstListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The id is written before each lookup so that, on break, it still holds the id that failed,
    // and later views are never searched.
    missingId: {
      id = R.id.chef_first_list_item_img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.chef_first_list_item_line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.chef_first_list_item_line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.chef_first_list_item_line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.chef_first_list_item_ll;
      RelativeLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // itemLayout needs no lookup because it is the root itself, so a root of another type fails
      // here with a ClassCastException rather than the missing-view error.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.chef_first_list_item_tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.chef_first_list_item_view;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.chef_first_list_item_view2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.chef_first_list_month;
      LinearLayout month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.chef_first_list_year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      return new ChefFirstListItemBinding((LinearLayout) rootView, img, line1, line2, line3, ll,
          itemLayout, tv, divider1, divider2, month, year);
    }
    // Turns the numeric id left at the break into its resource name; if every view up to
    // chef_first_list_month exists but chef_first_list_year does not, the message names
    // chef_first_list_year.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
