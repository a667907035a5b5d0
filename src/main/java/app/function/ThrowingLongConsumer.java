/*
 * Accepts a primitive long without boxing and may throw any Throwable.
 */
package app.function;

/**
 * 消费一个长原始类型值的支持抛出异常的函数式接口
 */
@FunctionalInterface
public interface ThrowingLongConsumer {
  void accept(long value) throws Throwable;
}
