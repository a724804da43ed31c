/*
 * Timeout policy that never expires: deadline and timeout setters ignore their argument and return
 * this, and the check never throws.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class NoopTimer extends TimeoutPolicy {
  @Override
  public final TimeoutPolicy setDeadline(long j) {
    return this;
  }

  @Override
  public final void throwIfReached() {}

  @Override
  public final TimeoutPolicy setTimeout(long j) {
    TimeUnit.MILLISECONDS.getClass();
    return this;
  }
}
