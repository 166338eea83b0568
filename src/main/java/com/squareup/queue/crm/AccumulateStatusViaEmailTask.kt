package com.squareup.queue.crm

import com.squareup.protos.client.loyalty.AccumulateLoyaltyStatusRequest
import com.squareup.queue.QueueModule
import com.squareup.queue.QueueModuleRetrofit2Task
import com.squareup.receiving.ReceivedResponse
import com.squareup.server.SimpleResponse
import com.squareup.server.loyalty.LoyaltyService
import io.reactivex.Single
import shadow.mortar.MortarScope

/**
 * The older queued form of [SendBuyerLoyaltyStatusTask], kept so queues written before still run:
 * the payment's loyalty is added to the buyer's account, which emails the buyer their status. Its
 * service comes from the newer task's injection.
 */
class AccumulateStatusViaEmailTask(
  val request: AccumulateLoyaltyStatusRequest
) : QueueModuleRetrofit2Task<SimpleResponse>() {
  @Transient private var loyalty: LoyaltyService? = null

  override fun secureCopyWithoutPIIForLogs(): Any =
    "AccumulateStatusViaEmailTask(${request.bill_id_pair})"

  override fun injectTask(component: QueueModule.Component, scope: MortarScope) {
    component.inject(this)
    loyalty = SendBuyerLoyaltyStatusTask(request).also { component.inject(it) }.loyalty
  }

  override fun receivedResponse(): Single<ReceivedResponse<SimpleResponse>> =
    loyalty!!.accumulateLoyaltyStatus(request).receivedResponse()
        .map { received -> received.map { SimpleResponse(it.status) } }
}
