/*
 * Models a loyalty status lookup's result as a parcelable sealed hierarchy: a retrieval error, or
 * a received status carrying coupons, with or without a points balance and phone token.
 */
package com.squareup.loyalty

import android.os.Parcelable
import com.squareup.protos.client.coupons.Coupon
import com.squareup.protos.client.loyalty.GetLoyaltyStatusForContactResponse
import kotlinx.parcelize.Parcelize

sealed class LoyaltyStatusResponse : Parcelable {
  @Parcelize
  object ErrorRetrievingLoyalty : LoyaltyStatusResponse()

  sealed class GotStatus(open val coupons: List<Coupon>) : LoyaltyStatusResponse() {
    @Parcelize
    data class NoLoyalty(override val coupons: List<Coupon>) : GotStatus(coupons)

    @Parcelize
    data class HasLoyalty(
      override val coupons: List<Coupon>,
      val currentPoints: Int,
      val phoneToken: String,
      val response: GetLoyaltyStatusForContactResponse
    ) : GotStatus(coupons) {
      /**
       * Reads only the first loyalty_status entry, and is null when the list, that entry, its
       * status or lifetime_points is missing.
       */
      fun lifetimePoints() = response.loyalty_status?.get(0)?.status?.lifetime_points?.toInt()
    }
  }
}
