/*
 * Describes the order ticket stub on/off switch by passing fixed resource strings, an icon, a
 * raster printer capability requirement and a reference to isPrintStubsOnNewPrintersEnabled as its
 * default to the OnOffPrinterJobTypeViewModel constructor.
 */
package com.squareup.cdx.printerstations.jobtype

import com.squareup.sdk.reader.api.R
import com.squareup.ui.model.resources.ResourceString

/**
 * The presentation data for the order ticket stub switch.
 */
class OrderTicketStubJobTypeViewModel : OnOffPrinterJobTypeViewModel(
    label = ResourceString(R.string.printer_stations_order_ticket_stub_label),
    iconId = R.drawable.ic_job_type_stub,
    toggleLabel = ResourceString(R.string.printer_stations_order_ticket_stub_toggle_title),
    description = ResourceString(R.string.printer_stations_order_ticket_stub_toggle_description),
    eventStreamAction = TOGGLE_ORDER_TICKET_STUBS,
    neededPrinterCapabilities = listOf(PrinterCapability.Raster),
    default = ::isPrintStubsOnNewPrintersEnabled
) {
  companion object {
    /**
     * Passed as eventStreamAction; being a compile-time constant, it can be used in the superclass
     * constructor call.
     */
    private const val TOGGLE_ORDER_TICKET_STUBS = "Toggle Order Ticket Stubs"
  }
}
