package com.squareup.checkout

/**
 * Brings the taxes held by the items of a cart up to date with the library's saved taxes: an
 * item's tax with the id of a saved tax is replaced by the saved one.
 */
object CartItemTaxUpdater {
  @JvmStatic fun updateAppliedTaxes(
    cart: Cart.Builder,
    savedTaxes: Map<String, Tax>
  ) {
    val iterator = cart.itemsListIterator()
    while (iterator.hasNext()) {
      val item = iterator.next()
      if (!item.holdsOutdated(savedTaxes)) continue
      iterator.set(
          item.buildUpon()
              .appliedTaxes(item.appliedTaxes.updatedWith(savedTaxes))
              .defaultTaxes(item.defaultTaxes.updatedWith(savedTaxes))
              .ruleBasedTaxes(item.ruleBasedTaxes.updatedWith(savedTaxes))
              .build()
      )
    }
  }

  private fun CartItem.holdsOutdated(savedTaxes: Map<String, Tax>): Boolean =
    listOf(appliedTaxes, defaultTaxes, ruleBasedTaxes).any { taxes ->
      taxes.any { (id, tax) -> savedTaxes[id]?.let { it != tax } ?: false }
    }

  private fun Map<String, Tax>.updatedWith(savedTaxes: Map<String, Tax>): Map<String, Tax> =
    mapValues { (id, tax) -> savedTaxes[id] ?: tax }
}
