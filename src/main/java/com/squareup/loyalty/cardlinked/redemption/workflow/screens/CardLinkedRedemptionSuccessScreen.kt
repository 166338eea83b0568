package com.squareup.loyalty.cardlinked.redemption.workflow.screens

import com.squareup.loyalty.cardlinked.redemption.workflow.CardLinkedRedemptionEvent

/** A card-linked redemption screen showing [screenData]; [onEvent] takes the buyer's choices. */
data class CardLinkedRedemptionSuccessScreen(
  override val screenData: CardLinkedRedemptionSuccessScreenData,
  val onEvent: (CardLinkedRedemptionEvent) -> Unit
) : CardLinkedRedemptionScreen
