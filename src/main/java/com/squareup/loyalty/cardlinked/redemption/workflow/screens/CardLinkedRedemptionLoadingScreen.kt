package com.squareup.loyalty.cardlinked.redemption.workflow.screens

import com.squareup.loyalty.cardlinked.redemption.workflow.CardLinkedRedemptionEvent

/** A card-linked redemption screen showing [screenData]; [onEvent] takes the buyer's choices. */
data class CardLinkedRedemptionLoadingScreen(
  override val screenData: CardLinkedRedemptionLoadingScreenData,
  val onEvent: (CardLinkedRedemptionEvent) -> Unit
) : CardLinkedRedemptionScreen
