package com.squareup.orderentry

/** The legacy order entry screen's state that other flows reach into, such as its fly-by animation. */
interface LegacyOrderEntryScreenState {
  /** Forgets the item being animated into the cart, when the flow that started it is abandoned. */
  fun clearFlyByAnimationData()
}
