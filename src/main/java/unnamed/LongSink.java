/*
 * Hands each long straight to the buffer's consume call; flush and close do nothing, and the mode
 * is always DEFAULT.
 */
package unnamed;

public final class LongSink implements DataSink {

  @Override
  public final void writeLong(long value, DataBuffer out) {
    out.consume(value);
  }

  @Override
  public final SinkMode getMode() {
    return SinkMode.DEFAULT;
  }

  @Override
  public final void flush() {}

  @Override
  public final void close() {}
}
