package com.squareup.loyaltycheckin.impl.noop

import com.squareup.loyaltycheckin.LoyaltyBuyerCartBannerFormatter

/** For apps without loyalty check-in. */
object NoopLoyaltyBuyerCartBannerFormatter : LoyaltyBuyerCartBannerFormatter
