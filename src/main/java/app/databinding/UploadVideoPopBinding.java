/*
 * Binds a RelativeLayout-rooted layout that holds a player view, a back icon and a delete text.
 * inflate builds the tree from its layout and passes the root to bind, which checks the three
 * children in order and throws with the first missing ID. The root also appears as the public
 * field layout, which refers to the same object that getRoot returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;

import com.brirovan.aliyunplayer.view.AliyunDetailPlayerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UploadVideoPopBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Same object as the root, not a child; bind sets it by casting the root view.
     */
    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final AliyunDetailPlayerView playerView;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final TextView deleteText;

    private UploadVideoPopBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layout,
            @NonNull AliyunDetailPlayerView playerView, @NonNull ImageView backIcon,
            @NonNull TextView deleteText) {
        this.rootLayout = rootView;
        this.layout = layout;
        this.playerView = playerView;
        this.backIcon = backIcon;
        this.deleteText = deleteText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static UploadVideoPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UploadVideoPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation is detached: a parent gives layout parameters only, and attachToParent true
        // requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.upload_videopop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UploadVideoPopBinding bind(@NonNull View rootView) {
        // The first required child that is missing is reported after the block.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a RelativeLayout fails with
            // ClassCastException before any missing child can be reported.
            RelativeLayout layout = (RelativeLayout) rootView;

            // If both the player view and the back icon are absent, this first check breaks out,
            // and the player view's ID is the one named.
            id = R.id.foodvideo_videoview;
            AliyunDetailPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.upload_video_del;
            TextView deleteText = ViewBindings.findChildViewById(rootView, id);
            if (deleteText == null) {
                break missingId;
            }

            // Both the root field and layout come from casts of the same rootView, so they refer
            // to one object.
            return new UploadVideoPopBinding((RelativeLayout) rootView, layout, playerView, backIcon,
                    deleteText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
