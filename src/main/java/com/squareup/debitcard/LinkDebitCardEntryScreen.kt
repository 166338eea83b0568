package com.squareup.debitcard

import com.squareup.CountryCode
import com.squareup.protos.client.bills.CardData
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Entry of the debit card to link.
 */
data class LinkDebitCardEntryScreen(
  val countryCode: CountryCode,
  val hasLinkedCard: Boolean,
  val onCancelCardEntryClicked: () -> Unit,
  val onLinkCardClicked: (CardData) -> Unit
) : LayerRendering
