/*
 * Builds MessengerSampleProcessor for injection from a SingleCardreaderMessenger provider. create
 * makes a new factory around the provider, get fetches a messenger on each call, and newInstance
 * passes it to the constructor.
 */
package com.squareup.squarewave.gum;

import com.squareup.cardreader.SingleCardreaderMessenger;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new MessengerSampleProcessor.
 */
public final class MessengerSampleProcessor_Factory implements Factory<MessengerSampleProcessor> {
  /**
   * The provider is kept unresolved, so the messenger is looked up only when get runs.
   */
  private final Provider<SingleCardreaderMessenger> arg0Provider;

  public MessengerSampleProcessor_Factory(Provider<SingleCardreaderMessenger> arg0Provider) {
    this.arg0Provider = arg0Provider;
  }

  @Override
  public MessengerSampleProcessor get() {
    return newInstance(arg0Provider.get());
  }

  public static MessengerSampleProcessor_Factory create(Provider<SingleCardreaderMessenger> arg0Provider) {
    return new MessengerSampleProcessor_Factory(arg0Provider);
  }

  public static MessengerSampleProcessor newInstance(SingleCardreaderMessenger arg0) {
    return new MessengerSampleProcessor(arg0);
  }
}
