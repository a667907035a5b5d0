/*
 * Wraps one value in a one-element read-only list, where a null value throws as any null element
 * does.
 */
package cn.com.brirovan.fragment;

import java.util.List;

public final class ListHelper {
    public static List ofSingle(Object value) {
        return ImmutableLists.unmodifiableListOf(new Object[]{value});
    }
}
