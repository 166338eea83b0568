package com.squareup.checkout.v2.data.pages.model

/** Placeholder tabs for mapping to and from real tabs. */
enum class CoercedTab {
  KeypadTab,
  LibraryTab,
  /**
   * Only the first favorites tab has a placeholder; later favorites pages cannot be named here.
   */
  FirstFavoritesTab,
}
