/*
 * Builds RealTipReaderHandler objects for dependency injection from seven providers: the
 * transaction, the EMV dip screen handler, the default card insert/remove processor, the card
 * reader hub, the active card reader, the tender in edit and the reader issue screen request sink.
 * The constructor and create only store the providers. get asks each one, in the order the
 * handler's constructor takes them, and passes the results to newInstance, which just calls that
 * constructor.
 */
package com.squareup.ui.buyer.tip;

import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.cardreader.dipper.DefaultEmvCardInsertRemoveProcessor;
import com.squareup.cardreader.dipper.ReaderIssueScreenRequestSink;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new RealTipReaderHandler from what the providers return at that time.
 */
public final class RealTipReaderHandler_Factory implements Factory<RealTipReaderHandler> {
  /**
   * The whole transaction and the tender being edited come from separate providers and reach the
   * handler as separate arguments.
   */
  private final Provider<Transaction> transactionProvider;
  private final Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider;
  private final Provider<DefaultEmvCardInsertRemoveProcessor> defaultEmvCardInsertRemoveProcessorProvider;
  private final Provider<CardReaderHub> cardReaderHubProvider;
  private final Provider<ActiveCardReader> activeCardReaderProvider;
  private final Provider<TenderInEdit> tenderInEditProvider;
  private final Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider;

  /**
   * Providers are stored without null checks; a null provider fails only when get calls it.
   */
  public RealTipReaderHandler_Factory(Provider<Transaction> transactionProvider,
      Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<DefaultEmvCardInsertRemoveProcessor> defaultEmvCardInsertRemoveProcessorProvider,
      Provider<CardReaderHub> cardReaderHubProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider) {
    this.transactionProvider = transactionProvider;
    this.emvDipScreenHandlerProvider = emvDipScreenHandlerProvider;
    this.defaultEmvCardInsertRemoveProcessorProvider = defaultEmvCardInsertRemoveProcessorProvider;
    this.cardReaderHubProvider = cardReaderHubProvider;
    this.activeCardReaderProvider = activeCardReaderProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.readerIssueScreenRequestSinkProvider = readerIssueScreenRequestSinkProvider;
  }

  @Override
  public RealTipReaderHandler get() {
    // Makes seven provider calls, left to right in constructor order; if one throws, later
    // providers are not asked and no handler is built.
    return newInstance(transactionProvider.get(), emvDipScreenHandlerProvider.get(), defaultEmvCardInsertRemoveProcessorProvider.get(), cardReaderHubProvider.get(), activeCardReaderProvider.get(), tenderInEditProvider.get(), readerIssueScreenRequestSinkProvider.get());
  }

  public static RealTipReaderHandler_Factory create(Provider<Transaction> transactionProvider,
      Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<DefaultEmvCardInsertRemoveProcessor> defaultEmvCardInsertRemoveProcessorProvider,
      Provider<CardReaderHub> cardReaderHubProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider) {
    // Equivalent to calling the constructor with the same seven providers.
    return new RealTipReaderHandler_Factory(transactionProvider, emvDipScreenHandlerProvider, defaultEmvCardInsertRemoveProcessorProvider, cardReaderHubProvider, activeCardReaderProvider, tenderInEditProvider, readerIssueScreenRequestSinkProvider);
  }

  public static RealTipReaderHandler newInstance(Transaction transaction,
      EmvDipScreenHandler emvDipScreenHandler,
      DefaultEmvCardInsertRemoveProcessor defaultEmvCardInsertRemoveProcessor,
      CardReaderHub cardReaderHub,
      ActiveCardReader activeCardReader,
      TenderInEdit tenderInEdit,
      ReaderIssueScreenRequestSink readerIssueScreenRequestSink) {
    // Takes ready objects, so callers can build a handler without any provider; the argument order
    // must match RealTipReaderHandler's constructor.
    return new RealTipReaderHandler(transaction, emvDipScreenHandler, defaultEmvCardInsertRemoveProcessor, cardReaderHub, activeCardReader, tenderInEdit, readerIssueScreenRequestSink);
  }
}
