/*
 * Dagger factory that builds DefaultPersistentFactory from three providers, passing the Gson, the
 * file-thread executor and the main-thread executor in constructor order.
 */
package com.squareup.persistent;

import com.google.gson.Gson;
import com.squareup.thread.executor.MainThread;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class DefaultPersistentFactory_Factory
    implements Factory<DefaultPersistentFactory> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Executor> fileThreadExecutorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public DefaultPersistentFactory_Factory(Provider<Gson> gsonProvider,
      Provider<Executor> fileThreadExecutorProvider,
      Provider<MainThread> mainThreadProvider) {
    this.gsonProvider = gsonProvider;
    this.fileThreadExecutorProvider = fileThreadExecutorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public DefaultPersistentFactory get() {
    // Each call asks every provider for a fresh value and constructs a new
    // DefaultPersistentFactory, so nothing is cached at this level.
    return newInstance(
        gsonProvider.get(), fileThreadExecutorProvider.get(), mainThreadProvider.get());
  }

  public static DefaultPersistentFactory_Factory create(
      Provider<Gson> gsonProvider,
      Provider<Executor> fileThreadExecutorProvider,
      Provider<MainThread> mainThreadProvider) {
    return new DefaultPersistentFactory_Factory(
        gsonProvider, fileThreadExecutorProvider, mainThreadProvider);
  }

  /**
   * Builds the instance directly from given values, bypassing the providers; get() goes through
   * this same path, so both give identical wiring.
   */
  public static DefaultPersistentFactory newInstance(
      Gson gson, Executor fileThreadExecutor, MainThread mainThreadExecutor) {
    return new DefaultPersistentFactory(gson, fileThreadExecutor, mainThreadExecutor);
  }
}
