package com.google.android.gms.tasks;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Stand-in for Play Services' Tasks: blocking waits on a Task. */
public final class Tasks {
  private Tasks() {
  }

  public static <T> T await(Task<T> task, long timeout, TimeUnit unit)
      throws ExecutionException, InterruptedException, TimeoutException {
    if (!task.done.await(timeout, unit)) throw new TimeoutException("Timed out waiting for Task");
    if (!task.isSuccessful()) throw new ExecutionException(task.getException());
    return task.getResult();
  }
}
