/*
 * Wraps one item in a one-element array for ImmutableLists.unmodifiableListOf.
 */
package cn.com.brirovan.fragment;

import java.util.List;

public final class SingleItemListHelper {

    public static List asList(final Object item) {
        return ImmutableLists.unmodifiableListOf(new Object[]{item});
    }
}
