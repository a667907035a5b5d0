/*
 * Binds R.layout.activity_seting_feedback under its RelativeLayout root: two text views, two
 * EditText inputs and an included view. The included view is not stored as a raw View but wrapped
 * by HeadViewBinding.bind, so callers reach its contents through feedInclude. inflate and bind
 * follow the same path, and a missing ID aborts with a NullPointerException that names it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.com.brirovan.R;

/**
 * 意见反馈
 *
 */

public final class SetingFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView feedWeichat1;

  @NonNull
  public final TextView feedWeichat2;

  /**
   * This field is not a View; it holds the binding built from the view with ID R.id.feed_include.
   */
  @NonNull
  public final HeadViewBinding feedInclude;

  @NonNull
  public final EditText contactInput;

  @NonNull
  public final EditText contentInput;

  private SetingFeedbackBinding(@NonNull RelativeLayout rootView, @NonNull TextView feedWeichat1,
      @NonNull TextView feedWeichat2, @NonNull HeadViewBinding feedInclude,
      @NonNull EditText contactInput, @NonNull EditText contentInput) {
    this.rootView = rootView;
    this.feedWeichat1 = feedWeichat1;
    this.feedWeichat2 = feedWeichat2;
    this.feedInclude = feedInclude;
    this.contactInput = contactInput;
    this.contentInput = contentInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetingFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetingFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, and that case requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_seting_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetingFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feed_back_weichat1;
      TextView feedWeichat1 = ViewBindings.findChildViewById(rootView, id);
      if (feedWeichat1 == null) {
        break missingId;
      }

      id = R.id.feed_back_weichat2;
      TextView feedWeichat2 = ViewBindings.findChildViewById(rootView, id);
      if (feedWeichat2 == null) {
        break missingId;
      }

      id = R.id.feed_include;
      // Looked up as a plain View because only its presence is checked here; its contents are
      // resolved by the nested binding.
      View feedInclude = ViewBindings.findChildViewById(rootView, id);
      if (feedInclude == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so the include is bound even if a later EditText
      // turns out to be missing and the call then throws.
      HeadViewBinding binding_feedInclude = HeadViewBinding.bind(feedInclude);

      id = R.id.seting_feed_contact;
      EditText contactInput = ViewBindings.findChildViewById(rootView, id);
      if (contactInput == null) {
        break missingId;
      }

      id = R.id.seting_feed_content;
      EditText contentInput = ViewBindings.findChildViewById(rootView, id);
      if (contentInput == null) {
        break missingId;
      }

      // feedInclude receives the nested binding, not the found view. Arguments follow the
      // constructor's parameter order.
      return new SetingFeedbackBinding((RelativeLayout) rootView, feedWeichat1, feedWeichat2,
          binding_feedInclude, contactInput, contentInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
