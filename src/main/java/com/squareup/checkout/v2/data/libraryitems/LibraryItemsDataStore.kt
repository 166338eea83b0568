/*
 * Declares the suspending queries over the item library: each list query returns a
 * LibraryItemCursor and takes an optional search term, detail lookups return one model by
 * BackingId, and barcode lookup returns matching SKUs. Flows report whether items or services
 * exist and emit events when chosen object types change.
 */
package com.squareup.checkout.v2.data.libraryitems

import com.squareup.checkout.v2.data.barcodescanner.Barcode
import com.squareup.checkout.v2.data.common.model.BackingId
import com.squareup.checkout.v2.data.libraryitems.model.LibraryItem
import com.squareup.checkout.v2.data.libraryitems.model.LibraryItemDetail
import com.squareup.checkout.v2.data.libraryitems.model.LibraryModifiedEvent
import com.squareup.checkout.v2.data.libraryitems.model.LibraryObjectType
import com.squareup.checkout.v2.data.libraryitems.model.LibrarySkuLookupResult
import com.squareup.checkout.v2.data.libraryitems.model.discounts.LibraryDiscountDetail
import kotlinx.coroutines.flow.Flow

interface LibraryItemsDataStore {
  /**
   * Callers name the object types whose changes they want as events; the vararg may be empty.
   */
  fun onLibraryModified(vararg objectTypes: LibraryObjectType): Flow<LibraryModifiedEvent>

  fun hasItems(): Flow<Boolean>
  fun hasServices(): Flow<Boolean>

  suspend fun getItems(
    searchTerm: String? = null,
    categoryId: BackingId? = null
  ): LibraryItemCursor

  suspend fun getItemSuggestions(searchTerm: String? = null): LibraryItemCursor
  suspend fun getServices(searchTerm: String? = null): LibraryItemCursor
  suspend fun getGiftCards(searchTerm: String? = null): LibraryItemCursor
  suspend fun getDiscounts(searchTerm: String? = null): LibraryItemCursor
  suspend fun getItemCategories(searchTerm: String? = null): LibraryItemCursor
  suspend fun getServiceCharges(searchTerm: String? = null): LibraryItemCursor
  /**
   * This is the only list query with no search term parameter.
   */
  suspend fun getPlaceholders(): LibraryItemCursor

  /**
   * Returns a List rather than a cursor, so all results are held at once.
   */
  suspend fun lookupSkusForBarcode(barcode: Barcode): List<LibrarySkuLookupResult>

  // Detail
  suspend fun getLibraryItemDetail(itemId: BackingId): LibraryItemDetail
  suspend fun getServiceCharge(chargeId: BackingId): LibraryItem.ServiceCharge
  suspend fun getLibraryDiscountDetail(discountId: BackingId): LibraryDiscountDetail
}
