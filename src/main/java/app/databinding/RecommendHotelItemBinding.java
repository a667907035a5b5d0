/*
 * Binds the recommend_hotel_item layout, a ConstraintLayout root, to typed final fields for its
 * image, text and avatar views. inflate builds the tree, and bind takes layout straight from the
 * root and finds the other eight views by id before calling the private constructor. If any of
 * those eight is absent, bind throws a NullPointerException carrying the resource name of the
 * first one missing in lookup order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecommendHotelItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * layout is the same object as the private rootView, exposed publicly under its own name, and
     * has no separate id lookup.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ImageView ivAuth;

    @NonNull
    public final NiceImageView ivCenterUserAvatar;

    /**
     * Typed as a plain View, so bind does no cast on it and accepts any view class under
     * R.id.recommend_food_view_black.
     */
    @NonNull
    public final View recommendFoodViewBlack;

    @NonNull
    public final TextView recommendHotelDetail;

    @NonNull
    public final NiceImageView recommendHotelImg;

    @NonNull
    public final TextView recommendHotelText;

    @NonNull
    public final TextView recommendTvTitle;

    @NonNull
    public final RelativeLayout rlCenterUserAvatar;

    private RecommendHotelItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout, @NonNull ImageView ivAuth, @NonNull NiceImageView ivCenterUserAvatar, @NonNull View recommendFoodViewBlack, @NonNull TextView recommendHotelDetail, @NonNull NiceImageView recommendHotelImg, @NonNull TextView recommendHotelText, @NonNull TextView recommendTvTitle, @NonNull RelativeLayout rlCenterUserAvatar) {
        this.rootView = rootView;

        this.layout = layout;

        this.ivAuth = ivAuth;

        this.ivCenterUserAvatar = ivCenterUserAvatar;

        this.recommendFoodViewBlack = recommendFoodViewBlack;

        this.recommendHotelDetail = recommendHotelDetail;

        this.recommendHotelImg = recommendHotelImg;

        this.recommendHotelText = recommendHotelText;

        this.recommendTvTitle = recommendTvTitle;

        this.rlCenterUserAvatar = rlCenterUserAvatar;

    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecommendHotelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and attaches by hand, with parent only giving LayoutParams. A null parent
     * with attachToParent true fails with NullPointerException at addView.
     */
    @NonNull
    public static RecommendHotelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.recommend_hotel_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecommendHotelItemBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        missingId: {
            // Cast before any lookup and never null-checked, since rootView is @NonNull. A root
            // that is not a ConstraintLayout throws ClassCastException here, before any
            // missing-view check.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = R.id.iv_auth;
            ImageView ivAuth = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAuth == null) {
                break missingId;
            }

            id = R.id.iv_center_user_avatar;
            // This field and recommendHotelImg both use NiceImageView from the customview package.
            // A plain ImageView under either id makes the cast throw.
            NiceImageView ivCenterUserAvatar = (NiceImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCenterUserAvatar == null) {
                break missingId;
            }

            id = R.id.recommend_food_view_black;
            View recommendFoodViewBlack = ViewBindings.findChildViewById(rootView, id);
            if (recommendFoodViewBlack == null) {
                break missingId;
            }

            id = R.id.recommend_hotel_detail;
            TextView recommendHotelDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (recommendHotelDetail == null) {
                break missingId;
            }

            id = R.id.recommend_hotel_img;
            NiceImageView recommendHotelImg = (NiceImageView) ViewBindings.findChildViewById(rootView, id);
            if (recommendHotelImg == null) {
                break missingId;
            }

            id = R.id.recommend_hotel_text;
            TextView recommendHotelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (recommendHotelText == null) {
                break missingId;
            }

            id = R.id.recommend_tv_title;
            TextView recommendTvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (recommendTvTitle == null) {
                break missingId;
            }

            id = R.id.rl_center_user_avatar;
            RelativeLayout rlCenterUserAvatar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlCenterUserAvatar == null) {
                break missingId;
            }

            // The root reaches the constructor twice, cast again as rootView and as layout, so
            // getRoot and the layout field give the same view.
            return new RecommendHotelItemBinding((ConstraintLayout) rootView, layout, ivAuth, ivCenterUserAvatar, recommendFoodViewBlack, recommendHotelDetail, recommendHotelImg, recommendHotelText, recommendTvTitle, rlCenterUserAvatar);
        }
        // Reached only by a break. If recommend_hotel_text is missing, the five lookups before it
        // succeeded and recommend_tv_title and rl_center_user_avatar are skipped. The message then
        // names recommend_hotel_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
