package com.squareup.librarylist.itemsuggestions

/** Items the library list suggests to a seller who has none yet, from the seller's business type. */
interface ItemSuggestionsManager {
  fun getItemSuggestionsCategory(): ItemSuggestionCategory?

  /** The suggestions still offered: none when the feature is off or the business type has none. */
  fun getTopLevelItemSuggestions(): List<ItemSuggestion>

  fun markItemSuggestionAsSaved(suggestionName: String)

  fun deleteItemSuggestion(suggestionName: String)
}
