package com.squareup.print

import com.squareup.analytics.Analytics
import com.squareup.dagger.LoggedInScope
import com.squareup.print.payload.ReceiptPayload
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

/**
 * Bound as the ReceiptPrintingQueue for the logged-in scope.
 */
@ContributesBinding(LoggedInScope::class)
internal class RealReceiptPrintingQueue @Inject constructor(
  private val analytics: Analytics,
  private val printSpooler: PrintSpooler
) : ReceiptPrintingQueue {

  /**
   * Main entry point for enqueuing a receipt to the PrintSpooler.
   *
   * @param payload Contains all data required to render the receipt to print
   * @param targetStations The targets (stations and printers) to deliver the job to.
   * @param renderType The type of receipt to render.
   */
  override fun enqueueReceipt(
    payload: PrintablePayload,
    targetStations: Collection<PrinterStation>,
    renderType: ReceiptPayload.RenderType,
    jobTitle: String,
    sourceIdentifier: String?
  ) {
    // Exhaustive over RenderType, so a new render type will not compile until it is mapped to an
    // event. RECEIPT and FORMAL_RECEIPT log the same event.
    val event = when (renderType) {
      ReceiptPayload.RenderType.RECEIPT,
      ReceiptPayload.RenderType.FORMAL_RECEIPT -> PrintDispatchedEvent.forReceiptDispatched(targetStations.size)
      ReceiptPayload.RenderType.GIFT_RECEIPT -> PrintDispatchedEvent.forGiftReceiptDispatched(targetStations.size)
    }
    // Logged before any job is enqueued. It still fires with a count of 0 when targetStations is
    // empty.
    analytics.logEvent(event)
    // One spooler job per station, each with the same payload, title and source.
    targetStations.forEach { printTarget ->
      printSpooler.enqueueForPrint(
        printTarget = printTarget,
        printablePayload = payload,
        jobTitle = jobTitle,
        sourceIdentifier = sourceIdentifier
      )
    }
  }

  /**
   * Entry point for enqueuing an auth slip to the PrintSpooler.
   *
   * @param payload Contains all data required to render the auth slip to print
   * @param targetStations The targets (stations and printers) to deliver the job to.
   * @param authSlipCopy Whether the auth slip is a copy (true) or the original (false)
   * @param jobTitle Title of the print job
   * @param sourceIdentifier String representing the job source
   */
  override fun enqueueAuthSlip(
    payload: PrintablePayload,
    targetStations: Collection<PrinterStation>,
    authSlipCopy: Boolean,
    jobTitle: String,
    sourceIdentifier: String?
  ) {
    // Copies and originals log different events but are enqueued the same way.
    if (authSlipCopy) {
      analytics.logEvent(PrintDispatchedEvent.forAuthSlipCopyDispatched(targetStations.size))
    } else {
      analytics.logEvent(PrintDispatchedEvent.forAuthSlipDispatched(targetStations.size))
    }
    targetStations.forEach { printTarget ->
      printSpooler.enqueueForPrint(
        printTarget = printTarget,
        printablePayload = payload,
        jobTitle = jobTitle,
        sourceIdentifier = sourceIdentifier
      )
    }
  }

  /**
   * Entry point for enqueuing one or more payloads for each printer to the PrintSpooler.
   *
   * @param payloadMapping Map of printers to lists of payloads for each printer
   * @param isManualReprint Whether the tickets are a manual reprint (true) or not (false)
   */
  override fun enqueueTickets(
    payloadMapping: Map<out PrinterStation, List<PrintablePayload>>,
    isManualReprint: Boolean,
    jobTitle: String,
    sourceIdentifier: String?,
  ) {
    if (isManualReprint) {
      // The count is stations, not payloads. For example, 2 stations with 3 payloads each log 2
      // but enqueue 6 jobs.
      analytics.logEvent(PrintDispatchedEvent.forReprintTicketDispatched(payloadMapping.size))
    } else {
      analytics.logEvent(PrintDispatchedEvent.forTicketDispatched(payloadMapping.size))
    }
    // A station's payloads are enqueued in list order. A station with an empty list is counted but
    // gets no job.
    payloadMapping.forEach { (printer, payloads) ->
      payloads.forEach { payload ->
        printSpooler.enqueueForPrint(
          printTarget = printer,
          printablePayload = payload,
          jobTitle = jobTitle,
          sourceIdentifier = sourceIdentifier
        )
      }
    }
  }

  /**
   * Entry point for enqueuing a payload for each kitchen printer target
   * to the PrintSpooler.
   *
   * @param payload Contains all data required to render the ticket stubs.
   * @param targetStations The targets (stations and printers) to deliver the job to.
   */
  override fun enqueueTicketStub(
    payload: PrintablePayload,
    targetStations: Collection<PrinterStation>,
    jobTitle: String,
    sourceIdentifier: String?
  ) {
    analytics.logEvent(PrintDispatchedEvent.forStubDispatched(targetStations.size))
    targetStations.forEach { printTarget ->
      printSpooler.enqueueForPrint(
        printTarget = printTarget,
        printablePayload = payload,
        jobTitle = jobTitle,
        sourceIdentifier = sourceIdentifier
      )
    }
  }

  /**
   * Entry point for enqueueing a payload for each kitchen printer target
   * to the PrintSpooler
   *
   * @param payloadMapping Map of stations to ticket void payloads.
   */
  override fun enqueueVoidTickets(
    payloadMapping: Map<out PrinterStation, PrintablePayload>,
    jobTitle: String,
    sourceIdentifier: String?
  ) {
    // Exactly one payload per station, so the logged count equals the number of jobs enqueued.
    analytics.logEvent(PrintDispatchedEvent.forVoidTicketDispatched(payloadMapping.size))
    payloadMapping.forEach { (printer, payload) ->
      printSpooler.enqueueForPrint(
        printTarget = printer,
        printablePayload = payload,
        jobTitle = jobTitle,
        sourceIdentifier = sourceIdentifier
      )
    }
  }
}
