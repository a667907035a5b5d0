package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import b.l0_2;
import b.n0_2;

import cn.com.brirovan.R;

import d0.c_2;
import d0.d_2;

/**
 * Holds the single image view of R.layout.net_erro on a RelativeLayout root.
 */
public final class NetErrorBinding implements c_2 {
    @l0_2
    private final RelativeLayout rootLayout;

    @l0_2
    public final ImageView errorImage;

    private NetErrorBinding(@l0_2 RelativeLayout rootView, @l0_2 ImageView errorImage) {
        this.rootLayout = rootView;
        this.errorImage = errorImage;
    }

    @Override
    @l0_2
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @l0_2
    public static NetErrorBinding inflate(@l0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @l0_2
    public static NetErrorBinding inflate(@l0_2 LayoutInflater inflater, @n0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.net_erro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With only one required child no labeled block is needed; the check and the error sit inline.
     */
    @l0_2
    public static NetErrorBinding bind(@l0_2 View rootView) {
        int id = R.id.iv_erro;
        ImageView errorImage = d_2.a(rootView, id);
        if (errorImage == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
        return new NetErrorBinding((RelativeLayout) rootView, errorImage);
    }
}
