/*
 * Backs the issue receipt screen: it finds a tender in the bill held by BillHistoryFlow, checks
 * email addresses and phone numbers, and sends the receipt. Email and text receipts are queued as
 * tasks that carry the tender's server id. Printed receipts go to the print dispatcher along with
 * the whole bill. Every send, and close, ends by closing the screen through BillHistoryFlow, and
 * the queueing methods first check that they are on the main thread.
 */
package com.squareup.ui.activity;

import com.squareup.CountryCode;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.print.OrderPrintingDispatcher;
import com.squareup.print.PrinterStation;
import com.squareup.print.PrinterStations;
import com.squareup.print.payload.ReceiptPayload;
import com.squareup.queue.EmailReceipt;
import com.squareup.queue.SmsReceipt;
import com.squareup.queue.Tasks;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.receipt.ReceiptAnalytics;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.Emails;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.crm.flow.BillHistoryFlow;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Res;

import io.reactivex.Scheduler;

import javax.inject.Inject;

/**
 * Sends a new receipt of a tender of the bill on show: by email or text message, through the task
 * queue to the server, which has the payment; or on this device's receipt printers.
 */
public class IssueReceiptScreenRunner {
  private final Features features;
  private final BillHistoryFlow billHistoryFlow;
  private final ReceiptAnalytics receiptAnalytics;
  private final MerchantCountryCodeProvider countryCodeProvider;
  private final Scheduler mainScheduler;
  private final ThreadEnforcer mainThreadEnforcer;
  private final AccountStatusSettings settings;
  private final RetrofitQueue tasks;
  private final PrinterStations printerStations;
  private final OrderPrintingDispatcher orderPrintingDispatcher;
  private final Res res;
  private final PhoneNumberHelper phoneNumberHelper;
  private final BuyerLocaleOverride buyerLocaleOverride;

  @Inject public IssueReceiptScreenRunner(Features features, BillHistoryFlow billHistoryFlow,
      ReceiptAnalytics receiptAnalytics, MerchantCountryCodeProvider countryCodeProvider,
      @Main Scheduler mainScheduler, @Main ThreadEnforcer mainThreadEnforcer,
      AccountStatusSettings settings, @Tasks RetrofitQueue tasks, PrinterStations printerStations,
      OrderPrintingDispatcher orderPrintingDispatcher, Res res,
      PhoneNumberHelper phoneNumberHelper, BuyerLocaleOverride buyerLocaleOverride) {
    this.features = features;
    this.billHistoryFlow = billHistoryFlow;
    this.receiptAnalytics = receiptAnalytics;
    this.countryCodeProvider = countryCodeProvider;
    this.mainScheduler = mainScheduler;
    this.mainThreadEnforcer = mainThreadEnforcer;
    this.settings = settings;
    this.tasks = tasks;
    this.printerStations = printerStations;
    this.orderPrintingDispatcher = orderPrintingDispatcher;
    this.res = res;
    this.phoneNumberHelper = phoneNumberHelper;
    this.buyerLocaleOverride = buyerLocaleOverride;
  }

  public TenderHistory tender(String tenderId) {
    // The id is resolved against the bill that BillHistoryFlow holds at the time of the call.
    return billHistoryFlow.tender(tenderId);
  }

  /** A phone number of the merchant's country, to show how one is typed. */
  public String exampleNumber(CountryCode countryCode) {
    return phoneNumberHelper.getExampleNumber(countryCode);
  }

  public boolean isValidEmail(CharSequence email) {
    return Emails.isValid(email);
  }

  public boolean isValidPhone(CharSequence phone) {
    // The CharSequence is turned into a String for the phone helper, which decides whether the
    // formatting is acceptable.
    return phoneNumberHelper.isValid(phone.toString());
  }

  /** Whether a receipt printer is on: printing is offered only then. */
  public boolean canPrint() {
    // True when any enabled printer station has the receipts role.
    return printerStations.hasEnabledStationsForAnyRoleIn(PrinterStation.Role.RECEIPTS);
  }

  public void sendEmailReceipt(String tenderId, String email) {
    // The main-thread enforcer checks the thread before anything is added to the queue.
    mainThreadEnforcer.confine();
    // The address is trimmed before it is queued. The screen closes right after queueing, not
    // after the receipt is delivered.
    tasks.add(new EmailReceipt(paymentId(tenderId), email.trim()));
    billHistoryFlow.closeScreen();
  }

  public void sendSmsReceipt(String tenderId, String phone) {
    mainThreadEnforcer.confine();
    // The number is queued with its formatting stripped by the phone helper, then the screen
    // closes.
    tasks.add(new SmsReceipt(paymentId(tenderId), phoneNumberHelper.stripFormatting(phone)));
    billHistoryFlow.closeScreen();
  }

  public void printReceipt(String tenderId) {
    BillHistory bill = billHistoryFlow.getBill();
    // The receipt is rendered as a regular receipt from the whole bill plus this one tender, and
    // the screen closes once printing is dispatched.
    orderPrintingDispatcher.printReceipt(bill, tender(tenderId),
        ReceiptPayload.RenderType.RECEIPT);
    billHistoryFlow.closeScreen();
  }

  public void close() {
    billHistoryFlow.closeScreen();
  }

  /** The payment the server knows the tender by: its server id. */
  private String paymentId(String tenderId) {
    // The tender id may be a client id. Whichever id is given, the receipt task carries the server
    // id of the tender it resolves to.
    return tender(tenderId).id.server_id;
  }
}
