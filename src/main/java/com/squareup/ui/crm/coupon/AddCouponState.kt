package com.squareup.ui.crm.coupon

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.api.items.Discount
import com.squareup.dagger.SingleIn
import com.squareup.ui.crm.flow.CrmScope
import com.squareup.util.Optional
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The coupon the seller chose on the add-coupon screen, kept for the message that sends it to the
 * customer; cleared once it is sent or dropped.
 */
@SingleIn(CrmScope::class)
class AddCouponState @Inject constructor() {
  private val discount = BehaviorRelay.createDefault<Optional<Discount>>(Optional.empty())

  fun discount(): Observable<Optional<Discount>> = discount

  fun currentDiscount(): Discount? = discount.value?.valueOrNull

  fun setDiscount(chosen: Discount) {
    discount.accept(Optional.of(chosen))
  }

  fun clear() {
    discount.accept(Optional.empty())
  }
}
