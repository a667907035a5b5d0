/*
 * Binds a list item layout whose root is a LinearLayout holding an image, four text views and four
 * plain views. Both inflate overloads end in bind, which walks the ids in a fixed order. It stops
 * at the first id that is absent and throws a NullPointerException that names it. The root is
 * exposed twice, through getRoot and as container, and both are the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;

/**
 * Fields are final and set only in the private constructor, so a binding reflects the views that
 * were present when bind ran.
 */
public final class CommunityAttentionEventItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Same object as root; it is not looked up by id but taken from the root view cast in bind.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final NiceImageView nivEvent;

  @NonNull
  public final TextView tvEventTitle;

  @NonNull
  public final TextView tvJoinNum;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewBottom1;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTop;

  private CommunityAttentionEventItemBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout container, @NonNull NiceImageView nivEvent,
      @NonNull TextView tvEventTitle, @NonNull TextView tvJoinNum, @NonNull TextView tvState,
      @NonNull TextView tvTime, @NonNull View viewBottom, @NonNull View viewBottom1,
      @NonNull View viewLine, @NonNull View viewTop) {
    this.root = root;
    this.container = container;
    this.nivEvent = nivEvent;
    this.tvEventTitle = tvEventTitle;
    this.tvJoinNum = tvJoinNum;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.viewBottom = viewBottom;
    this.viewBottom1 = viewBottom1;
    this.viewLine = viewLine;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommunityAttentionEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityAttentionEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false applies the parent's layout parameters
    // and leaves attachment to the flag below.
    View root = inflater.inflate(R.layout.item_community_attention_event1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityAttentionEventItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when every child exists.
      LinearLayout container = (LinearLayout) rootView;

      // Lookups run in this order and the first absent view decides the message, so if both
      // tv_state and view_top are missing, only tv_state is reported.
      id = R.id.niv_event;
      NiceImageView nivEvent = ViewBindings.findChildViewById(rootView, id);
      if (nivEvent == null) {
        break missingId;
      }

      id = R.id.tv_event_title;
      TextView tvEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTitle == null) {
        break missingId;
      }

      id = R.id.tv_join_num;
      TextView tvJoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinNum == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_bottom1;
      View viewBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom1 == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The second cast repeats the first on the same object, so root and container refer to one
      // view.
      return new CommunityAttentionEventItemBinding((LinearLayout) rootView, container, nivEvent,
          tvEventTitle, tvJoinNum, tvState, tvTime, viewBottom, viewBottom1, viewLine, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
