package com.squareup.prices

import com.squareup.shared.catalog.synthetictables.LibraryCursor

/**
 * The library's discounts, each row with the description of the pricing rule that applies it (empty
 * for a discount no rule applies). Shares the source cursor, as [LibraryCursor] does.
 */
class DiscountRulesLibraryCursor(
  source: LibraryCursor,
  private val ruleDescriptionsByDiscountId: Map<String, String>
) : LibraryCursor(source) {
  /** The rule description of the discount at the current row. */
  fun discountDescription(): String = ruleDescriptionsByDiscountId[libraryEntry.objectId].orEmpty()

  class Factory {
    fun create(
      source: LibraryCursor,
      ruleDescriptionsByDiscountId: Map<String, String>
    ): DiscountRulesLibraryCursor = DiscountRulesLibraryCursor(source, ruleDescriptionsByDiscountId)
  }
}
