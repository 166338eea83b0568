package com.squareup.activity;

import androidx.annotation.Nullable;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.transactionhistory.historical.HistoricalTransaction;
import com.squareup.transactionhistory.historical.HistoricalTransactionKt;
import com.squareup.transactionhistory.historical.HistoricalTransactionSummary;
import com.squareup.transactionhistory.historical.HistoricalTransactionSummaryKt;
import com.squareup.util.Optional;
import io.reactivex.Observable;
import javax.inject.Inject;

/**
 * The transaction the seller selected in the history: its summary, and its full form once
 * fetched.
 */
public final class SelectedTransaction {
  private final BehaviorRelay<Optional<HistoricalTransactionSummary>> summary =
      BehaviorRelay.createDefault(Optional.empty());
  @Nullable private HistoricalTransaction transaction;

  @Inject public SelectedTransaction() {
  }

  /** The selected summary, empty while nothing is selected. */
  public Observable<Optional<HistoricalTransactionSummary>> summary() {
    return summary;
  }

  public boolean isSet() {
    return summary.getValue().isPresent();
  }

  @Nullable public HistoricalTransactionSummary getBackingSummary() {
    return summary.getValue().getValueOrNull();
  }

  /** The selected transaction in full, or null until it is fetched. */
  @Nullable public HistoricalTransaction getBackingTransaction() {
    return transaction;
  }

  /** Selects [selected]; its full form is to be fetched. */
  public void set(HistoricalTransactionSummary selected) {
    transaction = null;
    summary.accept(Optional.of(selected));
  }

  /** The full form of the selected transaction. */
  public void set(HistoricalTransaction fullForm) {
    transaction = fullForm;
  }

  /** Whether [other] is the selected transaction. */
  public boolean sameIdentityAs(HistoricalTransaction other) {
    HistoricalTransactionSummary selected = getBackingSummary();
    return selected != null && HistoricalTransactionSummaryKt.sameIdentityAs(selected,
        HistoricalTransactionKt.getTransactionIds(other));
  }

  public void clear() {
    transaction = null;
    summary.accept(Optional.empty());
  }
}
