package com.squareup.queue.retrofit;

import java.util.List;

import shadow.com.squareup.tape.FileObjectQueue;
import shadow.com.squareup.tape.ObjectQueue;
import shadow.com.squareup.tape.TaskInjector;

/**
 * A {@link RetrofitQueue} kept in a tape file. Tasks are written by the file queue's converter;
 * the head is injected as it is peeked.
 */
public class RetrofitTaskQueue implements RetrofitQueue {
  private final FileObjectQueue<RetrofitTask> delegate;
  private final TaskInjector<RetrofitTask> taskInjector;
  private final DelayableCloser closer;

  public RetrofitTaskQueue(FileObjectQueue<RetrofitTask> delegate,
      TaskInjector<RetrofitTask> taskInjector) {
    this.delegate = delegate;
    this.taskInjector = taskInjector;
    this.closer = new DelayableCloser(delegate::close);
  }

  @Override public int size() {
    return delegate.size();
  }

  @Override public void add(RetrofitTask entry) {
    delegate.add(entry);
  }

  @Override public RetrofitTask peek() {
    RetrofitTask task = delegate.peek();
    if (task != null) {
      taskInjector.injectMembers(task);
    }
    return task;
  }

  @Override public void remove() {
    delegate.remove();
  }

  @Override public void setListener(final ObjectQueue.Listener<RetrofitTask> listener) {
    if (listener == null) {
      delegate.setListener(null);
      return;
    }
    // The listener hears of this queue, not of the file queue underneath it.
    delegate.setListener(new ObjectQueue.Listener<RetrofitTask>() {
      @Override public void onAdd(ObjectQueue<RetrofitTask> queue, RetrofitTask entry) {
        listener.onAdd(RetrofitTaskQueue.this, entry);
      }

      @Override public void onRemove(ObjectQueue<RetrofitTask> queue) {
        listener.onRemove(RetrofitTaskQueue.this);
      }
    });
  }

  @Override public void close() {
    closer.close();
  }

  @Override public void delayClose(boolean delayClose) {
    closer.delayClose(delayClose);
  }

  @Deprecated @Override public List<RetrofitTask> asList() {
    return delegate.peek(delegate.size());
  }

  /**
   * Runs a close action once. While a close is delayed, a requested close waits and runs when the
   * delay is lifted.
   */
  public static class DelayableCloser {
    private final Runnable closeAction;
    private boolean delayed;
    private boolean closeRequested;
    private boolean closed;

    public DelayableCloser(Runnable closeAction) {
      this.closeAction = closeAction;
    }

    public synchronized void close() {
      closeRequested = true;
      if (!delayed) {
        closeNow();
      }
    }

    public synchronized void delayClose(boolean delayClose) {
      delayed = delayClose;
      if (!delayClose && closeRequested) {
        closeNow();
      }
    }

    private void closeNow() {
      if (closed) return;
      closed = true;
      closeAction.run();
    }
  }
}
