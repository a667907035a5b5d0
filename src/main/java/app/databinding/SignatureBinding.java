/*
 * Gives typed access to the signature screen: a FrameLayout root holding a ProgressBar, a
 * SignatureView and a SignatureTopView. inflate builds the tree from fic_signature, and bind looks
 * up the three children by id. The root is exposed both through getRoot() and as the public field
 * parent. If a child is missing, bind throws with that id's resource name instead of returning.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.SignatureTopView;
import cn.com.brirovan.customview.SignatureView;

public final class SignatureBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final ProgressBar ficProgressbar;

  @androidx.annotation.NonNull
  public final SignatureView ficSignature;

  @androidx.annotation.NonNull
  public final SignatureTopView ficSignetaturetopview;

  /**
   * This is the same object as rootView: bind sets it from the root rather than finding it by id.
   */
  @androidx.annotation.NonNull
  public final FrameLayout parent;

  private SignatureBinding(@androidx.annotation.NonNull FrameLayout rootView, @androidx.annotation.NonNull ProgressBar ficProgressbar,
      @androidx.annotation.NonNull SignatureView ficSignature, @androidx.annotation.NonNull SignatureTopView ficSignetaturetopview,
      @androidx.annotation.NonNull FrameLayout parent) {
    this.rootView = rootView;
    this.ficProgressbar = ficProgressbar;
    this.ficSignature = ficSignature;
    this.ficSignetaturetopview = ficSignetaturetopview;
    this.parent = parent;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SignatureBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SignatureBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The method's parent argument only serves as the container for layout params. It is unrelated
    // to the field of the same name, which holds the inflated root.
    View root = inflater.inflate(R.layout.fic_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SignatureBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.fic_progressbar;
      ProgressBar ficProgressbar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ficProgressbar == null) {
        break missingId;
      }

      id = R.id.fic_signature;
      SignatureView ficSignature = (SignatureView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ficSignature == null) {
        break missingId;
      }

      id = R.id.fic_signeaturetopview;
      // The view found at fic_signeaturetopview must be a SignatureTopView or a subclass, or this
      // cast throws ClassCastException.
      SignatureTopView ficSignetaturetopview = (SignatureTopView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ficSignetaturetopview == null) {
        break missingId;
      }

      // findChildViewById searches only descendants and so cannot return the root; the root is
      // cast directly instead. A root that is not a FrameLayout throws ClassCastException.
      FrameLayout parent = (FrameLayout) rootView;

      return new SignatureBinding((FrameLayout) rootView, ficProgressbar, ficSignature,
          ficSignetaturetopview, parent);
    }
    // For example, when the progress bar is present but the SignatureView is absent, the message
    // ends in ":id/fic_signature".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
