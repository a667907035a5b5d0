/*
 * Binds the sign_calendar_item layout to typed fields: a SquareRelativeLayout root with two
 * TextViews, two ImageViews and one plain View. inflate builds the tree without attaching it, adds
 * it to a parent only when asked, and hands the root to bind. bind resolves the five children in a
 * fixed order. The resulting binding either holds all of them or is never created, because the
 * first missing id ends in a NullPointerException that names it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

import com.android.albumlcc.view.SquareRelativeLayout;

public final class SignCalendarItemBinding implements ViewBinding {
    /**
     * bind casts the root to SquareRelativeLayout, so a plain RelativeLayout or any other root
     * type throws ClassCastException.
     */
    @NonNull
    private final SquareRelativeLayout rootView;

    @NonNull
    public final TextView signCalendarDay;

    @NonNull
    public final ImageView signCalendarGift;

    @NonNull
    public final View signCalendarLine;

    @NonNull
    public final ImageView signCalendarSigned;

    @NonNull
    public final TextView signCalendarToday;

    private SignCalendarItemBinding(@NonNull SquareRelativeLayout rootView,
            @NonNull TextView signCalendarDay, @NonNull ImageView signCalendarGift,
            @NonNull View signCalendarLine, @NonNull ImageView signCalendarSigned,
            @NonNull TextView signCalendarToday) {
        this.rootView = rootView;
        this.signCalendarDay = signCalendarDay;
        this.signCalendarGift = signCalendarGift;
        this.signCalendarLine = signCalendarLine;
        this.signCalendarSigned = signCalendarSigned;
        this.signCalendarToday = signCalendarToday;
    }

    @Override
    @NonNull
    public SquareRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SignCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is neither given container layout params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SignCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets the parent supply layout params while leaving
        // the decision to attach to the flag below.
        View root = inflater.inflate(R.layout.sign_calendar_item, parent, false);
        // A true flag needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SignCalendarItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.sign_calendar_day;
            TextView signCalendarDay = ViewBindings.findChildViewById(rootView, id);
            if (signCalendarDay == null) {
                break missingId;
            }

            id = R.id.sign_calendar_gift;
            ImageView signCalendarGift = ViewBindings.findChildViewById(rootView, id);
            if (signCalendarGift == null) {
                break missingId;
            }

            id = R.id.sign_calendar_line;
            // Declared as View, so any view class carrying this id is accepted here without a type
            // check.
            View signCalendarLine = ViewBindings.findChildViewById(rootView, id);
            if (signCalendarLine == null) {
                break missingId;
            }

            id = R.id.sign_calendar_signed;
            ImageView signCalendarSigned = ViewBindings.findChildViewById(rootView, id);
            if (signCalendarSigned == null) {
                break missingId;
            }

            id = R.id.sign_calendar_today;
            TextView signCalendarToday = ViewBindings.findChildViewById(rootView, id);
            if (signCalendarToday == null) {
                break missingId;
            }

            // All five lookups have returned non-null by this point, which is what lets the
            // constructor keep its fields @NonNull.
            return new SignCalendarItemBinding((SquareRelativeLayout) rootView, signCalendarDay,
                    signCalendarGift, signCalendarLine, signCalendarSigned, signCalendarToday);
        }
        // Example: if only sign_calendar_signed is missing, the first three lookups pass and id
        // stops at that fourth id. sign_calendar_today is then never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
