/*
 * A single-argument boolean test that may throw any Throwable.
 */
package app.function;

/**
 * <p>
 * boolean值函数，可抛出异常
 */
@FunctionalInterface
public interface ThrowingPredicate<T> {

    boolean test(T item) throws Throwable;

}
