// Stand-in for com.mob.OperationCallback (MobSDK, vendor-only, not reachable here).
package com.mob;

public abstract class OperationCallback<T> {
    public abstract void onComplete(T data);

    public abstract void onFailure(Throwable t);
}
