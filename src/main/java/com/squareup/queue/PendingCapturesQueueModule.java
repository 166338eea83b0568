/*
 * Dagger bindings for the pending-captures queues. Two files in the tape directory are opened
 * through separate QueueCaches: "pending-captures" through a cache built on
 * RedundantRetrofitQueueFactory, and "sqlite-pending-captures" through one built on
 * SqliteRetrofitQueueFactory. Both factories receive the same per-file lambda, which builds a
 * PendingCapturesSqliteQueue on top of a PendingCapturesSqliteStore.
 * provideMaybeSqlitePendingCapturesQueue picks one of the two queues from a feature flag and the
 * tape queue's size, and wraps it with usage analytics. The monitor and redundant-queue providers
 * then unwrap the chosen queue by type.
 */
package com.squareup.queue;

import android.app.Application;

import com.squareup.analytics.Analytics;
import com.squareup.dagger.ForScope;
import com.squareup.dagger.LoggedInScope;
import com.squareup.queue.log.QueueUsageEvent;
import com.squareup.queue.redundant.QueueConformer;
import com.squareup.queue.redundant.RedundantRetrofitQueue;
import com.squareup.queue.redundant.RedundantRetrofitQueueFactory;
import com.squareup.queue.retrofit.QueueCache;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.queue.sqlite.PendingCapturesMonitor;
import com.squareup.queue.sqlite.PendingCapturesSqliteQueue;
import com.squareup.queue.sqlite.PendingCapturesSqliteStore;
import com.squareup.queue.sqlite.SqliteRetrofitQueue;
import com.squareup.queue.sqlite.SqliteRetrofitQueueFactory;
import com.squareup.queue.sqlite.shared.DelegatingSqliteQueue;
import com.squareup.queue.sqlite.shared.RealSqliteQueue;
import com.squareup.settings.server.Features;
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

@dagger.Module
abstract class PendingCapturesQueueModule {

  /**
   * Accepts either queue implementation and casts its monitor to PendingCapturesMonitor. Any other
   * queue type throws IllegalStateException naming the queue.
   */
  @Provides static PendingCapturesMonitor providePendingCapturesMonitor(
      RetrofitQueue queue) {
    // RedundantRetrofitQueue is tested first, so a queue that matched both types would take this
    // branch.
    if (queue instanceof RedundantRetrofitQueue) {
      RedundantRetrofitQueue redundantRetrofitQueue = (RedundantRetrofitQueue) queue;
      return (PendingCapturesMonitor) redundantRetrofitQueue.getSqliteQueueMonitor();
    } else if (queue instanceof SqliteRetrofitQueue) {
      SqliteRetrofitQueue sqliteRetrofitQueue = (SqliteRetrofitQueue) queue;
      return (PendingCapturesMonitor) sqliteRetrofitQueue.getSqliteQueueMonitor();
    }
    throw new IllegalStateException("Unknown PendingCaptures queue type: " + queue);
  }

  /**
   * Downcast only; ClassCastException if the injected queue is not a RedundantRetrofitQueue.
   */
  @Provides static RedundantRetrofitQueue provideRedundantRetrofitPendingCapturesQueue(
      RetrofitQueue queue) {
    return (RedundantRetrofitQueue) queue;
  }

  /**
   * Example: flag on and the tape queue empty gives the SQLite queue; flag on with 3 tasks in the
   * tape queue keeps the tape queue; flag off always gives the tape queue. Both wrappers receive
   * preferSqlite, whichever queue is chosen.
   */
  @Provides static RetrofitQueue provideMaybeSqlitePendingCapturesQueue(
       RetrofitQueue retrofitQueue,
       RetrofitQueue sqliteRetrofitQueue,
       Features features,
       Analytics analytics) {
     boolean preferSqlite =
         features.isEnabled(Features.Feature.PREFER_SQLITE_CAPTURES_QUEUE);
     // size() is read each time this provider runs, so the choice reflects the tape queue's
     // contents at that moment.
     boolean onlySqliteIsSet = preferSqlite && retrofitQueue.size() == 0;

     return onlySqliteIsSet ? QueueUsageEvent.withSqliteQueue(sqliteRetrofitQueue,
         PendingCaptures.class, analytics, preferSqlite) : QueueUsageEvent.withTapeQueue(retrofitQueue,
         PendingCaptures.class, analytics, preferSqlite);
   }

  @Provides static RetrofitQueue provideRedundantPendingCapturesQueue(
      File tapeDirectory,
      QueueCache<RetrofitQueue> cache) {
    File file = new File(tapeDirectory, "pending-captures");
    return cache.getOrOpen(file);
  }

  @Provides static RetrofitQueue provideSqlitePendingCapturesQueue(
      File tapeDirectory,
      QueueCache<RetrofitQueue> cache) {
    // A different file name from the tape queue, so the two queues never open the same file.
    File file = new File(tapeDirectory, "sqlite-pending-captures");
    return cache.getOrOpen(file);
  }

  @Provides static QueueConformer.TapeQueueListener<RetrofitTask> providePendingCapturesQueueListener(
      QueueServiceStarter queueServiceStarter, @Main ThreadEnforcer threadEnforcer) {
    return new QueueConformer.TapeQueueListener<>(queueServiceStarter, threadEnforcer);
  }

  @Provides static QueueConformer.TapeQueueListener<RetrofitTask> provideSqliteQueueListener(
      QueueServiceStarter queueServiceStarter, @Main ThreadEnforcer threadEnforcer) {
    return new QueueConformer.TapeQueueListener<>(queueServiceStarter, threadEnforcer);
  }

  @Provides static QueueCache<RetrofitQueue> providePendingCapturesQueueCache(
      RedundantRetrofitQueueFactory fileFactory,
      @Main ThreadEnforcer enforcer) {
    return new QueueCache<>(fileFactory, enforcer);
  }

  @Provides static QueueCache<RetrofitQueue> provideSqliteQueueCache(
      SqliteRetrofitQueueFactory fileFactory,
      @Main ThreadEnforcer enforcer) {
    return new QueueCache<>(fileFactory, enforcer);
  }

  @Provides static SqliteRetrofitQueueFactory provideLoggedInSqliteQueueFactory(
      Application context,
      Clock clock,
      @ForScope(LoggedInScope.class) TaskInjector<RetrofitTask<?>> taskInjector,
      FileObjectQueue.Converter<RetrofitTask> taskConverter,
      @LegacyMainScheduler Scheduler storeScheduler,
      @Main ThreadEnforcer mainThreadEnforcer,
      QueueServiceStarter queueServiceStarter,
      Analytics analytics) {

    // Unlike the redundant factory below, this one receives QueueServiceStarter rather than
    // CorruptQueueHelper.
    return new SqliteRetrofitQueueFactory(pendingCapturesSqliteQueueFactory(context, clock,
        taskConverter, storeScheduler, mainThreadEnforcer),
        taskInjector, (FileObjectQueue.Converter) taskConverter, queueServiceStarter,
        mainThreadEnforcer, analytics);
  }

  @Provides static RedundantRetrofitQueueFactory provideLoggedInPendingCapturesQueueFactory(
      Application context,
      Clock clock,
      @ForScope(LoggedInScope.class) TaskInjector<RetrofitTask<?>> taskInjector,
      FileObjectQueue.Converter<RetrofitTask> taskConverter,
      @LegacyMainScheduler Scheduler storeScheduler,
      @Main ThreadEnforcer mainThreadEnforcer,
      CorruptQueueHelper corruptQueueHelper,
      Analytics analytics) {

    // The raw (TaskInjector) cast lets the TaskInjector<RetrofitTask<?>> be passed where the
    // redundant factory expects its own injector type.
    return new RedundantRetrofitQueueFactory(pendingCapturesSqliteQueueFactory(context, clock,
        taskConverter, storeScheduler, mainThreadEnforcer),
        (TaskInjector) taskInjector, taskConverter, corruptQueueHelper, mainThreadEnforcer,
        analytics);
  }

  private static Function1<File, DelegatingSqliteQueue<RetrofitTask>>
  pendingCapturesSqliteQueueFactory(
      Application context,
      Clock clock,
      FileObjectQueue.Converter<RetrofitTask> taskConverter,
      Scheduler storeScheduler,
      ThreadEnforcer mainThreadEnforcer
  ) {
    // Runs for each queue file either factory opens. The file must have a parent directory, which
    // is where the store is created.
    return (queueFile) -> {
      PendingCapturesSqliteStore store = PendingCapturesSqliteStore.create(context, clock,
          Preconditions.nonNull(queueFile.getParentFile(), "Parent directory of Tape queue file"),
          storeScheduler);
      // The inner RealSqliteQueue gets this PendingCapturesConverter wrapping taskConverter, while
      // the outer PendingCapturesSqliteQueue receives taskConverter itself.
      PendingCapturesSqliteQueue.PendingCapturesConverter converter =
          new PendingCapturesSqliteQueue.PendingCapturesConverter(taskConverter);
      RealSqliteQueue sqliteQueue =
          new RealSqliteQueue<>(store, converter, mainThreadEnforcer);
      return new PendingCapturesSqliteQueue(sqliteQueue, store, taskConverter, mainThreadEnforcer);
    };
  }
}
