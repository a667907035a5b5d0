/*
 * Binds the product_trial_layout_item_three layout to typed fields: a RelativeLayout root with
 * eighteen children. These are three ImageViews, seven TextViews, four RelativeLayouts, one
 * LinearLayout, one RecyclerView and two plain Views. inflate builds the tree and passes its root
 * to bind. bind resolves the eighteen ids one after another and calls the private constructor only
 * when every lookup succeeds. As a result, every binding holds all eighteen views. A missing child
 * aborts the whole binding with a NullPointerException naming the first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class ProductTrialItemThreeBinding implements ViewBinding {
    /**
     * bind casts the root to RelativeLayout, so any other root type in the layout throws
     * ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivRuleOne;

    @NonNull
    public final ImageView ivRuleThree;

    @NonNull
    public final ImageView ivRuleTwo;

    @NonNull
    public final LinearLayout llThreeItem;

    /**
     * Typed only as View, so a widget of any class under this id binds here without a type check.
     */
    @NonNull
    public final View oneViewItemThree;

    @NonNull
    public final RelativeLayout reOne;

    @NonNull
    public final RelativeLayout reThree;

    @NonNull
    public final RelativeLayout reTwo;

    @NonNull
    public final RecyclerView recyclerViewTastingRules;

    @NonNull
    public final RelativeLayout rlTastingRules;

    @NonNull
    public final TextView tvIntegralTimeOne;

    @NonNull
    public final TextView tvIntegralTimeThree;

    @NonNull
    public final TextView tvIntegralTimeTwo;

    @NonNull
    public final TextView tvRuleOne;

    @NonNull
    public final TextView tvRuleThree;

    @NonNull
    public final TextView tvRuleTwo;

    @NonNull
    public final TextView tvTitleThreeIntegral;

    /**
     * Like oneViewItemThree, typed as View, so any view class under this id is accepted.
     */
    @NonNull
    public final View twoViewItemThree;

    /**
     * Private, so instances come only from bind, which has already checked that no argument is
     * null.
     */
    private ProductTrialItemThreeBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivRuleOne, @NonNull ImageView ivRuleThree,
            @NonNull ImageView ivRuleTwo, @NonNull LinearLayout llThreeItem,
            @NonNull View oneViewItemThree, @NonNull RelativeLayout reOne,
            @NonNull RelativeLayout reThree, @NonNull RelativeLayout reTwo,
            @NonNull RecyclerView recyclerViewTastingRules,
            @NonNull RelativeLayout rlTastingRules, @NonNull TextView tvIntegralTimeOne,
            @NonNull TextView tvIntegralTimeThree, @NonNull TextView tvIntegralTimeTwo,
            @NonNull TextView tvRuleOne, @NonNull TextView tvRuleThree,
            @NonNull TextView tvRuleTwo, @NonNull TextView tvTitleThreeIntegral,
            @NonNull View twoViewItemThree) {
        // Parameters are sorted by field name rather than grouped by meaning. Many neighbours
        // share a type, such as the three ImageViews or the seven TextViews, so swapping two in a
        // call would still compile and quietly bind the wrong view.
        this.rootView = rootView;
        this.ivRuleOne = ivRuleOne;
        this.ivRuleThree = ivRuleThree;
        this.ivRuleTwo = ivRuleTwo;
        this.llThreeItem = llThreeItem;
        this.oneViewItemThree = oneViewItemThree;
        this.reOne = reOne;
        this.reThree = reThree;
        this.reTwo = reTwo;
        this.recyclerViewTastingRules = recyclerViewTastingRules;
        this.rlTastingRules = rlTastingRules;
        this.tvIntegralTimeOne = tvIntegralTimeOne;
        this.tvIntegralTimeThree = tvIntegralTimeThree;
        this.tvIntegralTimeTwo = tvIntegralTimeTwo;
        this.tvRuleOne = tvRuleOne;
        this.tvRuleThree = tvRuleThree;
        this.tvRuleTwo = tvRuleTwo;
        this.tvTitleThreeIntegral = tvTitleThreeIntegral;
        this.twoViewItemThree = twoViewItemThree;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductTrialItemThreeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no container layout params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductTrialItemThreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. The parent is used only for layout params, and
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.product_trial_layout_item_three, parent, false);
        // A true flag with a null parent fails on addView, so attaching requires a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductTrialItemThreeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            // Lookups run in the same name order as the constructor parameters. Once one returns
            // null the block is left, so later children are never searched.
            id = R.id.iv_rule_one;
            ImageView ivRuleOne = ViewBindings.findChildViewById(rootView, id);
            if (ivRuleOne == null) {
                break missingId;
            }

            id = R.id.iv_rule_three;
            ImageView ivRuleThree = ViewBindings.findChildViewById(rootView, id);
            if (ivRuleThree == null) {
                break missingId;
            }

            id = R.id.iv_rule_two;
            ImageView ivRuleTwo = ViewBindings.findChildViewById(rootView, id);
            if (ivRuleTwo == null) {
                break missingId;
            }

            id = R.id.ll_three_item;
            LinearLayout llThreeItem = ViewBindings.findChildViewById(rootView, id);
            if (llThreeItem == null) {
                break missingId;
            }

            id = R.id.one_view_item_three;
            // This lookup is declared as View, so it accepts any view with the id. The typed
            // lookups above throw ClassCastException instead of breaking out when the class
            // differs.
            View oneViewItemThree = ViewBindings.findChildViewById(rootView, id);
            if (oneViewItemThree == null) {
                break missingId;
            }

            id = R.id.re_one;
            RelativeLayout reOne = ViewBindings.findChildViewById(rootView, id);
            if (reOne == null) {
                break missingId;
            }

            id = R.id.re_three;
            RelativeLayout reThree = ViewBindings.findChildViewById(rootView, id);
            if (reThree == null) {
                break missingId;
            }

            id = R.id.re_two;
            RelativeLayout reTwo = ViewBindings.findChildViewById(rootView, id);
            if (reTwo == null) {
                break missingId;
            }

            id = R.id.recycler_view_tasting_rules;
            // The result is cast to RecyclerView, so the layout must declare that class or a
            // subclass under recycler_view_tasting_rules.
            RecyclerView recyclerViewTastingRules = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewTastingRules == null) {
                break missingId;
            }

            id = R.id.rl_tasting_rules;
            RelativeLayout rlTastingRules = ViewBindings.findChildViewById(rootView, id);
            if (rlTastingRules == null) {
                break missingId;
            }

            id = R.id.tv_integral_time_one;
            TextView tvIntegralTimeOne = ViewBindings.findChildViewById(rootView, id);
            if (tvIntegralTimeOne == null) {
                break missingId;
            }

            id = R.id.tv_integral_time_three;
            TextView tvIntegralTimeThree = ViewBindings.findChildViewById(rootView, id);
            if (tvIntegralTimeThree == null) {
                break missingId;
            }

            id = R.id.tv_integral_time_two;
            TextView tvIntegralTimeTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvIntegralTimeTwo == null) {
                break missingId;
            }

            id = R.id.tv_rule_one;
            TextView tvRuleOne = ViewBindings.findChildViewById(rootView, id);
            if (tvRuleOne == null) {
                break missingId;
            }

            id = R.id.tv_rule_three;
            TextView tvRuleThree = ViewBindings.findChildViewById(rootView, id);
            if (tvRuleThree == null) {
                break missingId;
            }

            id = R.id.tv_rule_two;
            TextView tvRuleTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvRuleTwo == null) {
                break missingId;
            }

            id = R.id.tv_title_three_integral;
            TextView tvTitleThreeIntegral = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleThreeIntegral == null) {
                break missingId;
            }

            id = R.id.two_view_item_three;
            View twoViewItemThree = ViewBindings.findChildViewById(rootView, id);
            if (twoViewItemThree == null) {
                break missingId;
            }

            // Reached only after all eighteen lookups return non-null, matching the @NonNull
            // fields. The cast still needs the root itself to be a RelativeLayout.
            return new ProductTrialItemThreeBinding((RelativeLayout) rootView, ivRuleOne,
                    ivRuleThree, ivRuleTwo, llThreeItem, oneViewItemThree, reOne, reThree, reTwo,
                    recyclerViewTastingRules, rlTastingRules, tvIntegralTimeOne, tvIntegralTimeThree,
                    tvIntegralTimeTwo, tvRuleOne, tvRuleThree, tvRuleTwo, tvTitleThreeIntegral,
                    twoViewItemThree);
        }
        // Example: if tv_rule_one and tv_rule_two are both absent, the block stops at tv_rule_one,
        // the earlier lookup. Only that name is reported, and tv_rule_two goes unchecked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
