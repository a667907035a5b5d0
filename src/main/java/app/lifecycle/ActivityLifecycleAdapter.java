/*
 * Gives every Application.ActivityLifecycleCallbacks method an empty body, so a subclass overrides
 * only the events it needs and the rest are ignored. Being abstract, it has to be subclassed
 * before it can be passed to registerActivityLifecycleCallbacks.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityLifecycleAdapter implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(@NonNull final Activity activity, @Nullable final Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(@NonNull final Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull final Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull final Activity activity) {
    }

    /**
     * Empty, so nothing is added to the outgoing Bundle.
     */
    @Override
    public void onActivitySaveInstanceState(@NonNull final Activity activity, @NonNull final Bundle bundle) {
    }

    @Override
    public void onActivityStarted(@NonNull final Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull final Activity activity) {
    }
}
