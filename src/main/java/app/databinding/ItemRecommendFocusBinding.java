/*
 * Gives typed access to the child views of one inflated layout whose root is a RelativeLayout,
 * including a nested binding for an included header. Both inflate overloads create the layout and
 * pass its root to bind. Bind finds each required child by id in a fixed order, converts the
 * header view into its include binding, and only then builds the holder. The first child that
 * cannot be found stops the process with a NullPointerException that names its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRecommendFocusBinding implements ViewBinding {

    /**
     * Root of the layout, handed back by getRoot; bind casts the view it receives to
     * RelativeLayout, so a root of any other type fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the include binding built from the view found under cl_header, not that raw view, so
     * the header's own children are reached through it.
     */
    @NonNull
    public final IncludeHeader62Binding clHeader;

    @NonNull
    public final ImageView ivFocus;

    @NonNull
    public final RelativeLayout recommendFocusContent;

    @NonNull
    public final RecyclerView picList;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView companyText;

    @NonNull
    public final TextView dutyText;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked that
     * every argument was found.
     */
    private ItemRecommendFocusBinding(@NonNull RelativeLayout rootView,
            @NonNull IncludeHeader62Binding clHeader, @NonNull ImageView ivFocus,
            @NonNull RelativeLayout recommendFocusContent, @NonNull RecyclerView picList,
            @NonNull TextView nameText, @NonNull TextView titleText, @NonNull TextView companyText,
            @NonNull TextView dutyText) {
        this.rootView = rootView;
        this.clHeader = clHeader;
        this.ivFocus = ivFocus;
        this.recommendFocusContent = recommendFocusContent;
        this.picList = picList;
        this.nameText = nameText;
        this.titleText = titleText;
        this.companyText = companyText;
        this.dutyText = dutyText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent: the root gets no layout params from a container and is not attached
     * anywhere.
     */
    @NonNull
    public static ItemRecommendFocusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater so the root's layout params are generated for that
     * container, but attaching is always deferred to addView. Passing attachToParent true with a
     * null parent therefore fails on the addView call.
     */
    @NonNull
    public static ItemRecommendFocusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_recommend_focus_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order, and the first missing child ends the search, so when several
     * are absent only the earliest is reported. For example, if iv_focus is found but
     * rl_recommend_focus_content is not, id still holds the content id at the break and the
     * message names that view.
     */
    @NonNull
    public static ItemRecommendFocusBinding bind(@NonNull View rootView) {
        // A missing view leaves the block so that its id can be reported below.
        int id;
        missingId: {
            id = R.id.cl_header;
            View clHeader = ViewBindings.findChildViewById(rootView, id);
            if (clHeader == null) {
                break missingId;
            }
            // The header view becomes its include binding straight away, before any of the later
            // children are looked up.
            IncludeHeader62Binding binding_clHeader = IncludeHeader62Binding.bind(clHeader);

            id = R.id.iv_focus;
            ImageView ivFocus = ViewBindings.findChildViewById(rootView, id);
            if (ivFocus == null) {
                break missingId;
            }

            id = R.id.rl_recommend_focus_content;
            RelativeLayout recommendFocusContent = ViewBindings.findChildViewById(rootView, id);
            if (recommendFocusContent == null) {
                break missingId;
            }

            id = R.id.rlv_recommend_focus_content_pic;
            RecyclerView picList = ViewBindings.findChildViewById(rootView, id);
            if (picList == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tv_recommend_focus_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_user_company;
            TextView companyText = ViewBindings.findChildViewById(rootView, id);
            if (companyText == null) {
                break missingId;
            }

            id = R.id.tv_user_duty;
            TextView dutyText = ViewBindings.findChildViewById(rootView, id);
            if (dutyText == null) {
                break missingId;
            }

            // Reached only after every lookup has succeeded; the cast requires the layout root to
            // be a RelativeLayout.
            return new ItemRecommendFocusBinding((RelativeLayout) rootView, binding_clHeader,
                    ivFocus, recommendFocusContent, picList, nameText, titleText, companyText,
                    dutyText);
        }
        // At this point id still holds the lookup that failed, so its resource name identifies the
        // missing view in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
