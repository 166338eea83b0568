package com.squareup.sdk.reader.core;

/** Receives the result of a Reader SDK operation, on the main thread. */
public interface Callback<T> {
  void onResult(T result);
}
