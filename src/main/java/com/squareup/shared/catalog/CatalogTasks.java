package com.squareup.shared.catalog;

import java.util.concurrent.Executor;

/** Helpers that deliver catalog task results to callbacks. */
public final class CatalogTasks {
  private static final CatalogCallback<Object> EXPLODE_ON_ERROR = new CatalogCallback<Object>() {
    @Override public void call(CatalogResult<Object> result) {
      result.get();
    }
  };

  private CatalogTasks() {
  }

  /** A callback that ignores values and rethrows a failed result's exception. */
  @SuppressWarnings("unchecked")
  public static <T> CatalogCallback<T> explodeOnError() {
    return (CatalogCallback<T>) (CatalogCallback<?>) EXPLODE_ON_ERROR;
  }

  /** Calls back on the executor with the value. */
  public static <T> void succeed(Executor executor, final CatalogCallback<T> callback,
      final T value) {
    executor.execute(new Runnable() {
      @Override public void run() {
        callback.call(CatalogResults.of(value));
      }
    });
  }

  /** Calls back on the executor with a result whose get() throws the exception. */
  public static <T> void fail(Executor executor, final CatalogCallback<T> callback,
      final Throwable exception) {
    executor.execute(new Runnable() {
      @Override public void run() {
        callback.call(CatalogResults.<T>failure(exception));
      }
    });
  }
}
