/*
 * Queues a request that tells the cash management service to end an open cash drawer shift. The
 * public constructor copies the shift's ending details, cash totals and events into a request with
 * a new random key. Once injectTask has supplied the service, receivedResponse sends the request
 * and reduces the reply to a success flag. The private constructor lets the test copy keep a
 * request unchanged.
 */
package com.squareup.queue.cashmanagement

import com.squareup.protos.client.cashdrawers.CashDrawerShift
import com.squareup.protos.client.cashdrawers.EndCashDrawerShiftRequest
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
 * End an open cash drawer shift.
 */
class CashDrawerShiftEnd : QueueModuleRetrofit2Task<SimpleResponse> {
  @JvmField @Transient @Inject var cashManagementService: CashManagementService? = null

  val request: EndCashDrawerShiftRequest

  constructor(shift: CashDrawerShift) {
    // Sends the shift's final totals and event list along with who ended it and when; the shift's
    // description goes out as entered_description.
    request = EndCashDrawerShiftRequest.Builder()
        .client_unique_key(UUID.randomUUID().toString())
        .merchant_id(shift.merchant_id)
        .ending_employee_id(shift.ending_employee_id)
        .client_cash_drawer_shift_id(shift.client_cash_drawer_shift_id)
        .ended_at(shift.ended_at)
        .entered_description(shift.description)
        .cash_payment_money(shift.cash_payment_money)
        .cash_refunds_money(shift.cash_refunds_money)
        .cash_paid_in_money(shift.cash_paid_in_money)
        .cash_paid_out_money(shift.cash_paid_out_money)
        .expected_cash_money(shift.expected_cash_money)
        .events(shift.events)
        .build()
  }

  private constructor(request: EndCashDrawerShiftRequest) {
    this.request = request
  }

  override fun receivedResponse(): Single<ReceivedResponse<SimpleResponse>> {
    // Needs cashManagementService already injected; the reply body is dropped for a SimpleResponse
    // whose flag is true only for Okay.Accepted.
    return cashManagementService!!.endDrawer(request).receivedResponse()
        .map { receivedResponse ->
          receivedResponse.map { SimpleResponse(receivedResponse is ReceivedResponse.Okay.Accepted) }
        }
  }

  override fun secureCopyWithoutPIIForLogs(): Any = request.toString()

  override fun injectTask(component: QueueModule.Component, scope: MortarScope) =
      component.inject(this)

  // For testing purpose.
  fun createForTest(): CashDrawerShiftEnd {
    // A fixed key replaces the random UUID so test requests stay identical across runs.
    val request =
        request.newBuilder().client_unique_key("end_cash_drawer_shift_request_uuid").build()
    return CashDrawerShiftEnd(request)
  }
}
