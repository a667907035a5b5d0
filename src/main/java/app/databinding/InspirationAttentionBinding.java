/*
 * Binds the item_inspirationagcontent_attention layout: a ConstraintLayout root with three text
 * views, two plain image views, one NiceImageView and a LinearLayout container. inflate creates
 * the view tree and passes it to bind, which resolves the seven children in a fixed order. The
 * first absent id ends the search and is reported in a NullPointerException; otherwise all seven
 * references go into one immutable holder. The root is kept only in a private field, so getRoot is
 * the only way to reach it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InspirationAttentionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView idItemInspirationtagcontentAttentionContentTv;

  @NonNull
  public final ImageView idItemInspirationtagcontentAttentionIconIv;

  /**
   * Typed as NiceImageView, so the view under this id must be that class or a subclass, not a
   * plain ImageView.
   */
  @NonNull
  public final NiceImageView idItemInspirationtagcontentAttentionPicIv;

  @NonNull
  public final TextView idItemInspirationtagcontentAttentionTitleTv;

  @NonNull
  public final ImageView idItemInspirationtagcontentAttentionTopIv;

  @NonNull
  public final TextView idItemInspirationtagcontentAttentionTv;

  @NonNull
  public final LinearLayout idItemInspirationtagcontentAttentionWarrperLl;

  private InspirationAttentionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView idItemInspirationtagcontentAttentionContentTv,
      @NonNull ImageView idItemInspirationtagcontentAttentionIconIv,
      @NonNull NiceImageView idItemInspirationtagcontentAttentionPicIv,
      @NonNull TextView idItemInspirationtagcontentAttentionTitleTv,
      @NonNull ImageView idItemInspirationtagcontentAttentionTopIv,
      @NonNull TextView idItemInspirationtagcontentAttentionTv,
      @NonNull LinearLayout idItemInspirationtagcontentAttentionWarrperLl) {
    this.rootView = rootView;
    this.idItemInspirationtagcontentAttentionContentTv = idItemInspirationtagcontentAttentionContentTv;
    this.idItemInspirationtagcontentAttentionIconIv = idItemInspirationtagcontentAttentionIconIv;
    this.idItemInspirationtagcontentAttentionPicIv = idItemInspirationtagcontentAttentionPicIv;
    this.idItemInspirationtagcontentAttentionTitleTv = idItemInspirationtagcontentAttentionTitleTv;
    this.idItemInspirationtagcontentAttentionTopIv = idItemInspirationtagcontentAttentionTopIv;
    this.idItemInspirationtagcontentAttentionTv = idItemInspirationtagcontentAttentionTv;
    this.idItemInspirationtagcontentAttentionWarrperLl = idItemInspirationtagcontentAttentionWarrperLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InspirationAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InspirationAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params; the attach goes through
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_inspirationagcontent_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InspirationAttentionBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    // The lookup order is content_tv, icon_iv, pic_iv, title_tv, top_iv, tv, warrper_ll. When
    // several of these are missing, only the first absent one in that sequence is reported.
    missingId: {
      id = R.id.id_item_inspirationtagcontent_attention_content_tv;
      TextView idItemInspirationtagcontentAttentionContentTv = ViewBindings.findChildViewById(rootView, id);
      if (idItemInspirationtagcontentAttentionContentTv == null) {
        break missingId;
      }

      id = R.id.id_item_inspirationtagcontent_attention_icon_iv;
      ImageView idItemInspirationtagcontentAttentionIconIv = ViewBindings.findChildViewById(rootView, id);
      if (idItemInspirationtagcontentAttentionIconIv == null) {
        break missingId;
      }

      id = R.id.id_item_inspirationtagcontent_attention_pic_iv;
      // The result is assigned to a NiceImageView variable, so a view of another class under this
      // id throws ClassCastException here instead of taking the missing-id path.
      NiceImageView idItemInspirationtagcontentAttentionPicIv = ViewBindings.findChildViewById(rootView, id);
      if (idItemInspirationtagcontentAttentionPicIv == null) {
        break missingId;
      }

      id = R.id.id_item_inspirationtagcontent_attention_title_tv;
      TextView idItemInspirationtagcontentAttentionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (idItemInspirationtagcontentAttentionTitleTv == null) {
        break missingId;
      }

      id = R.id.id_item_inspirationtagcontent_attention_top_iv;
      ImageView idItemInspirationtagcontentAttentionTopIv = ViewBindings.findChildViewById(rootView, id);
      if (idItemInspirationtagcontentAttentionTopIv == null) {
        break missingId;
      }

      id = R.id.id_item_inspirationtagcontent_attention_tv;
      TextView idItemInspirationtagcontentAttentionTv = ViewBindings.findChildViewById(rootView, id);
      if (idItemInspirationtagcontentAttentionTv == null) {
        break missingId;
      }

      id = R.id.id_item_inspirationtagcontent_attention_warrper_ll;
      // This is the last check: once it passes, all seven children exist and the constructor
      // receives no null.
      LinearLayout idItemInspirationtagcontentAttentionWarrperLl = ViewBindings.findChildViewById(rootView, id);
      if (idItemInspirationtagcontentAttentionWarrperLl == null) {
        break missingId;
      }

      // Casting the root here means a layout whose top element is not a ConstraintLayout fails
      // only after every child lookup succeeded.
      return new InspirationAttentionBinding((ConstraintLayout) rootView,
          idItemInspirationtagcontentAttentionContentTv, idItemInspirationtagcontentAttentionIconIv,
          idItemInspirationtagcontentAttentionPicIv, idItemInspirationtagcontentAttentionTitleTv,
          idItemInspirationtagcontentAttentionTopIv, idItemInspirationtagcontentAttentionTv,
          idItemInspirationtagcontentAttentionWarrperLl);
    }
    // Example: if title_tv is absent, id keeps
    // R.id.id_item_inspirationtagcontent_attention_title_tv, and getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
