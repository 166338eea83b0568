package com.squareup.librarylist

import com.squareup.cogs.CatalogUpdateEvent
import com.squareup.librarylist.LegacyLibraryListConfiguration.Placeholder
import com.squareup.shared.catalog.synthetictables.LibraryEntry
import io.reactivex.Observable
import shadow.flow.Flow

/** Holds the checkout library list's filter and category, and the placeholder rows it shows. */
interface LibraryListStateManager {
  val libraryFilter: LibraryListState.Filter

  fun setLibraryFilter(filter: LibraryListState.Filter)

  val isTopLevel: Boolean

  val currentCategoryId: String?

  val currentCategoryName: String?

  /** Steps up a level; false when already at the top. */
  fun goBack(): Boolean

  fun holder(): Observable<CheckoutLibraryListState>

  fun onCatalogUpdate(event: CatalogUpdateEvent)

  fun setModeToSingleCategory(entry: LibraryEntry)

  fun buildCategoryPlaceholders(): List<Placeholder>

  fun buildAllItemsPlaceholders(shouldHideRewardsAndGiftCards: Boolean): List<Placeholder>

  fun buildGiftCardPlaceholder(shouldHideRewardsAndGiftCards: Boolean): List<Placeholder>

  fun placeholderClicked(placeholder: Placeholder, flow: Flow)
}
