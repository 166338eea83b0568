package com.squareup.checkoutflow.emoney.paymentprocessing

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.protos.common.Money

/** The reader sent the tapped card's data. */
object EmoneyAuthDataEvent : EventStreamEvent(EventStream.Name.READER, "Emoney: Received Auth Data")

/** The payment processing moved to another state; [message] names it and the reason. */
class EmoneyStateTransitionEvent(message: String) : EventStreamEvent(EventStream.Name.READER, message)

/** The payment succeeded, leaving [balance] on the card; the buyer flow needs only the success. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
internal fun EmoneySuccessResult(balance: Money): EmoneyPaymentProcessingResult =
  EmoneyPaymentProcessingResult.EmoneySuccess

internal val EmoneyWorkflowAbort: EmoneyPaymentProcessingResult =
  EmoneyPaymentProcessingResult.EmoneyAbort
