package com.squareup.buyer.language

import java.util.Locale

/** Picks the English the buyer screens show for a device's locale. */
interface BuyerLocaleEnglishSelector {
  fun getCurrentEnglishLocale(deviceLocale: Locale): Locale
}
