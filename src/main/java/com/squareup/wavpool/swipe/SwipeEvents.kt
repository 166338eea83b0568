package com.squareup.wavpool.swipe

import shadow.com.squareup.Card

/** What the swipe bus carries: swipes that read a card, swipes that failed, and recorder news. */
class SwipeEvents private constructor() {
  /** A swiped card, with which of its magnetic tracks were read. */
  data class SuccessfulSwipe(
    @JvmField val card: Card,
    val hasTrack1Data: Boolean,
    val hasTrack2Data: Boolean
  )

  /** A swipe that read nothing; [swipeStraight] when swiping again straighter may help. */
  data class FailedSwipe(val swipeStraight: Boolean)

  /** Another app at [location] records audio, which the headset reader needs. */
  data class RecordingEvent(val location: String)
}
