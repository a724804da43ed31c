package unnamed;

/** {@link Destroyable} that calls {@link Destroyable#destroy} on its delegate's destroyable. */
public final class ForwardingDestroyable implements Destroyable {

  public final DelegateHolder delegate;

  public ForwardingDestroyable(DelegateHolder delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void destroy() {
      // The destroyable is read at call time, so whichever one the holder has at that moment is
      // destroyed.
      delegate.destroyable.destroy();
  }
}
