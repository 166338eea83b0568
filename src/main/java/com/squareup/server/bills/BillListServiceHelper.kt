package com.squareup.server.bills

import com.squareup.protos.client.bills.GetResidualBillRequest
import com.squareup.protos.client.bills.GetResidualBillResponse
import com.squareup.receiving.SuccessOrFailure
import io.reactivex.Single
import javax.inject.Inject

/** Wraps [BillListService]. */
class BillListServiceHelper @Inject constructor(private val service: BillListService) {
  /** What of the bill is left to refund; [unitToken] is the bill's location, or null for this one. */
  fun getResidualBill(
    billServerId: String,
    unitToken: String?
  ): Single<SuccessOrFailure<GetResidualBillResponse>> {
    val request = GetResidualBillRequest.Builder()
        .bill_token(billServerId)
        .unit_token(unitToken)
        .build()
    return service.getResidualBill(request).successOrFailure()
  }
}
