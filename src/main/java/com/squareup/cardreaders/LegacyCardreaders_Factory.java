/*
 * Supplies LegacyCardreaders instances through Dagger's Factory interface, using sixteen
 * Providers, one per constructor dependency. get resolves every provider in the constructor's
 * order and passes the values to newInstance, which calls the constructor. create wraps a set of
 * providers in a new factory. Nothing is cached here, so each get builds a separate
 * LegacyCardreaders with its own relays, subscriptions and message map.
 */
package com.squareup.cardreaders;

import com.squareup.btscan.BluetoothStatusStream;
import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cardreader.BranRemoteCardReader;
import com.squareup.cardreader.CardReaderFactory;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.CardReaderPauseAndResumer;
import com.squareup.cardreader.DippedCardTracker;
import com.squareup.cardreader.ble.BleScanner;
import com.squareup.ms.MsFactory;
import com.squareup.settings.server.Features;
import com.squareup.ui.settings.paymentdevices.CardReaderOracle;
import com.squareup.ui.settings.paymentdevices.StoredCardReaders;
import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Implementing Factory lets Dagger call get whenever the graph needs a LegacyCardreaders.
 */
public final class LegacyCardreaders_Factory implements Factory<LegacyCardreaders> {
  /**
   * The fields follow the constructor's parameters one for one, and get resolves them in that same
   * order.
   */
  private final Provider<CardReaderOracle> cardReaderOracleProvider;
  private final Provider<CardReaderHub> cardReaderHubProvider;
  private final Provider<CardReaderFactory> cardReaderFactoryProvider;
  private final Provider<BluetoothUtils> bluetoothUtilsProvider;
  private final Provider<BleScanner> bleScannerProvider;
  private final Provider<CardReaderListeners> cardReaderListenersProvider;
  private final Provider<Features> featuresProvider;
  private final Provider<MsFactory> msFactoryProvider;
  private final Provider<CardReaderPauseAndResumer> pauseAndResumerProvider;
  /**
   * The initializer arrives through a provider like every other dependency, so whether it is
   * shared is decided by whoever supplies this provider.
   */
  private final Provider<LegacyCardReaderInitializer> initializerProvider;
  private final Provider<CardreadersLifecycleListener> lifecycleListenerProvider;
  private final Provider<DippedCardTracker> dippedCardTrackerProvider;
  private final Provider<BranRemoteCardReader> remoteCardReaderProvider;
  private final Provider<BluetoothStatusStream> bluetoothStatusProvider;
  private final Provider<Scheduler> computationSchedulerProvider;
  private final Provider<StoredCardReaders> storedCardReadersProvider;

  /**
   * Only stores the providers; calling none of them here means building the factory resolves no
   * dependency.
   */
  public LegacyCardreaders_Factory(Provider<CardReaderOracle> cardReaderOracleProvider, Provider<CardReaderHub> cardReaderHubProvider, Provider<CardReaderFactory> cardReaderFactoryProvider, Provider<BluetoothUtils> bluetoothUtilsProvider, Provider<BleScanner> bleScannerProvider, Provider<CardReaderListeners> cardReaderListenersProvider, Provider<Features> featuresProvider, Provider<MsFactory> msFactoryProvider, Provider<CardReaderPauseAndResumer> pauseAndResumerProvider, Provider<LegacyCardReaderInitializer> initializerProvider, Provider<CardreadersLifecycleListener> lifecycleListenerProvider, Provider<DippedCardTracker> dippedCardTrackerProvider, Provider<BranRemoteCardReader> remoteCardReaderProvider, Provider<BluetoothStatusStream> bluetoothStatusProvider, Provider<Scheduler> computationSchedulerProvider, Provider<StoredCardReaders> storedCardReadersProvider) {
    this.cardReaderOracleProvider = cardReaderOracleProvider;
    this.cardReaderHubProvider = cardReaderHubProvider;
    this.cardReaderFactoryProvider = cardReaderFactoryProvider;
    this.bluetoothUtilsProvider = bluetoothUtilsProvider;
    this.bleScannerProvider = bleScannerProvider;
    this.cardReaderListenersProvider = cardReaderListenersProvider;
    this.featuresProvider = featuresProvider;
    this.msFactoryProvider = msFactoryProvider;
    this.pauseAndResumerProvider = pauseAndResumerProvider;
    this.initializerProvider = initializerProvider;
    this.lifecycleListenerProvider = lifecycleListenerProvider;
    this.dippedCardTrackerProvider = dippedCardTrackerProvider;
    this.remoteCardReaderProvider = remoteCardReaderProvider;
    this.bluetoothStatusProvider = bluetoothStatusProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.storedCardReadersProvider = storedCardReadersProvider;
  }

  @Override
  public LegacyCardreaders get() {
    // Each call resolves all sixteen providers and returns a new LegacyCardreaders.
    return newInstance(cardReaderOracleProvider.get(), cardReaderHubProvider.get(), cardReaderFactoryProvider.get(), bluetoothUtilsProvider.get(), bleScannerProvider.get(), cardReaderListenersProvider.get(), featuresProvider.get(), msFactoryProvider.get(), pauseAndResumerProvider.get(), initializerProvider.get(), lifecycleListenerProvider.get(), dippedCardTrackerProvider.get(), remoteCardReaderProvider.get(), bluetoothStatusProvider.get(), computationSchedulerProvider.get(), storedCardReadersProvider.get());
  }

  /**
   * Static way to build the factory from the same sixteen providers, in the same order.
   */
  public static LegacyCardreaders_Factory create(Provider<CardReaderOracle> cardReaderOracleProvider, Provider<CardReaderHub> cardReaderHubProvider, Provider<CardReaderFactory> cardReaderFactoryProvider, Provider<BluetoothUtils> bluetoothUtilsProvider, Provider<BleScanner> bleScannerProvider, Provider<CardReaderListeners> cardReaderListenersProvider, Provider<Features> featuresProvider, Provider<MsFactory> msFactoryProvider, Provider<CardReaderPauseAndResumer> pauseAndResumerProvider, Provider<LegacyCardReaderInitializer> initializerProvider, Provider<CardreadersLifecycleListener> lifecycleListenerProvider, Provider<DippedCardTracker> dippedCardTrackerProvider, Provider<BranRemoteCardReader> remoteCardReaderProvider, Provider<BluetoothStatusStream> bluetoothStatusProvider, Provider<Scheduler> computationSchedulerProvider, Provider<StoredCardReaders> storedCardReadersProvider) {
    return new LegacyCardreaders_Factory(cardReaderOracleProvider, cardReaderHubProvider, cardReaderFactoryProvider, bluetoothUtilsProvider, bleScannerProvider, cardReaderListenersProvider, featuresProvider, msFactoryProvider, pauseAndResumerProvider, initializerProvider, lifecycleListenerProvider, dippedCardTrackerProvider, remoteCardReaderProvider, bluetoothStatusProvider, computationSchedulerProvider, storedCardReadersProvider);
  }

  /**
   * Builds from values that are already resolved, with no providers involved. get goes through it,
   * so both paths share one construction. The sixteen parameter types are all distinct, so a
   * swapped argument would not compile.
   */
  public static LegacyCardreaders newInstance(CardReaderOracle cardReaderOracle, CardReaderHub cardReaderHub, CardReaderFactory cardReaderFactory, BluetoothUtils bluetoothUtils, BleScanner bleScanner, CardReaderListeners cardReaderListeners, Features features, MsFactory msFactory, CardReaderPauseAndResumer pauseAndResumer, LegacyCardReaderInitializer initializer, CardreadersLifecycleListener lifecycleListener, DippedCardTracker dippedCardTracker, BranRemoteCardReader remoteCardReader, BluetoothStatusStream bluetoothStatus, Scheduler computationScheduler, StoredCardReaders storedCardReaders) {
    return new LegacyCardreaders(cardReaderOracle, cardReaderHub, cardReaderFactory, bluetoothUtils, bleScanner, cardReaderListeners, features, msFactory, pauseAndResumer, initializer, lifecycleListener, dippedCardTracker, remoteCardReader, bluetoothStatus, computationScheduler, storedCardReaders);
  }
}
