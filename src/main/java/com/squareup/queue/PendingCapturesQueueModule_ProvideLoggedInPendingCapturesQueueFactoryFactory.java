/*
 * Hands Dagger the RedundantRetrofitQueueFactory for logged-in pending-captures queues. It
 * forwards eight provided values to
 * PendingCapturesQueueModule.provideLoggedInPendingCapturesQueueFactory. create() stores the
 * providers. get() reads them in parameter order and calls the static provide method, which
 * refuses a null result. The class holds no state beyond its providers, so anything shared between
 * calls comes from how those providers are bound.
 */
package com.squareup.queue;

import android.app.Application;
import com.squareup.analytics.Analytics;
import com.squareup.queue.redundant.RedundantRetrofitQueueFactory;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Clock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;
import shadow.com.squareup.tape.FileObjectQueue;
import shadow.com.squareup.tape.TaskInjector;

/**
 * Dagger factory. Each get() makes a new factory of the logged-in pending-captures queues.
 */
public final class PendingCapturesQueueModule_ProvideLoggedInPendingCapturesQueueFactoryFactory implements Factory<RedundantRetrofitQueueFactory> {
  private final Provider<Application> contextProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<TaskInjector<RetrofitTask<?>>> taskInjectorProvider;

  /**
   * The converter is typed with raw RetrofitTask while the injector uses RetrofitTask<?>. Both are
   * passed to the module method with exactly these types.
   */
  private final Provider<FileObjectQueue.Converter<RetrofitTask>> taskConverterProvider;

  private final Provider<Scheduler> storeSchedulerProvider;

  private final Provider<ThreadEnforcer> mainThreadEnforcerProvider;

  /**
   * This input sets the class apart from the logged-in SQLite factory's provider, which takes a
   * QueueServiceStarter in this place. Its use is decided inside the module method.
   */
  private final Provider<CorruptQueueHelper> corruptQueueHelperProvider;

  private final Provider<Analytics> analyticsProvider;

  public PendingCapturesQueueModule_ProvideLoggedInPendingCapturesQueueFactoryFactory(Provider<Application> contextProvider,
      Provider<Clock> clockProvider,
      Provider<TaskInjector<RetrofitTask<?>>> taskInjectorProvider,
      Provider<FileObjectQueue.Converter<RetrofitTask>> taskConverterProvider,
      Provider<Scheduler> storeSchedulerProvider,
      Provider<ThreadEnforcer> mainThreadEnforcerProvider,
      Provider<CorruptQueueHelper> corruptQueueHelperProvider,
      Provider<Analytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
    this.taskInjectorProvider = taskInjectorProvider;
    this.taskConverterProvider = taskConverterProvider;
    this.storeSchedulerProvider = storeSchedulerProvider;
    this.mainThreadEnforcerProvider = mainThreadEnforcerProvider;
    this.corruptQueueHelperProvider = corruptQueueHelperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Every call reads all eight providers again, so an unscoped binding hands the module new
   * objects each time. The order of the reads follows the module method's parameters.
   */
  @Override public RedundantRetrofitQueueFactory get() {
    return provideLoggedInPendingCapturesQueueFactory(contextProvider.get(), clockProvider.get(), taskInjectorProvider.get(), taskConverterProvider.get(), storeSchedulerProvider.get(), mainThreadEnforcerProvider.get(), corruptQueueHelperProvider.get(), analyticsProvider.get());
  }

  /**
   * Only wraps the providers; nothing is read until get().
   */
  public static PendingCapturesQueueModule_ProvideLoggedInPendingCapturesQueueFactoryFactory create(
      Provider<Application> contextProvider,
      Provider<Clock> clockProvider,
      Provider<TaskInjector<RetrofitTask<?>>> taskInjectorProvider,
      Provider<FileObjectQueue.Converter<RetrofitTask>> taskConverterProvider,
      Provider<Scheduler> storeSchedulerProvider,
      Provider<ThreadEnforcer> mainThreadEnforcerProvider,
      Provider<CorruptQueueHelper> corruptQueueHelperProvider,
      Provider<Analytics> analyticsProvider) {
    return new PendingCapturesQueueModule_ProvideLoggedInPendingCapturesQueueFactoryFactory(contextProvider, clockProvider, taskInjectorProvider, taskConverterProvider, storeSchedulerProvider, mainThreadEnforcerProvider, corruptQueueHelperProvider, analyticsProvider);
  }

  /**
   * Callable directly with ready values, for code that does not go through the providers.
   */
  public static RedundantRetrofitQueueFactory provideLoggedInPendingCapturesQueueFactory(Application context, Clock clock, TaskInjector<RetrofitTask<?>> taskInjector, FileObjectQueue.Converter<RetrofitTask> taskConverter, Scheduler storeScheduler, ThreadEnforcer mainThreadEnforcer, CorruptQueueHelper corruptQueueHelper, Analytics analytics) {
    // If the module returns null, checkNotNull throws NullPointerException with this message, so a
    // null factory never reaches the code that asked for it.
    return Preconditions.checkNotNull(PendingCapturesQueueModule.provideLoggedInPendingCapturesQueueFactory(context, clock, taskInjector, taskConverter, storeScheduler, mainThreadEnforcer, corruptQueueHelper, analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
