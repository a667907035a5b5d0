/*
 * Combines three arguments into one result and may throw any Throwable.
 */
package app.function;

@FunctionalInterface
public interface ThrowingFunction3<T1, T2, T3, R> {
    R apply(T1 obj1, T2 obj2, T3 obj3) throws Throwable;
}
