/*
 * Looks up coupons by a query string through CouponsService, wrapping the network result in
 * SuccessOrFailure. The older lookup collapses blank queries, failures and empty results into one
 * shared empty response, and narrows successes to the coupon shapes getSupportedCoupons accepts.
 * lookupV2 returns the wrapped result untouched and leaves filtering to the caller.
 */
package com.squareup.loyalty

import com.squareup.protos.client.coupons.Coupon
import com.squareup.protos.client.coupons.LookupCouponsRequest
import com.squareup.protos.client.coupons.LookupCouponsResponse
import com.squareup.protos.client.coupons.Scope
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.SuccessOrFailure.Companion.rejectIfNot
import com.squareup.server.coupons.CouponsService
import com.squareup.util.Strings
import io.reactivex.Single
import javax.inject.Inject

class CouponsServiceHelper
@Inject constructor(private val coupons: CouponsService) {

  @Deprecated("LOYALTY-3530 Use version that is more workflow compatible")
  fun lookup(query: String?): Single<LookupCouponsResponse> {
    // A null or blank query never reaches the service.
    if (Strings.isBlank(query)) return Single.just(EMPTY_LOOKUP_COUPONS_RESPONSE)
    val request = LookupCouponsRequest.Builder()
        .query(query)
        .build()
    return coupons.lookup(request).successOrFailure()
        .map { it.rejectIfNot { response -> response.coupon.isNotEmpty() } }
        .map { received ->
          if (received is SuccessOrFailure.HandleSuccess) {
            received.response
                .newBuilder()
                .coupon(getSupportedCoupons(received.response.coupon))
                .build()
          } else {
            EMPTY_LOOKUP_COUPONS_RESPONSE
          }
        }
  }

  fun lookupV2(query: String): Single<SuccessOrFailure<LookupCouponsResponse>> {
    val request = LookupCouponsRequest.Builder()
        .query(query)
        .build()
    // No blank check here; the query is sent as given.
    return coupons.lookup(request).successOrFailure()
  }

  companion object {

    private val EMPTY_LOOKUP_COUPONS_RESPONSE = LookupCouponsResponse.Builder()
        .coupon(emptyList())
        .build()

    fun getSupportedCoupons(coupons: List<Coupon>): List<Coupon> {
      val supportedCoupons = mutableListOf<Coupon>()
      // Keeps input order and returns a new list; the input list is not modified.
      coupons.forEach { coupon ->
        // Condition not yet supported
        if (coupon.condition != null) return@forEach

        // A coupon whose reward is null skips every scope check and is kept.
        coupon.reward?.let { reward ->
          when (reward.scope) {
            // Kept only when the constraint type is UNKNOWN and the reward has no item
            // constraints.
            Scope.CART -> {
              // Still supported except cart coupons w/ targets
              if (coupon.item_constraint_type != Coupon.ItemConstraintType.UNKNOWN ||
                  reward.item_constraint.isNotEmpty()) return@forEach
            }
            // Example: a VARIATION coupon with one constraint of quantity 1 is kept; quantity 2,
            // two constraints or an ITEM type other than CATEGORY or VARIATION drops it.
            Scope.ITEM -> {
              // Also still supported except coupons w/ multiple targets
              if (!(coupon.item_constraint_type == Coupon.ItemConstraintType.CATEGORY ||
                      coupon.item_constraint_type == Coupon.ItemConstraintType.VARIATION) ||
                  reward.item_constraint.size != 1 || reward.item_constraint[0].quantity == null ||
                  reward.item_constraint[0].quantity != 1) return@forEach
            }
            else -> {
              // Scope not yet supported
              return@forEach
            }
          }
        }

        // Reached only when no check above returned early.
        supportedCoupons.add(coupon)
      }
      return supportedCoupons
    }
  }
}
