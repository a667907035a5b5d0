/*
 * Two checks a scrollable view implements to report whether it sits at its top or bottom edge.
 */
package com.android.pulltorefresh;

public interface Pullable {
    /**
     * 判断是否滑到了顶部
     */
    boolean isAtTop();

    /**
     * 判断是否滑到了底部
     */
    boolean isAtBottom();
}
