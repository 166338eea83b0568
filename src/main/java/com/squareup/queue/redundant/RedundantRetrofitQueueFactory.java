/*
 * Opening a queue file first checks the thread, then opens the tape queue through the corrupt-file
 * helper, builds the SQLite mirror from the same File, and wraps both together with the task
 * injector and analytics. The fields use the raw RetrofitTask type, so open passes them on as raw
 * types, with the matching warnings suppressed.
 */
package com.squareup.queue.redundant;

import com.squareup.analytics.Analytics;
import com.squareup.queue.CorruptQueueHelper;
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
 * Opens the {@link RedundantRetrofitQueue} of a queue file: the tape queue in the file (replaced by
 * an empty one when the file is corrupt) and its SQLite mirror beside it.
 */
public class RedundantRetrofitQueueFactory implements QueueCache.QueueFactory<RetrofitQueue> {
  /**
   * Maps a queue file to its SQLite queue. It is called once for each open, with the tape's own
   * File.
   */
  private final Function1<File, DelegatingSqliteQueue<RetrofitTask>> sqliteQueueFactory;
  private final TaskInjector<RetrofitTask> taskInjector;
  /**
   * Reads and writes tasks in the tape file.
   */
  private final FileObjectQueue.Converter<RetrofitTask> taskConverter;
  private final CorruptQueueHelper corruptQueueHelper;
  private final ThreadEnforcer mainThreadEnforcer;
  private final Analytics analytics;

  public RedundantRetrofitQueueFactory(
      Function1<File, DelegatingSqliteQueue<RetrofitTask>> sqliteQueueFactory,
      TaskInjector<RetrofitTask> taskInjector,
      FileObjectQueue.Converter<RetrofitTask> taskConverter,
      CorruptQueueHelper corruptQueueHelper,
      ThreadEnforcer mainThreadEnforcer,
      Analytics analytics) {
    this.sqliteQueueFactory = sqliteQueueFactory;
    this.taskInjector = taskInjector;
    this.taskConverter = taskConverter;
    this.corruptQueueHelper = corruptQueueHelper;
    this.mainThreadEnforcer = mainThreadEnforcer;
    this.analytics = analytics;
  }

  @SuppressWarnings({ "unchecked", "rawtypes" })
  @Override public RetrofitQueue open(File file) {
    // Checks the calling thread before any file is touched.
    mainThreadEnforcer.confine();
    // The tape is opened first, so an exception from openOrReplace leaves no SQLite queue created.
    FileObjectQueue tapeQueue =
        corruptQueueHelper.openOrReplace(file, queueFile -> newTapeQueue(queueFile));
    // Given the same File as the tape, so each queue file gets a mirror that is derived from it.
    DelegatingSqliteQueue sqliteQueue = sqliteQueueFactory.invoke(file);
    // The raw casts let the RetrofitTask-typed values fit constructor parameters that Kotlin
    // declares with RetrofitTask<*>.
    return new RedundantRetrofitQueue(tapeQueue, sqliteQueue, (TaskInjector) taskInjector,
        analytics);
  }

  /**
   * FileObjectQueue's constructor declares IOException. Wrapping it in UncheckedIOException lets
   * the failure leave the lambda that is passed to openOrReplace.
   */
  private FileObjectQueue<RetrofitTask> newTapeQueue(File file) {
    try {
      return new FileObjectQueue<>(file, taskConverter);
    } catch (java.io.IOException e) {
      throw new java.io.UncheckedIOException(e);
    }
  }
}
