package com.squareup.checkout.v2.data.pages

import com.squareup.checkout.v2.data.pages.model.CoercedTab

/** Selects an order entry tab described by a [CoercedTab]. */
interface OrderEntryTabCoercer {
  /**
   * Callers pass a placeholder; mapping it to a real tab is up to implementations.
   */
  fun selectTab(tab: CoercedTab)
}
