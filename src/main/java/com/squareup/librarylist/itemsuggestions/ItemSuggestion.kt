package com.squareup.librarylist.itemsuggestions

import com.squareup.protos.common.CurrencyCode

/** An item the library list offers to create: its tile icon, name and price (in cents). */
data class ItemSuggestion(
  val iconUrl: String,
  val name: String,
  val price: Long,
  val currencyCode: CurrencyCode
)
