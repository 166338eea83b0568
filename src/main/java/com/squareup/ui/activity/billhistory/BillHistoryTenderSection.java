/*
 * Lays out one tender of a bill as a vertical stack of rows, each made by the injected row
 * factory. The constructor first injects its fields through the bill history view's component,
 * since every later step reads them. It then adds the tender row and, when present, the tip,
 * receipt number and customer rows. The employee row is looked up by token asynchronously and
 * appended when the lookup emits, so it can land after the rows the constructor adds.
 */
package com.squareup.ui.activity.billhistory;

import android.content.Context;
import android.widget.LinearLayout;

import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.dagger.Components;
import com.squareup.permissions.Employee;
import com.squareup.permissions.Employees;
import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.common.Money;
import com.squareup.sdk.reader.api.R;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.util.Clock;
import com.squareup.util.Percentage;
import com.squareup.util.Res;
import com.squareup.util.Times;
import com.squareup.util.rx2.Rx2Views;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * One tender of a bill: its kind and amount with the day and time it was taken, its tip, its
 * receipt number, the employee who took it (when employees sign in with a passcode) and the
 * customer whose card paid (when the history shows customers).
 */
public class BillHistoryTenderSection extends LinearLayout {
  @Inject Features features;
  @Inject Res resources;
  @Inject Locale locale;
  @Inject Clock clock;
  @Inject Formatter<Money> moneyFormatter;
  @Inject Formatter<Percentage> percentageFormatter;
  @Inject Employees employees;
  @Inject PasscodeEmployeeManagement passcodeEmployeeManagement;
  @Inject Provider<Locale> localeProvider;
  @Inject BillHistoryRowFactory billHistoryRowFactory;

  public BillHistoryTenderSection(Context context, BillHistory bill, TenderHistory tender,
      Contact contact) {
    super(context);
    Components.component(context, BillHistoryView.Component.class).inject(this);
    setOrientation(VERTICAL);

    // A tender with no timestamp falls back to the bill's time; if both are null, takenAt gives a
    // null subtitle.
    addView(billHistoryRowFactory.createRow(context, tender.getDescription(resources),
        takenAt(tender.timestamp == null ? bill.time : tender.timestamp),
        moneyFormatter.format(tender.amount)));

    Money tip = tender.tip();
    // A null tip, a null amount or an amount of zero adds no row; the amount is unboxed for the
    // comparison with zero.
    if (tip != null && tip.amount != null && tip.amount != 0) {
      // With a tip percentage the title is the percentage phrase filled with the formatted rate,
      // otherwise the plain tip string.
      CharSequence title = tender.tipPercentage == null ? resources.getString(R.string.tip)
          : resources.phrase(R.string.bill_history_tip_percentage)
              .put("percentage", percentageFormatter.format(tender.tipPercentage))
              .format();
      addView(billHistoryRowFactory.createRow(context, title, null, moneyFormatter.format(tip)));
    }
    if (tender.receiptNumber != null) {
      // The receipt number is upper-cased with the locale the provider gives at this call, so its
      // letters follow that locale's casing rules.
      addView(billHistoryRowFactory.createRow(context,
          resources.phrase(R.string.bill_history_receipt_number)
              .put("number", tender.receiptNumber.toUpperCase(localeProvider.get()))
              .format(), null, null));
    }
    if (passcodeEmployeeManagement.isEnabled() && tender.employeeToken != null) {
      // This runs only when passcode employee management is on and the tender names an employee.
      // An empty lookup adds no row. The subscription is handed to disposeOnDetach together with
      // this view.
      Rx2Views.disposeOnDetach(this, () -> employees.maybeOneEmployeeByToken(tender.employeeToken)
          .subscribe(this::addEmployee));
    }
    // The customer row needs a contact, a display name and the customer-row feature switched on;
    // missing any one adds nothing.
    if (contact != null && contact.display_name != null
        && features.isEnabled(Features.Feature.SHOW_CUSTOMER_ROW_IN_TRANSACTIONS_APPLET)) {
      addView(billHistoryRowFactory.createRow(context,
          resources.getString(R.string.bill_history_customer), null, contact.display_name));
    }
  }

  private void addEmployee(Employee employee) {
    addView(billHistoryRowFactory.createRow(getContext(),
        resources.getString(R.string.bill_history_taken_by), null,
        Employee.getShortDisplayName(resources, employee.firstName, employee.lastName,
            employee.token)));
  }

  /** "Today, 3:05 PM", "Yesterday, ..." or the date, in the seller's language. */
  private String takenAt(Date date) {
    if (date == null) return null;
    String time = DateFormat.getTimeInstance(DateFormat.SHORT, locale).format(date);
    // The time part always uses the injected locale's short style. The day part depends on how the
    // date compares with the clock's current time: for example, a date earlier today gives the
    // today string, a comma and a space, then the time.
    switch (Times.getRelativeDate(date, clock.getCurrentTimeMillis())) {
      case TODAY:
        return resources.getString(R.string.bill_history_today) + ", " + time;
      case YESTERDAY:
        return resources.getString(R.string.bill_history_yesterday) + ", " + time;
      default:
        // Any other day gets the medium-style date in the injected locale, then a comma and the
        // time.
        return DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(date) + ", " + time;
    }
  }
}
