/*
 * Queues a request that asks the cash management service to open a new cash drawer shift from a
 * shift's opening details. The public constructor builds the request once. The task is then
 * injected with the service, and receivedResponse sends the request and turns the reply into a
 * SimpleResponse. The private constructor lets a test copy keep a request exactly as given.
 */
package com.squareup.queue.cashmanagement

import com.squareup.protos.client.cashdrawers.CashDrawerShift
import com.squareup.protos.client.cashdrawers.CreateCashDrawerShiftRequest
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
 * Create a new open cash drawer shift.
 */
class CashDrawerShiftCreate : QueueModuleRetrofit2Task<SimpleResponse> {
  @JvmField @Transient @Inject var cashManagementService: CashManagementService? = null

  val request: CreateCashDrawerShiftRequest

  constructor(shift: CashDrawerShift) {
    // Only the opening fields of the shift are copied, and each construction makes a new random
    // key, so two tasks built from the same shift carry different keys.
    request = CreateCashDrawerShiftRequest.Builder()
        .client_unique_key(UUID.randomUUID().toString())
        .merchant_id(shift.merchant_id)
        .opening_employee_id(shift.opening_employee_id)
        .client_cash_drawer_shift_id(shift.client_cash_drawer_shift_id)
        .opened_at(shift.opened_at)
        .starting_cash_money(shift.starting_cash_money)
        .build()
  }

  private constructor(request: CreateCashDrawerShiftRequest) {
    this.request = request
  }

  override fun receivedResponse(): Single<ReceivedResponse<SimpleResponse>> {
    return cashManagementService!!.createDrawer(request).receivedResponse()
        .map { receivedResponse ->
          receivedResponse.map { SimpleResponse(receivedResponse is ReceivedResponse.Okay.Accepted) }
        }
  }

  override fun secureCopyWithoutPIIForLogs(): Any = request.toString()

  override fun injectTask(component: QueueModule.Component, scope: MortarScope) =
      component.inject(this)

  // For testing purpose.
  fun createForTest(): CashDrawerShiftCreate {
    // Swaps the random key for a fixed one so tests can compare requests exactly, and keeps every
    // other field unchanged.
    val request =
        request.newBuilder().client_unique_key("create_cash_drawer_shift_request_uuid").build()
    return CashDrawerShiftCreate(request)
  }
}
