/*
 * Builds AppReaderSessionTracker from three providers held since construction. get() asks the
 * listeners, session-id and hub providers, in that order, for one value each and passes them to
 * newInstance, which calls the constructor. create() is a static form of the constructor.
 */
package com.squareup.cardreaders;

import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.log.ReaderSessionIds;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new AppReaderSessionTracker; its scoping decides sharing.
 */
public final class AppReaderSessionTracker_Factory implements Factory<AppReaderSessionTracker> {
  /**
   * The providers are only stored here; their values are fetched when get() runs, once per call,
   * not when the factory is made.
   */
  private final Provider<CardReaderListeners> cardReaderListenersProvider;
  private final Provider<ReaderSessionIds> readerSessionIdsProvider;
  private final Provider<CardReaderHub> cardReaderHubProvider;

  public AppReaderSessionTracker_Factory(
      Provider<CardReaderListeners> cardReaderListenersProvider,
      Provider<ReaderSessionIds> readerSessionIdsProvider,
      Provider<CardReaderHub> cardReaderHubProvider) {
    this.cardReaderListenersProvider = cardReaderListenersProvider;
    this.readerSessionIdsProvider = readerSessionIdsProvider;
    this.cardReaderHubProvider = cardReaderHubProvider;
  }

  @Override
  public AppReaderSessionTracker get() {
    // Each get() calls all three providers again, so a provider that returns new objects gives
    // each tracker its own. The argument order must match the constructor's.
    return newInstance(
        cardReaderListenersProvider.get(),
        readerSessionIdsProvider.get(),
        cardReaderHubProvider.get());
  }

  public static AppReaderSessionTracker_Factory create(
      Provider<CardReaderListeners> cardReaderListenersProvider,
      Provider<ReaderSessionIds> readerSessionIdsProvider,
      Provider<CardReaderHub> cardReaderHubProvider) {
    return new AppReaderSessionTracker_Factory(
        cardReaderListenersProvider, readerSessionIdsProvider, cardReaderHubProvider);
  }

  public static AppReaderSessionTracker newInstance(
      CardReaderListeners cardReaderListeners,
      ReaderSessionIds readerSessionIds,
      CardReaderHub cardReaderHub) {
    return new AppReaderSessionTracker(cardReaderListeners, readerSessionIds, cardReaderHub);
  }
}
