package com.squareup.checkout.v2.payment.auth

import com.squareup.cdx.payment.SwipeEvent

/**
 * Payment started swipe data.
 */
sealed class TenderStarterSwipeData {
  /**
   * A valid swipe event has occurred.
   */
  data class Swipe(val successfulSwipe: SwipeEvent.SuccessfulSwipe) : TenderStarterSwipeData()

  /**
   * A swipe that can no longer be used, e.g. after the props were restored from a parcel.
   */
  object ExpiredSwipe : TenderStarterSwipeData()
}
