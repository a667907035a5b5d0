/*
 * Gives typed, non-null access to the root LinearLayout and fifteen child views of the
 * activity_conversation_detail layout: an EditText, two FrameLayouts, header ImageViews and
 * TextViews, a SmartRefreshLayout, a RecyclerView, a SoftInputLayout and another TextView. Both
 * inflate overloads build the view tree and pass its root to bind, which finds each required child
 * by id and only then calls the private constructor. bind can also wrap a tree inflated elsewhere,
 * as long as that tree has the same ids. Every field is final, so a binding keeps the views that
 * existed when bind ran.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;
import cn.com.brirovan.fucation.softinputview.SoftInputLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ConversationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText et;

  @NonNull
  public final FrameLayout flEmotion;

  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final ImageView headViewBack;

  @NonNull
  public final TextView headViewOfficial;

  @NonNull
  public final TextView headViewTitle;

  @NonNull
  public final ImageView ivAttention;

  @NonNull
  public final ImageView ivEmotion;

  @NonNull
  public final ImageView ivEmotionDelete;

  @NonNull
  public final ImageView ivHeadMore;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SoftInputLayout softInputLayout;

  @NonNull
  public final TextView tvSend;

  private ConversationDetailBinding(@NonNull LinearLayout rootView, @NonNull EditText et,
      @NonNull FrameLayout flEmotion, @NonNull FrameLayout flParent, @NonNull ImageView headViewBack,
      @NonNull TextView headViewOfficial, @NonNull TextView headViewTitle,
      @NonNull ImageView ivAttention, @NonNull ImageView ivEmotion,
      @NonNull ImageView ivEmotionDelete, @NonNull ImageView ivHeadMore, @NonNull ImageView ivTitle,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rv,
      @NonNull SoftInputLayout softInputLayout, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.et = et;
    this.flEmotion = flEmotion;
    this.flParent = flParent;
    this.headViewBack = headViewBack;
    this.headViewOfficial = headViewOfficial;
    this.headViewTitle = headViewTitle;
    this.ivAttention = ivAttention;
    this.ivEmotion = ivEmotion;
    this.ivEmotionDelete = ivEmotionDelete;
    this.ivHeadMore = ivHeadMore;
    this.ivTitle = ivTitle;
    this.refresh = refresh;
    this.rv = rv;
    this.softInputLayout = softInputLayout;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static ConversationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build LayoutParams from, so the root's layout_
    // attributes are not applied and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given so the root gets LayoutParams that parent generates, but attachment is false
    // here and left to addView below, so root is the layout's own root view and never parent.
    View root = inflater.inflate(R.layout.activity_conversation_detail, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with null this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationDetailBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Each null lookup breaks out of this labeled block to the throw below; the return inside it
    // runs only when all fifteen lookups succeed. The order of lookups decides which id is
    // reported when several are absent, e.g. a tree lacking both et and tv_send reports et.
    missingId: {
      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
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

      id = R.id.head_view_back;
      ImageView headViewBack = ViewBindings.findChildViewById(rootView, id);
      if (headViewBack == null) {
        break missingId;
      }

      id = R.id.head_view_official;
      TextView headViewOfficial = ViewBindings.findChildViewById(rootView, id);
      if (headViewOfficial == null) {
        break missingId;
      }

      id = R.id.head_view_title;
      TextView headViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (headViewTitle == null) {
        break missingId;
      }

      id = R.id.iv_attention;
      ImageView ivAttention = ViewBindings.findChildViewById(rootView, id);
      if (ivAttention == null) {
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

      id = R.id.iv_head_more;
      ImageView ivHeadMore = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadMore == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.softInputLayout;
      SoftInputLayout softInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (softInputLayout == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, such as the root of
      // a different layout that happens to hold these ids.
      return new ConversationDetailBinding((LinearLayout) rootView, et, flEmotion, flParent,
          headViewBack, headViewOfficial, headViewTitle, ivAttention, ivEmotion, ivEmotionDelete,
          ivHeadMore, ivTitle, refresh, rv, softInputLayout, tvSend);
    }
    // getResourceName returns the package:type/entry form, so a missing et view is reported as a
    // name ending in :id/et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
