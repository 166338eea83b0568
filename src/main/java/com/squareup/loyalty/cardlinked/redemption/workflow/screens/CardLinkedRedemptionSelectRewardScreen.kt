package com.squareup.loyalty.cardlinked.redemption.workflow.screens

import com.squareup.loyalty.cardlinked.redemption.workflow.CardLinkedRedemptionEvent

/** A card-linked redemption screen showing [screenData]; [onEvent] takes the buyer's choices. */
data class CardLinkedRedemptionSelectRewardScreen(
  override val screenData: CardLinkedRedemptionSelectRewardScreenData,
  val onEvent: (CardLinkedRedemptionEvent) -> Unit
) : CardLinkedRedemptionScreen
