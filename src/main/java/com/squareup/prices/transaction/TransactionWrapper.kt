package com.squareup.prices.transaction

import com.squareup.checkout.Surcharge
import com.squareup.checkout.Tax
import com.squareup.payment.OrderEntryEvents

/**
 * Transaction Wrapper provides a list of methods for fetching
 * information from transaction and surcharge changes.
 */
interface TransactionWrapper {

  val hasServiceCharges: Boolean

  /**
   * Null when the transaction holds no surcharge with this id.
   */
  fun fetchSurchargeFromTransaction(surchargeId: String): Surcharge?

  fun replaceSurcharge(surcharge: Surcharge, changeSource: OrderEntryEvents.ChangeSource, surchargeIndex: Int)

  val availableTaxes: List<Tax>
}
