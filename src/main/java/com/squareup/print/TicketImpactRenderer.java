/*
 * Turns a TicketPayload into text rows through one ImpactTextBuilder, the same instance for every
 * call. renderText appends the header, date and time, items, note, totals, receipt numbers and
 * reprint label top to bottom, then returns builder.build(). Optional parts appear only when their
 * fields are set, and most sections start with a divider.
 */
package com.squareup.print;

import com.squareup.print.payload.TicketPayload;
import com.squareup.print.sections.TicketItemBlockSection;
import com.squareup.print.text.ImpactTextBuilder;
import com.squareup.print.text.RenderedRows;
import com.squareup.util.Strings;

/**
 * Lays {@link TicketPayload}s out as text rows, for printers that print characters only, in the
 * order {@link TicketThermalRenderer} draws them.
 */
public class TicketImpactRenderer {
  private final ImpactTextBuilder builder;

  public TicketImpactRenderer(ImpactTextBuilder builder) {
    this.builder = builder;
  }

  public RenderedRows renderText(TicketPayload ticket, boolean isReprint) {
    if (ticket.isVoidTicket()) {
      builder.fullWidthLeftAlignedWrappedRedText(ticket.voidLabel);
    }
    if (ticket.indexLabel != null) {
      builder.fullWidthLeftAlignedWrappedText(ticket.indexLabel);
    }
    // The ticket name prints only when neither customer nor order source is set. A ticket with
    // only an order source shows the source, not the name.
    if (ticket.customerName == null && ticket.orderSource == null) {
      builder.fullWidthLeftAlignedWrappedBoldText(ticket.ticketNameTitle);
    }
    if (ticket.customerName != null) {
      builder.fullWidthLeftAlignedWrappedBoldText(ticket.customerName);
    }
    if (ticket.orderSource != null) {
      builder.fullWidthLeftAlignedWrappedText(ticket.orderSource);
    }
    builder.divider();
    // With no employee name, date and time share one row. Otherwise the employee takes the right
    // column and the time moves to its own line.
    if (Strings.isBlank(ticket.employeeFirstName)) {
      builder.twoColumnsText(ticket.date, ticket.time);
    } else {
      builder.twoColumnsText(ticket.date, ticket.employeeFirstName);
      builder.fullWidthLeftAlignedWrappedText(ticket.time);
    }
    if (ticket.covers != null) {
      builder.fullWidthLeftAlignedWrappedText(ticket.covers);
    }
    if (ticket.fulfillmentSection != null) {
      ticket.fulfillmentSection.renderText(builder);
    }
    builder.divider();
    for (TicketItemBlockSection block : ticket.items) {
      block.renderText(builder);
      // A blank line follows every item block, the last one included.
      builder.newLine();
    }
    if (!Strings.isBlank(ticket.note)) {
      builder.divider();
      builder.fullWidthLeftAlignedWrappedText(ticket.note);
    }
    // Totals print only when both the amount and the payment status are non-blank.
    if (!Strings.isBlank(ticket.totalAmount) && !Strings.isBlank(ticket.paymentStatus)) {
      builder.divider();
      builder.twoColumnsText(ticket.paymentStatus, ticket.totalAmount);
    }
    boolean hasReceipts = !Strings.isBlank(ticket.receiptNumbers);
    boolean hasDeviceName = !Strings.isBlank(ticket.deviceName);
    if (hasReceipts || hasDeviceName) {
      builder.divider();
      // A missing side becomes an empty string, so a lone device name still sits in the right
      // column.
      builder.twoColumnsText(hasReceipts ? ticket.receiptNumbers : "",
          hasDeviceName ? ticket.deviceName : "");
    }
    if (isReprint) {
      builder.divider();
      builder.fullWidthLeftAlignedWrappedBoldText(ticket.reprintLabel);
    }
    return builder.build();
  }
}
