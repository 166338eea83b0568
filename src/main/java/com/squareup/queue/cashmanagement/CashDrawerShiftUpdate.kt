package com.squareup.queue.cashmanagement

import com.squareup.protos.client.cashdrawers.CashDrawerShift
import com.squareup.protos.client.cashdrawers.UpdateCashDrawerShiftRequest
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
 * Update an open cash drawer shift on the server.
 */
class CashDrawerShiftUpdate(shift: CashDrawerShift) : QueueModuleRetrofit2Task<SimpleResponse>() {
  /** Not serialized with the task; injectTask must run before receivedResponse. */
  @JvmField @Transient @Inject var cashManagementService: CashManagementService? = null

  /** The key is made once, at construction, so every retry sends the same key. */
  val request: UpdateCashDrawerShiftRequest = UpdateCashDrawerShiftRequest.Builder()
      .client_unique_key(UUID.randomUUID().toString())
      .merchant_id(shift.merchant_id)
      .client_cash_drawer_shift_id(shift.client_cash_drawer_shift_id)
      .build()

  /** The flag is true only for Okay.Accepted; the server's body is dropped. */
  override fun receivedResponse(): Single<ReceivedResponse<SimpleResponse>> {
    return cashManagementService!!.updateDrawer(request).receivedResponse()
        .map { receivedResponse ->
          receivedResponse.map { SimpleResponse(receivedResponse is ReceivedResponse.Okay.Accepted) }
        }
  }

  override fun secureCopyWithoutPIIForLogs(): Any = request.toString()

  override fun injectTask(component: QueueModule.Component, scope: MortarScope) =
      component.inject(this)
}
