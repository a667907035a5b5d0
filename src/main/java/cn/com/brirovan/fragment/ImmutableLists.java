/*
 * Copies an array into a fresh list, throwing NullPointerException at the first null element, and
 * returns a read-only view of it.
 */
package cn.com.brirovan.fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ImmutableLists {
    public static List unmodifiableListOf(Object[] items) {
        ArrayList tmp = new ArrayList(items.length);
        for (Object item : items) {
            Objects.requireNonNull(item);
            tmp.add(item);
        }
        return Collections.unmodifiableList(tmp);
    }
}
