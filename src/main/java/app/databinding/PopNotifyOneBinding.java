/*
 * Binds the pop_notify_one layout to typed fields. inflate builds the tree and passes its root to
 * bind, which checks seven required child ids in order and throws naming the first one absent.
 * Unlike the other fields, popNotifyOneRoot is not looked up: it is the root view itself, so it
 * can never be reported missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopNotifyOneBinding implements ViewBinding {
  /**
   * Refers to the same object as popNotifyOneRoot; both are set from the root passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView popNotifyDelete;

  @NonNull
  public final TextView popNotifyOneContent;

  @NonNull
  public final TextView popNotifyOneGet;

  @NonNull
  public final ImageView popNotifyOneImg;

  @NonNull
  public final LinearLayout popNotifyOneLl;

  @NonNull
  public final TextView popNotifyOneNoTip;

  @NonNull
  public final TextView popNotifyOneTitle;

  /**
   * An alias of the root rather than a looked-up child; getRoot returns this same instance.
   */
  @NonNull
  public final RelativeLayout popNotifyOneRoot;

  /**
   * Private; the only caller is bind, after every lookup has succeeded.
   */
  private PopNotifyOneBinding(@NonNull RelativeLayout rootView, @NonNull TextView popNotifyDelete,
      @NonNull TextView popNotifyOneContent, @NonNull TextView popNotifyOneGet,
      @NonNull ImageView popNotifyOneImg, @NonNull LinearLayout popNotifyOneLl,
      @NonNull TextView popNotifyOneNoTip, @NonNull TextView popNotifyOneTitle,
      @NonNull RelativeLayout popNotifyOneRoot) {
    this.rootView = rootView;
    this.popNotifyDelete = popNotifyDelete;
    this.popNotifyOneContent = popNotifyOneContent;
    this.popNotifyOneGet = popNotifyOneGet;
    this.popNotifyOneImg = popNotifyOneImg;
    this.popNotifyOneLl = popNotifyOneLl;
    this.popNotifyOneNoTip = popNotifyOneNoTip;
    this.popNotifyOneTitle = popNotifyOneTitle;
    this.popNotifyOneRoot = popNotifyOneRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopNotifyOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopNotifyOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params during inflation; attaching is done
    // separately so the returned view is this layout's root and not the parent.
    View root = inflater.inflate(R.layout.pop_notify_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNotifyOneBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    // id sits outside the block so the failing id survives the break and can be named in the
    // exception.
    missingId: {
      id = R.id.pop_notify_delete;
      TextView popNotifyDelete = ViewBindings.findChildViewById(rootView, id);
      if (popNotifyDelete == null) {
        break missingId;
      }

      id = R.id.pop_notify_one_content;
      TextView popNotifyOneContent = ViewBindings.findChildViewById(rootView, id);
      if (popNotifyOneContent == null) {
        break missingId;
      }

      id = R.id.pop_notify_one_get;
      TextView popNotifyOneGet = ViewBindings.findChildViewById(rootView, id);
      if (popNotifyOneGet == null) {
        break missingId;
      }

      id = R.id.pop_notify_one_img;
      ImageView popNotifyOneImg = ViewBindings.findChildViewById(rootView, id);
      if (popNotifyOneImg == null) {
        break missingId;
      }

      id = R.id.pop_notify_one_ll;
      LinearLayout popNotifyOneLl = ViewBindings.findChildViewById(rootView, id);
      if (popNotifyOneLl == null) {
        break missingId;
      }

      id = R.id.pop_notify_one_no_tip;
      TextView popNotifyOneNoTip = ViewBindings.findChildViewById(rootView, id);
      if (popNotifyOneNoTip == null) {
        break missingId;
      }

      id = R.id.pop_notify_one_title;
      TextView popNotifyOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (popNotifyOneTitle == null) {
        break missingId;
      }

      // No lookup is needed here: the root is cast directly, so a root of another type throws
      // ClassCastException instead of the missing-id message.
      RelativeLayout popNotifyOneRoot = (RelativeLayout) rootView;

      // The root is passed twice, once as rootView and once as popNotifyOneRoot.
      return new PopNotifyOneBinding((RelativeLayout) rootView, popNotifyDelete,
          popNotifyOneContent, popNotifyOneGet, popNotifyOneImg, popNotifyOneLl, popNotifyOneNoTip,
          popNotifyOneTitle, popNotifyOneRoot);
    }
    // Example: with pop_notify_one_get absent, id is R.id.pop_notify_one_get at the break and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
