package com.squareup.persistent;

/** Told how a read or write of a {@link Persistent} went. */
public interface AsyncCallback<T> {
  void onSuccess(T value);

  void onError(Throwable throwable);
}
