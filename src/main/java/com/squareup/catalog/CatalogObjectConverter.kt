package com.squareup.catalog

import com.squareup.protos.items.merchant.CatalogObject

/** Turns a catalog model [T] into the items service's [CatalogObject]. */
interface CatalogObjectConverter<T> {
  /**
   * A new object for [item] under [temporaryToken], enabled at [enabledUnitTokens]' units; [parentId]
   * names the object it belongs to, if any.
   */
  fun createCatalogObject(
    item: T,
    temporaryToken: String,
    enabledUnitTokens: List<String>,
    parentId: String?
  ): CatalogObject

  /** The object [builder] holds, updated from [item]; [unitToken] is the unit making the change, if any. */
  fun updateCatalogObject(
    item: T,
    builder: CatalogObjectBuilder,
    unitToken: String?
  ): CatalogObject
}
