/*
 * Wraps an inflated chef_first_item layout in one object that exposes its top RelativeLayout and
 * twenty-six child views as final public fields, so callers read them without repeated id lookups.
 * Control runs inflate, then bind, then the private constructor. inflate builds the view tree,
 * bind finds each child by id in a fixed order, and the constructor only stores what bind found.
 * The header include is held as a HeaderBinding made from the found view rather than as a raw
 * View. A layout missing any listed id fails in bind with a NullPointerException naming the first
 * absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances exist only through bind, since the constructor is private. Every field is assigned
 * once and is non-null by the time bind returns.
 */
public final class ChefFirstItemBinding implements ViewBinding {
    /**
     * The view bind received, cast to RelativeLayout. getRoot returns it, and it is never one of
     * the found children because the lookups search below it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found under chef_first_item as a child of rootView, so it is a different view from the root
     * even though it shares the layout's name.
     */
    @NonNull
    public final RelativeLayout firstItem;

    @NonNull
    public final LinearLayout firstItemAllHeader;

    @NonNull
    public final LinearLayout firstItemCardLl;

    /**
     * Looked up under chef_first_item_cardView_ll, so a layout edit must keep that exact id,
     * including its mixed case.
     */
    @NonNull
    public final CardView firstItemCardView;

    @NonNull
    public final ImageView firstItemCollectImg;

    @NonNull
    public final TextView firstItemCountTv;

    @NonNull
    public final TextView firstItemCuisineTv;

    @NonNull
    public final RelativeLayout firstItemDayRl;

    @NonNull
    public final TextView firstItemDayTx;

    @NonNull
    public final TextView firstItemFoodNameTv;

    /**
     * Holds the HeaderBinding that bind built from the view with id
     * chef_first_item_header_include, not that view itself.
     */
    @NonNull
    public final HeaderBinding firstItemHeaderInclude;

    @NonNull
    public final NiceImageView firstItemImg;

    @NonNull
    public final ImageView firstItemImgPlay;

    @NonNull
    public final LinearLayout firstItemLineOneLl;

    @NonNull
    public final LinearLayout firstItemLineThreeLl;

    @NonNull
    public final LinearLayout firstItemLineTwoLl;

    @NonNull
    public final TextView firstItemMonthTv;

    @NonNull
    public final LinearLayout firstItemNoYm;

    @NonNull
    public final RelativeLayout firstItemRl;

    @NonNull
    public final TextView firstItemStartYearTv;

    @NonNull
    public final TextView firstItemStartYmonthTv;

    @NonNull
    public final TextView firstItemYearTv;

    @NonNull
    public final LinearLayout firstItemYmMiddleLl;

    @NonNull
    public final LinearLayout firstItemYmTopLl;

    @NonNull
    public final TextView firstItemYmonthTv;

    @NonNull
    public final LinearLayout firstZan;

    /**
     * Only stores its arguments and does no checks, so bind is what guarantees each one is
     * non-null. The argument order must match the call in bind exactly: many neighbouring
     * parameters share a type, such as the TextViews and LinearLayouts, so a swapped pair would
     * still compile and silently bind the wrong views.
     */
    private ChefFirstItemBinding(@NonNull RelativeLayout rootView,
                                 @NonNull RelativeLayout firstItem,
                                 @NonNull LinearLayout firstItemAllHeader,
                                 @NonNull LinearLayout firstItemCardLl,
                                 @NonNull CardView firstItemCardView,
                                 @NonNull ImageView firstItemCollectImg,
                                 @NonNull TextView firstItemCountTv,
                                 @NonNull TextView firstItemCuisineTv,
                                 @NonNull RelativeLayout firstItemDayRl,
                                 @NonNull TextView firstItemDayTx,
                                 @NonNull TextView firstItemFoodNameTv,
                                 @NonNull HeaderBinding firstItemHeaderInclude,
                                 @NonNull NiceImageView firstItemImg,
                                 @NonNull ImageView firstItemImgPlay,
                                 @NonNull LinearLayout firstItemLineOneLl,
                                 @NonNull LinearLayout firstItemLineThreeLl,
                                 @NonNull LinearLayout firstItemLineTwoLl,
                                 @NonNull TextView firstItemMonthTv,
                                 @NonNull LinearLayout firstItemNoYm,
                                 @NonNull RelativeLayout firstItemRl,
                                 @NonNull TextView firstItemStartYearTv,
                                 @NonNull TextView firstItemStartYmonthTv,
                                 @NonNull TextView firstItemYearTv,
                                 @NonNull LinearLayout firstItemYmMiddleLl,
                                 @NonNull LinearLayout firstItemYmTopLl,
                                 @NonNull TextView firstItemYmonthTv,
                                 @NonNull LinearLayout firstZan) {
        this.rootView = rootView;
        this.firstItem = firstItem;
        this.firstItemAllHeader = firstItemAllHeader;
        this.firstItemCardLl = firstItemCardLl;
        this.firstItemCardView = firstItemCardView;
        this.firstItemCollectImg = firstItemCollectImg;
        this.firstItemCountTv = firstItemCountTv;
        this.firstItemCuisineTv = firstItemCuisineTv;
        this.firstItemDayRl = firstItemDayRl;
        this.firstItemDayTx = firstItemDayTx;
        this.firstItemFoodNameTv = firstItemFoodNameTv;
        this.firstItemHeaderInclude = firstItemHeaderInclude;
        this.firstItemImg = firstItemImg;
        this.firstItemImgPlay = firstItemImgPlay;
        this.firstItemLineOneLl = firstItemLineOneLl;
        this.firstItemLineThreeLl = firstItemLineThreeLl;
        this.firstItemLineTwoLl = firstItemLineTwoLl;
        this.firstItemMonthTv = firstItemMonthTv;
        this.firstItemNoYm = firstItemNoYm;
        this.firstItemRl = firstItemRl;
        this.firstItemStartYearTv = firstItemStartYearTv;
        this.firstItemStartYmonthTv = firstItemStartYmonthTv;
        this.firstItemYearTv = firstItemYearTv;
        this.firstItemYmMiddleLl = firstItemYmMiddleLl;
        this.firstItemYmTopLl = firstItemYmTopLl;
        this.firstItemYmonthTv = firstItemYmonthTv;
        this.firstZan = firstZan;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers get the root with its real
     * type and need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attaching. With no parent, LayoutInflater does not turn the root's
     * layout_ attributes into layout params.
     */
    @NonNull
    public static ChefFirstItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, since parent.addView is then called on
     * it directly.
     */
    @NonNull
    public static ChefFirstItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed so that inflate returns the inflated root itself, which bind
        // needs. With true, LayoutInflater would return parent instead. A non-null parent still
        // supplies layout params for the root.
        View root = inflater.inflate(R.layout.chef_first_item, parent, false);
        if (attachToParent) {
            // Attaching by hand gives the same tree as attaching during inflation, and root stays
            // the view that bind receives next.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout, or the cast at the end throws ClassCastException. That
     * cast is reached only after every lookup has succeeded.
     */
    @NonNull
    public static ChefFirstItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported below.
        int id;
        // Each failed check breaks out of this labelled block and skips the return, so control
        // reaches the throw below with id still naming the view that was not found. Checks stop at
        // the first miss, so any later missing ids are not reported.
        missingId: {
            id = R.id.chef_first_item;
            // ViewBindings.findChildViewById searches the children of rootView, not rootView
            // itself. Its generic result is cast on assignment, so a view with this id but of
            // another class fails here with ClassCastException, not with the missing-id error.
            RelativeLayout firstItem = ViewBindings.findChildViewById(rootView, id);
            if (firstItem == null) {
                break missingId;
            }

            id = R.id.chef_first_item_all_header;
            LinearLayout firstItemAllHeader = ViewBindings.findChildViewById(rootView, id);
            if (firstItemAllHeader == null) {
                break missingId;
            }

            id = R.id.chef_first_item_card_ll;
            LinearLayout firstItemCardLl = ViewBindings.findChildViewById(rootView, id);
            if (firstItemCardLl == null) {
                break missingId;
            }

            id = R.id.chef_first_item_cardView_ll;
            CardView firstItemCardView = ViewBindings.findChildViewById(rootView, id);
            if (firstItemCardView == null) {
                break missingId;
            }

            id = R.id.chef_first_item_collect_img;
            ImageView firstItemCollectImg = ViewBindings.findChildViewById(rootView, id);
            if (firstItemCollectImg == null) {
                break missingId;
            }

            id = R.id.chef_first_item_count_tv;
            TextView firstItemCountTv = ViewBindings.findChildViewById(rootView, id);
            if (firstItemCountTv == null) {
                break missingId;
            }

            id = R.id.chef_first_item_cuisine_tv;
            TextView firstItemCuisineTv = ViewBindings.findChildViewById(rootView, id);
            if (firstItemCuisineTv == null) {
                break missingId;
            }

            id = R.id.chef_first_item_day_rl;
            RelativeLayout firstItemDayRl = ViewBindings.findChildViewById(rootView, id);
            if (firstItemDayRl == null) {
                break missingId;
            }

            id = R.id.chef_first_item_day_tx;
            TextView firstItemDayTx = ViewBindings.findChildViewById(rootView, id);
            if (firstItemDayTx == null) {
                break missingId;
            }

            id = R.id.chef_first_item_food_name_tv;
            TextView firstItemFoodNameTv = ViewBindings.findChildViewById(rootView, id);
            if (firstItemFoodNameTv == null) {
                break missingId;
            }

            id = R.id.chef_first_item_header_include;
            // Found as a plain View because only its presence is checked here; it is handed to
            // HeaderBinding.bind on the next line.
            View firstItemHeaderInclude = ViewBindings.findChildViewById(rootView, id);
            if (firstItemHeaderInclude == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so anything HeaderBinding.bind throws surfaces
            // ahead of a missing id further down the list.
            HeaderBinding binding_firstItemHeaderInclude = HeaderBinding.bind(firstItemHeaderInclude);

            id = R.id.chef_first_item_img;
            NiceImageView firstItemImg = ViewBindings.findChildViewById(rootView, id);
            if (firstItemImg == null) {
                break missingId;
            }

            id = R.id.chef_first_item_img_play;
            ImageView firstItemImgPlay = ViewBindings.findChildViewById(rootView, id);
            if (firstItemImgPlay == null) {
                break missingId;
            }

            id = R.id.chef_first_item_line_one_ll;
            LinearLayout firstItemLineOneLl = ViewBindings.findChildViewById(rootView, id);
            if (firstItemLineOneLl == null) {
                break missingId;
            }

            id = R.id.chef_first_item_line_three_ll;
            LinearLayout firstItemLineThreeLl = ViewBindings.findChildViewById(rootView, id);
            if (firstItemLineThreeLl == null) {
                break missingId;
            }

            id = R.id.chef_first_item_line_two_ll;
            LinearLayout firstItemLineTwoLl = ViewBindings.findChildViewById(rootView, id);
            if (firstItemLineTwoLl == null) {
                break missingId;
            }

            id = R.id.chef_first_item_month_tv;
            TextView firstItemMonthTv = ViewBindings.findChildViewById(rootView, id);
            if (firstItemMonthTv == null) {
                break missingId;
            }

            id = R.id.chef_first_item_no_ym;
            LinearLayout firstItemNoYm = ViewBindings.findChildViewById(rootView, id);
            if (firstItemNoYm == null) {
                break missingId;
            }

            id = R.id.chef_first_item_rl;
            RelativeLayout firstItemRl = ViewBindings.findChildViewById(rootView, id);
            if (firstItemRl == null) {
                break missingId;
            }

            id = R.id.chef_first_item_start_year_tv;
            TextView firstItemStartYearTv = ViewBindings.findChildViewById(rootView, id);
            if (firstItemStartYearTv == null) {
                break missingId;
            }

            id = R.id.chef_first_item_start_ymonth_tv;
            TextView firstItemStartYmonthTv = ViewBindings.findChildViewById(rootView, id);
            if (firstItemStartYmonthTv == null) {
                break missingId;
            }

            id = R.id.chef_first_item_year_tv;
            TextView firstItemYearTv = ViewBindings.findChildViewById(rootView, id);
            if (firstItemYearTv == null) {
                break missingId;
            }

            id = R.id.chef_first_item_ym_middle_ll;
            LinearLayout firstItemYmMiddleLl = ViewBindings.findChildViewById(rootView, id);
            if (firstItemYmMiddleLl == null) {
                break missingId;
            }

            id = R.id.chef_first_item_ym_top_ll;
            LinearLayout firstItemYmTopLl = ViewBindings.findChildViewById(rootView, id);
            if (firstItemYmTopLl == null) {
                break missingId;
            }

            id = R.id.chef_first_item_ymonth_tv;
            TextView firstItemYmonthTv = ViewBindings.findChildViewById(rootView, id);
            if (firstItemYmonthTv == null) {
                break missingId;
            }

            id = R.id.chef_first_zan;
            LinearLayout firstZan = ViewBindings.findChildViewById(rootView, id);
            if (firstZan == null) {
                break missingId;
            }

            // Reached only when all twenty-six lookups found a view. The arguments follow the
            // constructor's parameter order, with the HeaderBinding placed where the include view
            // was found.
            return new ChefFirstItemBinding((RelativeLayout) rootView, firstItem, firstItemAllHeader,
                    firstItemCardLl, firstItemCardView, firstItemCollectImg, firstItemCountTv,
                    firstItemCuisineTv, firstItemDayRl, firstItemDayTx, firstItemFoodNameTv,
                    binding_firstItemHeaderInclude, firstItemImg, firstItemImgPlay,
                    firstItemLineOneLl, firstItemLineThreeLl, firstItemLineTwoLl, firstItemMonthTv,
                    firstItemNoYm, firstItemRl, firstItemStartYearTv, firstItemStartYmonthTv,
                    firstItemYearTv, firstItemYmMiddleLl, firstItemYmTopLl, firstItemYmonthTv,
                    firstZan);
        }
        // Worked case: if chef_first_item_day_tx is absent, the eight lookups before it succeed
        // and the ninth breaks out with id set to that resource. getResourceName then returns the
        // full name, ending in id/chef_first_item_day_tx.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning a partial binding, so no field of a returned binding is ever
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
