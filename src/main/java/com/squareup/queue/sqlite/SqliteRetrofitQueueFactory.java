package com.squareup.queue.sqlite;

import com.squareup.analytics.Analytics;
import com.squareup.queue.QueueServiceStarter;
import com.squareup.queue.retrofit.QueueCache;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.queue.sqlite.shared.DelegatingSqliteQueue;
import com.squareup.thread.enforcer.ThreadEnforcer;

import java.io.File;

import kotlin.jvm.functions.Function1;

import shadow.com.squareup.tape.FileObjectQueue;
import shadow.com.squareup.tape.TaskInjector;

/**
 * Opens the {@link SqliteRetrofitQueue} of a queue file: the SQLite queue that the given function
 * makes beside the file, with its tasks injected by the task injector. The task converter is the
 * one the SQLite queue's own converter writes its entries with.
 */
public class SqliteRetrofitQueueFactory implements QueueCache.QueueFactory<RetrofitQueue> {
  private final Function1<File, DelegatingSqliteQueue<RetrofitTask>> sqliteQueueFactory;
  private final TaskInjector<RetrofitTask<?>> taskInjector;
  private final QueueServiceStarter queueServiceStarter;
  private final ThreadEnforcer mainThreadEnforcer;
  private final Analytics analytics;

  public SqliteRetrofitQueueFactory(
      Function1<File, DelegatingSqliteQueue<RetrofitTask>> sqliteQueueFactory,
      TaskInjector<RetrofitTask<?>> taskInjector,
      FileObjectQueue.Converter<RetrofitTask<?>> taskConverter,
      QueueServiceStarter queueServiceStarter,
      ThreadEnforcer mainThreadEnforcer,
      Analytics analytics) {
    this.sqliteQueueFactory = sqliteQueueFactory;
    this.taskInjector = taskInjector;
    this.queueServiceStarter = queueServiceStarter;
    this.mainThreadEnforcer = mainThreadEnforcer;
    this.analytics = analytics;
  }

  @SuppressWarnings({ "unchecked", "rawtypes" })
  @Override public RetrofitQueue open(File file) {
    mainThreadEnforcer.confine();
    DelegatingSqliteQueue sqliteQueue = sqliteQueueFactory.invoke(file);
    return new SqliteRetrofitQueue(sqliteQueue, taskInjector, queueServiceStarter, analytics);
  }
}
