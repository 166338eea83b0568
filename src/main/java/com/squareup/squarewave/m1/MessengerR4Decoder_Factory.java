/*
 * Builds a MessengerR4Decoder around a SingleCardreaderMessenger. The messenger is read from
 * arg0Provider on each get(), so every decoder gets whatever messenger the provider yields at that
 * moment. create() wraps the provider, and newInstance() is the plain constructor call for code
 * that already holds a messenger.
 */
package com.squareup.squarewave.m1;

import com.squareup.cardreader.SingleCardreaderMessenger;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new MessengerR4Decoder.
 */
public final class MessengerR4Decoder_Factory implements Factory<MessengerR4Decoder> {
  private final Provider<SingleCardreaderMessenger> arg0Provider;

  public MessengerR4Decoder_Factory(Provider<SingleCardreaderMessenger> arg0Provider) {
    this.arg0Provider = arg0Provider;
  }

  @Override
  public MessengerR4Decoder get() {
    return newInstance(arg0Provider.get());
  }

  public static MessengerR4Decoder_Factory create(Provider<SingleCardreaderMessenger> arg0Provider) {
    return new MessengerR4Decoder_Factory(arg0Provider);
  }

  public static MessengerR4Decoder newInstance(SingleCardreaderMessenger arg0) {
    return new MessengerR4Decoder(arg0);
  }
}
