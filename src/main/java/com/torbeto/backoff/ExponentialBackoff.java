/*
 * Retry policy with a shared atomic attempt counter: nextAttempt returns 1, 2, 3 and so on, and
 * reset sets the counter back to 0.
 */
package com.torbeto.backoff;

import java.util.concurrent.atomic.AtomicInteger;

public class ExponentialBackoff implements RetryPolicy {
  private final AtomicInteger attempts = new AtomicInteger();

  @Override
  public long delayFor(int attempt) {
    // Reads only its argument: attempt 1 gives 1000*2 = 2000, and attempt 3 gives 1000*8 = 8000.
    return 1000 * (2 << (attempt - 1));
  }

  @Override
  public void reset() {
    attempts.set(0);
  }

  @Override
  public int nextAttempt() {
    return attempts.addAndGet(1);
  }


}
