/*
 * Stores pending card captures in a SQLite-backed queue and exposes streams that report on them.
 * Writes go through the delegating superclass, but each override here first checks the @Main
 * thread enforcer, and `addAsync` accepts only `CaptureTask` entries. Counts come from the queue's
 * size stream. Ripened counts, oldest entry, full listings and lookups by id come from the
 * separate store. Store rows are turned back into tasks, or into `BillHistory`, by
 * `PendingCapturesConverter`, which reuses the legacy file-queue byte format. The nested logger
 * watches the count stream and sends a remote warning while captures pile up.
 */
package com.squareup.queue.sqlite;

import android.text.TextUtils;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.logging.RemoteLog;
import com.squareup.queue.CaptureTask;
import com.squareup.queue.QueueServiceStarter;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.queue.sqlite.shared.DelegatingSqliteQueue;
import com.squareup.queue.sqlite.shared.SqliteQueue;
import com.squareup.queue.sqlite.shared.SqliteQueueConverter;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Optional;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.util.Times;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import shadow.com.squareup.mortar.MortarScopes;
import shadow.com.squareup.tape.FileObjectQueue;
import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;

/**
 * A capture queue backed by a SQLite database.
 */
public class PendingCapturesSqliteQueue extends DelegatingSqliteQueue<RetrofitTask>
    implements PendingCapturesMonitor {
  /**
   * The same queue handed to super, kept here so its size stream can be read directly.
   */
  private final SqliteQueue<RetrofitTask> queueDelegate;
  /**
   * Answers the queries the queue interface lacks: ripened count, oldest entry, every entry, and
   * lookup by id.
   */
  private final PendingCapturesSqliteStore store;
  private final PendingCapturesConverter converter;
  private final ThreadEnforcer mainThreadEnforcer;

  public PendingCapturesSqliteQueue(SqliteQueue<RetrofitTask> queue,
      PendingCapturesSqliteStore pendingCapturesSqliteStore, FileObjectQueue.Converter<RetrofitTask> legacyCaptureConverter,
      @Main ThreadEnforcer mainThreadEnforcer) {
    super(queue);
    this.queueDelegate = queue;
    this.store = pendingCapturesSqliteStore;
    // Wraps the legacy converter so store rows and queue tasks share one serialized byte format.
    this.converter = new PendingCapturesConverter(legacyCaptureConverter);
    this.mainThreadEnforcer = mainThreadEnforcer;
  }

  @Override public Completable addAsync(RetrofitTask entry) {
    mainThreadEnforcer.confine();

    // `toStoreEntry` casts every entry to `CaptureTask` to read its authorization id and time, so
    // any other task type is refused here instead.
    Preconditions.checkState(entry instanceof CaptureTask, "Pending captures queue only permits CaptureTask entries");

    return super.addAsync(entry);
  }

  @Override public Observable<Integer> pendingCapturesCount() {
    mainThreadEnforcer.confine();
    // Taken from the queue's size stream, not from the store.
    return queueDelegate.sizeObservable();
  }

  @Override public Observable<Integer> ripenedPendingCapturesCount() {
    mainThreadEnforcer.confine();
    return store.ripenedCount();
  }

  @Override public Observable<Optional<RetrofitTask>> oldestPendingCapture() {
    mainThreadEnforcer.confine();
    // An empty Optional from the store stays empty; a present row is deserialized through the
    // converter.
    return store.oldestEntry().map(entry -> entry.map(converter::toQueueEntry));
  }

  @Override public Observable<List<BillHistory>> allPendingCapturesAsBillHistory(Res res) {
    mainThreadEnforcer.confine();
    // The count stream drives the conversion. It is given the store's full entry stream and a
    // `BillHistory` conversion that uses this converter.
    return pendingCapturesCount()
        .compose(SqliteQueues.convertStreamAndBuffer(store.allEntriesAsStream(),
            new SqliteQueues.ToBillHistory<>(res, converter)));
  }

  @Override public Single<Optional<BillHistory>> fetchTransaction(Res res, String id) {
    mainThreadEnforcer.confine();
    // Looks up by id in the store. If no row matches, the result is an empty Optional and no
    // `ToBillHistory` work is done.
    return store.fetchEntry(id)
        .map(entry -> entry.map((new SqliteQueues.ToBillHistory<>(res, converter))::apply));
  }

  /**
   * Scope-aware class that logs when pending captures are "clogged" (piling up).
   *
   * Captures are considered clogged if at least {@link #CLOGGED_COUNT} exist and the queue
   * service is not paused.
   */
  public static class PendingCapturesLogger implements Scoped {
    /**
     * Counts of 3 or more are logged. For example, 2 is ignored, while 3 and 4 each log.
     */
    private static final int CLOGGED_COUNT = 3;

    private final PendingCapturesMonitor pendingCapturesMonitor;
    private final QueueServiceStarter queueServiceStarter;
    /**
     * Holds epoch milliseconds of the last queue service start, with -1 meaning it has never
     * started.
     */
    private final Preference<Long> lastQueueServiceStart;

    @Inject PendingCapturesLogger(PendingCapturesMonitor pendingCapturesMonitor,
        QueueServiceStarter queueServiceStarter, Preference<Long> lastQueueServiceStart) {
      this.pendingCapturesMonitor = pendingCapturesMonitor;
      this.queueServiceStarter = queueServiceStarter;
      this.lastQueueServiceStart = lastQueueServiceStart;
    }

    @Override public void onEnterScope(MortarScope scope) {
      // The subscription is disposed when the scope exits. Every count emission at or above the
      // threshold logs again, so counts 3 then 4 give two warnings.
      MortarScopes.disposeOnExit(
          scope,
          pendingCapturesMonitor.pendingCapturesCount()
              .filter(count -> count >= CLOGGED_COUNT)
              .subscribe(this::logClogged)
      );
    }

    private void logClogged(int count) {
      // While the queue service is paused, a pile-up is expected, so nothing is logged.
      if (queueServiceStarter.isPaused()) {
        return;
      }

      long lastStartMs = lastQueueServiceStart.get();
      String lastStartLogOutput;
      // -1 prints as NEVER. Any other value is printed as an ISO-8601 time, for example 0 gives
      // the epoch instant.
      if (lastStartMs != -1) {
        String lastStartIso8601 = Times.asIso8601(new Date(lastStartMs));
        lastStartLogOutput = lastStartIso8601;
      } else {
        lastStartLogOutput = "NEVER";
      }
      // The exception is built only to carry the message and stack to the remote log; it is not
      // thrown.
      RemoteLog.w(new IllegalStateException(
          "Clogged capture queue, size=" + count + ", last queue start=" + lastStartLogOutput));
    }

    @Override public void onExitScope() {
      // No-op; lifecycle managed by disposeOnExit above.
    }
  }

  public static final class PendingCapturesConverter
      implements SqliteQueueConverter<PendingCapturesEntry, RetrofitTask> {

    FileObjectQueue.Converter<RetrofitTask> converter;

    public PendingCapturesConverter(FileObjectQueue.Converter<RetrofitTask> converter) {
      this.converter = converter;
    }

    @Override public PendingCapturesEntry toStoreEntry(RetrofitTask entry) {
      // Declared outside the try so each error message can report whether serialization had
      // already produced bytes.
      byte[] data = null;
      try {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        converter.toStream(entry, baos);
        data = baos.toByteArray();
        // The cast comes after serialization, so a `ClassCastException` is reported with bytes =
        // non-null.
        CaptureTask captureTask = (CaptureTask) entry;
        return PendingCapturesEntry.newPendingCapturesEntry(captureTask.getAuthorizationId(),
            captureTask.getTime(), data);
      } catch (IOException e) {
        throw new RuntimeException(
            captureTaskMessage(entry, data, "Unable to convert pending capture task to stream"), e);
      } catch (NullPointerException e) {
        throw new RuntimeException(
            captureTaskMessage(entry, data, "Unable to convert pending capture task to entry"), e);
      } catch (ClassCastException e) {
        throw new RuntimeException(
            captureTaskMessage(entry, data, "Unable to cast entry as CaptureTask"), e);
      }
    }

    /**
     * Unlike `toQueueEntries`, a null result from the converter is returned as is.
     */
    @Override public RetrofitTask toQueueEntry(PendingCapturesEntry storeEntry) {
      try {
        return converter.from(storeEntry.data());
      } catch (IOException e) {
        throw new RuntimeException(storeEntry.logAs("Unable to convert entry to pending capture task"),
            e);
      }
    }

    /**
     * Null conversions are dropped, so the list may be shorter than the input. One `IOException`
     * aborts the whole conversion.
     */
    @Override public List<RetrofitTask> toQueueEntries(List<? extends PendingCapturesEntry> storeEntries) {
      List<RetrofitTask> converted = new ArrayList<>();
      for (PendingCapturesEntry entry : storeEntries) {
        try {
          RetrofitTask capture = converter.from(entry.data());
          if (capture != null) {
            converted.add(capture);
          }
        } catch (IOException ex) {
          throw new RuntimeException(
              entry.logAs("Unable to convert entry to pending capture task"), ex);
        }
      }
      return converted;
    }

    /**
     * A null entry gets a message of its own, because `idOf` and `timeOf` would report nothing
     * useful for it.
     */
    private String captureTaskMessage(RetrofitTask entry, byte[] data, String message) {
      if (entry == null) {
        return String.format(Locale.US,
            "Unable to create entry from null pending capture task: bytes = %s",
            data == null ? "null" : "non-null");
      } else {
        return String.format(Locale.US,
            "%s: pending capture task authorization id %s, pending capture task timestamp %d, "
                + "bytes = %s", message, idOf(entry), timeOf(entry),
            data == null ? "null" : "non-null");
      }
    }

    /**
     * Yields none for non-capture tasks and for empty or null ids, so the message never shows a
     * blank id.
     */
    String idOf(RetrofitTask entry) {
      String id = "none";
      if (entry instanceof CaptureTask) {
        id = ((CaptureTask) entry).getAuthorizationId();
        if (TextUtils.isEmpty(id)) {
          id = "none";
        }
      }
      return id;
    }

    /**
     * Non-capture tasks report time 0.
     */
    long timeOf(RetrofitTask entry) {
      return entry instanceof CaptureTask ? ((CaptureTask) entry).getTime() : 0;
    }
  }
}
