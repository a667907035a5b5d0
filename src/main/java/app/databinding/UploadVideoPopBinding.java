package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.l0_2;
import b.n0_2;

import cn.com.brirovan.R;

import com.brirovan.aliyunplayer.view.AliyunDetailPlayerView;

import d0.c_2;
import d0.d_2;

/**
 * Holds the views of R.layout.upload_videopop; the layout field is the root itself.
 */
public final class UploadVideoPopBinding implements c_2 {
    @l0_2
    private final RelativeLayout rootLayout;

    @l0_2
    public final RelativeLayout layout;

    @l0_2
    public final AliyunDetailPlayerView playerView;

    @l0_2
    public final ImageView backIcon;

    @l0_2
    public final TextView deleteText;

    private UploadVideoPopBinding(@l0_2 RelativeLayout rootView, @l0_2 RelativeLayout layout,
            @l0_2 AliyunDetailPlayerView playerView, @l0_2 ImageView backIcon,
            @l0_2 TextView deleteText) {
        this.rootLayout = rootView;
        this.layout = layout;
        this.playerView = playerView;
        this.backIcon = backIcon;
        this.deleteText = deleteText;
    }

    @Override
    @l0_2
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @l0_2
    public static UploadVideoPopBinding inflate(@l0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @l0_2
    public static UploadVideoPopBinding inflate(@l0_2 LayoutInflater inflater, @n0_2 ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand so bind gets the inflated root.
        View root = inflater.inflate(R.layout.upload_videopop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @l0_2
    public static UploadVideoPopBinding bind(@l0_2 View rootView) {
        // The first required child that is missing is reported after the block.
        int id;
        missingId: {
            // Cast before any lookup, so a wrong root type throws ClassCastException before a
            // missing child can be reported.
            RelativeLayout layout = (RelativeLayout) rootView;

            id = R.id.foodvideo_videoview;
            AliyunDetailPlayerView playerView = d_2.a(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView backIcon = d_2.a(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.upload_video_del;
            TextView deleteText = d_2.a(rootView, id);
            if (deleteText == null) {
                break missingId;
            }

            // rootLayout and layout both hold the same root view.
            return new UploadVideoPopBinding((RelativeLayout) rootView, layout, playerView, backIcon,
                    deleteText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
