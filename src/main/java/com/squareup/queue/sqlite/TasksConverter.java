/*
 * Converts queue tasks to rows of the tasks table and back. toStoreEntry serializes a task with
 * the wrapped FileObjectQueue converter and records whether it is a LocalPaymentsQueueTask.
 * toQueueEntry reads those bytes back, and toQueueEntries does so for a list.
 */
package com.squareup.queue.sqlite;

import com.squareup.queue.LocalPaymentsQueueTask;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.queue.sqlite.shared.SqliteQueueConverter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import shadow.com.squareup.tape.FileObjectQueue;

/**
 * Writes tasks as rows of the tasks store: the bytes of the task converter, stamped with the time
 * they were written. A local payment is marked as such, under its id.
 */
public final class TasksConverter implements SqliteQueueConverter<TasksEntry, RetrofitTask> {
  private final FileObjectQueue.Converter<RetrofitTask> converter;

  public TasksConverter(FileObjectQueue.Converter<RetrofitTask> converter) {
    this.converter = converter;
  }

  @Override public TasksEntry toStoreEntry(RetrofitTask entry) {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try {
      converter.toStream(entry, bytes);
    } catch (IOException e) {
      // No row exists yet, so the message names the task's class instead of a logAs line.
      throw new RuntimeException("Unable to convert task to stream: " + entry.getClass().getName(),
          e);
    }
    boolean isLocalPayment = entry instanceof LocalPaymentsQueueTask;
    // Only local payments carry an id, their uuid; every other task gets null.
    String entryId = isLocalPayment ? ((LocalPaymentsQueueTask) entry).getUuid() : null;
    // Wall-clock time at conversion, which the table's CHECK requires to be zero or more.
    return TasksEntry.newTasksEntry(entryId, System.currentTimeMillis(), isLocalPayment,
        bytes.toByteArray());
  }

  @Override public RetrofitTask toQueueEntry(TasksEntry storeEntry) {
    try {
      return converter.from(storeEntry.data());
    } catch (IOException e) {
      throw new RuntimeException(storeEntry.logAs("Unable to convert entry to task"), e);
    }
  }

  @Override public List<RetrofitTask> toQueueEntries(List<? extends TasksEntry> storeEntries) {
    List<RetrofitTask> tasks = new ArrayList<>();
    // Kept in input order; an unreadable entry throws and discards the partial list.
    for (TasksEntry entry : storeEntries) {
      tasks.add(toQueueEntry(entry));
    }
    return tasks;
  }
}
