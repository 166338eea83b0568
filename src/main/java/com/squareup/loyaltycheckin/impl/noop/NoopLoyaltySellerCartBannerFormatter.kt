/*
 * Binds, in activity scope, a formatter that never shows a seller cart banner. The synchronous
 * check always returns false, and banner emits NoBanner once.
 */
package com.squareup.loyaltycheckin.impl.noop

import com.squareup.dagger.ActivityScope
import com.squareup.loyaltycheckin.LoyaltySellerCartBanner
import com.squareup.loyaltycheckin.LoyaltySellerCartBannerFormatter
import io.reactivex.Observable
import shadow.com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(ActivityScope::class)
object NoopLoyaltySellerCartBannerFormatter : LoyaltySellerCartBannerFormatter {

  override fun isCheckInFlowActiveSynchronous(): Boolean = false

  /**
   * Delegates to the interface's default implementation.
   */
  override fun isCheckInFlowActive(): Observable<Boolean> = super.isCheckInFlowActive()

  override fun banner(): Observable<LoyaltySellerCartBanner> =
    Observable.just(LoyaltySellerCartBanner.NoBanner)
}
