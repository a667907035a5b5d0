/*
 * Combines six arguments into one result and may throw any Throwable.
 */
package app.function;

@FunctionalInterface
public interface ThrowingFunction6<T1, T2, T3, T4, T5, T6, R> {
    R apply(T1 obj1, T2 obj2, T3 obj3, T4 obj4, T5 obj5, T6 obj6) throws Throwable;
}
