package com.squareup.log.deposits

import com.squareup.eventstream.v2.AppEvent

/**
 * Represents a "Card Linking Result Event".
 */
class CardLinkingResultEvent(
  private val deposits_card_linking_results_description: String,
  private val deposits_card_linking_results_is_successful: Boolean,
  private val deposits_card_linking_results_error: String? = null
) : AppEvent("deposits_card_linking_results")
