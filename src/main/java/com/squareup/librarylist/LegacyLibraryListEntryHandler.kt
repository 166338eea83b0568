package com.squareup.librarylist

import com.squareup.protos.client.bills.Itemization
import com.squareup.shared.catalog.connectv2.models.CatalogItemOption
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit
import com.squareup.shared.catalog.data.models.CatalogModelCategory
import com.squareup.shared.catalog.models.CatalogItem
import com.squareup.shared.catalog.models.CatalogItemImage
import com.squareup.shared.catalog.models.CatalogItemModifierList
import com.squareup.shared.catalog.models.CatalogItemModifierOption
import com.squareup.shared.catalog.models.CatalogItemVariation
import com.squareup.shared.catalog.models.CatalogTax
import com.squareup.shared.catalog.models.ItemModifierOverride

/** Handles the entries the seller picks in the v1 library list. */
interface LegacyLibraryListEntryHandler {
  /** Everything the catalog holds for a picked item, gathered by CogsSelectedEntryDataLocator. */
  class CogsSelectedEntryData(
    @JvmField val item: CatalogItem,
    @JvmField val image: CatalogItemImage?,
    @JvmField val backingDetails: Itemization.BackingDetails,
    @JvmField val category: CatalogModelCategory<*>?,
    @JvmField val measurementUnits: Map<String, CatalogMeasurementUnit>,
    @JvmField val taxes: List<CatalogTax>,
    @JvmField val variations: List<CatalogItemVariation>,
    @JvmField val modifierLists: Map<CatalogItemModifierList, List<CatalogItemModifierOption>>,
    @JvmField val itemModifierOverrides: Map<String, ItemModifierOverride>,
    @JvmField val itemOptions: List<CatalogItemOption>
  )
}
