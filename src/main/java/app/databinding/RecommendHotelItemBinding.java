package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;
import d0.c_2;
import d0.d_2;

/**
 * Binds R.layout.recommend_hotel_item; layout and the root are the same ConstraintLayout object.
 */
public final class RecommendHotelItemBinding implements c_2 {
    @l0_2
    private final ConstraintLayout rootView;

    @l0_2
    public final ConstraintLayout layout;

    @l0_2
    public final ImageView ivAuth;

    @l0_2
    public final NiceImageView ivCenterUserAvatar;

    @l0_2
    public final View recommendFoodViewBlack;

    @l0_2
    public final TextView recommendHotelDetail;

    @l0_2
    public final NiceImageView recommendHotelImg;

    @l0_2
    public final TextView recommendHotelText;

    @l0_2
    public final TextView recommendTvTitle;

    @l0_2
    public final RelativeLayout rlCenterUserAvatar;

    private RecommendHotelItemBinding(@l0_2 ConstraintLayout rootView, @l0_2 ConstraintLayout layout, @l0_2 ImageView ivAuth, @l0_2 NiceImageView ivCenterUserAvatar, @l0_2 View recommendFoodViewBlack, @l0_2 TextView recommendHotelDetail, @l0_2 NiceImageView recommendHotelImg, @l0_2 TextView recommendHotelText, @l0_2 TextView recommendTvTitle, @l0_2 RelativeLayout rlCenterUserAvatar) {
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
    @l0_2
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @l0_2
    public static RecommendHotelItemBinding inflate(@l0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @l0_2
    public static RecommendHotelItemBinding inflate(@l0_2 LayoutInflater inflater, @n0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.recommend_hotel_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @l0_2
    public static RecommendHotelItemBinding bind(@l0_2 View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        missingId: {
            // The root itself backs the layout field, so it needs no lookup and cannot be missing;
            // this cast runs before any id is set.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = R.id.iv_auth;
            ImageView ivAuth = (ImageView) d_2.a(rootView, id);
            if (ivAuth == null) {
                break missingId;
            }

            id = R.id.iv_center_user_avatar;
            NiceImageView ivCenterUserAvatar = (NiceImageView) d_2.a(rootView, id);
            if (ivCenterUserAvatar == null) {
                break missingId;
            }

            id = R.id.recommend_food_view_black;
            // Kept as a plain View with no cast, so the layout may use any view type for this id.
            View recommendFoodViewBlack = d_2.a(rootView, id);
            if (recommendFoodViewBlack == null) {
                break missingId;
            }

            id = R.id.recommend_hotel_detail;
            TextView recommendHotelDetail = (TextView) d_2.a(rootView, id);
            if (recommendHotelDetail == null) {
                break missingId;
            }

            id = R.id.recommend_hotel_img;
            // ivCenterUserAvatar and recommendHotelImg share the type NiceImageView; changing
            // either in the layout makes its cast throw ClassCastException, not the missing-view
            // error.
            NiceImageView recommendHotelImg = (NiceImageView) d_2.a(rootView, id);
            if (recommendHotelImg == null) {
                break missingId;
            }

            id = R.id.recommend_hotel_text;
            TextView recommendHotelText = (TextView) d_2.a(rootView, id);
            if (recommendHotelText == null) {
                break missingId;
            }

            id = R.id.recommend_tv_title;
            TextView recommendTvTitle = (TextView) d_2.a(rootView, id);
            if (recommendTvTitle == null) {
                break missingId;
            }

            id = R.id.rl_center_user_avatar;
            RelativeLayout rlCenterUserAvatar = (RelativeLayout) d_2.a(rootView, id);
            if (rlCenterUserAvatar == null) {
                break missingId;
            }

            // The root is passed twice: once as rootView and once as layout.
            return new RecommendHotelItemBinding((ConstraintLayout) rootView, layout, ivAuth, ivCenterUserAvatar, recommendFoodViewBlack, recommendHotelDetail, recommendHotelImg, recommendHotelText, recommendTvTitle, rlCenterUserAvatar);
        }
        // Reached only by a break, so id was always set by a lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
