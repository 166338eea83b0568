package com.squareup.ui;

import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.thread.executor.MainThread;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new NfcProcessor.
 */
public final class NfcProcessor_Factory implements Factory<NfcProcessor> {
  private final Provider<CardReaderHub> cardReaderHubProvider;
  private final Provider<ActiveCardReader> activeCardReaderProvider;
  private final Provider<MainThread> mainThreadProvider;

  public NfcProcessor_Factory(Provider<CardReaderHub> cardReaderHubProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<MainThread> mainThreadProvider) {
    this.cardReaderHubProvider = cardReaderHubProvider;
    this.activeCardReaderProvider = activeCardReaderProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public NfcProcessor get() {
    return newInstance(cardReaderHubProvider.get(), activeCardReaderProvider.get(), mainThreadProvider.get());
  }

  public static NfcProcessor_Factory create(Provider<CardReaderHub> cardReaderHubProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<MainThread> mainThreadProvider) {
    return new NfcProcessor_Factory(cardReaderHubProvider, activeCardReaderProvider, mainThreadProvider);
  }

  public static NfcProcessor newInstance(CardReaderHub cardReaderHub,
      ActiveCardReader activeCardReader,
      MainThread mainThread) {
    return new NfcProcessor(cardReaderHub, activeCardReader, mainThread);
  }
}
