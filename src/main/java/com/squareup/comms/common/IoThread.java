package com.squareup.comms.common;

import com.squareup.util.Preconditions;

import java.io.Closeable;
import java.io.IOException;
import java.nio.channels.CancelledKeyException;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.ClosedSelectorException;
import java.nio.channels.SelectableChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import shadow.timber.log.Timber;

/**
 * Single threaded runnable queue for traditional network socket IO based around the NIO {@link
 * Selector}.
 */
public class IoThread implements Closeable {
  /**
   * postAndWait waits at most 5000 ms. After that it logs and returns while the runnable may still
   * be pending.
   */
  private static final int POST_TIMEOUT_MS = 5000;
  /**
   * 10 * 1000 ms = 10 s for the scheduler to terminate before close throws.
   */
  private static final int SHUTDOWN_DURATION_MS = 10 * 1000;

  private final Selector selector;
  private final ScheduledExecutorService scheduler;
  private final Object closingLock = new Object();
  private final RunnableQueue runnableQueue = new RunnableQueue();
  private final Thread thread;
  private volatile boolean closed;

  public IoThread(String name) {
    try {
      selector = Selector.open();
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
    scheduler =
        Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory("scheduler-%d"));
    closed = false;
    thread = new Thread(new IoLooper());
    thread.setName(String.format(Locale.US, "%sio-%s-%d", "Sq-", name, thread.getId()));
    thread.start();
  }

  @Override public void close() {
    try {
      // Stop accepting scheduled tasks and let the IO loop exit.
      synchronized (closingLock) {
        closed = true;
      }

      // Shutdown the scheduler.
      scheduler.shutdown();
      // shutdown alone would still let already-delayed tasks run. shutdownNow cancels them.
      scheduler.shutdownNow();

      // Wait for the scheduler to terminate.
      if (!scheduler.awaitTermination(SHUTDOWN_DURATION_MS, TimeUnit.MILLISECONDS)) {
        throw new IllegalStateException("Scheduler did not shut down.");
      }

      // Shutdown the selector.
      selector.close();

      // Await the selector thread quiescence.
      thread.join();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      throw new RuntimeException(e);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
    Timber.tag(IoThread.class.getSimpleName()).d("IoThread.close finished %s", thread.getName());
  }

  /**
   * Post a closure that registers {@code channel} with the selector on the IO thread, so that
   * {@code onComplete} is notified of operations on it.
   */
  public void register(SelectableChannel channel, int opSet, IoCompletion onComplete) {
    post(() -> {
      // A registration that runs after close reports an error to onComplete instead of
      // registering.
      if (!selector.isOpen()) {
        onComplete.onError(new IOException("IoThread: ignoring IO registration, selector is closed"));
        return;
      }

      try {
        channel.register(selector, opSet, new IoOperation(channel, onComplete, opSet));
      } catch (ClosedChannelException e) {
        // A closed channel is only logged; onComplete is not notified.
        Timber.tag(IoThread.class.getSimpleName()).d("IoThread: ignoring IO registration, channel is closed");
      }
    });
  }

  /**
   * Post {@code runnable} to the executor thread after a {@code delay}. Ignored once closed.
   */
  public void schedule(final Runnable runnable, int delay, TimeUnit timeUnit) {
    synchronized (closingLock) {
      if (closed) {
        Timber.tag(IoThread.class.getSimpleName()).d("IoThread.schedule: ignoring runnable, queue is closed");
        return;
      }
      // The delayed task is re-posted so runnable runs on the IO thread, not the scheduler thread.
      scheduler.schedule(() -> post(runnable), delay, timeUnit);
    }
  }

  /** Post {@code runnable} to the executor thread and wait for it to complete. */
  public void postAndWait(final Runnable runnable) {
    final CountDownLatch done = new CountDownLatch(1);
    post(new Runnable() {
      @Override public void run() {
        runnable.run();
        // If runnable throws, the latch is never released and an outside caller waits out the full
        // timeout.
        done.countDown();
      }
    });

    // On the IO thread the task is queued behind the current one, so waiting would block forever.
    // It returns at once and the task runs later.
    if (!isIoThread()) {
      try {
        if (!done.await(POST_TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
          Timber.tag(IoThread.class.getSimpleName()).d(new RuntimeException("IoThread::postAndWait timed out!"));
        }
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        throw new RuntimeException(e);
      }
    }
  }

  /**
   * Post {@code runnable} to the executor thread. This is a fire and forget post.
   */
  public void post(final Runnable runnable) {
    runnableQueue.enqueue(runnable);
    // The wakeup unblocks select so the queue is drained promptly.
    selector.wakeup();
  }

  /**
   * Select keys now in the current thread.
   */
  public void selectNow() throws IOException {
    selector.selectNow();
  }

  // Runs in a loop on the IO thread, handling IO events and running any posted Runnables.
  private class IoLooper implements Runnable {
    @Override public void run() {
      while (!closed) {
        try {
          selector.select();
          handleIoCompletions();
          // Posted runnables run after the IO completions in each pass.
          runnableQueue.drain();
        } catch (ClosedSelectorException e) {
          Timber.tag(IoThread.class.getSimpleName()).d("IoLooper has been closed");
        } catch (IOException e) {
          Timber.tag(IoThread.class.getSimpleName()).d(e, "IoLooper select operation failed");
        }
      }
    }

    private void handleIoCompletions() {
      for (Iterator<SelectionKey> selectedKeyIterator = selector.selectedKeys().iterator();
          selectedKeyIterator.hasNext();) {
        SelectionKey key = selectedKeyIterator.next();
        IoOperation operation = (IoOperation) key.attachment();
        try {
          try {
            operation.ioCompletion().onReady(key);
          } catch (IOException e) {
            // The key is cancelled before onError, so the channel is not selected again.
            key.cancel();
            Timber.tag(IoThread.class.getSimpleName()).d("Error %s. Message: %s", operation, e.getMessage());
            operation.ioCompletion().onError(e);
          }
        } catch (CancelledKeyException e) {
          Timber.tag(IoThread.class.getSimpleName()).d(e, "Key has been canceled: %s", operation);
        } finally {
          // The selector never removes selected keys itself. Without this, the same key would be
          // handled again on the next pass.
          selectedKeyIterator.remove();
        }
      }
    }
  }

  private boolean isIoThread() {
    return Thread.currentThread().getId() == thread.getId();
  }

  /**
   * Throws unless called on the IO thread.
   */
  public void assertIoThread() {
    Preconditions.checkState(isIoThread(), "Must be run on IO thread.");
  }
}
