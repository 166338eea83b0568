package com.squareup.librarylist

/**
 * What a library list shows: a filter, the category for [Filter.SINGLE_CATEGORY], whether it is
 * the top level, and the search typed into it.
 */
data class LibraryListState(
  val filter: Filter,
  val isTopLevel: Boolean,
  val currentCategoryId: String? = null,
  val currentCategoryName: String? = null,
  val currentCategoryAbbreviation: String? = null,
  val currentCategoryColorName: String? = null,
  val searchQuery: SearchQuery = SearchQuery("", "")
) {
  enum class Filter {
    ALL_CATEGORIES,
    SINGLE_CATEGORY,
    ALL_ITEMS,
    ALL_SERVICES,
    ALL_DISCOUNTS,
    ALL_GIFT_CARDS,
    ALL_SURCHARGES
  }

  data class SearchQuery(val searchText: String, val queryId: String)

  /**
   * Names a search of [queryText] in this list: the same words, in any case and spacing at the
   * ends, in the same filter and category make the same query.
   */
  fun buildQueryId(queryText: String): String =
    "$filter/$currentCategoryId/${queryText.trim().lowercase()}"
}
