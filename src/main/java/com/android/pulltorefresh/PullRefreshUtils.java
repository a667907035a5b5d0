/*
 * Empty final class in the pull-to-refresh package with no members.
 */
package com.android.pulltorefresh;

public final class PullRefreshUtils {
}
