/*
 * Turns an item variation, either a sync-protocol ItemVariation or a CatalogItemVariation, into
 * the name shown on the order. Both entry points share one fallback that swaps a missing name for
 * a localized default.
 */
package com.squareup.payment

import com.squareup.api.items.ItemVariation
import com.squareup.checkout.OrderVariationNamer
import com.squareup.sdk.reader.api.R
import com.squareup.shared.catalog.models.CatalogItemVariation
import com.squareup.util.Res

/** Names a variation by its catalog name; an unnamed variation is the item's "Regular" one. */
object OrderVariationNames : OrderVariationNamer {
  override fun displayNameFromItemVariation(
    res: Res,
    itemVariation: ItemVariation
  ): String = nameOrRegular(res, itemVariation.name)

  @JvmStatic fun displayNameFromCatalogVariation(
    res: Res,
    variation: CatalogItemVariation
  ): String = nameOrRegular(res, variation.name)

  private fun nameOrRegular(
    res: Res,
    name: String?
  ): String =
    if (name.isNullOrBlank()) res.getString(R.string.item_variation_default_name_regular) else name
}
