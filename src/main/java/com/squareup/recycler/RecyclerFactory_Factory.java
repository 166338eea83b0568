/*
 * Builds RecyclerFactory instances from two coroutine dispatchers, one for main work and one for
 * background work. Each get() call pulls both from their own providers. create() keeps the two
 * providers, and newInstance() builds straight from dispatchers already in hand.
 */
package com.squareup.recycler;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Dagger factory. Each get() makes a new RecyclerFactory.
 */
public final class RecyclerFactory_Factory implements Factory<RecyclerFactory> {
  /**
   * Both providers share one type, so only their order tells them apart: main first, background
   * second.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public RecyclerFactory_Factory(Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public RecyclerFactory get() {
    // Keeps the same order as the constructor of RecyclerFactory, so a swap here would silently
    // trade the dispatchers.
    return newInstance(mainDispatcherProvider.get(), backgroundDispatcherProvider.get());
  }

  public static RecyclerFactory_Factory create(Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new RecyclerFactory_Factory(mainDispatcherProvider, backgroundDispatcherProvider);
  }

  public static RecyclerFactory newInstance(CoroutineDispatcher mainDispatcher,
      CoroutineDispatcher backgroundDispatcher) {
    return new RecyclerFactory(mainDispatcher, backgroundDispatcher);
  }
}
