/*
 * A queued task whose injectTask has to run before receivedResponse, because the component is the
 * only thing that sets the lateinit service. Running it sends the stored request and narrows the
 * reply to a SimpleResponse that holds only the reply's status.
 */
package com.squareup.queue.loyalty

import com.squareup.protos.client.loyalty.RecordMissedLoyaltyOpportunityRequest
import com.squareup.queue.Retrofit2Task
import com.squareup.queue.TransactionTasksComponent
import com.squareup.receiving.ReceivedResponse
import com.squareup.server.SimpleResponse
import com.squareup.server.loyalty.LoyaltyService
import io.reactivex.Single
import javax.inject.Inject
import kotlin.jvm.Transient
import shadow.mortar.MortarScope

/** Tells the server of a payment whose buyer earned no loyalty, and why. */
class MissedLoyaltyOpportunityTask(
  val request: RecordMissedLoyaltyOpportunityRequest
) : Retrofit2Task<SimpleResponse, TransactionTasksComponent>() {
  /**
   * Transient, so Java serialization of the task skips the service, and injection restores it.
   */
  @Transient @Inject lateinit var loyaltyService: LoyaltyService

  /**
   * Logs the whole request, whereas SendBuyerLoyaltyStatusTask logs only a bill id pair.
   */
  override fun secureCopyWithoutPIIForLogs(): Any = request

  override fun injectTask(component: TransactionTasksComponent, scope: MortarScope) {
    component.inject(this)
  }

  /**
   * The inner map, over the ReceivedResponse, keeps only the reply's status.
   */
  override fun receivedResponse(): Single<ReceivedResponse<SimpleResponse>> =
    loyaltyService.recordMissedLoyaltyOpportunity(request).receivedResponse()
        .map { received -> received.map { SimpleResponse(it.status) } }
}
