package unnamed;

public final class LazyValueProvider implements Resolvable {
  public final LazyHolder lazyValue;

  public LazyValueProvider(DaoProvider valueProducer) {
    lazyValue = new LazyHolder(valueProducer);
  }

  @Override
  public final Object resolve(Size size) {
    // The size is ignored; every call reads the same holder.
    return lazyValue.getValue();
  }
}
