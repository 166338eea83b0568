/*
 * Turns a CashDrawerShift into a CashReportPayload for printed shift reports. buildPayload
 * assembles three sections. The header holds the title, date range and employee names. The summary
 * is split into regular and medium rows, and the paid in and out section has per-event rows and a
 * total. Each section builder formats Money with the injected formatter and times with the date
 * and time formats. Rows that reveal expected or computed cash are included only when
 * canViewExpectedInDrawer passes, through either the employee permission or the extra permissions
 * holder.
 */
package com.squareup.cashmanagement;

import com.squareup.money.MoneyMath;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.permissions.Permission;
import com.squareup.print.payload.LabelAmountPair;
import com.squareup.protos.client.cashdrawers.CashDrawerShift;
import com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent;
import com.squareup.protos.common.Money;
import com.squareup.sdk.reader.api.R;
import com.squareup.text.Formatter;
import com.squareup.text.TimeFormat;
import com.squareup.util.Res;
import com.squareup.util.Times;
import com.squareup.wire.Wire;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Factory which converts a {@link CashDrawerShift} to a {@link CashReportPayload} for
 * the purposes of printing cash drawer shift reports.
 */
public class CashReportPayloadFactory {
  private final Res res;
  private final DateFormat dateFormatter;
  private final DateFormat timeFormatter;
  private final Formatter<Money> moneyFormatter;
  private final EmployeeManagement employeeManagement;

  @Inject
  public CashReportPayloadFactory(
      Res res,
      DateFormat dateFormatter,
      @TimeFormat DateFormat timeFormatter,
      Formatter<Money> moneyFormatter,
      EmployeeManagement employeeManagement) {
    this.res = res;
    this.dateFormatter = dateFormatter;
    this.timeFormatter = timeFormatter;
    this.moneyFormatter = moneyFormatter;
    this.employeeManagement = employeeManagement;
  }

  /**
   * The paid in and out total is paid in minus paid out; for example, 50.00 in and 20.00 out gives
   * 30.00. It is computed here from the shift totals rather than summed from the event rows.
   */
  public CashReportPayload buildPayload(CashDrawerShift shift,
      String openingEmployee,
      String closingEmployee,
      CashManagementExtraPermissionsHolder extraPermissionsHolder) {
    return new CashReportPayload(
        toHeaderSection(shift, openingEmployee, closingEmployee),
        new DrawerSummarySection(
            res.getString(R.string.uppercase_drawer_report_summary),
            regularSummaryRows(shift, extraPermissionsHolder),
            mediumSummaryRows(shift, extraPermissionsHolder)
        ),
        new PaidInOutSection(
            res.getString(R.string.uppercase_paid_in_out),
            paidInOutRows(shift, extraPermissionsHolder),
            new LabelAmountPair(res.getString(R.string.paid_in_out_total),
                moneyFormatter.format(
                    MoneyMath.subtract(shift.cash_paid_in_money, shift.cash_paid_out_money)).toString()
            )
        )
    );
  }

  /**
   * Starting cash is always the first row. With view permission, three more follow: cash sales,
   * refunds shown negated (10.00 refunded prints as -10.00), and net paid in and out.
   */
  List<LabelAmountPair> regularSummaryRows(
      CashDrawerShift shift,
      CashManagementExtraPermissionsHolder extraPermissionsHolder
  ) {
    List<LabelAmountPair> summary = new ArrayList<>();

    summary.add(new LabelAmountPair(res.getString(R.string.cash_drawer_starting_cash),
        moneyFormatter.format(shift.starting_cash_money).toString()));

    if (canViewExpectedInDrawer(extraPermissionsHolder)) {
      summary.add(new LabelAmountPair(res.getString(R.string.cash_drawer_cash_sales),
          moneyFormatter.format(shift.cash_payment_money).toString()));
      summary.add(new LabelAmountPair(res.getString(R.string.cash_drawer_cash_refunds),
          moneyFormatter.format(MoneyMath.negate(shift.cash_refunds_money)).toString()));
      summary.add(new LabelAmountPair(res.getString(R.string.cash_drawer_paid_in_out),
          moneyFormatter.format(
              MoneyMath.subtract(shift.cash_paid_in_money, shift.cash_paid_out_money)).toString()));
    }

    return summary;
  }

  List<LabelAmountPair> mediumSummaryRows(
      CashDrawerShift shift,
      CashManagementExtraPermissionsHolder extraPermissionsHolder
  ) {
    List<LabelAmountPair> summary = new ArrayList<>();

    if (canViewExpectedInDrawer(extraPermissionsHolder)) {
      summary.add(new LabelAmountPair(res.getString(R.string.cash_drawer_expected_in_drawer),
          moneyFormatter.format(shift.expected_cash_money).toString()));
    }

    // Unless the shift is CLOSED, actual cash and difference print as a run of underscores instead
    // of amounts.
    String closedCash = "________";
    String difference = "________";

    if (shift.state.equals(CashDrawerShift.State.CLOSED)) {
      closedCash = moneyFormatter.format(shift.closed_cash_money).toString();
      // Difference is closed minus expected, so closing with 95.00 against 100.00 expected prints
      // -5.00, and an overage prints as a positive amount.
      difference = moneyFormatter.format(MoneyMath.subtract(shift.closed_cash_money,
          shift.expected_cash_money)).toString();
    }

    // Actual in drawer is added regardless of permission; only expected and difference are gated,
    // so without permission this list holds a single row.
    summary.add(new LabelAmountPair(res.getString(R.string.cash_drawer_actual_in_drawer),
        closedCash));

    if (canViewExpectedInDrawer(extraPermissionsHolder)) {
      summary.add(new LabelAmountPair(res.getString(R.string.cash_drawer_difference), difference));
    }

    return summary;
  }

  List<PaidInOutSection.PaidInOutEvent> paidInOutRows(
      CashDrawerShift shift,
      CashManagementExtraPermissionsHolder extraPermissionsHolder
  ) {
    List<PaidInOutSection.PaidInOutEvent> rows = new ArrayList<>();

    // Without permission, no events are read and an empty immutable list is returned instead of
    // the rows list.
    if (!canViewExpectedInDrawer(extraPermissionsHolder)) {
      return Collections.emptyList();
    }

    for (CashDrawerShiftEvent event : getPaidInOutEvents(shift)) {
      String localTime;
      String value;
      // Each event's time is parsed from its ISO 8601 string and formatted with the time-only
      // format into the phrase for its type.
      Date time = Times.tryParseIso8601Date(event.occurred_at.date_string);

      if (event.event_type.equals(CashDrawerShiftEvent.Type.PAID_IN)) {
        value = moneyFormatter.format(event.event_money).toString();
        localTime = res.phrase(R.string.cash_drawer_report_paid_in)
            .put("time", timeFormatter.format(time))
            .format()
            .toString();
      } else {
        // Any event other than PAID_IN lands here; getPaidInOutEvents leaves only PAID_OUT, whose
        // amount is shown negated.
        value = moneyFormatter.format(MoneyMath.negate(event.event_money)).toString();
        localTime = res.phrase(R.string.cash_drawer_report_paid_out)
            .put("time", timeFormatter.format(time))
            .format()
            .toString();
      }

      rows.add(new PaidInOutSection.PaidInOutEvent(localTime, value, event.description));
    }

    return rows;
  }

  /**
   * Returns the paid in and paid out events of the shift.
   */
  private List<CashDrawerShiftEvent> getPaidInOutEvents(CashDrawerShift shift) {
    List<CashDrawerShiftEvent> paidInOutEvents = new ArrayList<>();

    // Other event types in shift.events are dropped, so a shift with no paid in or out events
    // yields an empty list.
    for (CashDrawerShiftEvent event : shift.events) {
      if (event.event_type == CashDrawerShiftEvent.Type.PAID_IN
          || event.event_type == CashDrawerShiftEvent.Type.PAID_OUT) {
        paidInOutEvents.add(event);
      }
    }

    // Earlier events first.
    Collections.sort(paidInOutEvents, (e1, e2) -> Long.compare(
        Times.tryParseIso8601Date(e1.occurred_at.date_string).getTime(),
        Times.tryParseIso8601Date(e2.occurred_at.date_string).getTime())
    );

    return paidInOutEvents;
  }

  CashReportPayload.HeaderSection toHeaderSection(
      CashDrawerShift shift,
      String openingEmployee,
      String closingEmployee
  ) {
    // Wire.get substitutes an empty string when the shift has no description, so the title phrase
    // still formats.
    String title = res.phrase(R.string.cash_drawer_report_title).
        put("description", Wire.get(shift.description, "")).
        format().toString();


    // Both opened_at and ended_at are dereferenced, so the shift needs an end time before a report
    // header can be built.
    String dateRange = reportDateRange(
        Times.tryParseIso8601Date(shift.opened_at.date_string),
        Times.tryParseIso8601Date(shift.ended_at.date_string));

    return new CashReportPayload.HeaderSection(title, dateRange, openingEmployee, closingEmployee);
  }

  private String reportDateRange(Date opened, Date ended) {
    StringBuilder builder = new StringBuilder();
    appendFullDateFormatted(builder, opened);
    builder.append(" \u2014 ");
    // A shift opened and ended on the same day gives the full date and open time, a dash, then
    // only the close time; a shift ending on a later day gives the full date and time on both
    // sides.
    if (Times.onDifferentDay(opened, ended)) {
      appendFullDateFormatted(builder, ended);
    } else {
      appendTime(builder, ended);
    }
    return builder.toString();
  }

  private void appendFullDateFormatted(StringBuilder builder, Date date) {
    builder.append(dateFormatter.format(date));
    builder.append(" ");
    appendTime(builder, date);
  }

  private void appendTime(StringBuilder builder, Date date) {
    builder.append(timeFormatter.format(date));
  }

  private boolean canViewExpectedInDrawer(CashManagementExtraPermissionsHolder extraPermissionsHolder) {
    // Either EmployeeManagement reporting VIEW_EXPECTED_IN_CASH_DRAWER or the holder's flag is
    // enough; the holder is consulted only when the first check fails.
    return employeeManagement.hasPermission(Permission.VIEW_EXPECTED_IN_CASH_DRAWER) ||
        extraPermissionsHolder.getHasViewAmountInCashDrawerPermission();
  }
}
