package com.squareup.orderentry

/** What the order entry screen keeps between its visits, such as an item's fly-by animation. */
interface LegacyOrderEntryScreenState {
  /** Forgets the item whose fly-by to the cart was to play when order entry shows again. */
  fun clearFlyByAnimationData()
}
