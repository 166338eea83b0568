package com.squareup.loyaltycheckin

import io.reactivex.Observable

/** The seller cart's loyalty banner, and whether a buyer's check-in is under way. */
interface LoyaltySellerCartBannerFormatter {
  fun isCheckInFlowActiveSynchronous(): Boolean

  fun isCheckInFlowActive(): Observable<Boolean> = Observable.fromCallable(::isCheckInFlowActiveSynchronous)

  fun banner(): Observable<LoyaltySellerCartBanner>
}
