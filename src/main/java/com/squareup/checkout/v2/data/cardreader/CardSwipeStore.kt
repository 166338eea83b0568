package com.squareup.checkout.v2.data.cardreader

import com.squareup.cdx.payment.SwipeEvent
import kotlinx.coroutines.flow.Flow
import shadow.mortar.Scoped

/**
 * Being Mortar Scoped, it follows the lifecycle of its scope.
 */
interface CardSwipeStore : Scoped {
  /**
   * Emits the [SwipeEvent]s of swiped cards.
   */
  val swipes: Flow<SwipeEvent>
}
