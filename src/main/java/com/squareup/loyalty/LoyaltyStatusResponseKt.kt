/*
 * Converts loyalty status responses into LoyaltyStatusResponse. A failed call or an unsuccessful
 * status becomes ErrorRetrievingLoyalty. Otherwise the response's coupon list is kept, and points
 * are reported only when a balance entry and a loyalty account mapping both exist.
 */
@file:JvmName("LoyaltyStatusResponseKt")

package com.squareup.loyalty

import com.squareup.loyalty.LoyaltyStatusResponse.ErrorRetrievingLoyalty
import com.squareup.loyalty.LoyaltyStatusResponse.GotStatus.HasLoyalty
import com.squareup.loyalty.LoyaltyStatusResponse.GotStatus.NoLoyalty
import com.squareup.protos.client.loyalty.GetLoyaltyStatusForContactResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.SuccessOrFailure.HandleSuccess

fun SuccessOrFailure<GetLoyaltyStatusForContactResponse>.toPointsResponse(): LoyaltyStatusResponse {
  return if (this is HandleSuccess) {
    response.toPointsResponse()
  } else ErrorRetrievingLoyalty
}

fun GetLoyaltyStatusForContactResponse.toPointsResponse(): LoyaltyStatusResponse {
  return if (status.success) {
    // Picks the first entry that has both a phone token and a balance, so the !! dereferences
    // below cannot fail.
    val hasPoints = loyalty_status
        ?.find { it?.customer_identifier?.phone_token != null && it.status?.balance != null }
    val hasLoyaltyAccount = loyalty_account?.mappings?.isNotEmpty() == true
    // For example, an entry with a balance but an empty or absent mappings list still yields
    // NoLoyalty.
    return if (hasPoints != null && hasLoyaltyAccount) {
      HasLoyalty(
          coupon,
          hasPoints.status!!.balance!!.toInt(),
          hasPoints.customer_identifier!!.phone_token!!,
          this
      )
    } else NoLoyalty(coupon)
  } else ErrorRetrievingLoyalty
}

fun emptyLoyaltyStatusResponse() = NoLoyalty(emptyList())
