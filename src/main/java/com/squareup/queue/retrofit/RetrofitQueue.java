package com.squareup.queue.retrofit;

import java.util.List;

import shadow.com.squareup.tape.ObjectQueue;

/**
 * A queue of {@link RetrofitTask}s. {@link #peek()} hands out the head with its dependencies
 * injected, ready to run.
 */
public interface RetrofitQueue extends ObjectQueue<RetrofitTask> {
  /** Closes the queue's storage, at once or, while {@link #delayClose} holds it, when released. */
  void close();

  /**
   * While true, {@link #close()} is held back (a task of this queue is running); setting it back
   * to false performs a close requested meanwhile.
   */
  void delayClose(boolean delayClose);

  /** Every task of the queue, head first. */
  @Deprecated List<RetrofitTask> asList();
}
