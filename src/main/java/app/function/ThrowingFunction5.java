/*
 * Combines five arguments into one result and may throw any Throwable.
 */
package app.function;

@FunctionalInterface
public interface ThrowingFunction5<T1, T2, T3, T4, T5, R> {
    R apply(T1 obj1, T2 obj2, T3 obj3, T4 obj4, T5 obj5) throws Throwable;
}
