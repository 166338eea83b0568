/*
 * Models swipe outcomes; a successful swipe keeps its card data, and the track data is
 * Base64-decoded into bytes on first access.
 */
package com.squareup.cdx.payment

import com.squareup.cardreader.CardDescription
import com.squareup.util.Base64

sealed class SwipeEvent {
  data class SuccessfulSwipe(
    val cardSwipeData: CardSwipeData,
    val cardDescription: CardDescription
  ) : SwipeEvent() {
    val cardData: List<Byte> by lazy {
      Base64.decode(cardSwipeData.card.trackData, Base64.NO_WRAP).asList()
    }
  }
  object FailedSwipe : SwipeEvent()
}
