package com.squareup.print

import com.squareup.print.payload.ReceiptPayload

/**
 * Entry point for enqueuing receipts to the print queue.
 */
interface ReceiptPrintingQueue {

  /**
   * Enqueue a receipt print job(s) on the PrintSpooler.
   *
   * @param payload Contains all data required to render the receipt
   * @param targetStations The targets (stations and printers) to deliver the job to.
   * @param renderType The type of receipt to render.
   */
  fun enqueueReceipt(
    payload: PrintablePayload,
    targetStations: Collection<PrinterStation>,
    renderType: ReceiptPayload.RenderType,
    jobTitle: String,
    sourceIdentifier: String?
  )

  /**
   * Enqueue an auth slip print job on the PrintSpooler.
   *
   * @param payload Contains all data required to render the auth slip
   * @param targetStations The targets (stations and printers) to deliver the job to.
   * @param authSlipCopy Whether the auth slip is a copy (true) or the original (false)
   * @param jobTitle Title of the print job
   * @param sourceIdentifier String representing the job source
   */
  fun enqueueAuthSlip(
    payload: PrintablePayload,
    targetStations: Collection<PrinterStation>,
    authSlipCopy: Boolean,
    jobTitle: String,
    sourceIdentifier: String?
  )

  /**
   * Enqueue one or more tickets to kitchen printers on the PrintSpooler.
   *
   * @param payloadMapping Map of printers to lists of payloads for each printer
   * @param isManualReprint Whether the tickets are a manual reprint (true) or not (false)
   */
  fun enqueueTickets(
    payloadMapping: Map<out PrinterStation, List<PrintablePayload>>,
    isManualReprint: Boolean,
    jobTitle: String,
    sourceIdentifier: String?,
  )

  /**
   * Enqueue ticket stubs to kitchen printers on the PrintSpooler.
   *
   * @param payload Contains all data required to render the ticket stubs
   * @param targetStations The targets (stations and printers) to deliver the job to.
   */
  fun enqueueTicketStub(
    payload: PrintablePayload,
    targetStations: Collection<PrinterStation>,
    jobTitle: String,
    sourceIdentifier: String?
  )

  /**
   * Enqueue ticket void stubs to kitchen printers on the PrintSpooler
   *
   * @param payloadMapping Map of stations to ticket void payloads.
   */
  fun enqueueVoidTickets(
    payloadMapping: Map<out PrinterStation, PrintablePayload>,
    jobTitle: String,
    sourceIdentifier: String?
  )
}
