/*
 * Declares how a surcharge line item and its taxes are written into either an explicit order or
 * the current transaction, and how a catalog surcharge is looked up together with its default fee
 * line items.
 */
package com.squareup.prices.service

import com.squareup.checkout.Tax
import com.squareup.payment.Order
import com.squareup.payment.OrderEntryEvents
import com.squareup.protos.client.bills.FeeLineItem
import com.squareup.protos.client.bills.SurchargeLineItem
import com.squareup.shared.catalog.models.CatalogSurcharge
import java.math.BigDecimal

interface SurchargeTaxesService {

  fun updateSurchargeInOrder(
    order: Order,
    lineItem: SurchargeLineItem,
    taxes: List<Tax>
  )

  suspend fun findCatalogSurchargeWithDefaultFees(surchargeId: String): Pair<CatalogSurcharge, List<FeeLineItem>>

  fun updateSurchargeInTransaction(
    lineItem: SurchargeLineItem,
    taxes: List<Tax>,
    changeSource: OrderEntryEvents.ChangeSource
  )

  /**
   * Besides the tax list, this takes blocklisted and manually applied tax IDs, a position index
   * and a quantity; order defaults to null, so callers may leave it out.
   */
  suspend fun updateExistingSurchargeByIndex(
    surchargeId: String,
    taxes: List<Tax>,
    blocklistedTaxIds: List<String>,
    manuallyAppliedTaxIds: Set<String>,
    changeSource: OrderEntryEvents.ChangeSource,
    surchargeIndex: Int,
    quantity: BigDecimal,
    order: Order? = null
  )

}
