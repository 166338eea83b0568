/*
 * Supplies the ExecutorService from GlobalCardReaderModule.provideLCRExecutor, a static module
 * method, so the factory holds no state and needs no module.
 */
package com.squareup.cardreader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.concurrent.ExecutorService;

public final class GlobalCardReaderModule_ProvideLCRExecutorFactory implements Factory<ExecutorService> {
  @Override
  public ExecutorService get() {
    return provideLCRExecutor();
  }

  public static GlobalCardReaderModule_ProvideLCRExecutorFactory create() {
    // Having no state, one shared factory serves every caller; the holder class builds it on first
    // use.
    return InstanceHolder.INSTANCE;
  }

  public static ExecutorService provideLCRExecutor() {
    return Preconditions.checkNotNullFromProvides(GlobalCardReaderModule.provideLCRExecutor());
  }

  private static final class InstanceHolder {
    private static final GlobalCardReaderModule_ProvideLCRExecutorFactory INSTANCE =
        new GlobalCardReaderModule_ProvideLCRExecutorFactory();
  }
}
