/*
 * A two-argument function returning a result, allowed to throw any Throwable.
 */
package app.function;

@FunctionalInterface
public interface ThrowingBiFunction<T1, T2, R> {
    R apply(T1 obj1, T2 obj2) throws Throwable;
}
