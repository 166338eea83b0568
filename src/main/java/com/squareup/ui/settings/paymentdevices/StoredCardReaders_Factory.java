/*
 * Builds the saved-reader store from two providers: arg0Provider supplies CardReaderMessages and
 * arg1Provider supplies the saved-reader preference. get() fetches both and hands them to
 * newInstance, which calls the constructor in that order.
 */
package com.squareup.ui.settings.paymentdevices;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.cardreader.SavedCardReader;
import com.squareup.ui.settings.paymentdevices.pairing.CardReaderMessages;
import dagger.internal.Factory;
import java.util.Map;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new StoredCardReaders.
 */
public final class StoredCardReaders_Factory implements Factory<StoredCardReaders> {
  private final Provider<CardReaderMessages> arg0Provider;
  /**
   * StoredCardReaders keeps this preference and reads it on every access. A change to the
   * preference shows in the next read without rebuilding the store.
   */
  private final Provider<Preference<Map<String, SavedCardReader>>> arg1Provider;

  public StoredCardReaders_Factory(Provider<CardReaderMessages> arg0Provider,
      Provider<Preference<Map<String, SavedCardReader>>> arg1Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
  }

  @Override
  public StoredCardReaders get() {
    return newInstance(arg0Provider.get(), arg1Provider.get());
  }

  public static StoredCardReaders_Factory create(Provider<CardReaderMessages> arg0Provider,
      Provider<Preference<Map<String, SavedCardReader>>> arg1Provider) {
    return new StoredCardReaders_Factory(arg0Provider, arg1Provider);
  }

  public static StoredCardReaders newInstance(CardReaderMessages arg0,
      Preference<Map<String, SavedCardReader>> arg1) {
    return new StoredCardReaders(arg0, arg1);
  }
}
