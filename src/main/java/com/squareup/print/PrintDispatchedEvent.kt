/*
 * Builds analytics events on the ACTION event stream, each carrying a jobCount for one kind of
 * dispatched print job. The constructor is private, so every event comes from one of the
 * companion's functions. Each function pairs a fixed RegisterActionName with the count and passes
 * the action's value to EventStreamEvent. @JvmStatic lets Java callers write
 * PrintDispatchedEvent.forTicketDispatched(n) without going through Companion.
 */
package com.squareup.print

import com.squareup.analytics.RegisterActionName
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/** A job of one kind handed to the spooler for [jobCount] printer stations. */
class PrintDispatchedEvent private constructor(
  action: RegisterActionName,
  val jobCount: Int
) : EventStreamEvent(EventStream.Name.ACTION, action.value) {
  companion object {
    @JvmStatic fun forReceiptDispatched(jobCount: Int) =
      PrintDispatchedEvent(RegisterActionName.PRINT_RECEIPT_PAPER, jobCount)

    @JvmStatic fun forGiftReceiptDispatched(jobCount: Int) =
      PrintDispatchedEvent(RegisterActionName.PRINT_GIFT_RECEIPT_PAPER, jobCount)

    @JvmStatic fun forAuthSlipDispatched(jobCount: Int) =
      PrintDispatchedEvent(RegisterActionName.PRINT_AUTH_SLIP_PAPER, jobCount)

    @JvmStatic fun forAuthSlipCopyDispatched(jobCount: Int) =
      PrintDispatchedEvent(RegisterActionName.PRINT_AUTH_SLIP_COPY_PAPER, jobCount)

    @JvmStatic fun forTicketDispatched(jobCount: Int) =
      PrintDispatchedEvent(RegisterActionName.PRINT_TICKET_PAPER, jobCount)

    @JvmStatic fun forReprintTicketDispatched(jobCount: Int) =
      PrintDispatchedEvent(RegisterActionName.PRINT_REPRINT_TICKET_PAPER, jobCount)

    @JvmStatic fun forStubDispatched(jobCount: Int) =
      PrintDispatchedEvent(RegisterActionName.PRINT_TICKET_STUB_PAPER, jobCount)

    @JvmStatic fun forVoidTicketDispatched(jobCount: Int) =
      PrintDispatchedEvent(RegisterActionName.PRINT_VOID_TICKET_PAPER, jobCount)
  }
}
