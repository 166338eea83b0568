package com.squareup.checkoutflow.core.manualcardentry

import com.squareup.CountryCode
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering
import shadow.com.squareup.Card

/**
 * Get a card from the customer using the keypad.
 */
internal data class ManualCardEntryScreen(
  val title: TextModel<CharSequence>,
  val hint: TextModel<CharSequence>,
  val linkSpanData: TextModel<CharSequence>,
  val countryCode: CountryCode,
  val showPostalCode: Boolean,
  val onChargeClicked: (Card) -> Unit,
  val onBack: () -> Unit
) : LayerRendering
