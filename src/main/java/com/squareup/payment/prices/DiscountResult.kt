package com.squareup.payment.prices

import com.squareup.shared.cart.models.ClientServerIds
import com.squareup.shared.catalog.models.CatalogDiscount
import com.squareup.shared.pricing.engine.rules.ApplicationBlock
import com.squareup.shared.pricing.engine.rules.ApplicationWholeBlock

/**
 * The result of applying discounts to a cart.
 *
 * blocks: a map of item ids -> a list of item blocks (or parts of item blocks).
 * wholeBlocks: a list of whole blocks (or parts of whole blocks).
 */
data class DiscountResult(
  val catalogDiscounts: Map<String, CatalogDiscount>,
  val blocks: Map<ClientServerIds, List<ApplicationBlock>>,
  val wholeBlocks: List<ApplicationWholeBlock>,
  val discountApplicationIdEnabled: Boolean
)
