package com.squareup.checkout.v2.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so every exhaustive when over configurations must handle each case; both cases are
 * stateless objects.
 */
sealed class CheckoutAppletConfiguration : Parcelable {
  /**
   * Checkout flow with no special configuration
   */
  @Parcelize
  object DefaultCheckoutConfiguration : CheckoutAppletConfiguration()

  /**
   * Checkout flow that starts with edit mode enabled
   */
  @Parcelize
  object StartWithEditModeEnabled : CheckoutAppletConfiguration()
}
