/*
 * Supplies a TaskInjector for RetrofitTask from QueueRootModule.provideLoggedOutTaskInjector. That
 * method takes no inputs, so this factory holds no providers and no state.
 */
package com.squareup.queue;

import com.squareup.queue.retrofit.RetrofitTask;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import shadow.com.squareup.tape.TaskInjector;

/**
 * Dagger factory. Each get() makes an injector from the app's component.
 */
public final class QueueRootModule_ProvideLoggedOutTaskInjectorFactory implements Factory<TaskInjector<RetrofitTask>> {

  @Override public TaskInjector<RetrofitTask> get() {
    return provideLoggedOutTaskInjector();
  }

  public static QueueRootModule_ProvideLoggedOutTaskInjectorFactory create() {
    return new QueueRootModule_ProvideLoggedOutTaskInjectorFactory();
  }

  public static TaskInjector<RetrofitTask> provideLoggedOutTaskInjector() {
    // If the module returns null, this throws NullPointerException instead of returning null.
    return Preconditions.checkNotNull(QueueRootModule.provideLoggedOutTaskInjector(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
