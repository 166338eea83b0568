/*
 * Supplies RealCardReaderListeners for Dagger by giving the ThreadEnforcer from its provider to
 * the held module's provideRealCardReaderListeners. The static create builds this factory. The
 * static provideRealCardReaderListeners runs the provision directly and throws a
 * NullPointerException if the module returns null.
 */
package com.squareup.cardreader;

import com.squareup.thread.enforcer.ThreadEnforcer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GlobalCardReaderModule_ProvideRealCardReaderListenersFactory
    implements Factory<RealCardReaderListeners> {
  private final GlobalCardReaderModule module;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public GlobalCardReaderModule_ProvideRealCardReaderListenersFactory(GlobalCardReaderModule module,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.module = module;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public RealCardReaderListeners get() {
    // The enforcer is fetched and the module called on every get, so each call can yield a new
    // instance unless the component scopes it.
    return provideRealCardReaderListeners(module, threadEnforcerProvider.get());
  }

  public static GlobalCardReaderModule_ProvideRealCardReaderListenersFactory create(
      GlobalCardReaderModule module, Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new GlobalCardReaderModule_ProvideRealCardReaderListenersFactory(module,
        threadEnforcerProvider);
  }

  public static RealCardReaderListeners provideRealCardReaderListeners(
      GlobalCardReaderModule instance, ThreadEnforcer threadEnforcer) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideRealCardReaderListeners(threadEnforcer));
  }
}
