/*
 * Builds the list of item suggestions for the merchant's business type and remembers which
 * suggestion names should no longer appear. Suggestions come from paired name and icon string
 * arrays chosen by category, and they are filtered against a persisted set of names. Saving and
 * deleting both add the name to that set, so either one hides the suggestion from later lists.
 */
package com.squareup.librarylist.itemsuggestions

import androidx.annotation.ArrayRes
import com.f2prateek.rx.preferences2.Preference
import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterTapName.ORDER_ENTRY_ITEM_SUGGESTION_DELETE
import com.squareup.analytics.RegisterTapName.ORDER_ENTRY_ITEM_SUGGESTION_SAVE
import com.squareup.analytics.RegisterViewName.ORDER_ENTRY_ITEM_SUGGESTIONS
import com.squareup.badbus.BadBus
import com.squareup.cogs.CatalogUpdateEvent
import com.squareup.dagger.LoggedInScope
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.ORDER_ENTRY_LIBRARY_ITEM_SUGGESTIONS
import com.squareup.settings.server.MerchantLocationSettingsProvider
import com.squareup.util.Res
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

/**
 * A [LoggedInScope]-scoped class that exposes a method that lists item suggestions, filtering
 * out any that are marked as saved. It also exposes a "saved" method that hides an item from the
 * list once it has been manually added.
 */
@ContributesBinding(LoggedInScope::class)
class RealItemSuggestionsManager @Inject constructor(
  private val features: Features,
  private val merchantLocationSettings: MerchantLocationSettingsProvider,
  @SavedItemSuggestions private val savedItemSuggestionsPref: Preference<MutableSet<String>>,
  private val analytics: Analytics,
  private val bus: BadBus,
  private val res: Res
) : ItemSuggestionsManager {

  override fun getItemSuggestionsCategory(): ItemSuggestionCategory? {
    return getCategoryForBusinessType(merchantLocationSettings.getBusinessType())
  }

  override fun getTopLevelItemSuggestions(): List<ItemSuggestion> {
    // Returns an empty list, without logging a view, when the feature is off or the business type
    // maps to no category.
    if (!features.isEnabled(ORDER_ENTRY_LIBRARY_ITEM_SUGGESTIONS)) return emptyList()
    val category = getItemSuggestionsCategory() ?: return emptyList()
    val suggestions = filterUnsavedSuggestions(
          getItemSuggestions(getTextArrayRes(category), getIconArrayRes(category)))
    // A view is logged only when at least one suggestion survives filtering.
    if (suggestions.isNotEmpty()) analytics.logView(ORDER_ENTRY_ITEM_SUGGESTIONS)
    return suggestions
  }

  override fun markItemSuggestionAsSaved(suggestionName: String) {
    analytics.logTap(ORDER_ENTRY_ITEM_SUGGESTION_SAVE)
    putItemSuggestionInStore(suggestionName)
  }

  override fun deleteItemSuggestion(suggestionName: String) {
    analytics.logTap(ORDER_ENTRY_ITEM_SUGGESTION_DELETE)
    putItemSuggestionInStore(suggestionName)

    // Only deleting posts this event, while saving updates the stored set alone.
    bus.post(CatalogUpdateEvent.of(true))
  }

  private fun putItemSuggestionInStore(suggestionName: String) {
    // Copies into a new set instead of adding to the stored one, since a string set read from
    // SharedPreferences must not be modified in place. Adding a name already present leaves the
    // set unchanged.
    val currentSavedItemSuggestions = savedItemSuggestionsPref.get().toMutableSet()
    currentSavedItemSuggestions.add(suggestionName)

    savedItemSuggestionsPref.set(currentSavedItemSuggestions)
  }

  /**
   * Filter out any suggestions that have already been saved.
   */
  private fun filterUnsavedSuggestions(suggestions: List<ItemSuggestion>): List<ItemSuggestion> {
    val alreadySavedSuggestions = savedItemSuggestionsPref.get()
    // Matches by exact name: with saved {Latte} and suggestions Latte and Tea, only Tea is
    // returned.
    return suggestions.filter { !alreadySavedSuggestions.contains(it.name) }
  }

  /**
   * Reads the icon res and text res from arrays containing suggestion data and zips them up into a
   * list of item suggestions.
   */
  private fun getItemSuggestions(
    @ArrayRes textArrayRes: Int,
    @ArrayRes iconArrayRes: Int
  ): List<ItemSuggestion> {
    val suggestionIconRes = res.getStringArray(iconArrayRes)
    val currencyCode = merchantLocationSettings.getCurrencyCode()
    val suggestionNameRes = res.getStringArray(textArrayRes)
    // Names and icons are paired by index, so the arrays must be the same length, or check throws
    // IllegalStateException.
    check(suggestionNameRes.size == suggestionIconRes.size)
    // For names [Latte, Tea] and icons [a, b] this yields Latte with icon a and Tea with icon b,
    // each priced 0 in the merchant's currency.
    return suggestionNameRes.zip(suggestionIconRes) { suggestionName, suggestionIcon ->
      ItemSuggestion(
          iconUrl = suggestionIcon,
          name = suggestionName,
          price = 0,
          currencyCode = currencyCode)
    }
  }
}
