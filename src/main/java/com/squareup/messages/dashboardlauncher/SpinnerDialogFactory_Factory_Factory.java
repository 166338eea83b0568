/*
 * Supplies SpinnerDialogFactory.Factory to Dagger. Each get() resolves an RxJava Scheduler from
 * the stored provider and passes it to the nested Factory's constructor.
 */
package com.squareup.messages.dashboardlauncher;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SpinnerDialogFactory_Factory_Factory implements Factory<SpinnerDialogFactory.Factory> {
  private final Provider<Scheduler> mainSchedulerProvider;

  public SpinnerDialogFactory_Factory_Factory(Provider<Scheduler> mainSchedulerProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public SpinnerDialogFactory.Factory get() {
    // A new SpinnerDialogFactory.Factory is built on every call, using whatever Scheduler the
    // provider returns at that moment.
    return newInstance(mainSchedulerProvider.get());
  }

  public static SpinnerDialogFactory_Factory_Factory create(
      Provider<Scheduler> mainSchedulerProvider) {
    return new SpinnerDialogFactory_Factory_Factory(mainSchedulerProvider);
  }

  public static SpinnerDialogFactory.Factory newInstance(Scheduler mainScheduler) {
    return new SpinnerDialogFactory.Factory(mainScheduler);
  }
}
