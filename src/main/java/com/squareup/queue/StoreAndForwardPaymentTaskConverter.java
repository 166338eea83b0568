/*
 * Turns a payment stored offline into one tape queue entry and back. toStream writes the key as
 * modified UTF-8 and the time as a long. It then writes the capture task and the encrypted
 * payment, each as an int length followed by its bytes, and from reads them back in the same
 * order. Reading throws IOException for an empty entry, for a part longer than the bytes left, or
 * for a capture task the task converter could only read as the corrupt placeholder; each failure
 * except an empty entry is also recorded as a corrupt queue.
 */
package com.squareup.queue;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.logging.RemoteLog;
import com.squareup.payment.offline.StoredPayment;
import com.squareup.queue.retrofit.RetrofitTask;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import shadow.com.squareup.tape.FileObjectQueue;
import shadow.com.squareup.tape.SerializedConverter;

/**
 * Writes a stored payment as its key, its time, its capture task (by the queue's task converter)
 * and its encrypted request (serialized), each part with its length.
 */
public class StoreAndForwardPaymentTaskConverter implements FileObjectQueue.Converter<StoredPayment> {
  /** Empty entries are reported at most this often. */
  private static final long EMPTY_ENTRY_LOG_INTERVAL_MS = TimeUnit.DAYS.toMillis(1);

  private final FileObjectQueue.Converter<RetrofitTask> retrofitConverter;
  private final SerializedConverter<StoreAndForwardQueueFactory.EnqueuedPaymentBytes>
      relatedObjectConverter;
  /**
   * Epoch milliseconds of the last empty entry reported, or null if none has been reported; it is
   * a preference, so it outlives this object.
   */
  private final Preference<Long> lastEmptyStoredPaymentLoggedAt;
  private final CorruptQueueHelper corruptQueueHelper;
  private final CorruptQueueRecorder corruptQueueRecorder;

  public StoreAndForwardPaymentTaskConverter(
      FileObjectQueue.Converter<RetrofitTask> retrofitConverter,
      SerializedConverter<StoreAndForwardQueueFactory.EnqueuedPaymentBytes> relatedObjectConverter,
      Preference<Long> lastEmptyStoredPaymentLoggedAt,
      CorruptQueueHelper corruptQueueHelper,
      CorruptQueueRecorder corruptQueueRecorder) {
    this.retrofitConverter = retrofitConverter;
    this.relatedObjectConverter = relatedObjectConverter;
    this.lastEmptyStoredPaymentLoggedAt = lastEmptyStoredPaymentLoggedAt;
    this.corruptQueueHelper = corruptQueueHelper;
    this.corruptQueueRecorder = corruptQueueRecorder;
  }

  @Override public StoredPayment from(byte[] bytes) throws IOException {
    // The check sits before the try, so an empty entry is reported at most once a day but is never
    // passed to corruptQueueRecorder.
    if (bytes.length == 0) {
      logEmptyEntry();
      throw new IOException("Empty stored payment");
    }
    try {
      DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
      String uniqueKey = in.readUTF();
      long timestamp = in.readLong();
      RetrofitTask task = retrofitConverter.from(readPart(in));
      // The task converter reads a task it can't read as the corrupt-task placeholder.
      if (task.getClass() == corruptQueueHelper.corruptRetrofitTaskPlaceholder().getClass()) {
        throw new IOException("Stored payment " + uniqueKey + " has a corrupt capture task");
      }
      StoreAndForwardQueueFactory.EnqueuedPaymentBytes paymentBytes =
          relatedObjectConverter.from(readPart(in));
      return new StoredPayment(uniqueKey, timestamp, task, paymentBytes);
    } catch (IOException | RuntimeException e) {
      corruptQueueRecorder.recordCorruptQueue("stored payments", e);
      throw e instanceof IOException ? (IOException) e : new IOException(e);
    }
  }

  @Override public void toStream(StoredPayment payment, OutputStream bytes) throws IOException {
    DataOutputStream out = new DataOutputStream(bytes);
    out.writeUTF(payment.getUniqueKey());
    out.writeLong(payment.getTimestamp());
    // Each part is first written to its own buffer, because its length has to be written before
    // its bytes.
    writePart(out, converted(payment.getCaptureTask()));
    ByteArrayOutputStream paymentBytes = new ByteArrayOutputStream();
    relatedObjectConverter.toStream(payment.getEnqueuedPaymentBytes(), paymentBytes);
    writePart(out, paymentBytes.toByteArray());
    // Flushes but does not close, so the caller's stream stays open.
    out.flush();
  }

  private byte[] converted(RetrofitTask task) throws IOException {
    ByteArrayOutputStream taskBytes = new ByteArrayOutputStream();
    retrofitConverter.toStream(task, taskBytes);
    return taskBytes.toByteArray();
  }

  private static void writePart(DataOutputStream out, byte[] part) throws IOException {
    out.writeInt(part.length);
    out.write(part);
  }

  private static byte[] readPart(DataInputStream in) throws IOException {
    int length = in.readInt();
    // On a byte array stream available() is the count of bytes left, so a bad length fails before
    // allocating. For example, with 6 bytes left a length of 40 throws here instead of allocating
    // 40 bytes; a negative length throws too.
    if (length < 0 || length > in.available()) {
      throw new IOException("Stored payment part of " + length + " bytes runs past the entry");
    }
    byte[] part = new byte[length];
    in.readFully(part);
    return part;
  }

  private void logEmptyEntry() {
    long now = System.currentTimeMillis();
    Long last = lastEmptyStoredPaymentLoggedAt.get();
    // If the last report was at t, an empty entry read at t plus 6 hours is not reported and one
    // read at t plus 24 hours is; if the clock moves back, the difference is negative and nothing
    // is reported until it catches up.
    if (last == null || now - last >= EMPTY_ENTRY_LOG_INTERVAL_MS) {
      lastEmptyStoredPaymentLoggedAt.set(now);
      RemoteLog.w(new IllegalStateException("Empty entry in a stored payments queue"));
    }
  }
}
