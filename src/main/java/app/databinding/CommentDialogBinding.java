/*
 * Gives typed access to the views of the comment_dialog layout. Both inflate overloads build the
 * view tree and pass its root to bind. bind finds ten required children by id in a fixed order,
 * throws on the first that is absent, and otherwise hands everything to the private constructor.
 * The root must be a SoftInputLayout, and it is reachable both through getRoot and through the
 * softInputLayout field, which hold the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.ContainsEmojiEditText;
import cn.com.brirovan.fucation.softinputview.SoftInputLayout;

/**
 * Only bind creates instances, since the constructor is private, so every field of a live instance
 * is non-null and set once.
 */
public final class CommentDialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and returned by getRoot with its SoftInputLayout type.
   */
  @NonNull
  private final SoftInputLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSubmitComment;

  @NonNull
  public final ContainsEmojiEditText etCommentBig;

  @NonNull
  public final FrameLayout flEmotion;

  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final ImageView ivEmotion;

  @NonNull
  public final ImageView ivEmotionDelete;

  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final View rlBlank;

  @NonNull
  public final LinearLayout rlComment;

  /**
   * Same object as rootView, because bind passes the one cast root for both constructor arguments.
   */
  @NonNull
  public final SoftInputLayout softInputLayout;

  private CommentDialogBinding(@NonNull SoftInputLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSubmitComment, @NonNull ContainsEmojiEditText etCommentBig,
      @NonNull FrameLayout flEmotion, @NonNull FrameLayout flParent, @NonNull ImageView ivEmotion,
      @NonNull ImageView ivEmotionDelete, @NonNull LinearLayout llBackground,
      @NonNull View rlBlank, @NonNull LinearLayout rlComment,
      @NonNull SoftInputLayout softInputLayout) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmitComment = btnSubmitComment;
    this.etCommentBig = etCommentBig;
    this.flEmotion = flEmotion;
    this.flParent = flParent;
    this.ivEmotion = ivEmotion;
    this.ivEmotionDelete = ivEmotionDelete;
    this.llBackground = llBackground;
    this.rlBlank = rlBlank;
    this.rlComment = rlComment;
    this.softInputLayout = softInputLayout;
  }

  @Override
  @NonNull
  public SoftInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root's layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root; attachment is
    // done by hand below, so the root is added at most once.
    View root = inflater.inflate(R.layout.comment_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because it is dereferenced
      // here.
      parent.addView(root);
    }
    // Binding runs after attachment, so if a child is missing the exception comes with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static CommentDialogBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Any failed lookup breaks out of this block with id still naming the view that was absent;
    // falling through to the return means every lookup succeeded.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit_comment;
      TextView btnSubmitComment = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitComment == null) {
        break missingId;
      }

      id = R.id.et_comment_big;
      ContainsEmojiEditText etCommentBig = ViewBindings.findChildViewById(rootView, id);
      if (etCommentBig == null) {
        break missingId;
      }

      id = R.id.fl_emotion;
      FrameLayout flEmotion = ViewBindings.findChildViewById(rootView, id);
      if (flEmotion == null) {
        break missingId;
      }

      id = R.id.fl_parent;
      FrameLayout flParent = ViewBindings.findChildViewById(rootView, id);
      if (flParent == null) {
        break missingId;
      }

      id = R.id.iv_emotion;
      ImageView ivEmotion = ViewBindings.findChildViewById(rootView, id);
      if (ivEmotion == null) {
        break missingId;
      }

      id = R.id.iv_emotion_delete;
      ImageView ivEmotionDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivEmotionDelete == null) {
        break missingId;
      }

      id = R.id.ll_background;
      LinearLayout llBackground = ViewBindings.findChildViewById(rootView, id);
      if (llBackground == null) {
        break missingId;
      }

      id = R.id.rl_blank;
      View rlBlank = ViewBindings.findChildViewById(rootView, id);
      if (rlBlank == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      LinearLayout rlComment = ViewBindings.findChildViewById(rootView, id);
      if (rlComment == null) {
        break missingId;
      }

      // The root itself is not looked up; the cast throws ClassCastException if the inflated root
      // is not a SoftInputLayout, and it runs only after all ten children were found.
      SoftInputLayout softInputLayout = (SoftInputLayout) rootView;

      return new CommentDialogBinding((SoftInputLayout) rootView, btnCancel, btnSubmitComment,
          etCommentBig, flEmotion, flParent, ivEmotion, ivEmotionDelete, llBackground, rlBlank,
          rlComment, softInputLayout);
    }
    // Converts the numeric id into its resource name of the form package:id/entry, so a missing
    // btn_cancel yields a message ending in id/btn_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
