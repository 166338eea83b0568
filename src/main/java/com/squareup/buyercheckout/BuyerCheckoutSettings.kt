package com.squareup.buyercheckout

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Buyer Checkout configuration settings.
 *
 * @param skipCart whether the buyer's cart is skipped.
 */
@Parcelize data class BuyerCheckoutSettings(
  val skipCart: Boolean = false
) : Parcelable
