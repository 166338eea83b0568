/*
 * Supplies the RxJava Scheduler from the static
 * GlobalCardReaderModule.provideSquidInterfaceScheduler, checked against null, with no
 * dependencies and no module instance.
 */
package com.squareup.cardreader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;

public final class GlobalCardReaderModule_ProvideSquidInterfaceSchedulerFactory implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    return provideSquidInterfaceScheduler();
  }

  public static GlobalCardReaderModule_ProvideSquidInterfaceSchedulerFactory create() {
    // The factory holds no state, so create always returns the one instance the holder class makes
    // lazily.
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler provideSquidInterfaceScheduler() {
    return Preconditions.checkNotNullFromProvides(GlobalCardReaderModule.provideSquidInterfaceScheduler());
  }

  private static final class InstanceHolder {
    private static final GlobalCardReaderModule_ProvideSquidInterfaceSchedulerFactory INSTANCE =
        new GlobalCardReaderModule_ProvideSquidInterfaceSchedulerFactory();
  }
}
