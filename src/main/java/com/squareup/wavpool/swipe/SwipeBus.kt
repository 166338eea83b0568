package com.squareup.wavpool.swipe

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.wavpool.swipe.SwipeEvents.FailedSwipe
import com.squareup.wavpool.swipe.SwipeEvents.SuccessfulSwipe
import io.reactivex.Observable
import javax.inject.Inject

/** The swipes that the headset readers' audio library reads, for whoever takes card swipes. */
@SingleIn(AppScope::class)
class SwipeBus @Inject constructor() {
  private val swipes = Swipes()

  /**
   * Every swipe, also while the app is in the background. Screens take theirs through
   * [SwipeBusWhenVisible] instead.
   */
  fun DANGERdoNotUseDirectly(): Swipes = swipes

  /** A headset reader read a card. */
  fun post(swipe: SuccessfulSwipe) = swipes.successful.accept(swipe)

  /** A headset reader saw a swipe it could not read. */
  fun post(swipe: FailedSwipe) = swipes.failed.accept(swipe)

  class Swipes internal constructor() {
    internal val successful = PublishRelay.create<SuccessfulSwipe>()
    internal val failed = PublishRelay.create<FailedSwipe>()

    fun successfulSwipes(): Observable<SuccessfulSwipe> = successful.hide()

    fun failedSwipes(): Observable<FailedSwipe> = failed.hide()
  }
}
