package com.squareup.librarylist

/** Which rows the v1 library list offers at its top level. */
interface LegacyLibraryListConfiguration {
  /** In display order; a single one is opened directly instead of being listed. */
  val topLevelPlaceholders: List<Placeholder>

  /** The fixed rows of the library list, each opening a filter or a flow. */
  enum class Placeholder {
    ALL_ITEMS,
    ALL_SERVICES,
    ALL_DISCOUNTS,
    ALL_GIFT_CARDS,
    ALL_SURCHARGES,
    REWARDS_FLOW,
    CUSTOM_AMOUNT
  }
}
