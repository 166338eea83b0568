package com.squareup.payment

import com.squareup.protos.client.bills.CardData
import shadow.com.squareup.Card

/** Makes a card into the card data a bill carries, encrypted where it is read in the clear. */
interface CardConverter {
  fun getCardData(card: Card): CardData
}
