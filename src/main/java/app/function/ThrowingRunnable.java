/*
 * A no-argument, no-result action that, unlike Runnable, may throw any Throwable.
 */
package app.function;

@FunctionalInterface
public interface ThrowingRunnable {
    void run() throws Throwable;
}
