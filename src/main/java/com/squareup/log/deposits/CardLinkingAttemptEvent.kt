package com.squareup.log.deposits

import com.squareup.eventstream.v2.AppEvent

/**
 * Represents a "Card Linking Attempt Event".
 */
class CardLinkingAttemptEvent(
  private val deposits_card_linking_attempts_description: String,
  private val deposits_card_linking_attempts_is_successful: Boolean
) : AppEvent("deposits_card_linking_attempts")
