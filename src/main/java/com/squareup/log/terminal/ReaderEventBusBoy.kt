package com.squareup.log.terminal

import com.squareup.analytics.EventStreamAnalytics
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.wavpool.swipe.SwipeBus
import javax.inject.Inject
import shadow.com.squareup.mortar.subscribeWith
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * While its scope lives, carries the swipes that the readers report on the swipe bus to the
 * reader event stream: each swipe that read a card (with which tracks it read) and each that
 * failed.
 */
class ReaderEventBusBoy @Inject constructor(
  private val analytics: EventStreamAnalytics,
  private val swipeBus: SwipeBus
) : Scoped {
  override fun onEnterScope(scope: MortarScope) {
    val swipes = swipeBus.DANGERdoNotUseDirectly()
    swipes.successfulSwipes().subscribeWith(scope) {
      analytics.logEvent(SuccessfulSwipeEvent(it.hasTrack1Data, it.hasTrack2Data))
    }
    swipes.failedSwipes().subscribeWith(scope) {
      analytics.logEvent(FailedSwipeEvent(it.swipeStraight))
    }
  }

  override fun onExitScope() {
  }

  private class SuccessfulSwipeEvent(
    @Suppress("unused") private val has_track_1_data: Boolean,
    @Suppress("unused") private val has_track_2_data: Boolean
  ) : EventStreamEvent(EventStream.Name.READER, "Swipe Success")

  private class FailedSwipeEvent(
    @Suppress("unused") private val swipe_straight: Boolean
  ) : EventStreamEvent(EventStream.Name.READER, "Swipe Failed")
}
