package com.squareup.server.bills

import com.squareup.server.AcceptedResponse
import com.squareup.server.SimpleResponse
import com.squareup.server.SimpleStandardResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Takes the payments taken offline: each goes to the server as the device stored it, encrypted
 * for the server, under the client id of its bill ([EnqueuedPayment.uniqueKey]), which the server
 * uses to take a payment sent twice once. The server processes them later; [status] tells how far
 * it got.
 */
interface StoreAndForwardBillService {
  @POST("/1.0/bills/store-and-forward/enqueue")
  fun enqueue(@Body request: EnqueueRequest): SimpleStandardResponse<SimpleResponse>

  @POST("/1.0/bills/store-and-forward/status")
  fun status(@Body request: StatusRequest): AcceptedResponse<StatusResponse>

  class EnqueueRequest(
    /** The user who took the payments. */
    val userId: String,
    val payments: List<EnqueuedPayment>
  )

  class EnqueuedPayment(
    val uniqueKey: String,
    /** When the payment was stored, in milliseconds since the epoch. */
    val storedAtMillis: Long,
    /** The stored payment, base64. */
    val encryptedPayment: String
  )

  class StatusRequest(
    val userId: String,
    val uniqueKeys: List<String>
  )

  class StatusResponse(val payments: List<PaymentStatus>?)

  class PaymentStatus(
    val uniqueKey: String,
    val state: State,
    /** The id the server gave the payment's bill once it processed it. */
    val billServerId: String?
  )

  enum class State {
    /** Received, not processed yet. */
    PENDING,

    /** Processed: the bill is in the server's history now. */
    PROCESSED,

    /** The server could not take the payment; it will not be processed. */
    FAILED
  }
}
