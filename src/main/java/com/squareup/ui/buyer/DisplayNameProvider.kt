package com.squareup.ui.buyer

import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.payment.Transaction
import com.squareup.print.PrinterStations
import javax.inject.Inject

/**
 * Provides the display name of the current transaction.
 */
@SingleIn(ActivityScope::class)
class DisplayNameProvider @Inject constructor(
  private val transaction: Transaction,
  private val printerStations: PrinterStations
) {
  /**
   * The transaction's display name, or its default order name as a fallback.
   */
  fun getDisplayNameText(): String = transaction.displayName ?: transaction.defaultOrderName

  /**
   * Shown only with an enabled kitchen printing station, and then only once the cart can no longer
   * be named or it has a ticket.
   */
  fun shouldShowDisplayName(): Boolean {
    return printerStations.hasEnabledKitchenPrintingStations() && (
        !transaction.canStillNameCart() ||
            transaction.hasTicket()
        )
  }
}
