package com.squareup.loyalty.cardlinked.redemption.workflow.screens

import com.squareup.loyalty.cardlinked.redemption.workflow.CardLinkedRedemptionEvent

/** A card-linked redemption screen showing [screenData]; [onEvent] takes the buyer's choices. */
data class CardLinkedRedemptionFailureScreen(
  override val screenData: CardLinkedRedemptionFailureScreenData,
  val onEvent: (CardLinkedRedemptionEvent) -> Unit
) : CardLinkedRedemptionScreen
