/*
 * Maps one value to a result and may throw any Throwable.
 */
package app.function;

/**
 * <p>表示接受单个参数并生成结果可抛出异常的函数。</p>
 */
@FunctionalInterface
public interface ThrowingFunction<T, R> {
    R apply(T item) throws Throwable;
}
