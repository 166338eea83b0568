/*
 * Supplies IntentReaderManager instances to Dagger from four providers: the result fragment
 * manager, resources, the main thread and the thread enforcer. create wraps the providers for the
 * graph, and newInstance builds straight from values already in hand. get joins the two by pulling
 * one value from each provider and passing them to newInstance.
 */
package com.squareup.sdk.reader.hardware;

import com.squareup.sdk.reader.core.ResultFragmentManager;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import com.squareup.util.Res;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class IntentReaderManager_Factory implements Factory<IntentReaderManager> {
  private final Provider<ResultFragmentManager> resultFragmentManagerProvider;
  private final Provider<Res> resProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public IntentReaderManager_Factory(Provider<ResultFragmentManager> resultFragmentManagerProvider, Provider<Res> resProvider, Provider<MainThread> mainThreadProvider, Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.resultFragmentManagerProvider = resultFragmentManagerProvider;
    this.resProvider = resProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public IntentReaderManager get() {
    // Each call asks every provider again and builds a new manager, so whether the dependencies
    // are shared depends only on how those providers are scoped.
    return newInstance(resultFragmentManagerProvider.get(), resProvider.get(), mainThreadProvider.get(), threadEnforcerProvider.get());
  }

  public static IntentReaderManager_Factory create(Provider<ResultFragmentManager> resultFragmentManagerProvider, Provider<Res> resProvider, Provider<MainThread> mainThreadProvider, Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new IntentReaderManager_Factory(resultFragmentManagerProvider, resProvider, mainThreadProvider, threadEnforcerProvider);
  }

  public static IntentReaderManager newInstance(ResultFragmentManager resultFragmentManager, Res res, MainThread mainThread, ThreadEnforcer threadEnforcer) {
    return new IntentReaderManager(resultFragmentManager, res, mainThread, threadEnforcer);
  }
}
