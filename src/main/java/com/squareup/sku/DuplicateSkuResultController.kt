/*
 * Defines the controller for a screen showing item variations that share a duplicate SKU, plus the
 * data it emits and receives. Callers pass lookup results in through showDuplicateSkuResult, read
 * them back as VariationInfo lists, and report a pick or a back press. A nested implementation
 * throws on every call for builds without the feature.
 */
package com.squareup.sku

import com.squareup.api.items.Item
import com.squareup.protos.common.Money
import com.squareup.shared.catalog.synthetictables.ItemVariationLookupTableReader
import com.squareup.util.Optional
import io.reactivex.Observable
import javax.inject.Inject

interface DuplicateSkuResultController {
  fun variationsWithDuplicateSku(): Observable<List<VariationInfo>>
  fun variationSelection(): Observable<Optional<VariationSelection>>
  fun onVariationSelectedOnDuplicateSkuResultScreen(
    itemName: String,
    itemId: String,
    variationId: String,
    type: Item.Type
  )

  fun onBackPressedOnDuplicateSkuResultScreen()
  fun showDuplicateSkuResult(variationsWithDuplicateSku: List<ItemVariationLookupTableReader.IdentifierLookupInfo>)

  /**
   * Every override throws UnsupportedOperationException with the feature-disabled message.
   */
  class NoDuplicateSkuResultController @Inject constructor() : DuplicateSkuResultController {
    override fun onVariationSelectedOnDuplicateSkuResultScreen(
      itemName: String,
      itemId: String,
      variationId: String,
      type: Item.Type
    ) {
      noDuplicateSkuResultControllerAccess()
    }

    override fun onBackPressedOnDuplicateSkuResultScreen() {
      noDuplicateSkuResultControllerAccess()
    }

    override fun variationsWithDuplicateSku(): Observable<List<VariationInfo>> {
      // The argument is evaluated before Observable.error runs, so this throws at call time
      // instead of returning a failing stream.
      return Observable.error(noDuplicateSkuResultControllerAccess())
    }

    override fun variationSelection(): Observable<Optional<VariationSelection>> {
      return Observable.error(noDuplicateSkuResultControllerAccess())
    }

    override fun showDuplicateSkuResult(variationsWithDuplicateSku: List<ItemVariationLookupTableReader.IdentifierLookupInfo>) {
      noDuplicateSkuResultControllerAccess()
    }

    // It is declared to return Throwable so it fits Observable.error, but it always throws and
    // never returns.
    private fun noDuplicateSkuResultControllerAccess(): Throwable {
      throw UnsupportedOperationException(
          "Cannot get the DuplicateSkuResultController without the feature enabled"
      )
    }
  }

  /**
   * Describes one variation carrying the shared identifier, with its item and variation ids and
   * names, an optional price and its ordinal.
   */
  data class VariationInfo(
    val identifierType: ItemVariationLookupTableReader.IdentifierType,
    val identifier: String,
    val itemId: String,
    val variationId: String,
    val itemName: String,
    val variationName: String,
    val variationPrice: Money?,
    val type: Item.Type,
    val variationOrdinal: Int,
    val isSingleVariation: Boolean,
    val unitAbbreviation: String
  )

  /**
   * Holds the same four values passed to onVariationSelectedOnDuplicateSkuResultScreen.
   */
  data class VariationSelection(
    val itemName: String,
    val itemId: String,
    val variationId: String,
    val type: Item.Type
  )
}
