/*
 * Workflow input carrying the device's locale and the buyer's current locale.
 */
package com.squareup.buyer.language

import java.util.Locale

data class BuyerLanguageSelectionProps(
  val deviceLocale: Locale,
  val buyerLocale: Locale
)
