/*
 * Dagger bindings for a SQLite-backed retrofit queue of local payment tasks.
 * provideLocalPaymentsQueue asks a QueueCache for the file "local-payment-tasks.db" in the tape
 * directory, and wraps the result with usage analytics. The cache builds queues through a
 * SqliteRetrofitQueueFactory, which holds a lambda that turns each queue file into a
 * LocalPaymentsSqliteQueue. The two monitor providers only downcast, so each depends on the queue
 * returned here being a MonitorSqliteQueue whose monitor is a LocalPaymentsMonitor.
 */
package com.squareup.queue;

import android.app.Application;

import com.squareup.analytics.Analytics;
import com.squareup.dagger.ForScope;
import com.squareup.dagger.LoggedInScope;
import com.squareup.queue.log.QueueUsageEvent;
import com.squareup.queue.redundant.QueueConformer;
import com.squareup.queue.retrofit.QueueCache;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.queue.sqlite.LocalPaymentConverter;
import com.squareup.queue.sqlite.LocalPaymentSqliteStore;
import com.squareup.queue.sqlite.LocalPaymentsMonitor;
import com.squareup.queue.sqlite.LocalPaymentsSqliteQueue;
import com.squareup.queue.sqlite.MonitorSqliteQueue;
import com.squareup.queue.sqlite.SqliteRetrofitQueueFactory;
import com.squareup.queue.sqlite.shared.DelegatingSqliteQueue;
import com.squareup.queue.sqlite.shared.RealSqliteQueue;
import com.squareup.thread.LegacyMainScheduler;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Clock;
import com.squareup.util.Preconditions;

import dagger.Provides;

import io.reactivex.Scheduler;

import java.io.File;

import kotlin.jvm.functions.Function1;

import shadow.com.squareup.tape.FileObjectQueue;
import shadow.com.squareup.tape.TaskInjector;

/** Injects a queue for local payments. **/
@dagger.Module
class LocalPaymentsQueueModule {
  /**
   * The final argument fills the slot that PendingCapturesQueueModule fills with its preferSqlite
   * flag; here it is fixed to true.
   */
  @Provides static RetrofitQueue provideLocalPaymentsQueue(File tapeDirectory,
      QueueCache<RetrofitQueue> cache, Analytics analytics) {
    File file = new File(tapeDirectory, "local-payment-tasks.db");
    return QueueUsageEvent.withSqliteQueue(cache.getOrOpen(file),
        LocalPayments.class, analytics, true);
  }

  /**
   * Downcast only; injection fails with ClassCastException if the queue from
   * provideLocalPaymentsQueue is not a MonitorSqliteQueue.
   */
  @Provides static MonitorSqliteQueue provideLocalMonitorSqliteQueue(RetrofitQueue queue) {
    return (MonitorSqliteQueue) queue;
  }

  /**
   * Also a downcast, so the queue's monitor must be a LocalPaymentsMonitor.
   */
  @Provides static LocalPaymentsMonitor provideLocalPaymentsMonitor(MonitorSqliteQueue queue) {
    return (LocalPaymentsMonitor) queue.getSqliteQueueMonitor();
  }

  @Provides static QueueConformer.TapeQueueListener<RetrofitTask> provideLocalPaymentsQueueListener(
      QueueServiceStarter queueServiceStarter, @Main ThreadEnforcer threadEnforcer) {
    return new QueueConformer.TapeQueueListener<>(queueServiceStarter, threadEnforcer);
  }

  /**
   * provideLocalPaymentsQueue gets its queue by calling getOrOpen on this cache, which opens files
   * through the SQLite factory below.
   */
  @Provides static QueueCache<RetrofitQueue> provideLocalPaymentsQueueCache(
      SqliteRetrofitQueueFactory fileFactory,
      @Main ThreadEnforcer enforcer
  ) {
    return new QueueCache<>(fileFactory, enforcer);
  }

  @Provides static SqliteRetrofitQueueFactory provideLocalPaymentsSqliteQueueFactory(
      Application context,
      Clock clock,
      @ForScope(LoggedInScope.class) TaskInjector<RetrofitTask<?>> taskInjector,
      FileObjectQueue.Converter<RetrofitTask> taskConverter,
      @LegacyMainScheduler Scheduler storeScheduler,
      @Main ThreadEnforcer mainThreadEnforcer,
      QueueServiceStarter queueServiceStarter,
      Analytics analytics
  ) {
    // The raw (FileObjectQueue.Converter) cast drops the RetrofitTask type argument so the
    // converter fits the factory's parameter; the same converter also goes into the per-file
    // lambda.
    return new SqliteRetrofitQueueFactory(localPaymentsSqliteQueueFactory(context, clock,
        taskConverter, storeScheduler, mainThreadEnforcer),
        taskInjector, (FileObjectQueue.Converter) taskConverter, queueServiceStarter,
        mainThreadEnforcer, analytics);
  }

  private static Function1<File, DelegatingSqliteQueue<RetrofitTask>>
  localPaymentsSqliteQueueFactory(
      Application context,
      Clock clock,
      FileObjectQueue.Converter<RetrofitTask> taskConverter,
      Scheduler storeScheduler,
      ThreadEnforcer mainThreadEnforcer
  ) {
    // Runs once for each queue file the factory opens. Preconditions.nonNull fails with the given
    // message when the file has no parent directory, for example a bare new File("x.db").
    return (queueFile) -> {
      // The store is created in the queue file's parent directory, so /tape/local-payment-tasks.db
      // puts it under /tape.
      LocalPaymentSqliteStore store = LocalPaymentSqliteStore.create(context, clock,
          Preconditions.nonNull(queueFile.getParentFile(), "Parent directory of Tape queue file"),
          storeScheduler);
      LocalPaymentConverter converter = new LocalPaymentConverter(taskConverter);
      // One store and one converter instance are shared by the inner RealSqliteQueue and the outer
      // LocalPaymentsSqliteQueue that wraps it.
      RealSqliteQueue sqliteQueue =
          new RealSqliteQueue<>(store, converter, mainThreadEnforcer);
      return new LocalPaymentsSqliteQueue(sqliteQueue, store, converter, mainThreadEnforcer);
    };
  }
}
