package com.squareup.activity.refund

import com.squareup.protos.client.bills.CardData
import shadow.com.squareup.Card

/** What the refund requests need from outside: the card data of a gift card to refund to. */
object IssueRefundsRequests {
  fun interface CardDataFactory {
    fun getCardData(card: Card): CardData
  }
}
