/*
 * Binds the item_community_rlv_layout_follow_user layout. Three included sections, bottom, header
 * and top, are wrapped in their own bindings, and the other fields are layouts and text views
 * found by ID under the root. Callers get here either through inflate, which delegates to bind, or
 * by calling bind on an existing tree. In both cases bind checks the IDs one at a time in the
 * order written and throws a NullPointerException naming the first missing one. contentLayout is
 * never looked up: it is the root LinearLayout itself, so it and getRoot return the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class FollowUserItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included bottom section; its views are reached through this object,
   * not as fields of this class.
   */
  @NonNull
  public final BottomLayoutBinding bottomLayout;

  @NonNull
  public final ClHeaderBinding headerLayout;

  @NonNull
  public final ConstraintLayout commentAreaLayout;

  @NonNull
  public final LinearLayout comment1Layout;

  @NonNull
  public final LinearLayout comment2Layout;

  /**
   * The same object as rootView, exposed as a public field while rootView stays private behind
   * getRoot.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout publishContentLayout;

  @NonNull
  public final LinearLayout publishTextLayout;

  @NonNull
  public final TopLayoutBinding topLayout;

  @NonNull
  public final TextView comment1Publisher;

  @NonNull
  public final TextView comment2Publisher;

  @NonNull
  public final TextView concentrationTitle;

  @NonNull
  public final TextView dutyText;

  @NonNull
  public final TextView officialTitle;

  @NonNull
  public final TextView publishContentDesc;

  @NonNull
  public final TextView publishContentTitle;

  @NonNull
  public final TextView whatSaySomething;

  private FollowUserItemBinding(@NonNull LinearLayout rootView,
      @NonNull BottomLayoutBinding bottomLayout, @NonNull ClHeaderBinding headerLayout,
      @NonNull ConstraintLayout commentAreaLayout, @NonNull LinearLayout comment1Layout,
      @NonNull LinearLayout comment2Layout, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout publishContentLayout, @NonNull LinearLayout publishTextLayout,
      @NonNull TopLayoutBinding topLayout, @NonNull TextView comment1Publisher,
      @NonNull TextView comment2Publisher, @NonNull TextView concentrationTitle,
      @NonNull TextView dutyText, @NonNull TextView officialTitle,
      @NonNull TextView publishContentDesc, @NonNull TextView publishContentTitle,
      @NonNull TextView whatSaySomething) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.headerLayout = headerLayout;
    this.commentAreaLayout = commentAreaLayout;
    this.comment1Layout = comment1Layout;
    this.comment2Layout = comment2Layout;
    this.contentLayout = contentLayout;
    this.publishContentLayout = publishContentLayout;
    this.publishTextLayout = publishTextLayout;
    this.topLayout = topLayout;
    this.comment1Publisher = comment1Publisher;
    this.comment2Publisher = comment2Publisher;
    this.concentrationTitle = concentrationTitle;
    this.dutyText = dutyText;
    this.officialTitle = officialTitle;
    this.publishContentDesc = publishContentDesc;
    this.publishContentTitle = publishContentTitle;
    this.whatSaySomething = whatSaySomething;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the inflated root's layout parameters but is not attached to
    // here; attaching happens only through the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_community_rlv_layout_follow_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowUserItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every check below either continues or breaks to the end of this block, and the return inside
    // it is the only way to skip the throw. Reaching the code after the block therefore means a
    // lookup failed and id holds that lookup's ID.
    missingId: {
      id = R.id.bottom_layout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The included bottom layout is bound as soon as it is found, before the later lookups, so a
      // missing ID further down still throws after this nested binding has been built.
      BottomLayoutBinding binding_bottomLayout = BottomLayoutBinding.bind(bottomLayout);

      id = R.id.cl_header;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      ClHeaderBinding binding_headerLayout = ClHeaderBinding.bind(headerLayout);

      id = R.id.constlayout_comment_area;
      ConstraintLayout commentAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentAreaLayout == null) {
        break missingId;
      }

      id = R.id.ll_comment1;
      LinearLayout comment1Layout = ViewBindings.findChildViewById(rootView, id);
      if (comment1Layout == null) {
        break missingId;
      }

      id = R.id.ll_comment2;
      LinearLayout comment2Layout = ViewBindings.findChildViewById(rootView, id);
      if (comment2Layout == null) {
        break missingId;
      }

      // This is the root itself, so no ID lookup is needed; this step cannot fail and leaves id
      // unchanged.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.ll_publish_content;
      LinearLayout publishContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (publishContentLayout == null) {
        break missingId;
      }

      id = R.id.ll_publish_content_text_area;
      LinearLayout publishTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (publishTextLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      TopLayoutBinding binding_topLayout = TopLayoutBinding.bind(topLayout);

      // Field names and layout IDs differ here, for example comment1Publisher against
      // tv_comment1_pulisher; lookup goes only by the R.id constant, so renaming the field does
      // not affect it.
      id = R.id.tv_comment1_pulisher;
      TextView comment1Publisher = ViewBindings.findChildViewById(rootView, id);
      if (comment1Publisher == null) {
        break missingId;
      }

      id = R.id.tv_comment2_pulisher;
      TextView comment2Publisher = ViewBindings.findChildViewById(rootView, id);
      if (comment2Publisher == null) {
        break missingId;
      }

      id = R.id.tv_concentration_title;
      TextView concentrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (concentrationTitle == null) {
        break missingId;
      }

      id = R.id.tv_duty;
      TextView dutyText = ViewBindings.findChildViewById(rootView, id);
      if (dutyText == null) {
        break missingId;
      }

      id = R.id.tv_official_title;
      TextView officialTitle = ViewBindings.findChildViewById(rootView, id);
      if (officialTitle == null) {
        break missingId;
      }

      id = R.id.tv_publish_content_desc;
      TextView publishContentDesc = ViewBindings.findChildViewById(rootView, id);
      if (publishContentDesc == null) {
        break missingId;
      }

      id = R.id.tv_publish_content_title;
      TextView publishContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (publishContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_what_say_something;
      TextView whatSaySomething = ViewBindings.findChildViewById(rootView, id);
      if (whatSaySomething == null) {
        break missingId;
      }

      // Argument order must follow the private constructor's parameter list exactly. Several
      // neighbours share a type, with five LinearLayouts and eight TextViews in a row, so a swap
      // would still compile and cross-wire the fields.
      return new FollowUserItemBinding((LinearLayout) rootView, binding_bottomLayout,
          binding_headerLayout, commentAreaLayout, comment1Layout, comment2Layout, contentLayout,
          publishContentLayout, publishTextLayout, binding_topLayout, comment1Publisher,
          comment2Publisher, concentrationTitle, dutyText, officialTitle, publishContentDesc,
          publishContentTitle, whatSaySomething);
    }
    // getResourceName turns the int ID into a package:type/entry string, so a missing top_layout
    // yields a message ending in id/top_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
