/*
 * Builds the logged-in user's task queues and the factories behind them. Two caches, one over the
 * tape-with-SQLite-copy factory and one over the SQLite-only factory, open queues by file under
 * the user directory. provideMaybeSqliteTasksQueue picks one of the two by whether the tape queue
 * still holds tasks, and wraps its choice to report usage to analytics. Both queue factories share
 * one helper that turns a queue file into a SQLite store in that file's directory.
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
import com.squareup.queue.sqlite.SqliteRetrofitQueueFactory;
import com.squareup.queue.sqlite.TasksConverter;
import com.squareup.queue.sqlite.TasksSqliteStore;
import com.squareup.queue.sqlite.shared.DelegatingSqliteQueue;
import com.squareup.queue.sqlite.shared.RealSqliteQueue;
import com.squareup.thread.LegacyMainScheduler;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.user.UserDirectory;
import com.squareup.util.Clock;
import com.squareup.util.Preconditions;

import dagger.Provides;

import io.reactivex.Scheduler;

import java.io.File;

import kotlin.jvm.functions.Function1;

import shadow.com.squareup.tape.FileObjectQueue;
import shadow.com.squareup.tape.TaskInjector;

/**
 * The logged-in user's queue of server tasks: kept in the "tasks" tape file with a SQLite copy,
 * until the tape file is empty; from then on in SQLite alone ("sqlite-tasks").
 */
@dagger.Module
abstract class TasksQueueModule {
  /**
   * Opens the queue at userDirectory/tasks; which kind of queue is built depends on the cache the
   * binding supplies.
   */
  @Provides static RetrofitQueue provideRedundantTasksQueue(@UserDirectory File userDirectory,
      QueueCache<RetrofitQueue> cache) {
    return cache.getOrOpen(new File(userDirectory, "tasks"));
  }

  /**
   * Same directory as the tape queue but a different file name, so the two queues are opened from
   * different files.
   */
  @Provides static RetrofitQueue provideSqliteQueue(@UserDirectory File userDirectory,
      QueueCache<RetrofitQueue> cache) {
    return cache.getOrOpen(new File(userDirectory, "sqlite-tasks"));
  }

  /**
   * Tasks already written to the tape file are run from it; once it is empty, tasks go to SQLite.
   */
  @Provides static RetrofitQueue provideMaybeSqliteTasksQueue(RetrofitQueue redundantQueue,
      RetrofitQueue sqliteQueue, Analytics analytics) {
    // Decided when the binding is made. For example, a size of 3 keeps the tape queue and a size
    // of 0 picks SQLite; only the size is checked.
    return redundantQueue.size() == 0
        ? QueueUsageEvent.withSqliteQueue(sqliteQueue, Tasks.class, analytics, true)
        : QueueUsageEvent.withTapeQueue(redundantQueue, Tasks.class, analytics, true);
  }

  /** Only valid for the tape-backed queue; any other type throws ClassCastException. */
  @Provides static RedundantRetrofitQueue provideRedundantRetrofitTasksQueue(RetrofitQueue queue) {
    return (RedundantRetrofitQueue) queue;
  }

  @Provides static QueueConformer.TapeQueueListener<RetrofitTask> provideTasksQueueListener(
      QueueServiceStarter queueServiceStarter, @Main ThreadEnforcer threadEnforcer) {
    // Uses the main thread enforcer, while the stored payments listener takes the file thread one.
    return new QueueConformer.TapeQueueListener<>(queueServiceStarter, threadEnforcer);
  }

  @Provides static QueueCache<RetrofitQueue> provideTasksQueueCache(
      RedundantRetrofitQueueFactory fileFactory, @Main ThreadEnforcer enforcer) {
    return new QueueCache<>(fileFactory, enforcer);
  }

  /**
   * Both caches have the same type, QueueCache<RetrofitQueue>; only the factory inside them
   * differs.
   */
  @Provides static QueueCache<RetrofitQueue> provideSqliteQueueCache(
      SqliteRetrofitQueueFactory fileFactory, @Main ThreadEnforcer enforcer) {
    return new QueueCache<>(fileFactory, enforcer);
  }

  @Provides static RedundantRetrofitQueueFactory provideLoggedInTasksQueueFactory(
      Application context,
      Clock clock,
      @ForScope(LoggedInScope.class) TaskInjector<RetrofitTask<?>> taskInjector,
      FileObjectQueue.Converter<RetrofitTask> taskConverter,
      @LegacyMainScheduler Scheduler storeScheduler,
      @Main ThreadEnforcer mainThreadEnforcer,
      CorruptQueueHelper corruptQueueHelper,
      Analytics analytics) {
    // The raw TaskInjector cast drops the generic argument so the wildcard injector fits the
    // constructor; the cast is unchecked and does nothing at run time.
    return new RedundantRetrofitQueueFactory(
        tasksSqliteQueueFactory(context, clock, taskConverter, storeScheduler, mainThreadEnforcer),
        (TaskInjector) taskInjector, taskConverter, corruptQueueHelper, mainThreadEnforcer,
        analytics);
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
    // Here the converter is cast to a raw type instead of the injector, again only to fit the
    // constructor's generics; the SQLite helper is the same one the tape factory uses.
    return new SqliteRetrofitQueueFactory(
        tasksSqliteQueueFactory(context, clock, taskConverter, storeScheduler, mainThreadEnforcer),
        taskInjector, (FileObjectQueue.Converter) taskConverter, queueServiceStarter,
        mainThreadEnforcer, analytics);
  }

  /** The store ("tasks.db") goes in the queue file's directory. */
  private static Function1<File, DelegatingSqliteQueue<RetrofitTask>> tasksSqliteQueueFactory(
      Application context,
      Clock clock,
      FileObjectQueue.Converter<RetrofitTask> taskConverter,
      Scheduler storeScheduler,
      ThreadEnforcer mainThreadEnforcer) {
    // Runs once per queue file, and each run creates its own TasksSqliteStore in that file's
    // parent; for userDirectory/tasks the store goes in userDirectory.
    return (queueFile) -> {
      // nonNull fails for a queue file with no parent, such as a bare name; the files opened above
      // are always under the user directory.
      TasksSqliteStore store = TasksSqliteStore.create(context, clock,
          Preconditions.nonNull(queueFile.getParentFile(), "Parent directory of Tape queue file"),
          storeScheduler);
      // The real queue is built over the store and a TasksConverter wrapping the task converter;
      // only the delegating wrapper goes to the queue factory.
      return new DelegatingSqliteQueue<>(
          new RealSqliteQueue<>(store, new TasksConverter(taskConverter), mainThreadEnforcer));
    };
  }
}
