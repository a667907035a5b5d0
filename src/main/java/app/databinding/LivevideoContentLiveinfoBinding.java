/*
 * Gives typed access to the views of the live-info content layout, whose root is a LinearLayout.
 * The inflate overloads create the layout, optionally add it to a parent and pass the new root to
 * bind. bind treats the root itself as the content layout, then looks up nine child views by ID in
 * a fixed order. It throws on the first view that is absent and otherwise returns a binding
 * holding every reference. The private constructor is reached only from bind, so a returned
 * binding has no null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirovan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LivevideoContentLiveinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final RelativeLayout tagView;

  @NonNull
  public final LinearLayout topSignup;

  @NonNull
  public final TextView topSignupTxt;

  @NonNull
  public final TextView topState;

  @NonNull
  public final TextView topTimeDate;

  @NonNull
  public final TextView topTimeVideoLength;

  @NonNull
  public final LinearLayout headContainer;

  private LivevideoContentLiveinfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView tvInfoTitle, @NonNull TextView tvLabel,
      @NonNull RelativeLayout tagView, @NonNull LinearLayout topSignup,
      @NonNull TextView topSignupTxt, @NonNull TextView topState, @NonNull TextView topTimeDate,
      @NonNull TextView topTimeVideoLength, @NonNull LinearLayout headContainer) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tvInfoTitle = tvInfoTitle;
    this.tvLabel = tvLabel;
    this.tagView = tagView;
    this.topSignup = topSignup;
    this.topSignupTxt = topSignupTxt;
    this.topState = topState;
    this.topTimeDate = topTimeDate;
    this.topTimeVideoLength = topTimeVideoLength;
    this.headContainer = headContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivevideoContentLiveinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a parent and is not
    // attached anywhere. The caller has to add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivevideoContentLiveinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. Passing parent still lets the inflater build layout parameters
    // that suit it, and attaching is done separately so that the new root, not the parent, is what
    // gets bound.
    View root = inflater.inflate(R.layout.livevideo_content_liveinfo, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivevideoContentLiveinfoBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so the error after the labelled block can report
    // which view was missing.
    int id;
    missingId: {
      // The root has to be a LinearLayout. Any other type throws ClassCastException here, before
      // any lookup runs.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.livevideo_content_info_title;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.livevideo_content_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.livevideo_content_tagview;
      RelativeLayout tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.livevideo_content_top_signup;
      LinearLayout topSignup = ViewBindings.findChildViewById(rootView, id);
      if (topSignup == null) {
        break missingId;
      }

      id = R.id.livevideo_content_top_signup_txt;
      TextView topSignupTxt = ViewBindings.findChildViewById(rootView, id);
      if (topSignupTxt == null) {
        break missingId;
      }

      id = R.id.livevideo_content_top_state;
      TextView topState = ViewBindings.findChildViewById(rootView, id);
      if (topState == null) {
        break missingId;
      }

      id = R.id.livevideo_content_top_time_date;
      TextView topTimeDate = ViewBindings.findChildViewById(rootView, id);
      if (topTimeDate == null) {
        break missingId;
      }

      id = R.id.livevideo_content_top_time_videolength;
      TextView topTimeVideoLength = ViewBindings.findChildViewById(rootView, id);
      if (topTimeVideoLength == null) {
        break missingId;
      }

      id = R.id.ll_head_container;
      LinearLayout headContainer = ViewBindings.findChildViewById(rootView, id);
      if (headContainer == null) {
        break missingId;
      }

      return new LivevideoContentLiveinfoBinding((LinearLayout) rootView, contentLayout, tvInfoTitle,
          tvLabel, tagView, topSignup, topSignupTxt, topState, topTimeDate, topTimeVideoLength,
          headContainer);
    }
    // Reached only through a break. For example, when ll_head_container is absent after the other
    // eight were found, id still holds that ID and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
