package com.squareup.checkout

import com.squareup.api.items.ItemVariation
import com.squareup.util.Res

/**
 * Names the variation of an item that is read back from an itemization (an open ticket, a bill of
 * the history), where the catalog isn't at hand.
 */
interface OrderVariationNamer {
  /** The name shown for [itemVariation]. */
  fun displayNameFromItemVariation(
    res: Res,
    itemVariation: ItemVariation
  ): String
}
