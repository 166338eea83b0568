package com.squareup.librarylist

import com.squareup.cogs.CatalogUpdateEvent
import com.squareup.librarylist.LegacyLibraryListConfiguration.Placeholder
import com.squareup.shared.catalog.synthetictables.LibraryEntry
import io.reactivex.Observable
import shadow.mortar.Scoped

/** Drives the library list: takes the seller's moves and emits the rows to show. */
interface LibraryListManager : Scoped {
  val results: Observable<LibraryListResults>

  fun goBack()

  fun catalogUpdate(event: CatalogUpdateEvent)

  fun viewFilter(filter: LibraryListState.Filter)

  fun viewPlaceholder(placeholder: Placeholder)

  fun viewCategory(category: LibraryEntry)

  fun search(searchText: String)
}
