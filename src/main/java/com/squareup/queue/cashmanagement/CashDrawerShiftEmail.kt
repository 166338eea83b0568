/*
 * Queues a request asking the cash management service to email the report of one cash drawer shift
 * to a given address. The request is built once when the task is made. After injection,
 * receivedResponse sends it and yields a success flag that is true only for an Okay.Accepted
 * reply.
 */
package com.squareup.queue.cashmanagement

import com.squareup.protos.client.cashdrawers.EmailCashDrawerShiftReportRequest
import com.squareup.queue.QueueModule
import com.squareup.queue.QueueModuleRetrofit2Task
import com.squareup.receiving.ReceivedResponse
import com.squareup.server.SimpleResponse
import com.squareup.server.cashmanagement.CashManagementService
import io.reactivex.Single
import javax.inject.Inject
import shadow.mortar.MortarScope

/**
 * Send an email with drawer shift information.
 */
class CashDrawerShiftEmail(
  clientKey: String,
  cashDrawerShiftID: String,
  merchantID: String,
  email: String
) : QueueModuleRetrofit2Task<SimpleResponse>() {
  @JvmField @Transient @Inject var cashManagementService: CashManagementService? = null

  /**
   * The unique key comes from the caller rather than a fresh UUID, so the caller decides whether
   * two email tasks share one request identity.
   */
  val request: EmailCashDrawerShiftReportRequest = EmailCashDrawerShiftReportRequest.Builder()
      .client_unique_key(clientKey)
      .merchant_id(merchantID)
      .client_cash_drawer_shift_id(cashDrawerShiftID)
      .email_address(email)
      .build()

  override fun receivedResponse(): Single<ReceivedResponse<SimpleResponse>> {
    return cashManagementService!!.emailDrawer(request).receivedResponse()
        .map { receivedResponse ->
          receivedResponse.map { SimpleResponse(receivedResponse is ReceivedResponse.Okay.Accepted) }
        }
  }

  override fun secureCopyWithoutPIIForLogs(): Any = request.toString()

  override fun injectTask(component: QueueModule.Component, scope: MortarScope) =
      component.inject(this)
}
