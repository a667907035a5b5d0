/*
 * Produces a value with no input; checked exceptions reach the caller.
 */
package app.function;

/** 返回一个结果可抛出异常的函数。 */
@FunctionalInterface
public interface ThrowingSupplier<T> {
    T get() throws Throwable;
}
