/*
 * Binds the view_search_sort_menu layout to typed fields: a LinearLayout root holding a
 * DropDownMenu and a MagicIndicator. inflate builds the tree, attaches it only on request and
 * passes the root to bind. bind looks up the two children in order and creates the binding only
 * when both exist. Otherwise it throws a NullPointerException naming the missing id.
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

import cn.com.brirovan.R;
import cn.com.brirovan.widget.DropDownMenu;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ViewSearchSortMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The lookup casts to DropDownMenu, so the layout must use that class or a subclass under
     * dropdown_menu.
     */
    @NonNull
    public final DropDownMenu dropdownMenu;

    @NonNull
    public final MagicIndicator tabLayout;

    private ViewSearchSortMenuBinding(@NonNull LinearLayout rootView,
            @NonNull DropDownMenu dropdownMenu, @NonNull MagicIndicator tabLayout) {
        this.rootView = rootView;
        this.dropdownMenu = dropdownMenu;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSearchSortMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSearchSortMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params here. Attaching is decided by the flag below.
        View root = inflater.inflate(R.layout.view_search_sort_menu, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSearchSortMenuBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.dropdown_menu;
            DropDownMenu dropdownMenu = ViewBindings.findChildViewById(rootView, id);
            if (dropdownMenu == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // Both children are present here. The cast requires the root of the layout to be a
            // LinearLayout.
            return new ViewSearchSortMenuBinding((LinearLayout) rootView, dropdownMenu, tabLayout);
        }
        // Example: if dropdown_menu is found but tab_layout is not, id holds the tab_layout id,
        // and its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
