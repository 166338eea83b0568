package com.squareup.queue.sqlite;

import com.squareup.billhistory.model.BillHistory;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.util.Optional;
import com.squareup.util.Res;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/** Watches the logged-in user's captures waiting to be sent. Used on the main thread. */
public interface PendingCapturesMonitor {
  Observable<Integer> pendingCapturesCount();

  /** The captures that have waited long enough to count as pending. */
  Observable<Integer> ripenedPendingCapturesCount();

  Observable<Optional<RetrofitTask>> oldestPendingCapture();

  Observable<List<BillHistory>> allPendingCapturesAsBillHistory(Res res);

  /** The capture of the bill with the authorization id {@code id}, as a bill. */
  Single<Optional<BillHistory>> fetchTransaction(Res res, String id);
}
