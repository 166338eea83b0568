/*
 * Groups the locale, action bar texts, glyph texts, optional timeout and boolean flags into one
 * value-equal props object.
 */
package com.squareup.checkoutflow.core.complete

import com.squareup.ui.model.resources.TextModel
import com.squareup.util.LocaleTextModel
import java.util.Locale

data class CheckoutCompleteProps(
  val buyerLocale: Locale,
  val actionBarData: ActionBarData,
  val glyphData: GlyphData,
  val autoCompleteTimeout: Long?,
  val isPaymentComplete: Boolean,
  val showCustomerButton: Boolean,
  val hasCustomerForPayment: Boolean,
  val showAddCardButton: Boolean,
  val canClickAnywhereToContinue: Boolean,
) {
  /**
   * The title is required; the subtitle and display name may be null.
   */
  data class ActionBarData(
    val actionBarTitle: LocaleTextModel<CharSequence>,
    val actionBarSubtitle: LocaleTextModel<CharSequence>?,
    val displayName: TextModel<CharSequence>?,
  )

  /**
   * The glyph message may be null; the title may not.
   */
  data class GlyphData(val glyphTitle: TextModel<CharSequence>, val glyphMessage: TextModel<CharSequence>?)
}
