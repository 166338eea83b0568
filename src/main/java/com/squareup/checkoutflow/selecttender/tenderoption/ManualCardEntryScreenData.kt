package com.squareup.checkoutflow.selecttender.tenderoption

import com.squareup.ui.LinkSpanData

/**
 * What the keyed card screen shows: its [title], the card-not-present fees message, and whether
 * editing the tender amount there is turned off.
 */
data class ManualCardEntryScreenData(
  val title: String,
  val feesMessageData: LinkSpanData,
  val disableTenderAmountEdit: Boolean
)
