/*
 * OrderEntryTabs holds an optional custom tab, the keypad, the library and a list of favorite
 * tabs, and the extension functions here return new copies rather than changing it. enableAll and
 * disableIf rebuild every tab with new isEnabled flags, and updateFavorite swaps one favorite by
 * identifier. orFirstEnabledFrom and toOrderEntryTab pick the tab to select from the current set.
 */
package com.squareup.checkout.v2.data.pages.model

import android.os.Parcelable
import com.squareup.checkout.v2.data.common.model.requireValue
import com.squareup.checkout.v2.data.common.model.ListScrollPosition
import com.squareup.checkout.v2.data.pages.model.OrderEntryTab.CustomTab
import com.squareup.checkout.v2.data.pages.model.OrderEntryTab.Favorite
import com.squareup.checkout.v2.data.pages.model.OrderEntryTab.Keypad
import com.squareup.checkout.v2.data.pages.model.OrderEntryTab.Library
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderEntryTabs(
  val customTab: CustomTab? = null,
  val favorites: List<Favorite> = emptyList(),
  val keypad: Keypad = Keypad(),
  val library: Library = Library(),
) : Parcelable {
  /**
   * Not parcelled; the initializer rebuilds it from the other properties on every construction.
   * Order is custom, keypad, library, then favorites: no custom tab and favorites A, B gives
   * keypad, library, A, B.
   */
  @IgnoredOnParcel
  val allTabs: List<OrderEntryTab> = listOfNotNull(customTab, keypad, library) + favorites
}

internal fun OrderEntryTab.orFirstEnabledFrom(tabs: OrderEntryTabs): OrderEntryTab? {
  // A disabled tab falls back to the first enabled tab in allTabs order; null when none is enabled.
  return if (!isEnabled) tabs.allTabs.firstOrNull { it.isEnabled } else this
}

// Tabs match by their type only; favorites additionally need the same identifier.
internal fun OrderEntryTab.isSameIdentityAs(
  other: OrderEntryTab
): Boolean {
  return when (this) {
    is CustomTab -> other is CustomTab
    is Keypad -> other is Keypad
    is Library -> other is Library
    is Favorite -> other is Favorite && identifier == other.identifier
  }
}

internal fun OrderEntryTabs.enableAll(): OrderEntryTabs = OrderEntryTabs(
  customTab?.copy(isEnabled = true),
  favorites.map { it.copy(isEnabled = true) },
  keypad.copy(isEnabled = true),
  library.copy(isEnabled = true)
)

/**
 * A true predicate disables any tab. A false one re-enables the custom tab, keypad and library but
 * leaves a favorite's flag as it was.
 */
internal fun OrderEntryTabs.disableIf(predicate: (OrderEntryTab) -> Boolean): OrderEntryTabs {
  return OrderEntryTabs(
    customTab?.let { tab ->
      tab.copy(isEnabled = !predicate(tab))
    },
    favorites.map { tab ->
      if (predicate(tab)) tab.copy(isEnabled = false)
      else tab
    },
    keypad.copy(isEnabled = !predicate(keypad)),
    library.copy(isEnabled = !predicate(library))
  )
}

internal fun FavoritesPage.toFavoritesTab(
  scrollPosition: ListScrollPosition = ListScrollPosition(),
  isEnabled: Boolean = true
) = Favorite(
  nameString = tabName,
  identifier = pageId.requireValue(),
  scrollPosition = scrollPosition,
  isEnabled = isEnabled
)

internal fun OrderEntryTabs.updateFavorite(favorite: Favorite): OrderEntryTabs {
  // Throws when no favorite, or more than one, has this identifier.
  val favoriteToUpdate = favorites.single { it.identifier == favorite.identifier }
  val index = favorites.indexOf(favoriteToUpdate)
  return copy(
      favorites = favorites.toMutableList()
          .apply { set(index, favorite) }
  )
}

internal fun CoercedTab.toOrderEntryTab(tabs: OrderEntryTabs): OrderEntryTab? {
  return when (this) {
    CoercedTab.LibraryTab -> tabs.library
    CoercedTab.KeypadTab -> tabs.keypad
    // Keypad and library always exist, but an empty favorites list makes this throw
    // IllegalStateException.
    CoercedTab.FirstFavoritesTab ->
      tabs.favorites.firstOrNull()
          ?: error("Coercing first favorites tab when no favorite tabs.")
  }
}
