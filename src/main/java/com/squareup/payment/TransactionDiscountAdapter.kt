/*
 * Lets coupon holders add, remove and query coupons on a Transaction, answering from its map of
 * added coupons and cart-scope discounts. The DISCOUNT_APPLY_MULTIPLE_COUPONS flag picks the mode.
 * When the flag is on, the map is keyed by coupon_id and a coupon already there is not added
 * again. When it is off, a coupon replaces its earlier copy and any single-item discount already
 * added. Every removal goes through removeDiscountsFromAllItems with a MANUAL change source.
 */
package com.squareup.payment

import com.squareup.checkout.Discount
import com.squareup.checkout.HoldsCoupons
import com.squareup.protos.client.coupons.Coupon
import com.squareup.settings.server.Features
import io.reactivex.Observable
import javax.inject.Inject

open class TransactionDiscountAdapter
@Inject
constructor(
  private val transaction: Transaction,
  private val features: Features
) : HoldsCoupons {
  // This is a getter rather than a stored value, so the flag is re-read on every call.
  private val discountApplicationIdEnabled: Boolean
    get() {
      return features.isEnabled(Features.Feature.DISCOUNT_APPLY_MULTIPLE_COUPONS)
    }

  override fun apply(coupon: Coupon) {
    if (discountApplicationIdEnabled) {
      val coupons = transaction.addedCouponsAndCartScopeDiscounts
      // Applying the same coupon twice adds it only once.
      if (!coupons.containsKey(coupon.coupon_id)) {
        transaction.addCoupon(coupon, discountApplicationIdEnabled)
      }
    } else {
      // Removing first means that re-applying a coupon replaces it instead of duplicating it.
      remove(coupon)
      val coupons = transaction.addedCouponsAndCartScopeDiscounts
      val discount = Discount.Builder(coupon, discountApplicationIdEnabled).build()

      // At most one single-item discount is kept: adding one removes each such discount already
      // added.
      if (discount.canOnlyBeAppliedToOneItem()) {
        for (addedDiscount in coupons.values) {
          if (addedDiscount.canOnlyBeAppliedToOneItem()) {
            remove(addedDiscount, true)
          }
        }
      }

      transaction.addCoupon(coupon, discountApplicationIdEnabled)
    }
  }

  override fun remove(coupon: Coupon) {
    if (discountApplicationIdEnabled) {
      removeCoupon(coupon.coupon_id, true)
    } else {
      // In this mode the map is keyed by discount id, and !! throws if the coupon has no discount.
      removeCoupon(coupon.discount!!.id, true)
    }
  }

  override fun removeCoupon(
    couponToken: String,
    maybeQueueReturnCouponTask: Boolean
  ) {
    val discount = transaction.addedCouponsAndCartScopeDiscounts[couponToken]

    // A token that is not in the map is ignored.
    if (discount != null) {
      remove(discount, maybeQueueReturnCouponTask)
    }
  }

  override fun hasQualifyingItem(coupon: Coupon): Boolean {
    val discount = Discount.Builder(coupon, discountApplicationIdEnabled).build()

    for (item in transaction.getItems()) {
      // An item qualifies only if it is eligible and carries no single-item discount yet. An empty
      // cart gives false.
      if (discount.isItemEligible(item) &&
        item.appliedDiscounts.values.none {
          it.canOnlyBeAppliedToOneItem()
        }
      ) {
        return true
      }
    }

    return false
  }

  override fun isCouponAddedToCart(couponToken: String): Boolean {
    return transaction.addedCouponsAndCartScopeDiscounts.values
      .any {
        it.couponToken == couponToken
      }
  }

  override fun getAllAddedCoupons(couponDefinitionToken: String): List<Discount> {
    return transaction
        .addedCouponsAndCartScopeDiscounts
        .values
        .filter { it.couponDefinitionToken == couponDefinitionToken }
  }

  // Emits Unit for each cart change that touched discounts and drops all other changes.
  override fun discountsChanged(): Observable<Unit> {
    return transaction.cartChanges()
        .filter { event ->
          event.discountsChanged
        }
        .map {
          Unit
        }
  }

  /**
   * Removes the given discount from all items in the cart.
   *
   * @param maybeQueueReturnCouponTask  passed on to the transaction
   * when the discount is removed.
   */
  private fun remove(
    discount: Discount,
    maybeQueueReturnCouponTask: Boolean
  ) {
    transaction.removeDiscountsFromAllItems(
        listOf(discount.id),
        OrderEntryEvents.ChangeSource.MANUAL,
        maybeQueueReturnCouponTask
    )
  }
}
