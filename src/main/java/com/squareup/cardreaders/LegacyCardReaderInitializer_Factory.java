/*
 * Supplies LegacyCardReaderInitializer instances through Dagger's Factory interface. It holds one
 * Provider for each of the ten constructor dependencies. get asks every provider for a value, in
 * constructor order, and hands the values to newInstance, which calls the constructor. create is
 * the static way to wrap a set of providers in a new factory. Nothing is cached in this class, so
 * any sharing of the result is left to whoever holds the factory.
 */
package com.squareup.cardreaders;

import com.squareup.cardreader.CardReaderContextParent;
import com.squareup.cardreader.CardReaderFactory;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.HeadsetStateDispatcher;
import com.squareup.cardreader.ble.BleAutoConnector;
import com.squareup.cardreader.loader.LibraryLoader;
import com.squareup.log.ReaderEventLogger;
import com.squareup.ms.MsFactory;
import com.squareup.settings.server.Features;
import com.squareup.wavpool.swipe.Headset;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Implementing Factory lets Dagger call get whenever the graph needs an initializer.
 */
public final class LegacyCardReaderInitializer_Factory implements Factory<LegacyCardReaderInitializer> {
  /**
   * The fields follow the constructor's parameters one for one. They are read only in get, so
   * dependencies are resolved when an initializer is built, not when this factory is built.
   */
  private final Provider<BleAutoConnector> bleAutoConnectorProvider;
  private final Provider<LibraryLoader> libraryLoaderProvider;
  private final Provider<MsFactory> msFactoryProvider;
  private final Provider<CardReaderFactory> cardReaderFactoryProvider;
  private final Provider<Headset> headsetProvider;
  private final Provider<HeadsetStateDispatcher> headsetStateDispatcherProvider;
  private final Provider<Features> featuresProvider;
  private final Provider<CardReaderListeners> cardReaderListenersProvider;
  private final Provider<ReaderEventLogger> readerEventLoggerProvider;
  private final Provider<CardReaderContextParent> cardReaderContextParentProvider;

  /**
   * Only stores the providers; calling none of them here means building the factory resolves no
   * dependency.
   */
  public LegacyCardReaderInitializer_Factory(Provider<BleAutoConnector> bleAutoConnectorProvider, Provider<LibraryLoader> libraryLoaderProvider, Provider<MsFactory> msFactoryProvider, Provider<CardReaderFactory> cardReaderFactoryProvider, Provider<Headset> headsetProvider, Provider<HeadsetStateDispatcher> headsetStateDispatcherProvider, Provider<Features> featuresProvider, Provider<CardReaderListeners> cardReaderListenersProvider, Provider<ReaderEventLogger> readerEventLoggerProvider, Provider<CardReaderContextParent> cardReaderContextParentProvider) {
    this.bleAutoConnectorProvider = bleAutoConnectorProvider;
    this.libraryLoaderProvider = libraryLoaderProvider;
    this.msFactoryProvider = msFactoryProvider;
    this.cardReaderFactoryProvider = cardReaderFactoryProvider;
    this.headsetProvider = headsetProvider;
    this.headsetStateDispatcherProvider = headsetStateDispatcherProvider;
    this.featuresProvider = featuresProvider;
    this.cardReaderListenersProvider = cardReaderListenersProvider;
    this.readerEventLoggerProvider = readerEventLoggerProvider;
    this.cardReaderContextParentProvider = cardReaderContextParentProvider;
  }

  @Override
  public LegacyCardReaderInitializer get() {
    // Each call resolves all ten providers and returns a new initializer.
    return newInstance(bleAutoConnectorProvider.get(), libraryLoaderProvider.get(), msFactoryProvider.get(), cardReaderFactoryProvider.get(), headsetProvider.get(), headsetStateDispatcherProvider.get(), featuresProvider.get(), cardReaderListenersProvider.get(), readerEventLoggerProvider.get(), cardReaderContextParentProvider.get());
  }

  /**
   * Static form of the constructor, taking the same ten providers in the same order.
   */
  public static LegacyCardReaderInitializer_Factory create(Provider<BleAutoConnector> bleAutoConnectorProvider, Provider<LibraryLoader> libraryLoaderProvider, Provider<MsFactory> msFactoryProvider, Provider<CardReaderFactory> cardReaderFactoryProvider, Provider<Headset> headsetProvider, Provider<HeadsetStateDispatcher> headsetStateDispatcherProvider, Provider<Features> featuresProvider, Provider<CardReaderListeners> cardReaderListenersProvider, Provider<ReaderEventLogger> readerEventLoggerProvider, Provider<CardReaderContextParent> cardReaderContextParentProvider) {
    return new LegacyCardReaderInitializer_Factory(bleAutoConnectorProvider, libraryLoaderProvider, msFactoryProvider, cardReaderFactoryProvider, headsetProvider, headsetStateDispatcherProvider, featuresProvider, cardReaderListenersProvider, readerEventLoggerProvider, cardReaderContextParentProvider);
  }

  /**
   * Builds an initializer from values that are already resolved, with no providers involved. get
   * goes through it, so both paths share one construction. The ten parameter types are all
   * distinct, so a swapped argument would not compile.
   */
  public static LegacyCardReaderInitializer newInstance(BleAutoConnector bleAutoConnector, LibraryLoader libraryLoader, MsFactory msFactory, CardReaderFactory cardReaderFactory, Headset headset, HeadsetStateDispatcher headsetStateDispatcher, Features features, CardReaderListeners cardReaderListeners, ReaderEventLogger readerEventLogger, CardReaderContextParent cardReaderContextParent) {
    return new LegacyCardReaderInitializer(bleAutoConnector, libraryLoader, msFactory, cardReaderFactory, headset, headsetStateDispatcher, features, cardReaderListeners, readerEventLogger, cardReaderContextParent);
  }
}
