/*
 * Binds a popup notice layout whose RelativeLayout root has nine required children: title, name,
 * content, tip, register and delete texts, a circular header image, an icon and an inner
 * LinearLayout. inflate creates the tree and passes it to bind, which looks each id up in a set
 * order and then builds the binding. Unlike the children, the public layout field is not found by
 * id. It is the root itself, so it and getRoot() return one object.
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
import cn.com.brirovan.customview.CircleImageView;

/** View binding for the layout file pop_notify_three.xml. */
public final class PopNotifyThreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView popNotifyDelete;

  @NonNull
  public final TextView popNotifyThreeContent;

  /**
   * CircleImageView is a project view class. The view behind pop_notify_three_header must be of
   * that type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView popNotifyThreeHeader;

  @NonNull
  public final ImageView popNotifyThreeIcon;

  /**
   * A LinearLayout nested below the root, distinct from both rootView and layout.
   */
  @NonNull
  public final LinearLayout popNotifyThreeLl;

  @NonNull
  public final TextView popNotifyThreeName;

  @NonNull
  public final TextView popNotifyThreeRegister;

  @NonNull
  public final TextView popNotifyThreeTip;

  @NonNull
  public final TextView popNotifyThreeTitle;

  /**
   * The same instance as rootView; bind assigns both from the cast root.
   */
  @NonNull
  public final RelativeLayout layout;

  private PopNotifyThreeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView popNotifyDelete, @NonNull TextView popNotifyThreeContent,
      @NonNull CircleImageView popNotifyThreeHeader, @NonNull ImageView popNotifyThreeIcon,
      @NonNull LinearLayout popNotifyThreeLl, @NonNull TextView popNotifyThreeName,
      @NonNull TextView popNotifyThreeRegister, @NonNull TextView popNotifyThreeTip,
      @NonNull TextView popNotifyThreeTitle, @NonNull RelativeLayout layout) {
    this.rootView = rootView;
    this.popNotifyDelete = popNotifyDelete;
    this.popNotifyThreeContent = popNotifyThreeContent;
    this.popNotifyThreeHeader = popNotifyThreeHeader;
    this.popNotifyThreeIcon = popNotifyThreeIcon;
    this.popNotifyThreeLl = popNotifyThreeLl;
    this.popNotifyThreeName = popNotifyThreeName;
    this.popNotifyThreeRegister = popNotifyThreeRegister;
    this.popNotifyThreeTip = popNotifyThreeTip;
    this.popNotifyThreeTitle = popNotifyThreeTitle;
    this.layout = layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopNotifyThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: a null parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopNotifyThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because that would return the parent. addView does
    // the attaching afterwards, and bind still gets the popup root.
    View root = inflater.inflate(R.layout.pop_notify_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNotifyThreeBinding bind(@NonNull View rootView) {
    // Breaks out of the block when a required view is missing.
    int id;
    // Nine lookups run in order, and the first null stops the search. For example, if
    // pop_notify_three_icon is missing, pop_notify_three_ll and the later ids are never searched,
    // and the exception names the icon id.
    missingId: {
      id = R.id.pop_notify_delete;
      TextView popNotifyDelete = ViewBindings.findChildViewById(rootView, id);
      if (popNotifyDelete == null) {
        break missingId;
      }

      id = R.id.pop_notify_three_content;
      TextView popNotifyThreeContent = ViewBindings.findChildViewById(rootView, id);
      if (popNotifyThreeContent == null) {
        break missingId;
      }

      id = R.id.pop_notify_three_header;
      CircleImageView popNotifyThreeHeader = ViewBindings.findChildViewById(rootView, id);
      if (popNotifyThreeHeader == null) {
        break missingId;
      }

      id = R.id.pop_notify_three_icon;
      ImageView popNotifyThreeIcon = ViewBindings.findChildViewById(rootView, id);
      if (popNotifyThreeIcon == null) {
        break missingId;
      }

      id = R.id.pop_notify_three_ll;
      LinearLayout popNotifyThreeLl = ViewBindings.findChildViewById(rootView, id);
      if (popNotifyThreeLl == null) {
        break missingId;
      }

      id = R.id.pop_notify_three_name;
      TextView popNotifyThreeName = ViewBindings.findChildViewById(rootView, id);
      if (popNotifyThreeName == null) {
        break missingId;
      }

      id = R.id.pop_notify_three_register;
      TextView popNotifyThreeRegister = ViewBindings.findChildViewById(rootView, id);
      if (popNotifyThreeRegister == null) {
        break missingId;
      }

      id = R.id.pop_notify_three_tip;
      TextView popNotifyThreeTip = ViewBindings.findChildViewById(rootView, id);
      if (popNotifyThreeTip == null) {
        break missingId;
      }

      id = R.id.pop_notify_three_title;
      TextView popNotifyThreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (popNotifyThreeTitle == null) {
        break missingId;
      }

      // This cast comes after every lookup, so a missing child is reported before a wrong root
      // type. A non-RelativeLayout root that has all nine children fails here with
      // ClassCastException.
      RelativeLayout layout = (RelativeLayout) rootView;

      // The root is passed twice, once as rootView and once as layout, which keeps those two
      // fields identical.
      return new PopNotifyThreeBinding((RelativeLayout) rootView, popNotifyDelete,
          popNotifyThreeContent, popNotifyThreeHeader, popNotifyThreeIcon, popNotifyThreeLl,
          popNotifyThreeName, popNotifyThreeRegister, popNotifyThreeTip, popNotifyThreeTitle,
          layout);
    }
    // Turns the id left over from the failed lookup into its resource name, so the message points
    // at the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
