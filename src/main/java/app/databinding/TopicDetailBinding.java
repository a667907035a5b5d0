/*
 * Exposes the 21 required pieces of a detail screen rooted in a FrameLayout: images, buttons and
 * layouts of a bottom container, paired plain and animation variants of the collect and zan
 * controls, a DWebView, and three included layouts wrapped in their own bindings. The inflate
 * overloads build the tree and pass its root to bind, which resolves the ids in declared order,
 * wrapping each included layout as soon as it is found. Either every reference is filled or a
 * NullPointerException names the first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;

import com.android.dsbridge.DWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TopicDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ImageView topicBackImage;

  @NonNull
  public final RelativeLayout bottomContainer;

  @NonNull
  public final Button commentButton;

  /**
   * collectButton, zanButton and their animation counterparts come from ids iv_collect, iv_zan,
   * iv_collect_animation and iv_zan_animation; all four are typed as Button, so bind needs Button
   * instances under those ids.
   */
  @NonNull
  public final Button collectButton;

  @NonNull
  public final Button collectAnimationButton;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final Button zanButton;

  @NonNull
  public final Button zanAnimationButton;

  /**
   * Filled from id rl_collect_animation; the rl ids in this class resolve to LinearLayout except
   * rl_share, which is typed as RelativeLayout.
   */
  @NonNull
  public final LinearLayout collectAnimationLayout;

  @NonNull
  public final LinearLayout commentZanLayout;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final LinearLayout zanAnimationLayout;

  /**
   * The DWebView at topic_dwebview_id; bind only locates it and leaves any configuration or
   * loading to callers.
   */
  @NonNull
  public final DWebView topicWebView;

  /**
   * netErrorBinding, netLoadingBinding and titleBarBinding hold bindings for the included layouts
   * at topic_list_net_error, topic_list_net_loading and topic_list_title_id; the included root
   * views themselves are not stored.
   */
  @NonNull
  public final NetErrorBinding netErrorBinding;

  @NonNull
  public final AnimationMoreBinding netLoadingBinding;

  @NonNull
  public final HeadViewBinding titleBarBinding;

  @NonNull
  public final TextView collectText;

  @NonNull
  public final TextView zanCountText;

  @NonNull
  public final TextView zanPastText;

  /**
   * collectViewLayout and zanViewLayout come from ids view_collect and view_zan, separate from the
   * LinearLayouts found at rl_collect_animation and rl_zan_animation.
   */
  @NonNull
  public final LinearLayout collectViewLayout;

  @NonNull
  public final LinearLayout zanViewLayout;

  /**
   * Private and called only from bind, once every lookup has been checked non-null; it stores the
   * 22 references, root included, and does nothing else.
   */
  private TopicDetailBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView topicBackImage,
                             @NonNull RelativeLayout bottomContainer, @NonNull Button commentButton,
                             @NonNull Button collectButton, @NonNull Button collectAnimationButton,
                             @NonNull ImageView shareImage, @NonNull Button zanButton,
                             @NonNull Button zanAnimationButton,
                             @NonNull LinearLayout collectAnimationLayout,
                             @NonNull LinearLayout commentZanLayout,
                             @NonNull RelativeLayout shareLayout,
                             @NonNull LinearLayout zanAnimationLayout,
                             @NonNull DWebView topicWebView, @NonNull NetErrorBinding netErrorBinding,
                             @NonNull AnimationMoreBinding netLoadingBinding,
                             @NonNull HeadViewBinding titleBarBinding, @NonNull TextView collectText,
                             @NonNull TextView zanCountText, @NonNull TextView zanPastText,
                             @NonNull LinearLayout collectViewLayout,
                             @NonNull LinearLayout zanViewLayout) {
    this.rootLayout = rootLayout;
    this.topicBackImage = topicBackImage;
    this.bottomContainer = bottomContainer;
    this.commentButton = commentButton;
    this.collectButton = collectButton;
    this.collectAnimationButton = collectAnimationButton;
    this.shareImage = shareImage;
    this.zanButton = zanButton;
    this.zanAnimationButton = zanAnimationButton;
    this.collectAnimationLayout = collectAnimationLayout;
    this.commentZanLayout = commentZanLayout;
    this.shareLayout = shareLayout;
    this.zanAnimationLayout = zanAnimationLayout;
    this.topicWebView = topicWebView;
    this.netErrorBinding = netErrorBinding;
    this.netLoadingBinding = netLoadingBinding;
    this.titleBarBinding = titleBarBinding;
    this.collectText = collectText;
    this.zanCountText = zanCountText;
    this.zanPastText = zanPastText;
    this.collectViewLayout = collectViewLayout;
    this.zanViewLayout = zanViewLayout;
  }

  /**
   * Returns the FrameLayout passed to bind, typed narrower than the ViewBinding interface so
   * callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is then
   * called on it.
   */
  @NonNull
  public static TopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so the inflater returns the layout root that bind needs, not
    // the parent; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_topic_detials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // For example, if topic_dwebview_id is found but topic_list_net_error is not, the id is set to
    // topic_list_net_error when the break fires, and no included binding has been created yet.
    missingId: {
      id = R.id.Topic_detail_back_img;
      ImageView topicBackImage = ViewBindings.findChildViewById(rootView, id);
      if (topicBackImage == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      RelativeLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bt_comment;
      Button commentButton = ViewBindings.findChildViewById(rootView, id);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      Button collectButton = ViewBindings.findChildViewById(rootView, id);
      if (collectButton == null) {
        break missingId;
      }

      id = R.id.iv_collect_animation;
      Button collectAnimationButton = ViewBindings.findChildViewById(rootView, id);
      if (collectAnimationButton == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      Button zanButton = ViewBindings.findChildViewById(rootView, id);
      if (zanButton == null) {
        break missingId;
      }

      id = R.id.iv_zan_animation;
      Button zanAnimationButton = ViewBindings.findChildViewById(rootView, id);
      if (zanAnimationButton == null) {
        break missingId;
      }

      id = R.id.rl_collect_animation;
      LinearLayout collectAnimationLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectAnimationLayout == null) {
        break missingId;
      }

      id = R.id.rl_comment_zan;
      LinearLayout commentZanLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentZanLayout == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.rl_zan_animation;
      LinearLayout zanAnimationLayout = ViewBindings.findChildViewById(rootView, id);
      if (zanAnimationLayout == null) {
        break missingId;
      }

      id = R.id.topic_dwebview_id;
      DWebView topicWebView = ViewBindings.findChildViewById(rootView, id);
      if (topicWebView == null) {
        break missingId;
      }

      id = R.id.topic_list_net_error;
      View topicListNetError = ViewBindings.findChildViewById(rootView, id);
      if (topicListNetError == null) {
        break missingId;
      }
      // Each included layout is wrapped right after its own lookup, so NetErrorBinding.bind runs
      // before the loading and title views are searched for.
      NetErrorBinding binding_topicListNetError = NetErrorBinding.bind(topicListNetError);

      id = R.id.topic_list_net_loading;
      View topicListNetLoading = ViewBindings.findChildViewById(rootView, id);
      if (topicListNetLoading == null) {
        break missingId;
      }
      // The view at topic_list_net_loading becomes netLoadingBinding, of type
      // AnimationMoreBinding; the field, id and type names differ, so match them through this
      // call.
      AnimationMoreBinding binding_topicListNetLoading = AnimationMoreBinding.bind(topicListNetLoading);

      id = R.id.topic_list_title_id;
      View topicListTitleId = ViewBindings.findChildViewById(rootView, id);
      if (topicListTitleId == null) {
        break missingId;
      }
      // The view at topic_list_title_id becomes titleBarBinding, wrapped by the same
      // HeadViewBinding type that MineCreateBinding uses for its header.
      HeadViewBinding binding_topicListTitleId = HeadViewBinding.bind(topicListTitleId);

      id = R.id.tv_collect;
      TextView collectText = ViewBindings.findChildViewById(rootView, id);
      if (collectText == null) {
        break missingId;
      }

      id = R.id.tv_count_zan;
      TextView zanCountText = ViewBindings.findChildViewById(rootView, id);
      if (zanCountText == null) {
        break missingId;
      }

      id = R.id.tv_zan_past;
      TextView zanPastText = ViewBindings.findChildViewById(rootView, id);
      if (zanPastText == null) {
        break missingId;
      }

      id = R.id.view_collect;
      LinearLayout collectViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectViewLayout == null) {
        break missingId;
      }

      id = R.id.view_zan;
      LinearLayout zanViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (zanViewLayout == null) {
        break missingId;
      }

      // Reached only after all 21 lookups succeeded; the included bindings, not their root views,
      // go into their constructor positions, and the root must be a FrameLayout for this cast.
      return new TopicDetailBinding((FrameLayout) rootView, topicBackImage, bottomContainer,
          commentButton, collectButton, collectAnimationButton, shareImage, zanButton,
          zanAnimationButton, collectAnimationLayout, commentZanLayout, shareLayout,
          zanAnimationLayout, topicWebView, binding_topicListNetError, binding_topicListNetLoading,
          binding_topicListTitleId, collectText, zanCountText, zanPastText, collectViewLayout,
          zanViewLayout);
    }
    // Only an absent view reaches here; a view of the wrong type fails earlier with
    // ClassCastException at its assignment, and getResourceName turns the id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
