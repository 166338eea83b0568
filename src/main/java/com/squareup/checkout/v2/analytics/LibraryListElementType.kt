package com.squareup.checkout.v2.analytics

/**
 * What a tap in the item library or the favorites grid was on: an entry of a kind, or one of the
 * library's lists. Logged by [name].
 */
sealed interface LibraryListElementType {
  val name: String

  enum class ItemType : LibraryListElementType {
    Item,
    Category,
    Discount,
    ServiceCharge
  }

  enum class LibraryType : LibraryListElementType {
    AllItems,
    AllServices,
    AllDiscounts,
    AllGiftCards,
    AllServiceCharges,
    RedeemRewards
  }
}
