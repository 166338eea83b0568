/*
 * Builds catalog queries for the library list and wraps each result cursor in a CatalogQueryResult
 * together with the LibraryListState that asked for it. topLevelSearch hands off to readFromFilter
 * when exactly one placeholder is configured, and to the category listing otherwise.
 * readFromFilter sends ALL_CATEGORIES back to that category listing and every other filter to a
 * filter-specific read. Every query runs inside cogs.asSingle against the LibraryTableReader
 * synthetic table. typesFor turns the placeholder list into the Item.Type list that narrows most
 * of these queries.
 */
package com.squareup.librarylist

import com.squareup.api.items.Item
import com.squareup.api.items.Surcharge
import com.squareup.cogs.Cogs
import com.squareup.librarylist.LegacyLibraryListConfiguration.Placeholder
import com.squareup.shared.catalog.data.models.CatalogModelObjectType
import com.squareup.shared.catalog.synthetictables.LibraryTableReader
import io.reactivex.Single
import javax.inject.Inject

/**
 * All library list search logic goes through here.
 */
internal class RealLibraryListSearcher @Inject constructor(private val cogs: Cogs) : LibraryListSearcher {

  override fun topLevelSearch(
    state: LibraryListState,
    topLevelPlaceholders: List<Placeholder>
  ): Single<CatalogQueryResult> = when {
    // If there is only one possible filter state, just read that kind of entry from the Library
    // instead of presenting the search box and the CategoriesAndEmpty list.
    //
    // Otherwise, search all used categories and present the "Show all"
    // and other placeholder rows for the user to pick from.
    topLevelPlaceholders.size == 1 -> readFromFilter(state, topLevelPlaceholders)
    else -> performTopLevelSearch(state, topLevelPlaceholders)
  }

  override fun readFromFilter(
    state: LibraryListState,
    topLevelPlaceholders: List<Placeholder>
  ): Single<CatalogQueryResult> = when {
    // We need some special handling here to avoid forcing the CategoriesAndEmpty
    // onto the LibraryTableReader (see also in comment above).
    state.filter == LibraryListState.Filter.ALL_CATEGORIES ->
      performTopLevelSearch(state, topLevelPlaceholders)

    else -> performReadFromFilterSearch(state, topLevelPlaceholders)
  }

  override fun searchByName(
    currentState: LibraryListState,
    topLevelPlaceholders: List<Placeholder>
  ): Single<CatalogQueryResult> = cogs.asSingle { local ->
    val types = typesFor(topLevelPlaceholders)
    val reader = local.getSyntheticTableReader(LibraryTableReader::class.java)

    // Surcharges go through the generic name-and-type search with the SURCHARGE object type. Every
    // other filter searches items or discounts by name. Both searches are limited to the types
    // derived from the placeholders.
    return@asSingle if (currentState.filter == LibraryListState.Filter.ALL_SURCHARGES) {
      reader.wordPrefixSearchByNameAndTypes(
          currentState.searchQuery.searchText,
          CatalogModelObjectType.SURCHARGE,
          types,
          false)
    } else {
      reader.wordPrefixSearchForItemsOrDiscountsByName(
          currentState.searchQuery.searchText, types, false)
    }
  }.map<CatalogQueryResult> { libraryCursor ->
    CatalogQueryResult.SearchByNameResult(currentState, libraryCursor)
  }

  private fun performReadFromFilterSearch(
    state: LibraryListState,
    topLevelPlaceholders: List<Placeholder>
  ) = cogs.asSingle { local ->
    val reader = local.getSyntheticTableReader(LibraryTableReader::class.java)
    when (state.filter) {
      // readFromFilter routes ALL_CATEGORIES to performTopLevelSearch, so this branch is reached
      // only if this method is called directly with that filter.
      LibraryListState.Filter.ALL_CATEGORIES -> throw RuntimeException("Should have been handled above")
      LibraryListState.Filter.SINGLE_CATEGORY -> reader.findCatalogItemsForCategoryId(
          state.currentCategoryId, typesFor(topLevelPlaceholders))
      // includeServices=false keeps appointment services out even when ALL_SERVICES is a
      // placeholder. For example, [ALL_ITEMS, ALL_SERVICES] yields [REGULAR] here but
      // [APPOINTMENTS_SERVICE, REGULAR] in the category branch above.
      LibraryListState.Filter.ALL_ITEMS -> reader.readItemsWithTypes(typesFor(topLevelPlaceholders, false))
      LibraryListState.Filter.ALL_SERVICES -> reader.readAllServices()
      LibraryListState.Filter.ALL_DISCOUNTS -> reader.readAllDiscounts()
      LibraryListState.Filter.ALL_GIFT_CARDS -> reader.readAllGiftCards()
      // Only surcharges of type CUSTOM are read under this filter.
      LibraryListState.Filter.ALL_SURCHARGES -> reader.readAllSurcharges(listOf(Surcharge.Type.CUSTOM))
    }
  }.map<CatalogQueryResult> { entry -> CatalogQueryResult.FilterResult(state, entry) }

  private fun performTopLevelSearch(
    state: LibraryListState,
    topLevelPlaceholders: List<Placeholder>
  ) = cogs.asSingle { local ->
    val types = typesFor(topLevelPlaceholders)
    val reader = local.getSyntheticTableReader(LibraryTableReader::class.java)
    // The cursor is returned as a TopLevelResult paired with the state that requested it.
    return@asSingle reader.readAllUsedCategoriesAndEmpty(types)
  }.map<CatalogQueryResult> { categoriesAndEmpty ->
    CatalogQueryResult.TopLevelResult(state, categoriesAndEmpty)
  }

  /**
   * Types are added in a fixed order: services, then regular, then gift card, whatever the order
   * of the placeholders. Placeholders other than these three add nothing, so [CUSTOM_AMOUNT,
   * ALL_DISCOUNTS] gives an empty list.
   */
  private fun typesFor(
    placeholders: List<Placeholder>,
    includeServices: Boolean = true
  ): List<Item.Type> {
    val types = arrayListOf<Item.Type>()
    if (includeServices && placeholders.contains(Placeholder.ALL_SERVICES)) {
      types.add(Item.Type.APPOINTMENTS_SERVICE)
    }
    if (placeholders.contains(Placeholder.ALL_ITEMS)) {
      types.add(Item.Type.REGULAR)
    }
    if (placeholders.contains(Placeholder.ALL_GIFT_CARDS)) {
      types.add(Item.Type.GIFT_CARD)
    }
    return types
  }
}
