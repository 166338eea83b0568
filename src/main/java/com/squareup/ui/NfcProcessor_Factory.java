/*
 * Builds NfcProcessor for Dagger from five providers the factory keeps. get() resolves four of
 * them at once but passes the transaction provider itself, so the processor reads the current
 * transaction each time it works out an amount due instead of one fixed when it was built.
 * create() only wraps the constructor, and newInstance builds straight from values the caller
 * already holds.
 */
package com.squareup.ui;

import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.payment.Transaction;
import com.squareup.thread.executor.MainThread;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new NfcProcessor.
 */
public final class NfcProcessor_Factory implements Factory<NfcProcessor> {
  /**
   * These providers are asked only when get() runs, not when the factory is made.
   */
  private final Provider<CardReaderHub> cardReaderHubProvider;
  private final Provider<ActiveCardReader> activeCardReaderProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<CardReaderListeners> cardReaderListenersProvider;
  private final Provider<Transaction> transactionProvider;

  public NfcProcessor_Factory(Provider<CardReaderHub> cardReaderHubProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CardReaderListeners> cardReaderListenersProvider,
      Provider<Transaction> transactionProvider) {
    this.cardReaderHubProvider = cardReaderHubProvider;
    this.activeCardReaderProvider = activeCardReaderProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.cardReaderListenersProvider = cardReaderListenersProvider;
    this.transactionProvider = transactionProvider;
  }

  @Override
  public NfcProcessor get() {
    // Arguments follow the NfcProcessor constructor's order: hub, active reader, main thread,
    // listeners, then the unresolved transaction provider.
    return newInstance(cardReaderHubProvider.get(), activeCardReaderProvider.get(),
        mainThreadProvider.get(), cardReaderListenersProvider.get(), transactionProvider);
  }

  public static NfcProcessor_Factory create(Provider<CardReaderHub> cardReaderHubProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CardReaderListeners> cardReaderListenersProvider,
      Provider<Transaction> transactionProvider) {
    return new NfcProcessor_Factory(cardReaderHubProvider, activeCardReaderProvider,
        mainThreadProvider, cardReaderListenersProvider, transactionProvider);
  }

  /**
   * Takes the transaction as a Provider, matching the constructor, so callers outside Dagger must
   * also hand in a provider rather than one transaction.
   */
  public static NfcProcessor newInstance(CardReaderHub cardReaderHub,
      ActiveCardReader activeCardReader, MainThread mainThread,
      CardReaderListeners cardReaderListeners, Provider<Transaction> transaction) {
    return new NfcProcessor(cardReaderHub, activeCardReader, mainThread, cardReaderListeners,
        transaction);
  }
}
