/*
 * Wraps the change-name layout so callers reach its six required children through typed final
 * fields instead of repeated lookups. One of these children is an included header, which is held
 * through its own binding. Both inflate overloads end in bind, and callers can also call bind on a
 * tree they already have. Only bind calls the constructor, after each lookup has returned
 * non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMyEditorChangeNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout createCompanyLayout;

  /**
   * Holds the binding built from the included header view, not the raw view, so callers reach the
   * header's children through it.
   */
  @NonNull
  public final HeadViewBinding headerBinding;

  @NonNull
  public final TextView notifyText;

  @NonNull
  public final EditText changeNameEdit;

  @NonNull
  public final RecyclerView recommendBrandList;

  @NonNull
  public final TextView titleText;

  private ActivityMyEditorChangeNameBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout createCompanyLayout, @NonNull HeadViewBinding headerBinding,
      @NonNull TextView notifyText, @NonNull EditText changeNameEdit,
      @NonNull RecyclerView recommendBrandList, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.createCompanyLayout = createCompanyLayout;
    this.headerBinding = headerBinding;
    this.notifyText = notifyText;
    this.changeNameEdit = changeNameEdit;
    this.recommendBrandList = recommendBrandList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving the caller to place getRoot() in a
   * hierarchy.
   */
  @NonNull
  public static ActivityMyEditorChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyEditorChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the inflater returns the new root itself; any attachment is done
    // by the addView below. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_my_editor_change_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyEditorChangeNameBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure exit. id is set before each lookup, so at a break it
    // still names the view that was absent. Example: if the linear layout is found but the header
    // id is not, id holds the header id and the exception names it.
    missingId: {
      id = R.id.ll_create_company;
      LinearLayout createCompanyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (createCompanyLayout == null) {
        break missingId;
      }

      id = R.id.myeditorchangename_head;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      HeadViewBinding binding_headerBinding = HeadViewBinding.bind(headerBinding);

      id = R.id.myeditorchangename_notify;
      TextView notifyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notifyText == null) {
        break missingId;
      }

      id = R.id.myeditorchangename_text;
      EditText changeNameEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (changeNameEdit == null) {
        break missingId;
      }

      id = R.id.rlv_recommend_brand;
      RecyclerView recommendBrandList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recommendBrandList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here even
      // when all six children were found.
      return new ActivityMyEditorChangeNameBinding((RelativeLayout) rootView, createCompanyLayout,
          binding_headerBinding, notifyText, changeNameEdit, recommendBrandList, titleText);
    }
    // Only the first missing view in lookup order is reported, by its resource name rather than
    // its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
