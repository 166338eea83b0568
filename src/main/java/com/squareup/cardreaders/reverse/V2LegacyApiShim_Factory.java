/*
 * Supplies V2LegacyApiShim objects through Dagger's Factory interface. Nine providers are captured
 * at construction and are read only inside get(). get() calls each provider once and hands the
 * results to newInstance in the order of the shim's constructor. This factory keeps no instance,
 * so each get() builds a new shim, and any sharing of one shim has to come from whoever holds the
 * factory. create() wraps providers, and newInstance() takes dependencies that are already
 * resolved.
 */
package com.squareup.cardreaders.reverse;

import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cardreader.MagSwipeFailureFilter;
import com.squareup.cardreader.MutableCardReaderHub;
import com.squareup.cardreader.RealCardReaderListeners;
import com.squareup.cardreader.dipper.FirmwareUpdateDispatcher;
import com.squareup.settings.server.Features;
import com.squareup.thread.executor.MainThread;
import com.squareup.tmn.TmnTimings;
import com.squareup.ui.settings.paymentdevices.StoredCardReaders;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class V2LegacyApiShim_Factory implements Factory<V2LegacyApiShim> {

  /**
   * Providers are stored rather than resolved, so no dependency is created until get() runs, and
   * construction can happen before those dependencies are available.
   */
  private final Provider<MutableCardReaderHub> cardReaderHubProvider;

  private final Provider<RealCardReaderListeners> cardReaderListenersProvider;

  private final Provider<MagSwipeFailureFilter> magSwipeFailureFilterProvider;

  private final Provider<TmnTimings> tmnTimingsProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<StoredCardReaders> storedCardReadersProvider;

  private final Provider<BluetoothUtils> bluetoothUtilsProvider;

  private final Provider<FirmwareUpdateDispatcher> firmwareUpdateDispatcherProvider;

  public V2LegacyApiShim_Factory(
      Provider<MutableCardReaderHub> cardReaderHubProvider,
      Provider<RealCardReaderListeners> cardReaderListenersProvider,
      Provider<MagSwipeFailureFilter> magSwipeFailureFilterProvider,
      Provider<TmnTimings> tmnTimingsProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<Features> featuresProvider,
      Provider<StoredCardReaders> storedCardReadersProvider,
      Provider<BluetoothUtils> bluetoothUtilsProvider,
      Provider<FirmwareUpdateDispatcher> firmwareUpdateDispatcherProvider) {

    // No null checks are made; a null provider fails only when get() dereferences it.
    this.cardReaderHubProvider = cardReaderHubProvider;
    this.cardReaderListenersProvider = cardReaderListenersProvider;
    this.magSwipeFailureFilterProvider = magSwipeFailureFilterProvider;
    this.tmnTimingsProvider = tmnTimingsProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.featuresProvider = featuresProvider;
    this.storedCardReadersProvider = storedCardReadersProvider;
    this.bluetoothUtilsProvider = bluetoothUtilsProvider;
    this.firmwareUpdateDispatcherProvider = firmwareUpdateDispatcherProvider;
  }

  @Override
  public V2LegacyApiShim get() {
    // Providers are called in argument order. If one throws, the providers after it are not called
    // and no shim is built. Because each is called afresh, a provider that is not scoped yields
    // new objects per shim.
    return newInstance(
        cardReaderHubProvider.get(),
        cardReaderListenersProvider.get(),
        magSwipeFailureFilterProvider.get(),
        tmnTimingsProvider.get(),
        mainThreadProvider.get(),
        featuresProvider.get(),
        storedCardReadersProvider.get(),
        bluetoothUtilsProvider.get(),
        firmwareUpdateDispatcherProvider.get());
  }

  /**
   * Equivalent to the constructor, offered as a static method so callers can obtain the factory
   * without naming new.
   */
  public static V2LegacyApiShim_Factory create(
      Provider<MutableCardReaderHub> cardReaderHubProvider,
      Provider<RealCardReaderListeners> cardReaderListenersProvider,
      Provider<MagSwipeFailureFilter> magSwipeFailureFilterProvider,
      Provider<TmnTimings> tmnTimingsProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<Features> featuresProvider,
      Provider<StoredCardReaders> storedCardReadersProvider,
      Provider<BluetoothUtils> bluetoothUtilsProvider,
      Provider<FirmwareUpdateDispatcher> firmwareUpdateDispatcherProvider) {

    return new V2LegacyApiShim_Factory(
        cardReaderHubProvider,
        cardReaderListenersProvider,
        magSwipeFailureFilterProvider,
        tmnTimingsProvider,
        mainThreadProvider,
        featuresProvider,
        storedCardReadersProvider,
        bluetoothUtilsProvider,
        firmwareUpdateDispatcherProvider);
  }

  /**
   * Builds a shim from objects that are already resolved, with no provider lookup. get() funnels
   * through this method, so the constructor call appears in only one place.
   */
  public static V2LegacyApiShim newInstance(
      MutableCardReaderHub cardReaderHub,
      RealCardReaderListeners cardReaderListeners,
      MagSwipeFailureFilter magSwipeFailureFilter,
      TmnTimings tmnTimings,
      MainThread mainThread,
      Features features,
      StoredCardReaders storedCardReaders,
      BluetoothUtils bluetoothUtils,
      FirmwareUpdateDispatcher firmwareUpdateDispatcher) {

    return new V2LegacyApiShim(
        cardReaderHub,
        cardReaderListeners,
        magSwipeFailureFilter,
        tmnTimings,
        mainThread,
        features,
        storedCardReaders,
        bluetoothUtils,
        firmwareUpdateDispatcher);
  }
}
