/*
 * Passes the swipe bus's successful and failed swipes on only while the activity is visible. Each
 * visibility value switches the stream: true subscribes to the bus, false drops that subscription.
 * The bus's relays keep nothing, so swipes posted while hidden are never delivered later.
 */
package com.squareup.wavpool.swipe

import com.squareup.visibilitypresenter.ActivityVisibilityPresenter
import com.squareup.wavpool.swipe.SwipeEvents.FailedSwipe
import com.squareup.wavpool.swipe.SwipeEvents.SuccessfulSwipe
import io.reactivex.Observable
import javax.inject.Inject

/** The card swipes for the screens of the activity, which take none while it is not shown. */
class SwipeBusWhenVisible @Inject constructor(
  private val swipeBus: SwipeBus,
  private val activityVisibilityPresenter: ActivityVisibilityPresenter
) {
  fun successfulSwipes(): Observable<SuccessfulSwipe> =
    whileVisible(swipeBus.DANGERdoNotUseDirectly().successfulSwipes())

  fun failedSwipes(): Observable<FailedSwipe> =
    whileVisible(swipeBus.DANGERdoNotUseDirectly().failedSwipes())

  /**
   * switchMap disposes the previous inner stream on each new value, and the empty stream completes
   * without ending the outer one.
   */
  private fun <T : Any> whileVisible(swipes: Observable<T>): Observable<T> =
    activityVisibilityPresenter.activityVisible()
        .switchMap { visible -> if (visible) swipes else Observable.empty() }
}
