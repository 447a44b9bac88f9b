package com.torbeto.backoff;

/**
 * How long to wait before each retry, and the attempt counter.
 */
public interface RetryPolicy {
  long delayFor(int attempt);

  void reset();

  int nextAttempt();
}
