package com.squareup.checkout

import com.squareup.protos.client.coupons.Coupon
import io.reactivex.Observable

/** The coupons of the cart of a sale: adding, removing and finding them. */
interface HoldsCoupons {
  fun apply(coupon: Coupon)

  fun remove(coupon: Coupon)

  /** Removes the coupon with this token; the server may be told it can be used again. */
  fun removeCoupon(
    couponToken: String,
    maybeQueueReturnCouponTask: Boolean
  )

  /** Whether an item of the cart can take the coupon. */
  fun hasQualifyingItem(coupon: Coupon): Boolean

  fun isCouponAddedToCart(couponToken: String): Boolean

  /** The coupons of one definition that are in the cart. */
  fun getAllAddedCoupons(couponDefinitionToken: String): List<Discount>

  /** Emits when the discounts of the cart change. */
  fun discountsChanged(): Observable<Unit>
}
