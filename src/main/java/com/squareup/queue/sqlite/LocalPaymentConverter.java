/*
 * Turns local payment tasks into rows for the SQLite store and back again. toStoreEntry writes a
 * task through the tape converter into a byte buffer and stores the bytes with the task's uuid and
 * payment time. toQueueEntry and toQueueEntries read those bytes back through the same converter,
 * so one converter must serve both directions. Any IOException is rethrown as an unchecked
 * RuntimeException.
 */
package com.squareup.queue.sqlite;

import com.squareup.queue.LocalPaymentsQueueTask;
import com.squareup.queue.PaymentTask;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.queue.sqlite.shared.SqliteQueueConverter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import shadow.com.squareup.tape.FileObjectQueue;

/**
 * Keeps a local payment's task under its id ({@link LocalPaymentsQueueTask#getUuid()}) and the
 * time of its payment, written by the queue's task converter.
 */
public final class LocalPaymentConverter
    implements SqliteQueueConverter<LocalPaymentEntry, RetrofitTask> {
  private final FileObjectQueue.Converter<RetrofitTask> converter;

  public LocalPaymentConverter(FileObjectQueue.Converter<RetrofitTask> converter) {
    this.converter = converter;
  }

  @Override public LocalPaymentEntry toStoreEntry(RetrofitTask entry) {
    try {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      converter.toStream(entry, bytes);
      // The task must be both a LocalPaymentsQueueTask and a PaymentTask; any other task fails one
      // of these casts with a ClassCastException.
      return LocalPaymentEntry.newLocalPaymentEntry(((LocalPaymentsQueueTask) entry).getUuid(),
          ((PaymentTask) entry).getTime(), bytes.toByteArray());
    } catch (IOException e) {
      throw new RuntimeException("Unable to convert local payment task to stream", e);
    }
  }

  @Override public RetrofitTask toQueueEntry(LocalPaymentEntry storeEntry) {
    try {
      return converter.from(storeEntry.data());
    } catch (IOException e) {
      throw new RuntimeException(storeEntry.logAs("Unable to convert entry to local payment task"),
          e);
    }
  }

  /**
   * Keeps the order of storeEntries, and an empty input gives an empty list; the first row that
   * cannot be read aborts the whole list.
   */
  @Override public List<RetrofitTask> toQueueEntries(List<? extends LocalPaymentEntry> storeEntries) {
    List<RetrofitTask> tasks = new ArrayList<>();
    for (LocalPaymentEntry entry : storeEntries) {
      tasks.add(toQueueEntry(entry));
    }
    return tasks;
  }
}
