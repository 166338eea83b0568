/*
 * Passes queue operations on to a SQLite queue through DelegatingSqliteQueue and adds read-only
 * views of the local payments. The counts come from the queue and the store. The bill list and the
 * single lookup read rows from the store and turn each one into a bill with ToBillHistory, which
 * decodes the row's task through the converter. Every view checks with the main-thread enforcer
 * before doing anything else.
 */
package com.squareup.queue.sqlite;

import com.squareup.billhistory.model.BillHistory;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.queue.sqlite.shared.DelegatingSqliteQueue;
import com.squareup.queue.sqlite.shared.SqliteQueue;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Optional;
import com.squareup.util.Res;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/** The queue of local payments, backed by SQLite, which can be watched. Used on the main thread. */
public class LocalPaymentsSqliteQueue extends DelegatingSqliteQueue<RetrofitTask>
    implements LocalPaymentsMonitor {
  private final SqliteQueue<RetrofitTask> queueDelegate;
  private final LocalPaymentSqliteStore store;
  private final LocalPaymentConverter converter;
  private final ThreadEnforcer mainThreadEnforcer;

  public LocalPaymentsSqliteQueue(SqliteQueue<RetrofitTask> queue, LocalPaymentSqliteStore store,
      LocalPaymentConverter converter, ThreadEnforcer mainThreadEnforcer) {
    super(queue);
    this.queueDelegate = queue;
    this.store = store;
    this.converter = converter;
    this.mainThreadEnforcer = mainThreadEnforcer;
  }

  @Override public Observable<Integer> localPaymentsCount() {
    mainThreadEnforcer.confine();
    return queueDelegate.sizeObservable();
  }

  @Override public Observable<Integer> ripenedLocalPaymentsCount() {
    mainThreadEnforcer.confine();
    return store.ripenedCount();
  }

  @Override public Observable<List<BillHistory>> allLocalPaymentsAsBillHistory(Res res) {
    mainThreadEnforcer.confine();
    // Each count that is emitted re-reads the store stream and keeps that many bills, so the list
    // is rebuilt whenever the queue size changes.
    return localPaymentsCount()
        .compose(SqliteQueues.convertStreamAndBuffer(store.allLocalPaymentEntriesAsStream(),
            new SqliteQueues.ToBillHistory<>(res, converter)));
  }

  @Override public Single<Optional<BillHistory>> fetchTransaction(Res res, String id) {
    mainThreadEnforcer.confine();
    // An empty Optional from the store stays empty. A row that is found gets converted, and a row
    // holding no payment makes ToBillHistory throw, which fails the Single.
    return store.fetchEntry(id)
        .map(entry -> entry.map((new SqliteQueues.ToBillHistory<>(res, converter))::apply));
  }
}
