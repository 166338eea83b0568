/*
 * Queues a request that tells the cash management service to close a cash drawer shift. The public
 * constructor copies the closing fields of a shift into a request with a fresh unique key. After
 * injectTask supplies the service, receivedResponse sends the request and reduces the reply to a
 * success flag, so the task must be injected before it runs.
 */
package com.squareup.queue.cashmanagement

import com.squareup.protos.client.cashdrawers.CashDrawerShift
import com.squareup.protos.client.cashdrawers.CloseCashDrawerShiftRequest
import com.squareup.queue.QueueModule
import com.squareup.queue.QueueModuleRetrofit2Task
import com.squareup.receiving.ReceivedResponse
import com.squareup.server.SimpleResponse
import com.squareup.server.cashmanagement.CashManagementService
import io.reactivex.Single
import java.util.UUID
import javax.inject.Inject
import shadow.mortar.MortarScope

/**
 * Close the current cash drawer shift.
 */
class CashDrawerShiftClose : QueueModuleRetrofit2Task<SimpleResponse> {
  /**
   * Transient, so serialization skips it and injectTask must set it again; receivedResponse throws
   * while it is still null.
   */
  @JvmField @Transient @Inject var cashManagementService: CashManagementService? = null

  val request: CloseCashDrawerShiftRequest

  constructor(shift: CashDrawerShift) {
    request = CloseCashDrawerShiftRequest.Builder()
        .client_unique_key(UUID.randomUUID().toString())
        .merchant_id(shift.merchant_id)
        .closing_employee_id(shift.closing_employee_id)
        .client_cash_drawer_shift_id(shift.client_cash_drawer_shift_id)
        .closed_at(shift.closed_at)
        .closed_cash_money(shift.closed_cash_money)
        .build()
  }

  private constructor(request: CloseCashDrawerShiftRequest) {
    this.request = request
  }

  override fun receivedResponse(): Single<ReceivedResponse<SimpleResponse>> {
    return cashManagementService!!.closeDrawer(request).receivedResponse()
        .map { receivedResponse ->
          receivedResponse.map { SimpleResponse(receivedResponse is ReceivedResponse.Okay.Accepted) }
        }
  }

  override fun secureCopyWithoutPIIForLogs(): Any = request.toString()

  override fun injectTask(component: QueueModule.Component, scope: MortarScope) =
      component.inject(this)

  // For testing purpose.
  fun createForTest(): CashDrawerShiftClose {
    val request =
        request.newBuilder().client_unique_key("close_cash_drawer_shift_request_uuid").build()
    return CashDrawerShiftClose(request)
  }
}
