/*
 * Binds the children of a cover layout to typed fields. It offers no standalone inflate:
 * inflateInto adds the layout's contents directly to a caller's container and then binds that
 * container, so the container itself becomes the root. bind looks up seven required children in
 * order and throws on the first one missing, so every public field is non-null in any instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import cn.com.brirovan.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

public final class LivevideoCoverBinding implements ViewBinding {

    /**
     * Typed as a plain View and stored without a cast, so bind accepts a root of any view type;
     * with inflateInto it is the caller's parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final RelativeLayout coverLayout;

    @NonNull
    public final View grayView;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView shareIcon;

    private LivevideoCoverBinding(@NonNull View rootView, @NonNull RelativeLayout coverLayout,
            @NonNull View grayView, @NonNull ImageView playIcon, @NonNull ImageView previewImage,
            @NonNull RelativeLayout topLayout, @NonNull ImageView backIcon, @NonNull ImageView shareIcon) {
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
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LivevideoCoverBinding bind(@NonNull View rootView) {
        // The first required child that is missing is reported after the block.
        int id;
        // If only the back and share icons are absent, the back icon check runs first and breaks
        // out, so its name is the one the exception reports.
        missingId: {
            id = R.id.livevideo_coverview;
            RelativeLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
            if (coverLayout == null) {
                break missingId;
            }

            id = R.id.livevideo_video_cover_gray;
            View grayView = ViewBindings.findChildViewById(rootView, id);
            if (grayView == null) {
                break missingId;
            }

            id = R.id.livevideo_video_cover_iv_play_circle;
            ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
            if (playIcon == null) {
                break missingId;
            }

            id = R.id.livevideo_video_cover_previewimg;
            ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
            if (previewImage == null) {
                break missingId;
            }

            id = R.id.livevideo_video_cover_top_icon;
            RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.livevideo_video_cover_top_icon_iv_back;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.livevideo_video_cover_top_icon_iv_share;
            ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; rootView is passed through unchanged,
            // so getRoot returns exactly the view that was bound.
            return new LivevideoCoverBinding(rootView, coverLayout,
                    grayView, playIcon, previewImage, topLayout, backIcon, shareIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LivevideoCoverBinding inflateInto(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails fast with a NullPointerException whose message is parent, before any inflation,
        // because the layout is added straight into it.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the inflated views to parent, so they are already
        // descendants of parent when the lookups run.
        inflater.inflate(R.layout.layout_livevideo_cover_img, parent);
        // Binds parent rather than the inflated view, so the lookups search everything under
        // parent, including any children it already had.
        return bind(parent);
    }
}
