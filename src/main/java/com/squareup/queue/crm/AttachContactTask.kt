/*
 * Sends one SetContactForPaymentRequest through RolodexService when the queue runs the task, and
 * reduces the reply to its status. The request is a constructor property. The service is transient
 * and is set by injectTask, so injectTask must run before receivedResponse.
 */
package com.squareup.queue.crm

import com.squareup.crm.services.RolodexService
import com.squareup.protos.client.rolodex.SetContactForPaymentRequest
import com.squareup.queue.Retrofit2Task
import com.squareup.queue.TransactionTasksComponent
import com.squareup.receiving.ReceivedResponse
import com.squareup.server.SimpleResponse
import io.reactivex.Single
import javax.inject.Inject
import kotlin.jvm.Transient
import shadow.mortar.MortarScope

/** Attaches the customer the seller chose to a payment, once the payment is on the server. */
class AttachContactTask(
  val request: SetContactForPaymentRequest
) : Retrofit2Task<SimpleResponse, TransactionTasksComponent>() {
  /**
   * As a lateinit property, reading it before injectTask throws
   * UninitializedPropertyAccessException.
   */
  @Transient @Inject lateinit var rolodexService: RolodexService

  /**
   * The log copy is only the class name, which leaves the contact token and payment id out.
   */
  override fun secureCopyWithoutPIIForLogs(): Any = "AttachContactTask"

  override fun injectTask(component: TransactionTasksComponent, scope: MortarScope) {
    component.inject(this)
  }

  /**
   * Only the status of the response body is passed on, as a SimpleResponse.
   */
  override fun receivedResponse(): Single<ReceivedResponse<SimpleResponse>> =
    rolodexService.setContact(request).receivedResponse()
        .map { received -> received.map { SimpleResponse(it.status) } }
}
