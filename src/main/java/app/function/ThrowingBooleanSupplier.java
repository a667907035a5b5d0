/*
 * Supplies a primitive boolean without boxing and may throw any Throwable.
 */
package app.function;

/**
 * 返回布尔值的支持抛出异常的函数式接口
 */
@FunctionalInterface
public interface ThrowingBooleanSupplier {
    boolean getAsBoolean() throws Throwable;
}
