/*
 * A ticket stub payload. Its Factory looks up the order's employee and formats the ticket name,
 * date, time and receipt numbers into strings. The payload then lays those strings out either as a
 * bitmap for thermal printers or as text rows for impact printers. Both layouts leave out a blank
 * employee name or receipt-number line, but they always print the divider, date and time, and the
 * bitmap also always draws its header line.
 */
package com.squareup.print.payload;

import android.graphics.Bitmap;

import com.squareup.analytics.RegisterActionName;
import com.squareup.permissions.Employee;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.print.PrintableOrder;
import com.squareup.print.PrintablePayload;
import com.squareup.print.ReceiptFormatter;
import com.squareup.print.ThermalBitmapBuilder;
import com.squareup.print.text.ImpactTextBuilder;
import com.squareup.print.text.RenderedRows;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.util.Strings;

/**
 * A ticket stub: the short slip a station prints for an order it has items of, naming the ticket,
 * when it was taken and by whom, and its receipt numbers, without the items.
 */
public class StubPayload extends PrintablePayload {

  public static class Factory {
    private final ReceiptFormatter formatter;
    private final AccountStatusSettings settings;
    private final EmployeeManagement employeeManagement;

    public Factory(ReceiptFormatter formatter, AccountStatusSettings settings,
        EmployeeManagement employeeManagement) {
      this.formatter = formatter;
      this.settings = settings;
      this.employeeManagement = employeeManagement;
    }

    /**
     * The date and the time both come from the order's single timestamp, with the time including
     * seconds. When no employee matches the token, the first name is null and the stub has no
     * employee line.
     */
    public StubPayload fromOrder(PrintableOrder order, String ticketName) {
      Employee employee = employeeManagement.getEmployeeByToken(order.getEmployeeToken());
      return new StubPayload(formatter.ticketNameTitle(ticketName),
          formatter.getDateDetailString(order.getTimestamp()),
          formatter.getTimeDetailStringWithSeconds(order.getTimestamp()),
          employee == null ? null : employee.firstName,
          formatter.receiptNumber(order.getReceiptNumbers()));
    }
  }

  public final String ticketNameTitle;
  public final String date;
  public final String time;
  public final String employeeFirstName;
  public final String receiptNumbers;

  public StubPayload(String ticketNameTitle, String date, String time, String employeeFirstName,
      String receiptNumbers) {
    this.ticketNameTitle = ticketNameTitle;
    this.date = date;
    this.time = time;
    this.employeeFirstName = employeeFirstName;
    this.receiptNumbers = receiptNumbers;
  }

  @Override public Bitmap renderBitmap(ThermalBitmapBuilder builder, boolean isReprint) {
    builder.ticketTopPadding(false);
    // The header line is always drawn, with an empty string for a blank title, so the divider
    // keeps its place below the top padding. The text layout skips a blank title instead.
    builder.ticketHeaderSingleLine(Strings.isBlank(ticketNameTitle) ? "" : ticketNameTitle);
    builder.mediumSpace();
    builder.mediumDivider();
    builder.mediumSpace();
    // Date on the left and time on the right; both are printed with no blank check.
    builder.twoColumnsLeftExpandingText(date, time);
    if (!Strings.isBlank(employeeFirstName)) builder.fullWidthText(employeeFirstName);
    if (!Strings.isBlank(receiptNumbers)) builder.fullWidthText(receiptNumbers);
    return builder.render();
  }

  @Override public RenderedRows renderText(ImpactTextBuilder builder, boolean isReprint) {
    if (!Strings.isBlank(ticketNameTitle)) builder.fullWidthLeftAlignedWrappedBoldText(ticketNameTitle);
    builder.divider();
    builder.twoColumnsText(date, time);
    if (!Strings.isBlank(employeeFirstName)) builder.fullWidthLeftAlignedWrappedText(employeeFirstName);
    if (!Strings.isBlank(receiptNumbers)) builder.fullWidthLeftAlignedWrappedText(receiptNumbers);
    return builder.build();
  }

  /**
   * Tags the print job as a stub in analytics, logged under the ticket-paper action.
   */
  @Override public String getAnalyticsPrintJobType() {
    return "stub";
  }

  @Override public RegisterActionName getAnalyticsName() {
    return RegisterActionName.PRINT_TICKET_PAPER;
  }
}
