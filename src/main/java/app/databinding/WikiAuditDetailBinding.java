/*
 * Binds the activity_wiki_audit_detail layout, a LinearLayout, to twelve fields: three nested
 * bindings for included layouts (error, header and loading), a CircleImageView and eight
 * TextViews. inflate builds the tree and passes it to bind. bind checks each include's root before
 * delegating to that include's own bind, then looks up the plain views. It constructs the instance
 * only once every step has succeeded.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.CircleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WikiAuditDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Holds a binding object built by NetErrorBinding.bind from the include's root, rather than the
   * view itself.
   */
  @NonNull
  public final NetErrorBinding errorNet;

  @NonNull
  public final HeadViewBinding headView;

  /**
   * Typed as the app's custom CircleImageView, so the view under iv_head_pic must be that class
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final CircleImageView ivHeadPic;

  @NonNull
  public final AnimationMoreBinding loading;

  @NonNull
  public final TextView tvAddType;

  @NonNull
  public final TextView tvBelongTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvSubmitTime;

  @NonNull
  public final TextView tvUserName;

  private WikiAuditDetailBinding(@NonNull LinearLayout root, @NonNull NetErrorBinding errorNet,
      @NonNull HeadViewBinding headView, @NonNull CircleImageView ivHeadPic,
      @NonNull AnimationMoreBinding loading, @NonNull TextView tvAddType,
      @NonNull TextView tvBelongTitle, @NonNull TextView tvContent, @NonNull TextView tvName,
      @NonNull TextView tvPass, @NonNull TextView tvRefuse, @NonNull TextView tvSubmitTime,
      @NonNull TextView tvUserName) {
    this.root = root;
    this.errorNet = errorNet;
    this.headView = headView;
    this.ivHeadPic = ivHeadPic;
    this.loading = loading;
    this.tvAddType = tvAddType;
    this.tvBelongTitle = tvBelongTitle;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvPass = tvPass;
    this.tvRefuse = tvRefuse;
    this.tvSubmitTime = tvSubmitTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WikiAuditDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WikiAuditDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens below and needs a
    // non-null parent when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_wiki_audit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WikiAuditDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Include roots are fetched as plain Views first, so a missing include is reported by its
      // own ID before any nested bind runs.
      View errorNetView = ViewBindings.findChildViewById(rootView, R.id.error_net);
      if (errorNetView == null) {
        id = R.id.error_net;
        break missingId;
      }
      // Runs before the remaining lookups, so a failure raised inside NetErrorBinding.bind
      // surfaces ahead of any view missing later in this layout.
      NetErrorBinding errorNet = NetErrorBinding.bind(errorNetView);

      View headViewView = ViewBindings.findChildViewById(rootView, R.id.head_view);
      if (headViewView == null) {
        id = R.id.head_view;
        break missingId;
      }
      HeadViewBinding headView = HeadViewBinding.bind(headViewView);

      CircleImageView ivHeadPic = ViewBindings.findChildViewById(rootView, R.id.iv_head_pic);
      if (ivHeadPic == null) {
        id = R.id.iv_head_pic;
        break missingId;
      }

      // The loading include follows the same two-step pattern as error_net and head_view, with
      // AnimationMoreBinding doing the inner binding.
      View loadingView = ViewBindings.findChildViewById(rootView, R.id.loading);
      if (loadingView == null) {
        id = R.id.loading;
        break missingId;
      }
      AnimationMoreBinding loading = AnimationMoreBinding.bind(loadingView);

      TextView tvAddType = ViewBindings.findChildViewById(rootView, R.id.tv_add_type);
      if (tvAddType == null) {
        id = R.id.tv_add_type;
        break missingId;
      }

      TextView tvBelongTitle = ViewBindings.findChildViewById(rootView, R.id.tv_belong_title);
      if (tvBelongTitle == null) {
        id = R.id.tv_belong_title;
        break missingId;
      }

      TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (tvContent == null) {
        id = R.id.tv_content;
        break missingId;
      }

      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      // tv_pass and tv_refuse are bound as plain TextViews. bind attaches no listeners, so any
      // click handling on them is set up elsewhere through these fields.
      TextView tvPass = ViewBindings.findChildViewById(rootView, R.id.tv_pass);
      if (tvPass == null) {
        id = R.id.tv_pass;
        break missingId;
      }

      TextView tvRefuse = ViewBindings.findChildViewById(rootView, R.id.tv_refuse);
      if (tvRefuse == null) {
        id = R.id.tv_refuse;
        break missingId;
      }

      TextView tvSubmitTime = ViewBindings.findChildViewById(rootView, R.id.tv_submit_time);
      if (tvSubmitTime == null) {
        id = R.id.tv_submit_time;
        break missingId;
      }

      TextView tvUserName = ViewBindings.findChildViewById(rootView, R.id.tv_user_name);
      if (tvUserName == null) {
        id = R.id.tv_user_name;
        break missingId;
      }

      // Argument order must match the constructor. The eight TextViews are adjacent and share one
      // type, so swapping two would compile and silently mislabel them.
      return new WikiAuditDetailBinding((LinearLayout) rootView, errorNet, headView, ivHeadPic,
          loading, tvAddType, tvBelongTitle, tvContent, tvName, tvPass, tvRefuse, tvSubmitTime,
          tvUserName);
    }
    // Reached only through a break, with id holding the first absent child; getResourceName
    // converts it to the package-qualified name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
