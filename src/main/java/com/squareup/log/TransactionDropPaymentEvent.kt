package com.squareup.log

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/**
 * Logged when the transaction drops its payment in flight: the payment's unique client id (null
 * when none was in flight) and the reason given.
 */
class TransactionDropPaymentEvent(
  @Suppress("unused") private val payment_unique_client_id: String?,
  @Suppress("unused") private val reason: String?
) : EventStreamEvent(EventStream.Name.ACTION, "Transaction Drop Payment")
