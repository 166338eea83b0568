package com.squareup.loyaltycheckin

/** The loyalty banner the seller's cart shows. */
sealed class LoyaltySellerCartBanner {
  /** No buyer is checked in: no banner. */
  object NoBanner : LoyaltySellerCartBanner()
}
