/*
 * Builds the reader-state oracle from eight providers. get() fetches every provider in the
 * oracle's constructor order and passes the values to newInstance, which calls the constructor
 * directly. The factory keeps no instance itself, so keeping the oracle single in its app scope
 * rests on whatever holds this factory, not on this class.
 */
package com.squareup.ui.settings.paymentdevices;

import com.squareup.cardreader.BranRemoteCardReader;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.dipper.FirmwareUpdateDispatcher;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.util.Clock;
import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class RealCardReaderOracle_Factory implements Factory<RealCardReaderOracle> {
  private final Provider<CardReaderHub> cardReaderHubProvider;

  private final Provider<FirmwareUpdateDispatcher> firmwareUpdateDispatcherProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<BranRemoteCardReader> remoteCardReaderProvider;

  /**
   * The saved-reader store. The oracle keeps it and reads the saved map again on every hub
   * emission.
   */
  private final Provider<StoredCardReaders> storedCardReadersProvider;

  private final Provider<CardReaderListeners> cardReaderListenersProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * Only stores the providers. Nothing is created until get().
   */
  public RealCardReaderOracle_Factory(Provider<CardReaderHub> cardReaderHubProvider,
      Provider<FirmwareUpdateDispatcher> firmwareUpdateDispatcherProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<BranRemoteCardReader> remoteCardReaderProvider,
      Provider<StoredCardReaders> storedCardReadersProvider,
      Provider<CardReaderListeners> cardReaderListenersProvider, Provider<Clock> clockProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.cardReaderHubProvider = cardReaderHubProvider;
    this.firmwareUpdateDispatcherProvider = firmwareUpdateDispatcherProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.remoteCardReaderProvider = remoteCardReaderProvider;
    this.storedCardReadersProvider = storedCardReadersProvider;
    this.cardReaderListenersProvider = cardReaderListenersProvider;
    this.clockProvider = clockProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public RealCardReaderOracle get() {
    // Every provider is called, including those whose values the oracle's constructor takes
    // without keeping as fields. Those dependencies are still obtained on each call.
    return newInstance(cardReaderHubProvider.get(), firmwareUpdateDispatcherProvider.get(),
        connectivityMonitorProvider.get(), remoteCardReaderProvider.get(),
        storedCardReadersProvider.get(), cardReaderListenersProvider.get(), clockProvider.get(),
        mainSchedulerProvider.get());
  }

  public static RealCardReaderOracle_Factory create(Provider<CardReaderHub> cardReaderHubProvider,
      Provider<FirmwareUpdateDispatcher> firmwareUpdateDispatcherProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<BranRemoteCardReader> remoteCardReaderProvider,
      Provider<StoredCardReaders> storedCardReadersProvider,
      Provider<CardReaderListeners> cardReaderListenersProvider, Provider<Clock> clockProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new RealCardReaderOracle_Factory(cardReaderHubProvider, firmwareUpdateDispatcherProvider,
        connectivityMonitorProvider, remoteCardReaderProvider, storedCardReadersProvider,
        cardReaderListenersProvider, clockProvider, mainSchedulerProvider);
  }

  /**
   * Takes dependencies that are already built, so a caller holding them can build an oracle
   * without any providers. The new oracle emits only an empty list until its initialize runs.
   */
  public static RealCardReaderOracle newInstance(CardReaderHub cardReaderHub,
      FirmwareUpdateDispatcher firmwareUpdateDispatcher, ConnectivityMonitor connectivityMonitor,
      BranRemoteCardReader remoteCardReader, StoredCardReaders storedCardReaders,
      CardReaderListeners cardReaderListeners, Clock clock, Scheduler mainScheduler) {
    return new RealCardReaderOracle(cardReaderHub, firmwareUpdateDispatcher, connectivityMonitor,
        remoteCardReader, storedCardReaders, cardReaderListeners, clock, mainScheduler);
  }
}
