package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.SignatureTopView;
import cn.com.brirovan.customview.SignatureView;

/**
 * Binding for R.layout.fic_signature; the field parent refers to the root FrameLayout itself.
 */
public final class SignatureBinding implements d0.c_2 {
  @b.l0_2
  private final FrameLayout rootView;

  @b.l0_2
  public final ProgressBar ficProgressbar;

  @b.l0_2
  public final SignatureView ficSignature;

  @b.l0_2
  public final SignatureTopView ficSignetaturetopview;

  @b.l0_2
  public final FrameLayout parent;

  private SignatureBinding(@b.l0_2 FrameLayout rootView, @b.l0_2 ProgressBar ficProgressbar,
      @b.l0_2 SignatureView ficSignature, @b.l0_2 SignatureTopView ficSignetaturetopview,
      @b.l0_2 FrameLayout parent) {
    this.rootView = rootView;
    this.ficProgressbar = ficProgressbar;
    this.ficSignature = ficSignature;
    this.ficSignetaturetopview = ficSignetaturetopview;
    this.parent = parent;
  }

  @Override
  @b.l0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @b.l0_2
  public static SignatureBinding inflate(@b.l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b.l0_2
  public static SignatureBinding inflate(@b.l0_2 LayoutInflater inflater,
      @b.n0_2 ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives the layout root, not the caller's
    // parent.
    View root = inflater.inflate(R.layout.fic_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b.l0_2
  public static SignatureBinding bind(@b.l0_2 View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.fic_progressbar;
      ProgressBar ficProgressbar = (ProgressBar) d0.d_2.a(rootView, id);
      if (ficProgressbar == null) {
        break missingId;
      }

      id = R.id.fic_signature;
      SignatureView ficSignature = (SignatureView) d0.d_2.a(rootView, id);
      if (ficSignature == null) {
        break missingId;
      }

      // The id spelling fic_signeaturetopview differs from the field name, and the layout must use
      // this id exactly.
      id = R.id.fic_signeaturetopview;
      SignatureTopView ficSignetaturetopview = (SignatureTopView) d0.d_2.a(rootView, id);
      if (ficSignetaturetopview == null) {
        break missingId;
      }

      // parent is not looked up by id; it is the root view cast to FrameLayout, so it can never be
      // missing and cannot trigger the throw below.
      FrameLayout parent = (FrameLayout) rootView;

      // rootView and parent are the same object.
      return new SignatureBinding((FrameLayout) rootView, ficProgressbar, ficSignature,
          ficSignetaturetopview, parent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
