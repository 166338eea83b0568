package com.squareup.print;

/** Hears, on the main thread, how a {@link PrintTask} ended. */
public interface PrintCallback<T> {
  void call(PrintCallbackResult<T> result);

  /** The task's result; {@link #get()} throws what the task threw. */
  interface PrintCallbackResult<T> {
    T get();
  }
}
