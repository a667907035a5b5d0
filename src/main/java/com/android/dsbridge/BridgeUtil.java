/*
 * Final class with no members, so it provides no behavior.
 */
package com.android.dsbridge;

public final class BridgeUtil {
}
