/*
 * Builds BluetoothStatusReceiver for Dagger from two providers, card reader listeners and
 * BluetoothUtils. get() resolves both at each call, in that order, and passes them to newInstance,
 * which calls the constructor; create() and the constructor only keep the providers, so nothing is
 * resolved until get() runs.
 */
package com.squareup.cardreader.ble;

import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cardreader.CardReaderListeners;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new BluetoothStatusReceiver.
 */
public final class BluetoothStatusReceiver_Factory implements Factory<BluetoothStatusReceiver> {
  private final Provider<CardReaderListeners> cardReaderListenersProvider;
  private final Provider<BluetoothUtils> bluetoothUtilsProvider;

  public BluetoothStatusReceiver_Factory(Provider<CardReaderListeners> cardReaderListenersProvider,
      Provider<BluetoothUtils> bluetoothUtilsProvider) {
    this.cardReaderListenersProvider = cardReaderListenersProvider;
    this.bluetoothUtilsProvider = bluetoothUtilsProvider;
  }

  @Override
  public BluetoothStatusReceiver get() {
    return newInstance(cardReaderListenersProvider.get(), bluetoothUtilsProvider.get());
  }

  public static BluetoothStatusReceiver_Factory create(Provider<CardReaderListeners> cardReaderListenersProvider,
      Provider<BluetoothUtils> bluetoothUtilsProvider) {
    return new BluetoothStatusReceiver_Factory(cardReaderListenersProvider, bluetoothUtilsProvider);
  }

  /**
   * Takes the dependencies already resolved, so a caller holding instances can build the receiver
   * without providers.
   */
  public static BluetoothStatusReceiver newInstance(CardReaderListeners cardReaderListeners,
      BluetoothUtils bluetoothUtils) {
    return new BluetoothStatusReceiver(cardReaderListeners, bluetoothUtils);
  }
}
