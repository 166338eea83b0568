package com.squareup.configure.item

import com.squareup.api.items.Fee
import com.squareup.checkout.Adjustment
import com.squareup.checkout.Tax

object ConfigureItemTaxUtils {
  /**
   * The taxes an item may be given or spared, in display order: the cart's taxes, with the item's
   * own version of those it has (and those it has that the cart no longer offers). Inclusive taxes
   * are left out unless the cart shows them.
   */
  fun getAvailableCartTaxes(
    appliedTaxes: Map<String, Tax>,
    availableTaxes: Map<String, Tax>,
    showInclusiveTaxesInCart: Boolean
  ): Map<String, Tax> = (availableTaxes + appliedTaxes).values
      .filter { showInclusiveTaxesInCart || it.inclusionType != Fee.InclusionType.INCLUSIVE }
      .sortedWith(Adjustment.DISPLAY_COMPARATOR)
      .associateBy { it.id }
}
