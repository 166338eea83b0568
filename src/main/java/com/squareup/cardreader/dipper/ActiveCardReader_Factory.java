/*
 * Builds ActiveCardReader through Dagger: it keeps providers for the hub and the thread enforcer
 * and calls both on each get(), so every call builds a new ActiveCardReader.
 */
package com.squareup.cardreader.dipper;

import com.squareup.cardreader.CardReaderHub;
import com.squareup.thread.enforcer.ThreadEnforcer;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ActiveCardReader_Factory implements Factory<ActiveCardReader> {
  /**
   * Accepts a provider of any CardReaderHub subtype; the value it gives is passed on as a plain
   * CardReaderHub.
   */
  private final Provider<? extends CardReaderHub> cardReaderHubProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public ActiveCardReader_Factory(Provider<? extends CardReaderHub> cardReaderHubProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.cardReaderHubProvider = cardReaderHubProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public ActiveCardReader get() {
    return newInstance(cardReaderHubProvider.get(), threadEnforcerProvider.get());
  }

  public static ActiveCardReader_Factory create(Provider<? extends CardReaderHub> cardReaderHubProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new ActiveCardReader_Factory(cardReaderHubProvider, threadEnforcerProvider);
  }

  /**
   * Builds from resolved values, for callers that already hold them.
   */
  public static ActiveCardReader newInstance(CardReaderHub cardReaderHub,
      ThreadEnforcer threadEnforcer) {
    return new ActiveCardReader(cardReaderHub, threadEnforcer);
  }
}
