/*
 * Builds RealEmvDipScreenHandler from providers of its default processor and its ThreadEnforcer.
 * The constructor's @Main qualifier does not appear here: whichever ThreadEnforcer provider the
 * caller of create() passes is the one the handler confines its calls to.
 */
package com.squareup.cardreader.dipper;

import com.squareup.thread.enforcer.ThreadEnforcer;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealEmvDipScreenHandler.
 */
public final class RealEmvDipScreenHandler_Factory implements Factory<RealEmvDipScreenHandler> {
  private final Provider<DefaultEmvCardInsertRemoveProcessor> defaultProcessorProvider;
  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public RealEmvDipScreenHandler_Factory(
      Provider<DefaultEmvCardInsertRemoveProcessor> defaultProcessorProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.defaultProcessorProvider = defaultProcessorProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public RealEmvDipScreenHandler get() {
    // Both providers are called on each get(), in constructor order, and nothing is cached here.
    return newInstance(defaultProcessorProvider.get(), threadEnforcerProvider.get());
  }

  public static RealEmvDipScreenHandler_Factory create(
      Provider<DefaultEmvCardInsertRemoveProcessor> defaultProcessorProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new RealEmvDipScreenHandler_Factory(defaultProcessorProvider, threadEnforcerProvider);
  }

  public static RealEmvDipScreenHandler newInstance(DefaultEmvCardInsertRemoveProcessor defaultProcessor,
      ThreadEnforcer threadEnforcer) {
    return new RealEmvDipScreenHandler(defaultProcessor, threadEnforcer);
  }
}
