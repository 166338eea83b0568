package com.squareup.queue.crm

import com.squareup.checkout.Discount
import com.squareup.protos.client.loyalty.ReturnRewardRequest
import com.squareup.queue.Retrofit2Task
import com.squareup.queue.TransactionTasksComponent
import com.squareup.receiving.ReceivedResponse
import com.squareup.server.SimpleResponse
import com.squareup.server.loyalty.LoyaltyService
import io.reactivex.Single
import javax.inject.Inject
import kotlin.jvm.Transient
import shadow.mortar.MortarScope

/**
 * Gives back to the buyer's loyalty account the reward of a coupon that was added to an order and
 * not used.
 */
class ReturnCouponTask(discount: Discount) : Retrofit2Task<SimpleResponse, TransactionTasksComponent>() {
  val request: ReturnRewardRequest = ReturnRewardRequest.Builder()
      .coupon_token(discount.couponToken)
      .build()

  @Transient @Inject lateinit var loyaltyService: LoyaltyService

  override fun secureCopyWithoutPIIForLogs(): Any = request

  override fun injectTask(component: TransactionTasksComponent, scope: MortarScope) {
    component.inject(this)
  }

  /** Only the status is passed on. */
  override fun receivedResponse(): Single<ReceivedResponse<SimpleResponse>> {
    return loyaltyService.returnReward(request).receivedResponse()
        .map { received -> received.map { SimpleResponse(it.status) } }
  }
}
