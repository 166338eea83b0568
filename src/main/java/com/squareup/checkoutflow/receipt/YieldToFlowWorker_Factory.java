/*
 * Builds YieldToFlowWorker for Dagger and hands it the coroutine dispatcher bound as its main
 * dispatcher. The dispatcher Provider is resolved on each get(), so each worker is new and gets
 * whatever dispatcher that binding yields.
 */
package com.squareup.checkoutflow.receipt;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Dagger factory. Each get() makes a new YieldToFlowWorker.
 */
public final class YieldToFlowWorker_Factory implements Factory<YieldToFlowWorker> {
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public YieldToFlowWorker_Factory(Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public YieldToFlowWorker get() {
    return newInstance(mainDispatcherProvider.get());
  }

  public static YieldToFlowWorker_Factory create(Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new YieldToFlowWorker_Factory(mainDispatcherProvider);
  }

  /**
   * Static, for code that already holds a dispatcher.
   */
  public static YieldToFlowWorker newInstance(CoroutineDispatcher mainDispatcher) {
    return new YieldToFlowWorker(mainDispatcher);
  }
}
