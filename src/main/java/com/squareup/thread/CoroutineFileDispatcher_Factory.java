/*
 * Dagger factory for CoroutineFileDispatcher that wraps the Executor taken from the held provider;
 * create builds the factory, and newInstance builds a dispatcher from an executor the caller
 * already has.
 */
package com.squareup.thread;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class CoroutineFileDispatcher_Factory implements Factory<CoroutineFileDispatcher> {
  private final Provider<Executor> fileThreadExecutorProvider;

  public CoroutineFileDispatcher_Factory(Provider<Executor> fileThreadExecutorProvider) {
    this.fileThreadExecutorProvider = fileThreadExecutorProvider;
  }

  @Override
  public CoroutineFileDispatcher get() {
    // The executor is fetched when get is called, not when the factory is built, so the provider
    // is only read when a dispatcher is requested.
    return newInstance(fileThreadExecutorProvider.get());
  }

  public static CoroutineFileDispatcher_Factory create(
      Provider<Executor> fileThreadExecutorProvider) {
    return new CoroutineFileDispatcher_Factory(fileThreadExecutorProvider);
  }

  public static CoroutineFileDispatcher newInstance(Executor fileThreadExecutor) {
    return new CoroutineFileDispatcher(fileThreadExecutor);
  }
}
