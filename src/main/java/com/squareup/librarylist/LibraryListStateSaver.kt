package com.squareup.librarylist

/** Keeps the checkout library list's state across starts. */
interface LibraryListStateSaver {
  fun load(): CheckoutLibraryListState

  fun save(holder: CheckoutLibraryListState)
}
