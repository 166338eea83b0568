package com.squareup.activity

import com.squareup.billhistory.Bills
import com.squareup.billhistory.model.BillHistory
import com.squareup.billhistory.model.TenderHistory
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.transactionhistory.pending.StoreAndForwardState.STORED
import com.squareup.util.Clock
import java.util.concurrent.TimeUnit.DAYS
import java.util.concurrent.TimeUnit.HOURS
import javax.inject.Inject

/** When what the history holds runs out: payments stored offline, and tips still to be added. */
class ExpiryCalculator @Inject constructor(
  private val settings: AccountStatusSettings,
  private val clock: Clock
) {
  /** A payment still stored on this device that expires within a day. */
  fun isStoredPaymentExpiringSoon(bill: BillHistory): Boolean {
    if (bill.storeAndForward != STORED) return false
    val expiresAt =
      bill.time.time + HOURS.toMillis(settings.storeAndForwardSettings.paymentExpirationHours.toLong())
    return expiresAt - clock.currentTimeMillis < SOON_MS
  }

  /** A tender tipped on its paper receipt, whose tip is still to be added, within a day of [TIP_WINDOW_MS]. */
  fun isTipExpiringSoon(tender: TenderHistory): Boolean {
    val takenAt = tender.timestamp ?: return false
    if (!Bills.calculatePaymentState(listOf(tender)).isAwaitingTip()) return false
    return takenAt.time + TIP_WINDOW_MS - clock.currentTimeMillis < SOON_MS
  }

  companion object {
    private val SOON_MS = DAYS.toMillis(1)

    /** How long after a tender its tip can still be added. */
    @JvmField val TIP_WINDOW_MS = DAYS.toMillis(3)
  }
}

fun Collection<TenderHistory>.hasExpiringTip(expiryCalculator: ExpiryCalculator): Boolean =
  any { expiryCalculator.isTipExpiringSoon(it) }
