/*
 * Signals that an action finished, either with no value or with a Throwable.
 */
package app.ui.callback;

public interface ActionCallback {

    void onSuccess();

    void onError(Throwable error);
}
