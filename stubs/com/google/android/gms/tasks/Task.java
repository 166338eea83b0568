package com.google.android.gms.tasks;

import java.util.concurrent.CountDownLatch;

/** Stand-in for Play Services' Task: a result or a failure that arrives once. */
public class Task<T> {
  final CountDownLatch done = new CountDownLatch(1);
  private volatile T result;
  private volatile Exception exception;

  Task() {
  }

  synchronized void complete(T result, Exception exception) {
    if (isComplete()) throw new IllegalStateException("Task is already complete");
    this.result = result;
    this.exception = exception;
    done.countDown();
  }

  public boolean isComplete() {
    return done.getCount() == 0;
  }

  public boolean isSuccessful() {
    return isComplete() && exception == null;
  }

  public T getResult() {
    if (!isComplete()) throw new IllegalStateException("Task is not yet complete");
    if (exception != null) throw new RuntimeException(exception);
    return result;
  }

  public Exception getException() {
    return exception;
  }
}
