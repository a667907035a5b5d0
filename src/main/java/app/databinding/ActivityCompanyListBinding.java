/*
 * Binds the views of the activity_company_list layout to typed fields so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout and hands the root to
 * bind. bind resolves each required child by ID and fails fast if one is absent. getRoot then
 * returns the LinearLayout root. The header is held as its own nested HeadViewBinding, built from
 * the included view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.brirovan.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityCompanyListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding built by HeadViewBinding.bind over the head_view child, so the header's
     * inner views are reached through it rather than directly from this root.
     */
    @NonNull
    public final HeadViewBinding headView;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final ViewPager vp;

    @NonNull
    public final View viewTop;

    private ActivityCompanyListBinding(@NonNull LinearLayout linearLayout, @NonNull HeadViewBinding headViewBinding, @NonNull MagicIndicator magicIndicator, @NonNull View view, @NonNull ViewPager viewPager) {
        this.rootView = linearLayout;
        this.headView = headViewBinding;
        this.magicIndicator = magicIndicator;
        this.viewTop = view;
        this.vp = viewPager;
    }

    @NonNull
    public static ActivityCompanyListBinding bind(@NonNull View view) {
        View view2;
        // Each lookup writes its ID into id before searching, so when a check fails the exception
        // names the first ID that was not found. For example, a missing view_top makes the message
        // report view_top, and vp is never searched.
        int id = R.id.head_view;
        View viewFindViewById = ViewBindings.findChildViewById(view, id);
        if (viewFindViewById != null) {
            HeadViewBinding headViewBindingBind = HeadViewBinding.bind(viewFindViewById);
            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(view, id);
            if (magicIndicator != null && (view2 = ViewBindings.findChildViewById(view, (id = R.id.view_top))) != null) {
                id = R.id.vp;
                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, id);
                if (viewPager != null) {
                    // The root is cast to LinearLayout only after all four children are found, so
                    // a root of another type throws ClassCastException rather than the
                    // missing-view exception.
                    return new ActivityCompanyListBinding((LinearLayout) view, headViewBindingBind, magicIndicator, view2, viewPager);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityCompanyListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityCompanyListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, then adds the view by hand.
        // viewGroup supplies layout params here, and it must be non-null when attachToParent is
        // true because addView is then called on it.
        View viewInflate = layoutInflater.inflate(R.layout.activity_company_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
