package com.squareup.print;

/** Runs work on the print job queue off the main thread. Called from the main thread. */
public interface PrintQueueExecutor {
  void execute(PrintWork work);

  /** Runs {@code afterWork} on the main thread once {@code work} is done. */
  void execute(PrintWork work, Runnable afterWork);

  <T> void execute(PrintTask<T> task, PrintCallback<T> callback);
}
