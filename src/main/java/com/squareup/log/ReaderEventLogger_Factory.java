/*
 * Builds ReaderEventLogger instances for dependency injection. The constructor stores eleven
 * providers. Each get() call resolves ten of them and passes the card reader oracle provider
 * through unresolved. create() builds the factory from those providers. newInstance() is the
 * construction path that get() and direct callers share, so its argument order must stay in step
 * with ReaderEventLogger's constructor. Nothing is cached, and every get() call returns a new
 * logger.
 */
package com.squareup.log;

import com.squareup.analytics.Analytics;
import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.internet.InternetStatusMonitor;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import com.squareup.ui.settings.paymentdevices.CardReaderOracle;
import com.squareup.util.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReaderEventLogger_Factory implements Factory<ReaderEventLogger> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<CardReaderHub> cardReaderHubProvider;

  private final Provider<ReaderSessionTracker> readerSessionTrackerProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<CardReaderListeners> cardReaderListenersProvider;

  /**
   * Unlike the other providers, this one is never resolved here: the logger receives the Provider
   * itself rather than a CardReaderOracle value.
   */
  private final Provider<CardReaderOracle> cardReaderOracleProvider;

  private final Provider<BluetoothUtils> bluetoothUtilsProvider;

  private final Provider<InternetStatusMonitor> internetStatusMonitorProvider;

  private final Provider<AclConnectionLoggingHelper> aclConnectionLoggingHelperProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  /**
   * Only stores the providers. No dependency is resolved until get() runs, so building the factory
   * constructs nothing else.
   */
  public ReaderEventLogger_Factory(Provider<Analytics> analyticsProvider, Provider<CardReaderHub> cardReaderHubProvider, Provider<ReaderSessionTracker> readerSessionTrackerProvider, Provider<Clock> clockProvider, Provider<MainThread> mainThreadProvider, Provider<CardReaderListeners> cardReaderListenersProvider, Provider<CardReaderOracle> cardReaderOracleProvider, Provider<BluetoothUtils> bluetoothUtilsProvider, Provider<InternetStatusMonitor> internetStatusMonitorProvider, Provider<AclConnectionLoggingHelper> aclConnectionLoggingHelperProvider, Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.cardReaderHubProvider = cardReaderHubProvider;
    this.readerSessionTrackerProvider = readerSessionTrackerProvider;
    this.clockProvider = clockProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.cardReaderListenersProvider = cardReaderListenersProvider;
    this.cardReaderOracleProvider = cardReaderOracleProvider;
    this.bluetoothUtilsProvider = bluetoothUtilsProvider;
    this.internetStatusMonitorProvider = internetStatusMonitorProvider;
    this.aclConnectionLoggingHelperProvider = aclConnectionLoggingHelperProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public ReaderEventLogger get() {
    // The providers are resolved in parameter order, once per call, except the oracle provider,
    // which is handed over as is. If any get() throws, no logger is built.
    return newInstance(analyticsProvider.get(), cardReaderHubProvider.get(), readerSessionTrackerProvider.get(), clockProvider.get(), mainThreadProvider.get(), cardReaderListenersProvider.get(), cardReaderOracleProvider, bluetoothUtilsProvider.get(), internetStatusMonitorProvider.get(), aclConnectionLoggingHelperProvider.get(), threadEnforcerProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor. The parameter order here must match
   * the field order used by get().
   */
  public static ReaderEventLogger_Factory create(Provider<Analytics> analyticsProvider, Provider<CardReaderHub> cardReaderHubProvider, Provider<ReaderSessionTracker> readerSessionTrackerProvider, Provider<Clock> clockProvider, Provider<MainThread> mainThreadProvider, Provider<CardReaderListeners> cardReaderListenersProvider, Provider<CardReaderOracle> cardReaderOracleProvider, Provider<BluetoothUtils> bluetoothUtilsProvider, Provider<InternetStatusMonitor> internetStatusMonitorProvider, Provider<AclConnectionLoggingHelper> aclConnectionLoggingHelperProvider, Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new ReaderEventLogger_Factory(analyticsProvider, cardReaderHubProvider, readerSessionTrackerProvider, clockProvider, mainThreadProvider, cardReaderListenersProvider, cardReaderOracleProvider, bluetoothUtilsProvider, internetStatusMonitorProvider, aclConnectionLoggingHelperProvider, threadEnforcerProvider);
  }

  /**
   * Plain construction without providers, apart from the oracle. Anyone who changes
   * ReaderEventLogger's constructor must change this signature and get() with it.
   */
  public static ReaderEventLogger newInstance(Analytics analytics, CardReaderHub cardReaderHub, ReaderSessionTracker readerSessionTracker, Clock clock, MainThread mainThread, CardReaderListeners cardReaderListeners, Provider<CardReaderOracle> cardReaderOracle, BluetoothUtils bluetoothUtils, InternetStatusMonitor internetStatusMonitor, AclConnectionLoggingHelper aclConnectionLoggingHelper, ThreadEnforcer threadEnforcer) {
    return new ReaderEventLogger(analytics, cardReaderHub, readerSessionTracker, clock, mainThread, cardReaderListeners, cardReaderOracle, bluetoothUtils, internetStatusMonitor, aclConnectionLoggingHelper, threadEnforcer);
  }
}
