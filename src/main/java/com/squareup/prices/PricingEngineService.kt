package com.squareup.prices

import com.squareup.checkout.CartItem
import com.squareup.payment.Order
import com.squareup.protos.client.bills.FeeLineItem
import com.squareup.shared.catalog.models.CatalogSurcharge
import shadow.mortar.Scoped

/**
 * Synchronous interface for performing pricing operations.
 */
interface PricingEngineService : Scoped {

  /**
   * Applies all viable discounts to the [order].
   */
  suspend fun searchDiscounts(order: Order): DiscountSearchResult

  /**
   * Finds the taxes which match the items in [order].
   */
  suspend fun searchTaxes(order: Order): TaxEngineServiceResult

  /**
   * Returns the taxes for [cartItem].
   */
  suspend fun taxesForCartItem(cartItem: CartItem): TaxResult

  /**
   * Reprices the order with discounts, menus, etc.
   */
  suspend fun repriceOrder(order: Order): Order

  /**
   * Repricing the current transaction in place.
   */
  suspend fun repriceTransaction()

  /**
   * Non-suspending variant for callers that cannot suspend. Completion is signalled through
   * callback instead of by returning.
   */
  fun repriceTransaction(callback: () -> Unit)

  /**
   * For a surcharge specified by UID, return that surcharge in the catalog as well as the set of
   * default fee line items.
   */
  suspend fun findCatalogSurchargeWithDefaultFees(surchargeId: String): Pair<CatalogSurcharge, List<FeeLineItem>>

  /**
   * Input and output are both sets, so a tax id shared by several products appears once in the
   * result.
   */
  suspend fun fetchDefaultTaxIds(productIds: Set<String>): Set<String>
}
