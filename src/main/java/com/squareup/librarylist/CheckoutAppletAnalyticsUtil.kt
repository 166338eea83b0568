/*
 * Turns a tapped library entry or placeholder into a LibraryListElementType and reports it through
 * tapItemInPage. Entry taps are always reported with the FromLibrary source page. Placeholder taps
 * default to that page but accept another one.
 */
@file:JvmName("CheckoutAppletAnalyticsUtil")

package com.squareup.librarylist

import com.squareup.checkout.v2.analytics.CheckoutAppletAnalytics
import com.squareup.checkout.v2.analytics.LibraryListElementType
import com.squareup.checkout.v2.analytics.SourcePageIdentifier
import com.squareup.shared.catalog.data.models.CatalogModelObjectType
import com.squareup.shared.catalog.synthetictables.LibraryEntry

/**
 * Logs a tap on [libraryEntry] as a tap on the matching [LibraryListElementType.ItemType].
 */
fun CheckoutAppletAnalytics.logLibraryEntryTapped(libraryEntry: LibraryEntry) {
  // Items and item variations both map to Item; any other type throws IllegalStateException from
  // error, with the entry's string form in the message.
  val type = when (libraryEntry.type) {
    CatalogModelObjectType.DISCOUNT -> LibraryListElementType.ItemType.Discount
    CatalogModelObjectType.ITEM, CatalogModelObjectType.ITEM_VARIATION -> LibraryListElementType.ItemType.Item
    CatalogModelObjectType.CATEGORY -> LibraryListElementType.ItemType.Category
    CatalogModelObjectType.SURCHARGE -> LibraryListElementType.ItemType.ServiceCharge
    else -> error("Unexpected LibraryEntry type: $libraryEntry")
  }

  tapItemInPage(type, SourcePageIdentifier.FromLibrary)
}

/**
 * JvmOverloads adds a one-argument overload for Java callers that uses the FromLibrary default.
 */
@JvmOverloads
fun CheckoutAppletAnalytics.logPlaceholderTapped(
  placeholder: LegacyLibraryListConfiguration.Placeholder,
  sourcePageIdentifier: SourcePageIdentifier = SourcePageIdentifier.FromLibrary
) {

  // CUSTOM_AMOUNT taps are not logged.
  val type: LibraryListElementType.LibraryType = when (placeholder) {
    LegacyLibraryListConfiguration.Placeholder.ALL_ITEMS -> LibraryListElementType.LibraryType.AllItems
    LegacyLibraryListConfiguration.Placeholder.ALL_SERVICES -> LibraryListElementType.LibraryType.AllServices
    LegacyLibraryListConfiguration.Placeholder.ALL_DISCOUNTS -> LibraryListElementType.LibraryType.AllDiscounts
    LegacyLibraryListConfiguration.Placeholder.REWARDS_FLOW -> LibraryListElementType.LibraryType.RedeemRewards
    LegacyLibraryListConfiguration.Placeholder.ALL_GIFT_CARDS -> LibraryListElementType.LibraryType.AllGiftCards
    LegacyLibraryListConfiguration.Placeholder.ALL_SURCHARGES -> LibraryListElementType.LibraryType.AllServiceCharges
    // return exits before tapItemInPage; because this when has no else branch, a new Placeholder
    // constant won't compile until it is mapped here.
    LegacyLibraryListConfiguration.Placeholder.CUSTOM_AMOUNT -> return
  }

  tapItemInPage(type, sourcePageIdentifier)
}
