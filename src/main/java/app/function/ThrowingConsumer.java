/*
 * A single-argument consumer whose checked failures pass straight to the caller.
 */
package app.function;

/**
 * <p>表示接受单个输入参数可抛出异常的操作</p>
 */
@FunctionalInterface
public interface ThrowingConsumer<T> {

    void accept(T item) throws Throwable;
}
