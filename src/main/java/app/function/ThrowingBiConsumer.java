/*
 * A two-argument consumer whose accept may throw any Throwable, checked exceptions included.
 */
package app.function;

@FunctionalInterface
public interface ThrowingBiConsumer<T1, T2> {
    void accept(T1 item1, T2 item2) throws Throwable;
}
