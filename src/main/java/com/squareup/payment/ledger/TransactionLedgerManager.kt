package com.squareup.payment.ledger

import com.squareup.protos.client.bills.AddTendersRequest
import com.squareup.protos.client.bills.AddTendersResponse
import com.squareup.protos.client.bills.CancelBillRequest
import com.squareup.protos.client.bills.CancelBillResponse
import com.squareup.protos.client.bills.CaptureTendersRequest
import com.squareup.protos.client.bills.CaptureTendersResponse
import com.squareup.protos.client.bills.CompleteBillRequest
import com.squareup.protos.client.bills.CompleteBillResponse
import com.squareup.protos.client.bills.IssueRefundsRequest
import com.squareup.protos.client.bills.RemoveTendersRequest
import com.squareup.protos.client.bills.RemoveTendersResponse
import io.reactivex.Completable

/**
 * The device's own record of what it sent to the server about payments and what the server
 * answered, kept per user so that support can ask for it ([uploadLedger]).
 */
interface TransactionLedgerManager {
  fun logAddTendersRequest(request: AddTendersRequest)

  fun logAddTendersResponse(response: AddTendersResponse)

  fun logCaptureTenderRequest(request: CaptureTendersRequest)

  fun logCaptureTenderResponse(response: CaptureTendersResponse)

  fun logCompleteBillEnqueued(request: CompleteBillRequest)

  fun logCompleteBillResponse(response: CompleteBillResponse)

  fun logCancelBillEnqueued(request: CancelBillRequest)

  fun logCancelBillResponse(response: CancelBillResponse)

  fun logRemoveTendersRequest(request: RemoveTendersRequest)

  fun logRemoveTendersResponse(response: RemoveTendersResponse)

  fun logIssueRefundsRequest(request: IssueRefundsRequest)

  /** A payment taken offline was stored on the device under [uniqueKey], its bill's client id. */
  fun logStoreAndForwardPaymentStored(uniqueKey: String)

  /** The payment stored under [uniqueKey] was forwarded to the server. */
  fun logStoreAndForwardPaymentForwarded(uniqueKey: String)

  /** Sends the entries logged from [startTimestamp] to [endTimestamp] (epoch millis) to the server. */
  /** A screen the seller was shown, named as the navigation logs name it. */
  fun logShowScreen(screenName: String)

  fun uploadLedger(startTimestamp: Long, endTimestamp: Long): Completable

  /** Opens the ledger of a user, for the work done while nobody is logged in. */
  interface Factory {
    fun create(userId: String): TransactionLedgerManager
  }
}
