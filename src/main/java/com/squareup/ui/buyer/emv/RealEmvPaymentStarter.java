/*
 * Starts an EMV payment on the active card reader and, before that, sets up a single-tender bill
 * with a smart card tender when no payment exists yet. setUpEmvPayment puts the smart card tender
 * into the tender-in-edit, and startPaymentOnActiveReader reads that tender back, so a smart card
 * tender has to be in edit before starting. Starting records the event in the session tracker, the
 * reader event log and the payment counter before the reader is told to start.
 */
package com.squareup.ui.buyer.emv;

import com.squareup.analytics.ReaderEventName;
import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.PaymentCounter;
import com.squareup.cardreader.PaymentTimings;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.log.ReaderEventLogger;
import com.squareup.log.ReaderSessionTracker;
import com.squareup.money.MoneyMath;
import com.squareup.payment.BillPayment;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.SmartCardTenderBuilder;
import com.squareup.payment.tender.TenderFactory;
import com.squareup.settings.server.Features;
import com.squareup.util.Clock;

import javax.inject.Inject;

public class RealEmvPaymentStarter implements EmvPaymentStarter {
  private final ReaderSessionTracker readerSessionTracker;
  private final ReaderEventLogger readerEventLogger;
  private final PaymentCounter paymentCounter;
  private final Clock clock;
  private final TenderInEdit tenderInEdit;
  private final ActiveCardReader activeCardReader;
  private final Transaction transaction;
  private final TenderFactory tenderFactory;
  private final CardholderNameProcessor.NameFetchInfo nameFetchInfo;
  private final Features features;

  @Inject
  public RealEmvPaymentStarter(ReaderSessionTracker readerSessionTracker,
      ReaderEventLogger readerEventLogger,
      PaymentCounter paymentCounter,
      Clock clock, TenderInEdit tenderInEdit,
      ActiveCardReader activeCardReader, Transaction transaction,
      TenderFactory tenderFactory, CardholderNameProcessor.NameFetchInfo nameFetchInfo,
      Features features) {
    this.readerSessionTracker = readerSessionTracker;
    this.readerEventLogger = readerEventLogger;
    this.paymentCounter = paymentCounter;
    this.clock = clock;
    this.tenderInEdit = tenderInEdit;
    this.activeCardReader = activeCardReader;
    this.transaction = transaction;
    this.tenderFactory = tenderFactory;
    this.nameFetchInfo = nameFetchInfo;
    this.features = features;
  }

  @Override
  public void startPaymentOnActiveReader() {
    // Throws IllegalStateException when no reader is active, before any state such as the
    // name-fetch flag is touched.
    if (!activeCardReader.hasActiveCardReader()) {
      throw new IllegalStateException("Tried to start payment without an active card reader");
    }
    nameFetchInfo.setDipPaymentStarted();
    CardReader paymentReader = activeCardReader.getActiveCardReader();
    readerSessionTracker.onEmvPaymentStarted(paymentReader.getId());
    readerEventLogger.logPaymentEvent(paymentReader.getCardReaderInfo(),
        ReaderEventName.PAYMENT_STARTING_PAYMENT_ON_READER,
        PaymentTimings.EMPTY,
        transaction.getTenderIdPair());

    paymentCounter.onPaymentStarted(paymentReader.getId());
    // Reads the tender that setUpEmvPayment put in edit; an amount of 1000 with a tip of 150 sends
    // 1150 to the reader.
    SmartCardTenderBuilder tender = tenderInEdit.requireSmartCardTender();
    // The reader is charged the tender amount plus any tip.
    paymentReader.startPayment(MoneyMath.sumNullSafe(tender.getAmount(), tender.getTip()).amount,
        clock.getCurrentTimeMillis());
    // The tender is marked only after startPayment returns, so an exception from the reader leaves
    // it unmarked.
    tenderInEdit.requireSmartCardTender().paymentStartedOnReader();
  }

  @Override
  public void setUpEmvPayment(boolean usingEmvConfiguredTipping) {
    // With EMV-configured tipping nothing is created here.
    if (usingEmvConfiguredTipping) {
      return;
    }

    // A payment is created only when none exists, so a second call keeps the first payment and
    // tender; the new tender's amount is the whole remaining amount due on the new bill.
    if (transaction.getPayment() == null) {
      BillPayment payment = transaction.startSingleTenderBillPayment();
      SmartCardTenderBuilder smartCardTenderBuilder = tenderFactory.createSmartCard();
      smartCardTenderBuilder.setAmount(payment.getRemainingAmountDue());
      tenderInEdit.editTender(smartCardTenderBuilder);
    }
  }
}
