/*
 * Binds the home_v3p0_12_ad2 layout, pairing a NiceImageView found by home_ad2_img with a TextView
 * found by home_ad2_tag under a RelativeLayout root. Both inflate overloads funnel into bind,
 * which looks up the image first and the label second. It throws a NullPointerException naming the
 * first ID that finds nothing. Each lookup result is assigned to its declared type, so a view of
 * another class under one of these IDs fails with a ClassCastException instead.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;

public final class HomeAd2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final NiceImageView homeAd2Img;

    @NonNull
    public final TextView homeAd2Tag;

    private HomeAd2Binding(@NonNull RelativeLayout rootView, @NonNull NiceImageView homeAd2Img,
                           @NonNull TextView homeAd2Tag) {
        this.rootView = rootView;
        this.homeAd2Img = homeAd2Img;
        this.homeAd2Tag = homeAd2Tag;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeAd2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the root has no container layout parameters until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeAd2Binding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only to build fitting layout parameters; attaching is left to the step
        // below.
        View root = inflater.inflate(R.layout.home_v3p0_12_ad2, parent, false);
        // attachToParent true with a null parent fails here, so it requires a container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeAd2Binding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below if its view is missing.
        int id;
        // The image is searched before the tag: if both are missing, only home_ad2_img appears in
        // the error, since the block exits at the first miss.
        missingId:
        {
            id = R.id.home_ad2_img;
            NiceImageView homeAd2Img = ViewBindings.findChildViewById(rootView, id);
            if (homeAd2Img == null) {
                break missingId;
            }

            id = R.id.home_ad2_tag;
            TextView homeAd2Tag = ViewBindings.findChildViewById(rootView, id);
            if (homeAd2Tag == null) {
                break missingId;
            }

            return new HomeAd2Binding((RelativeLayout) rootView, homeAd2Img, homeAd2Tag);
        }
        // The stored ID is resolved to its package:id/entry name so the exception text is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
