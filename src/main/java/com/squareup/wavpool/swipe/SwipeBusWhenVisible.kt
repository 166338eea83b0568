package com.squareup.wavpool.swipe

import com.squareup.wavpool.swipe.SwipeEvents.FailedSwipe
import com.squareup.wavpool.swipe.SwipeEvents.SuccessfulSwipe
import io.reactivex.Observable
import javax.inject.Inject

/** The card swipes for the screens of the activity, which take none while it is not shown. */
class SwipeBusWhenVisible @Inject constructor(private val swipeBus: SwipeBus) {
  fun successfulSwipes(): Observable<SuccessfulSwipe> = swipeBus.DANGERdoNotUseDirectly().successfulSwipes()

  fun failedSwipes(): Observable<FailedSwipe> = swipeBus.DANGERdoNotUseDirectly().failedSwipes()
}
