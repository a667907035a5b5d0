/*
 * Listener told of an int state, STATE_IDLE 0 or STATE_ACTIVE 1; StateMarker tags that parameter
 * in source only.
 */
package app.lifecycle;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface DownloadStateListener {
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_IDLE = 0;

    void onStateChanged(@StateMarker final int state);

    @Retention(RetentionPolicy.SOURCE)
    public @interface StateMarker {
    }
}
