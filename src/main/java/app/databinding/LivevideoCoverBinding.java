package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import b.l0_2;

import cn.com.brirovan.R;

import d0.c_2;
import d0.d_2;

import java.util.Objects;

/**
 * Binds a layout whose views are merged straight into a caller's parent, so the root is that
 * parent and typed only as View.
 */
public final class LivevideoCoverBinding implements c_2 {

    @l0_2
    private final View rootView;

    @l0_2
    public final RelativeLayout coverLayout;

    @l0_2
    public final View grayView;

    @l0_2
    public final ImageView playIcon;

    @l0_2
    public final ImageView previewImage;

    @l0_2
    public final RelativeLayout topLayout;

    @l0_2
    public final ImageView backIcon;

    @l0_2
    public final ImageView shareIcon;

    private LivevideoCoverBinding(@l0_2 View rootView, @l0_2 RelativeLayout coverLayout,
            @l0_2 View grayView, @l0_2 ImageView playIcon, @l0_2 ImageView previewImage,
            @l0_2 RelativeLayout topLayout, @l0_2 ImageView backIcon, @l0_2 ImageView shareIcon) {
        this.rootView = rootView;
        this.coverLayout = coverLayout;
        this.grayView = grayView;
        this.playIcon = playIcon;
        this.previewImage = previewImage;
        this.topLayout = topLayout;
        this.backIcon = backIcon;
        this.shareIcon = shareIcon;
    }

    @Override
    @l0_2
    public View getRoot() {
        return rootView;
    }

    @l0_2
    public static LivevideoCoverBinding bind(@l0_2 View rootView) {
        // The first required child that is missing is reported after the block.
        int id;
        missingId: {
            // The cover layout is looked up like any child because the parent, not this layout, is
            // the root.
            id = R.id.livevideo_coverview;
            RelativeLayout coverLayout = d_2.a(rootView, id);
            if (coverLayout == null) {
                break missingId;
            }

            id = R.id.livevideo_video_cover_gray;
            View grayView = d_2.a(rootView, id);
            if (grayView == null) {
                break missingId;
            }

            id = R.id.livevideo_video_cover_iv_play_circle;
            ImageView playIcon = d_2.a(rootView, id);
            if (playIcon == null) {
                break missingId;
            }

            id = R.id.livevideo_video_cover_previewimg;
            ImageView previewImage = d_2.a(rootView, id);
            if (previewImage == null) {
                break missingId;
            }

            id = R.id.livevideo_video_cover_top_icon;
            RelativeLayout topLayout = d_2.a(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.livevideo_video_cover_top_icon_iv_back;
            ImageView backIcon = d_2.a(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.livevideo_video_cover_top_icon_iv_share;
            ImageView shareIcon = d_2.a(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }

            return new LivevideoCoverBinding(rootView, coverLayout,
                    grayView, playIcon, previewImage, topLayout, backIcon, shareIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The only factory; there is no detached inflate because the layout's views have no root of
     * their own to return.
     */
    @l0_2
    public static LivevideoCoverBinding inflateInto(@l0_2 LayoutInflater inflater,
            @l0_2 ViewGroup parent) {
        // A parent is required, since the layout's views are inflated straight into it.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches to parent, and bind then searches the parent for the
        // children.
        inflater.inflate(R.layout.layout_livevideo_cover_img, parent);
        // Binding the parent means getRoot returns the caller's view group.
        return bind(parent);
    }
}
