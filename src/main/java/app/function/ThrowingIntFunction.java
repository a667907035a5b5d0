/*
 * Takes a primitive int, so callers avoid boxing, and may throw any Throwable.
 */
package app.function;

/**
 * 表示对整数值参数生成结果的函数
 */
@FunctionalInterface
public interface ThrowingIntFunction<T> {
  T apply(int v) throws Throwable;
}
