/*
 * Fills the coupon view from the current payment on load, then routes the two buttons to the buyer
 * scope runner: redeem claims the coupon and decline just closes the screen.
 */
package com.squareup.ui.buyer.coupon

import android.os.Bundle
import com.squareup.payment.Transaction
import com.squareup.ui.buyer.BuyerAmountTextProvider
import com.squareup.ui.buyer.BuyerScopeRunner
import com.squareup.ui.library.coupon.CouponDiscountFormatter
import javax.inject.Inject
import shadow.mortar.ViewPresenter

/** Shows what the payment's coupon takes off; the buyer uses it now (the amount drops) or keeps it. */
class PostAuthCouponPresenter @Inject constructor(
  private val buyerScopeRunner: BuyerScopeRunner,
  private val transaction: Transaction,
  private val couponDiscountFormatter: CouponDiscountFormatter,
  private val buyerAmountTextProvider: BuyerAmountTextProvider
) : ViewPresenter<PostAuthCouponView>() {
  override fun onLoad(savedInstanceState: Bundle?) {
    super.onLoad(savedInstanceState)
    // Returns without showing anything when no view is attached or the payment has no coupon.
    val view = view ?: return
    val coupon = transaction.requirePayment().availableCoupon ?: return
    view.show(couponDiscountFormatter.format(coupon), buyerAmountTextProvider.getFormattedTotalAmount())
  }

  fun onRedeemClicked() {
    // If the payment has no coupon by click time, the elvis branch closes the screen instead of
    // claiming one.
    transaction.requirePayment().availableCoupon?.let(buyerScopeRunner::claimCoupon)
        ?: buyerScopeRunner.finishCouponScreen()
  }

  fun onDeclineClicked() = buyerScopeRunner.finishCouponScreen()
}
