/*
 * Workflow result: either the locale the buyer picked, or a cancellation.
 */
package com.squareup.buyer.language

import java.util.Locale

sealed class BuyerLanguageSelectionOutput {
  data class LanguageSelected(val locale: Locale) : BuyerLanguageSelectionOutput()
  object Canceled : BuyerLanguageSelectionOutput()
}
