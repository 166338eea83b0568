package com.squareup.comms.common;

import java.util.ArrayDeque;
import java.util.Queue;

/** Runnables posted from any thread, run in order by the thread that drains them. */
final class RunnableQueue {
  private final Queue<Runnable> queue = new ArrayDeque<>();

  synchronized void enqueue(Runnable runnable) {
    queue.add(runnable);
  }

  /** Runs what was queued before this call; what those runnables post waits for the next. */
  void drain() {
    Queue<Runnable> batch;
    synchronized (this) {
      batch = new ArrayDeque<>(queue);
      queue.clear();
    }
    for (Runnable runnable : batch) {
      runnable.run();
    }
  }
}
