package com.squareup.librarylist

import com.squareup.librarylist.LegacyLibraryListConfiguration.Placeholder
import com.squareup.shared.catalog.synthetictables.LibraryCursor

/** The rows to show for [state]: the catalog entries, then the placeholder rows. */
data class LibraryListResults(
  val state: LibraryListState,
  val libraryCursor: LibraryCursor,
  val placeholders: List<Placeholder>,
  val isLibraryEmpty: Boolean
)
