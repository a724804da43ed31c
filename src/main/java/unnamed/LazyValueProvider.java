/*
 * Resolvable that builds its value on the first resolve and returns that same cached value for any
 * size.
 */
package unnamed;

public final class LazyValueProvider implements Resolvable {
  public final kotlin.Lazy lazyValue;

  public LazyValueProvider(DaoProvider valueProducer) {
    lazyValue = kotlin.LazyKt.lazy(valueProducer::invoke);
  }

  @Override
  public final Object resolve(Size size) {
    return lazyValue.getValue();
  }
}
