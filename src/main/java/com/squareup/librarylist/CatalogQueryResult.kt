/*
 * Each result carries the LibraryListState its query ran for. The top level returns categories
 * plus an emptiness flag; filters and name searches return a cursor.
 */
package com.squareup.librarylist

import com.squareup.shared.catalog.synthetictables.CategoriesAndEmpty
import com.squareup.shared.catalog.synthetictables.LibraryCursor

/** What a [LibraryListSearcher] query found, with the state it ran for. */
sealed class CatalogQueryResult {
  abstract val state: LibraryListState

  data class TopLevelResult(
    override val state: LibraryListState,
    val categoriesAndEmpty: CategoriesAndEmpty
  ) : CatalogQueryResult() {
    /**
     * A getter over categoriesAndEmpty rather than a constructor property, so it plays no part in
     * equals or copy.
     */
    val isLibraryEmpty: Boolean get() = categoriesAndEmpty.isLibraryEmpty
  }

  data class FilterResult(
    override val state: LibraryListState,
    val libraryCursor: LibraryCursor
  ) : CatalogQueryResult()

  data class SearchByNameResult(
    override val state: LibraryListState,
    val libraryCursor: LibraryCursor
  ) : CatalogQueryResult()
}
