/*
 * Draws a kitchen-style ticket from a TicketPayload onto one shared ThermalBitmapBuilder, from top
 * to bottom: header, optional fulfillment section, items (or a light divider when there are none),
 * note, payment line, receipt numbers and device name, and a reprint block. Every helper only
 * appends to the builder it is given, so the order of calls in renderBitmap is the order on paper.
 * The bitmap comes from the final render() call. Sections whose fields are null or blank are
 * skipped together with their spacing and dividers.
 */
package com.squareup.print;

import android.graphics.Bitmap;

import com.squareup.print.payload.TicketPayload;
import com.squareup.print.sections.TicketItemBlockSection;
import com.squareup.util.Strings;

import java.util.List;

/**
 * Renders {@link TicketPayload}s to thermal bitmaps.
 */
public class TicketThermalRenderer {
  /**
   * Held for the renderer's lifetime and reused by every renderBitmap call; the helpers receive it
   * as a parameter rather than reading the field.
   */
  private final ThermalBitmapBuilder builder;

  public TicketThermalRenderer(ThermalBitmapBuilder builder) {
    this.builder = builder;
  }

  public Bitmap renderBitmap(TicketPayload printSpooler, boolean isReprint) {
    renderHeader(builder, printSpooler);
    if (printSpooler.fulfillmentSection != null) {
      printSpooler.fulfillmentSection.renderBitmap(builder);
    }
    if (printSpooler.items.isEmpty()) {
      builder.mediumSpace();
      builder.lightDivider();
    } else {
      builder.mediumSpace();
      renderItems(builder, printSpooler.items);
    }
    renderNote(builder, printSpooler);
    renderPaymentInformation(builder, printSpooler);
    renderReceiptNumbersAndDeviceName(builder, printSpooler);
    renderReprint(builder, printSpooler, isReprint);
    // Called last so that every section appended above is part of the returned bitmap.
    return builder.render();
  }

  void renderHeader(ThermalBitmapBuilder builder, TicketPayload receipt) {
    builder.ticketTopPadding(receipt.isCompactTicket());

    if (receipt.isVoidTicket()) {
      builder.voidBlock(receipt.voidLabel);
      builder.mediumSpace();
    }

    renderTicketIndex(builder, receipt);

    // The ticket name is only shown when there is neither a customer name nor an order source.
    if (receipt.customerName == null && receipt.orderSource == null) {
      builder.ticketHeaderSingleLine(receipt.ticketNameTitle);
    }

    if (receipt.customerName != null) {
      builder.ticketHeaderCustomerSingleLine(receipt.customerName);
    }

    if (receipt.orderSource != null) {
      builder.ticketHeaderOrderSource(receipt.orderSource);
    }

    builder.mediumSpace();
    builder.mediumDivider();
    builder.mediumSpace();
    // With no employee name, the date and time share one row. Otherwise the employee name takes
    // the time's right-hand column, and the time drops to its own line below a tiny space.
    if (Strings.isBlank(receipt.employeeFirstName)) {
      builder.twoColumnsLeftExpandingText(
          receipt.date,
          receipt.time
      );
    } else {
      builder.twoColumnsLeftExpandingText(
          receipt.date,
          receipt.employeeFirstName
      );
      builder.space(ThermalBitmapBuilder.SpaceSize.TINY);
      builder.fullWidthText(receipt.time);
    }

    if (receipt.covers != null) {
      builder.space(ThermalBitmapBuilder.SpaceSize.TINY);
      builder.singleColumn(receipt.covers);
    }
  }

  private void renderItems(ThermalBitmapBuilder builder, List<TicketItemBlockSection> items) {
    for (TicketItemBlockSection item : items) {
      item.renderBitmap(builder);
      // Separates each item from whatever follows, including after the last item.
      builder.largeSpace();
    }
  }

  private void renderNote(ThermalBitmapBuilder builder, TicketPayload receipt) {
    if (!Strings.isBlank(receipt.note)) {
      builder.lightDivider();
      builder.mediumSpace();
      builder.fullWidthText(receipt.note);
    }
  }

  private void renderPaymentInformation(ThermalBitmapBuilder builder, TicketPayload receipt) {
    // The payment row needs both values; a total without a status, or a status without a total,
    // prints nothing.
    if (!Strings.isBlank(receipt.totalAmount) && !Strings.isBlank(receipt.paymentStatus)) {
      builder.mediumDivider();
      builder.smallSpace();
      builder.twoColumnsOrCollapseBigMediumText(receipt.paymentStatus, receipt.totalAmount);
    }
  }

  private void renderReceiptNumbersAndDeviceName(ThermalBitmapBuilder builder,
      TicketPayload receipt) {
    boolean hasReceipts = !Strings.isBlank(receipt.receiptNumbers);
    boolean hasDeviceName = !Strings.isBlank(receipt.deviceName);
    if (hasReceipts || hasDeviceName) {
      builder.mediumSpace();
      builder.lightDivider();
      builder.mediumSpace();
      // A missing side is passed as an empty string, so with only a device name the row has "" on
      // the left and the name on the right.
      builder.twoColumnsOrCollapseMediumText(hasReceipts ? receipt.receiptNumbers : "",
          hasDeviceName ? receipt.deviceName : "");
    }
  }

  void renderTicketIndex(ThermalBitmapBuilder builder, TicketPayload receipt) {
    if (receipt.indexLabel != null) {
      builder.fullWidthText(receipt.indexLabel);
    }
  }

  void renderReprint(ThermalBitmapBuilder builder, TicketPayload receipt, boolean isReprint) {
    if (isReprint) {
      builder.mediumSpace();
      builder.lightDivider();
      builder.mediumSpace();
      builder.reprintBlock(receipt.reprintLabel);
    }
  }
}
