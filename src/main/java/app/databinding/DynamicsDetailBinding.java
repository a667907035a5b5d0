/*
 * Gives typed access to the views of the activity_dynamics_detail layout, three of which are
 * included sub-layouts stored as their own binding objects rather than as raw views. inflate
 * builds the tree and passes its root to bind. bind looks up thirty-four children by id in a fixed
 * order and throws on the first one absent. It wraps the three included views as it goes, then
 * hands all results to the private constructor. The root must be a RelativeLayout, which is
 * checked only by the cast at the end of bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.ObservableScrollView;

/**
 * Instances come only from bind, so every field of a live instance is non-null; all fields are
 * final and never reassigned.
 */
public final class DynamicsDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btComment;

  /**
   * Holds the binding that NetErrorBinding.bind built from the view found at erro_net, not that
   * view itself.
   */
  @NonNull
  public final NetErrorBinding erroNet;

  @NonNull
  public final FrameLayout framelayoutContainer;

  /**
   * Holds the AnimationMoreBinding built from the view found at include; the raw view is not kept.
   */
  @NonNull
  public final AnimationMoreBinding include;

  /**
   * Holds the DynamicsDetailCommentItemBinding built from the view found at include_detail.
   */
  @NonNull
  public final DynamicsDetailCommentItemBinding includeDetail;

  /**
   * Despite its name this is a plain RelativeLayout, looked up directly and not wrapped in a
   * binding.
   */
  @NonNull
  public final RelativeLayout includeTitle;

  /**
   * Typed as Button although its neighbours ivErrorData and ivShare are ImageView; the declared
   * types decide the casts applied in bind.
   */
  @NonNull
  public final Button ivCollect;

  @NonNull
  public final Button ivCollectAnimation;

  @NonNull
  public final ImageView ivErrorData;

  @NonNull
  public final ImageView ivFormyselfAc;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final Button ivZan;

  @NonNull
  public final Button ivZanAnimation;

  @NonNull
  public final ImageView noDataTopicClose;

  @NonNull
  public final TextView noDataTvBack;

  @NonNull
  public final RelativeLayout reBottom;

  @NonNull
  public final RelativeLayout reNoData;

  @NonNull
  public final RelativeLayout reNoDataLl;

  @NonNull
  public final LinearLayout rlCollectAnimation;

  @NonNull
  public final LinearLayout rlCommentZan;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final LinearLayout rlZanAnimation;

  /**
   * Typed as the app's ObservableScrollView, so the view at scro_observer must be of that class or
   * the assignment in bind fails.
   */
  @NonNull
  public final ObservableScrollView scroObserver;

  @NonNull
  public final ImageView topicClose;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvCollectAnimation;

  @NonNull
  public final TextView tvCountZan;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZanAnimation;

  @NonNull
  public final TextView tvZanPast;

  /**
   * Declared as plain View, so a view of any class with the id view_blank3 is accepted.
   */
  @NonNull
  public final View viewBlank3;

  @NonNull
  public final LinearLayout viewCollect;

  @NonNull
  public final LinearLayout viewZan;

  /**
   * Only stores its arguments; being private it cannot be reached without the checks in bind, and
   * its parameter order must match the call there.
   */
  private DynamicsDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button btComment,
      @NonNull NetErrorBinding erroNet, @NonNull FrameLayout framelayoutContainer,
      @NonNull AnimationMoreBinding include, @NonNull DynamicsDetailCommentItemBinding includeDetail,
      @NonNull RelativeLayout includeTitle, @NonNull Button ivCollect,
      @NonNull Button ivCollectAnimation, @NonNull ImageView ivErrorData,
      @NonNull ImageView ivFormyselfAc, @NonNull ImageView ivShare, @NonNull Button ivZan,
      @NonNull Button ivZanAnimation, @NonNull ImageView noDataTopicClose,
      @NonNull TextView noDataTvBack, @NonNull RelativeLayout reBottom,
      @NonNull RelativeLayout reNoData, @NonNull RelativeLayout reNoDataLl,
      @NonNull LinearLayout rlCollectAnimation, @NonNull LinearLayout rlCommentZan,
      @NonNull RelativeLayout rlShare, @NonNull LinearLayout rlZanAnimation,
      @NonNull ObservableScrollView scroObserver, @NonNull ImageView topicClose,
      @NonNull TextView tvBack, @NonNull TextView tvCollect, @NonNull TextView tvCollectAnimation,
      @NonNull TextView tvCountZan, @NonNull TextView tvTitle, @NonNull TextView tvZanAnimation,
      @NonNull TextView tvZanPast, @NonNull View viewBlank3, @NonNull LinearLayout viewCollect,
      @NonNull LinearLayout viewZan) {
    this.rootView = rootView;
    this.btComment = btComment;
    this.erroNet = erroNet;
    this.framelayoutContainer = framelayoutContainer;
    this.include = include;
    this.includeDetail = includeDetail;
    this.includeTitle = includeTitle;
    this.ivCollect = ivCollect;
    this.ivCollectAnimation = ivCollectAnimation;
    this.ivErrorData = ivErrorData;
    this.ivFormyselfAc = ivFormyselfAc;
    this.ivShare = ivShare;
    this.ivZan = ivZan;
    this.ivZanAnimation = ivZanAnimation;
    this.noDataTopicClose = noDataTopicClose;
    this.noDataTvBack = noDataTvBack;
    this.reBottom = reBottom;
    this.reNoData = reNoData;
    this.reNoDataLl = reNoDataLl;
    this.rlCollectAnimation = rlCollectAnimation;
    this.rlCommentZan = rlCommentZan;
    this.rlShare = rlShare;
    this.rlZanAnimation = rlZanAnimation;
    this.scroObserver = scroObserver;
    this.topicClose = topicClose;
    this.tvBack = tvBack;
    this.tvCollect = tvCollect;
    this.tvCollectAnimation = tvCollectAnimation;
    this.tvCountZan = tvCountZan;
    this.tvTitle = tvTitle;
    this.tvZanAnimation = tvZanAnimation;
    this.tvZanPast = tvZanPast;
    this.viewBlank3 = viewBlank3;
    this.viewCollect = viewCollect;
    this.viewZan = viewZan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for building the root's layout params; attaching is done by hand
    // below so it happens at most once.
    View root = inflater.inflate(R.layout.activity_dynamics_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since it is dereferenced here.
      parent.addView(root);
    }
    // Bind runs after attachment, so a missing child throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static DynamicsDetailBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's
    // identifier; reaching the return means all thirty-four lookups succeeded.
    missingId: {
      id = R.id.bt_comment;
      Button btComment = ViewBindings.findChildViewById(rootView, id);
      if (btComment == null) {
        break missingId;
      }

      // Included layouts are fetched as plain View, since only their presence is checked here;
      // typed access comes from the nested binding.
      id = R.id.erro_net;
      View erroNet = ViewBindings.findChildViewById(rootView, id);
      if (erroNet == null) {
        break missingId;
      }
      // Built as soon as its view is found, so any exception from NetErrorBinding.bind propagates
      // before the remaining lookups run and bypasses the missing-id message below.
      NetErrorBinding binding_erroNet = NetErrorBinding.bind(erroNet);

      id = R.id.framelayout_container;
      FrameLayout framelayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutContainer == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Same pattern as erroNet: only the wrapper is passed on to the constructor.
      AnimationMoreBinding binding_include = AnimationMoreBinding.bind(include);

      id = R.id.include_detail;
      View includeDetail = ViewBindings.findChildViewById(rootView, id);
      if (includeDetail == null) {
        break missingId;
      }
      // Last of the three wrapped includes; every later lookup yields a plain view.
      DynamicsDetailCommentItemBinding binding_includeDetail = DynamicsDetailCommentItemBinding.bind(includeDetail);

      id = R.id.include_title;
      RelativeLayout includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      // findChildViewById returns whatever type the variable declares, so if the view at
      // iv_collect is not a Button the assignment throws ClassCastException rather than taking the
      // missing-view path.
      Button ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_collect_animation;
      Button ivCollectAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectAnimation == null) {
        break missingId;
      }

      id = R.id.iv_error_data;
      ImageView ivErrorData = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorData == null) {
        break missingId;
      }

      id = R.id.iv_formyself_ac;
      ImageView ivFormyselfAc = ViewBindings.findChildViewById(rootView, id);
      if (ivFormyselfAc == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      Button ivZan = ViewBindings.findChildViewById(rootView, id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.iv_zan_animation;
      Button ivZanAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivZanAnimation == null) {
        break missingId;
      }

      id = R.id.no_data_topic_close;
      ImageView noDataTopicClose = ViewBindings.findChildViewById(rootView, id);
      if (noDataTopicClose == null) {
        break missingId;
      }

      id = R.id.no_data_tv_back;
      TextView noDataTvBack = ViewBindings.findChildViewById(rootView, id);
      if (noDataTvBack == null) {
        break missingId;
      }

      id = R.id.re_bottom;
      RelativeLayout reBottom = ViewBindings.findChildViewById(rootView, id);
      if (reBottom == null) {
        break missingId;
      }

      id = R.id.re_no_data;
      RelativeLayout reNoData = ViewBindings.findChildViewById(rootView, id);
      if (reNoData == null) {
        break missingId;
      }

      id = R.id.re_no_data_ll;
      RelativeLayout reNoDataLl = ViewBindings.findChildViewById(rootView, id);
      if (reNoDataLl == null) {
        break missingId;
      }

      id = R.id.rl_collect_animation;
      LinearLayout rlCollectAnimation = ViewBindings.findChildViewById(rootView, id);
      if (rlCollectAnimation == null) {
        break missingId;
      }

      id = R.id.rl_comment_zan;
      LinearLayout rlCommentZan = ViewBindings.findChildViewById(rootView, id);
      if (rlCommentZan == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rl_zan_animation;
      LinearLayout rlZanAnimation = ViewBindings.findChildViewById(rootView, id);
      if (rlZanAnimation == null) {
        break missingId;
      }

      id = R.id.scro_observer;
      // Same cast rule: a view of another class at scro_observer throws ClassCastException here,
      // not the NullPointerException below.
      ObservableScrollView scroObserver = ViewBindings.findChildViewById(rootView, id);
      if (scroObserver == null) {
        break missingId;
      }

      id = R.id.topic_close;
      ImageView topicClose = ViewBindings.findChildViewById(rootView, id);
      if (topicClose == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_collect_animation;
      TextView tvCollectAnimation = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectAnimation == null) {
        break missingId;
      }

      id = R.id.tv_count_zan;
      TextView tvCountZan = ViewBindings.findChildViewById(rootView, id);
      if (tvCountZan == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_zan_animation;
      TextView tvZanAnimation = ViewBindings.findChildViewById(rootView, id);
      if (tvZanAnimation == null) {
        break missingId;
      }

      id = R.id.tv_zan_past;
      TextView tvZanPast = ViewBindings.findChildViewById(rootView, id);
      if (tvZanPast == null) {
        break missingId;
      }

      id = R.id.view_blank3;
      View viewBlank3 = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank3 == null) {
        break missingId;
      }

      id = R.id.view_collect;
      LinearLayout viewCollect = ViewBindings.findChildViewById(rootView, id);
      if (viewCollect == null) {
        break missingId;
      }

      id = R.id.view_zan;
      LinearLayout viewZan = ViewBindings.findChildViewById(rootView, id);
      if (viewZan == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root that is not a RelativeLayout
      // throws ClassCastException. Arguments must follow the constructor order. Long runs of them
      // share a type, such as the TextView fields, so a swap would still compile but bind views to
      // the wrong fields.
      return new DynamicsDetailBinding((RelativeLayout) rootView, btComment, binding_erroNet,
          framelayoutContainer, binding_include, binding_includeDetail, includeTitle, ivCollect,
          ivCollectAnimation, ivErrorData, ivFormyselfAc, ivShare, ivZan, ivZanAnimation,
          noDataTopicClose, noDataTvBack, reBottom, reNoData, reNoDataLl, rlCollectAnimation,
          rlCommentZan, rlShare, rlZanAnimation, scroObserver, topicClose, tvBack, tvCollect,
          tvCollectAnimation, tvCountZan, tvTitle, tvZanAnimation, tvZanPast, viewBlank3,
          viewCollect, viewZan);
    }
    // Turns the numeric id into its resource name of the form package:id/entry; for example a
    // missing bt_comment gives a message ending in id/bt_comment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
