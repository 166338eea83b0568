package com.squareup.queue.sqlite;

import com.squareup.billhistory.model.BillHistory;
import com.squareup.util.Optional;
import com.squareup.util.Res;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * Watches the logged-in user's payments taken while the bills server could not be reached. Used on
 * the main thread.
 */
public interface LocalPaymentsMonitor {
  Observable<Integer> localPaymentsCount();

  /** The local payments that have waited long enough to count as pending. */
  Observable<Integer> ripenedLocalPaymentsCount();

  Observable<List<BillHistory>> allLocalPaymentsAsBillHistory(Res res);

  /** The local payment of the bill with client id {@code id}, as a bill. */
  Single<Optional<BillHistory>> fetchTransaction(Res res, String id);
}
