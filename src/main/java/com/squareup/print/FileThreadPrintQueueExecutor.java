/*
 * Runs print work against the PrintJobQueue on a file-thread executor and requires every caller to
 * be on the main thread. Each execute overload checks the calling thread and its arguments, then
 * posts the work to the file thread. Follow-up code, either afterWork or a PrintCallback, is
 * posted back through MainThread. A task failure is logged and reaches the callback as a Failure,
 * whose get() rethrows it.
 */
package com.squareup.print;

import com.squareup.logging.RemoteLog;
import com.squareup.thread.FileThread;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import com.squareup.util.Preconditions;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import javax.inject.Inject;

public class FileThreadPrintQueueExecutor implements PrintQueueExecutor {

  private final PrintJobQueue printJobQueue;
  private final MainThread mainThread;
  private final Executor fileThreadExecutor;
  private final ThreadEnforcer threadEnforcer;

  @Inject
  FileThreadPrintQueueExecutor(PrintJobQueue printJobQueue, MainThread mainThread,
      @FileThread Executor fileThreadExecutor, @Main ThreadEnforcer threadEnforcer) {
    this.printJobQueue = printJobQueue;
    this.mainThread = mainThread;
    this.fileThreadExecutor = fileThreadExecutor;
    this.threadEnforcer = threadEnforcer;
  }

  @Override public void execute(PrintWork work) {
    enforceMainThread();
    Preconditions.nonNull(work, "work");

    // No callback is given here, so an exception thrown by perform is not caught inside this
    // lambda.
    fileThreadExecutor.execute(() -> work.perform(printJobQueue));
  }

  @Override public void execute(PrintWork work, Runnable afterWork) {
    enforceMainThread();
    Preconditions.nonNull(work, "work");
    Preconditions.nonNull(afterWork, "afterWork");

    fileThreadExecutor.execute(() -> {
      work.perform(printJobQueue);
      // afterWork is queued only if perform returns normally; if perform throws, afterWork is
      // never posted.
      mainThread.execute(afterWork);
    });
  }

  @Override
  public <T> void execute(PrintTask<T> task, PrintCallback<T> callback) {
    enforceMainThread();
    Preconditions.nonNull(task, "task");
    Preconditions.nonNull(callback, "callback");

    executeOnFileThread(() -> task.perform(printJobQueue), callback);
  }

  private <T> void executeOnFileThread(Callable<T> task, PrintCallback<T> callback) {
    fileThreadExecutor.execute(() -> {
      T result;
      try {
        // Catching Throwable sends errors as well as exceptions to the callback's failure path.
        result = task.call();
      } catch (Throwable t) {
        RemoteLog.w(t, "Error executing print task.");
        // The cause is wrapped even when it is already a RuntimeException, so Failure.get() throws
        // a RuntimeException whose cause is the original throwable.
        RuntimeException e = new RuntimeException(t);
        fail(mainThread, callback, e);
        return;
      }
      succeed(mainThread, callback, result);
    });
  }

  private void enforceMainThread() {
    threadEnforcer.confine("Cannot interact with tickets from outside of main thread.");
  }

  private static <T> void succeed(MainThread mainThread, PrintCallback<T> callback, T returned) {
    // Success is delivered as a result whose get() returns the value computed on the file thread.
    mainThread.execute(() -> callback.call(() -> returned));
  }

  private static <T> void fail(MainThread mainThread, PrintCallback<T> callback,
      Throwable e) {
    mainThread.execute(() -> callback.call(new Failure<>(e)));
  }

  private static final class Failure<T> implements PrintCallback.PrintCallbackResult<T> {
    private final Throwable t;

    Failure(Throwable t) {
      this.t = t;
    }

    @Override
    public T get() {
      // Unchecked exceptions are rethrown as they are, and anything else is wrapped, so get()
      // needs no throws clause.
      if (t instanceof RuntimeException) {
        throw (RuntimeException) t;
      }
      throw new RuntimeException(t);
    }
  }
}
