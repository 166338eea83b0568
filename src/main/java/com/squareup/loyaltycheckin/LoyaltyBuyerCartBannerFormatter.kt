package com.squareup.loyaltycheckin

/** The buyer-facing cart's loyalty banner while a buyer checks in. */
interface LoyaltyBuyerCartBannerFormatter
