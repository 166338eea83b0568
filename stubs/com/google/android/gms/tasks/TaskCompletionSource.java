package com.google.android.gms.tasks;

/** Stand-in for Play Services' TaskCompletionSource: the side that completes a Task. */
public class TaskCompletionSource<T> {
  private final Task<T> task = new Task<>();

  public Task<T> getTask() {
    return task;
  }

  public void setResult(T result) {
    task.complete(result, null);
  }

  public void setException(Exception e) {
    task.complete(null, e);
  }
}
