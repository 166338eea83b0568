package com.squareup.balance.asdefault

import io.reactivex.Observable

/** Whether the seller's sales are kept as a stored balance instead of deposited. */
interface StoredBalanceAsDefaultSettings {
  /** The current status, and each change of it. */
  fun status(): Observable<StoredBalanceStatus>

  sealed class StoredBalanceStatus {
    /** Not known yet. */
    object Loading : StoredBalanceStatus()

    /** Sales stay in the balance; [withActiveCard] when the seller has an active card to spend it. */
    data class Enabled(val withActiveCard: Boolean) : StoredBalanceStatus()

    /** Sales are deposited. */
    object Disabled : StoredBalanceStatus()
  }
}
