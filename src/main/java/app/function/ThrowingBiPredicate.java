package app.function;

/**
 * 具有两个 Object 类型参数的 boolean 值函数
 */
@FunctionalInterface
public interface ThrowingBiPredicate<T1, T2> {

  /**
   * Callers must handle any Throwable from test, not only an Exception.
   */
  boolean test(@io.reactivex.rxjava3.annotations.NonNull T1 o1, @io.reactivex.rxjava3.annotations.NonNull T2 o2) throws Throwable;
}
