/*
 * A queued task that needs injectTask to run before receivedResponse, because only the component
 * sets the lateinit loyalty service. Running the task sends the stored request and narrows the
 * server's reply to a SimpleResponse that holds just its status.
 */
package com.squareup.queue.crm

import com.squareup.protos.client.loyalty.AccumulateLoyaltyStatusRequest
import com.squareup.queue.Retrofit2Task
import com.squareup.queue.TransactionTasksComponent
import com.squareup.receiving.ReceivedResponse
import com.squareup.server.SimpleResponse
import com.squareup.server.loyalty.LoyaltyService
import io.reactivex.Single
import javax.inject.Inject
import kotlin.jvm.Transient
import shadow.mortar.MortarScope

/** Adds the payment's loyalty to the buyer's account, which sends the buyer their status. */
class SendBuyerLoyaltyStatusTask(
  val request: AccumulateLoyaltyStatusRequest
) : Retrofit2Task<SimpleResponse, TransactionTasksComponent>() {
  /**
   * Marked transient, so Java serialization of the task skips it, and a task that has been read
   * back needs injectTask before it runs.
   */
  @Transient @Inject lateinit var loyalty: LoyaltyService

  /**
   * Logs only the bill id pair, never the whole request.
   */
  override fun secureCopyWithoutPIIForLogs(): Any = "SendBuyerLoyaltyStatusTask(${request.bill_id_pair})"

  override fun injectTask(component: TransactionTasksComponent, scope: MortarScope) {
    component.inject(this)
  }

  /**
   * The outer map works on the Single. The inner map, over the ReceivedResponse, builds a
   * SimpleResponse from the reply's status.
   */
  override fun receivedResponse(): Single<ReceivedResponse<SimpleResponse>> =
    loyalty.accumulateLoyaltyStatus(request).receivedResponse()
        .map { received -> received.map { SimpleResponse(it.status) } }
}
