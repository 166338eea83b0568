package com.squareup.checkout.v2.data.pages.model

/**
 * Describes which tab should be selected: either a specific starting tab
 * or a tab coerced from a [CoercedTab].
 */
sealed class TabSelectionRequest {

  // "StartingTab" case
  data class StartingTab(
    val orderEntryTab: OrderEntryTab
  ) : TabSelectionRequest()

  // "CoercingTab" case
  data class CoercingTab(
    val coercedTab: CoercedTab
  ) : TabSelectionRequest()
}
