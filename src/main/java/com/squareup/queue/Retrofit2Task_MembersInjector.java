/*
 * Sets the main scheduler of a Retrofit2Task from its provider. The static injectMainScheduler
 * writes the field directly, so subclass injectors such as Sign's call it for the inherited field
 * before setting their own.
 */
package com.squareup.queue;

import dagger.MembersInjector;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class Retrofit2Task_MembersInjector<R extends com.squareup.server.SimpleResponse, U>
    implements MembersInjector<Retrofit2Task<R, U>> {
  private final Provider<Scheduler> mainSchedulerProvider;

  public Retrofit2Task_MembersInjector(Provider<Scheduler> mainSchedulerProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  public static <R extends com.squareup.server.SimpleResponse, U> MembersInjector<Retrofit2Task<R, U>> create(
      Provider<Scheduler> mainSchedulerProvider) {
    return new Retrofit2Task_MembersInjector<R, U>(mainSchedulerProvider);
  }

  @Override
  public void injectMembers(Retrofit2Task<R, U> instance) {
    injectMainScheduler(instance, mainSchedulerProvider.get());
  }

  /**
   * Takes the raw type so any subclass injector can pass its own task, whatever its type
   * arguments.
   */
  public static void injectMainScheduler(Retrofit2Task instance, Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }
}
