/*
 * A cancel action that, unlike Runnable, may throw any Throwable.
 */
package app.function;

@FunctionalInterface
public interface ThrowingCancellable {
    void cancel() throws Throwable;
}
