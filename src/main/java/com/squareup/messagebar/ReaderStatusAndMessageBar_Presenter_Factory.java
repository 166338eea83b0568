/*
 * Builds ReaderStatusAndMessageBar.Presenter objects for dependency injection. The factory keeps
 * one provider per constructor argument. get() resolves all fifteen and passes them in constructor
 * order to newInstance, which calls the constructor. create() wraps a set of providers in a new
 * factory. newInstance builds a presenter from values that are already resolved.
 */
package com.squareup.messagebar;

import com.squareup.badbus.BadBus;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.DippedCardTracker;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.orderentry.LegacyOrderEntryScreenState;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.payment.Transaction;
import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.ui.StatusBarHelper;
import com.squareup.ui.main.PosContainer;
import com.squareup.ui.main.ReaderStatusMonitor;
import com.squareup.ui.settings.paymentdevices.CardReaderOracle;
import com.squareup.util.Res;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new Presenter.
 */
public final class ReaderStatusAndMessageBar_Presenter_Factory implements Factory<ReaderStatusAndMessageBar.Presenter> {
  /**
   * One provider per Presenter constructor argument, in constructor order. None of them is called
   * until get().
   */
  private final Provider<DippedCardTracker> dippedCardTrackerProvider;
  /**
   * The wildcard accepts a provider of any subtype, for example one bound to an implementing
   * class. get() still yields the declared type, which is what the constructor takes.
   */
  private final Provider<? extends CardReaderOracle> cardReaderOracleProvider;
  private final Provider<? extends LegacyOrderEntryScreenState> legacyOrderEntryScreenStateProvider;
  private final Provider<BadBus> badBusProvider;
  private final Provider<Res> resProvider;
  private final Provider<? extends PosContainer> posContainerProvider;
  private final Provider<ReaderStatusMonitor> readerStatusMonitorProvider;
  private final Provider<StatusBarHelper> statusBarHelperProvider;
  private final Provider<AccountStatusSettings> settingsProvider;
  private final Provider<Transaction> transactionProvider;
  private final Provider<? extends ConnectivityMonitor> connectivityMonitorProvider;
  private final Provider<? extends OfflineModeMonitor> offlineModeMonitorProvider;
  private final Provider<? extends CardReaderHub> cardReaderHubProvider;
  private final Provider<? extends Features> featuresProvider;
  private final Provider<? extends RootContainerConfiguration> rootContainerConfigurationProvider;

  /**
   * Only stores the providers. Building the factory resolves no dependency, so none needs to exist
   * yet.
   */
  public ReaderStatusAndMessageBar_Presenter_Factory(Provider<DippedCardTracker> dippedCardTrackerProvider,
      Provider<? extends CardReaderOracle> cardReaderOracleProvider,
      Provider<? extends LegacyOrderEntryScreenState> legacyOrderEntryScreenStateProvider,
      Provider<BadBus> badBusProvider,
      Provider<Res> resProvider,
      Provider<? extends PosContainer> posContainerProvider,
      Provider<ReaderStatusMonitor> readerStatusMonitorProvider,
      Provider<StatusBarHelper> statusBarHelperProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Transaction> transactionProvider,
      Provider<? extends ConnectivityMonitor> connectivityMonitorProvider,
      Provider<? extends OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<? extends CardReaderHub> cardReaderHubProvider,
      Provider<? extends Features> featuresProvider,
      Provider<? extends RootContainerConfiguration> rootContainerConfigurationProvider) {
    this.dippedCardTrackerProvider = dippedCardTrackerProvider;
    this.cardReaderOracleProvider = cardReaderOracleProvider;
    this.legacyOrderEntryScreenStateProvider = legacyOrderEntryScreenStateProvider;
    this.badBusProvider = badBusProvider;
    this.resProvider = resProvider;
    this.posContainerProvider = posContainerProvider;
    this.readerStatusMonitorProvider = readerStatusMonitorProvider;
    this.statusBarHelperProvider = statusBarHelperProvider;
    this.settingsProvider = settingsProvider;
    this.transactionProvider = transactionProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.offlineModeMonitorProvider = offlineModeMonitorProvider;
    this.cardReaderHubProvider = cardReaderHubProvider;
    this.featuresProvider = featuresProvider;
    this.rootContainerConfigurationProvider = rootContainerConfigurationProvider;
  }

  @Override
  public ReaderStatusAndMessageBar.Presenter get() {
    // Calls every provider on each get(). A presenter therefore receives whatever each provider
    // hands out at that moment: the same object for a scoped binding, a new one otherwise. All
    // fifteen parameter types differ, so a reordered argument fails to compile instead of passing
    // one dependency in another's place.
    return newInstance(dippedCardTrackerProvider.get(), cardReaderOracleProvider.get(), legacyOrderEntryScreenStateProvider.get(), badBusProvider.get(), resProvider.get(), posContainerProvider.get(), readerStatusMonitorProvider.get(), statusBarHelperProvider.get(), settingsProvider.get(), transactionProvider.get(), connectivityMonitorProvider.get(), offlineModeMonitorProvider.get(), cardReaderHubProvider.get(), featuresProvider.get(), rootContainerConfigurationProvider.get());
  }

  /**
   * Makes a new factory on each call. There is no shared instance here, unlike the argument-free
   * factories, because each factory holds its own providers.
   */
  public static ReaderStatusAndMessageBar_Presenter_Factory create(Provider<DippedCardTracker> dippedCardTrackerProvider,
      Provider<? extends CardReaderOracle> cardReaderOracleProvider,
      Provider<? extends LegacyOrderEntryScreenState> legacyOrderEntryScreenStateProvider,
      Provider<BadBus> badBusProvider,
      Provider<Res> resProvider,
      Provider<? extends PosContainer> posContainerProvider,
      Provider<ReaderStatusMonitor> readerStatusMonitorProvider,
      Provider<StatusBarHelper> statusBarHelperProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Transaction> transactionProvider,
      Provider<? extends ConnectivityMonitor> connectivityMonitorProvider,
      Provider<? extends OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<? extends CardReaderHub> cardReaderHubProvider,
      Provider<? extends Features> featuresProvider,
      Provider<? extends RootContainerConfiguration> rootContainerConfigurationProvider) {
    return new ReaderStatusAndMessageBar_Presenter_Factory(dippedCardTrackerProvider, cardReaderOracleProvider, legacyOrderEntryScreenStateProvider, badBusProvider, resProvider, posContainerProvider, readerStatusMonitorProvider, statusBarHelperProvider, settingsProvider, transactionProvider, connectivityMonitorProvider, offlineModeMonitorProvider, cardReaderHubProvider, featuresProvider, rootContainerConfigurationProvider);
  }

  /**
   * Builds a presenter from resolved values without going through providers.
   */
  public static ReaderStatusAndMessageBar.Presenter newInstance(DippedCardTracker dippedCardTracker,
      CardReaderOracle cardReaderOracle,
      LegacyOrderEntryScreenState legacyOrderEntryScreenState,
      BadBus badBus,
      Res res,
      PosContainer posContainer,
      ReaderStatusMonitor readerStatusMonitor,
      StatusBarHelper statusBarHelper,
      AccountStatusSettings settings,
      Transaction transaction,
      ConnectivityMonitor connectivityMonitor,
      OfflineModeMonitor offlineModeMonitor,
      CardReaderHub cardReaderHub,
      Features features,
      RootContainerConfiguration rootContainerConfiguration) {
    // A new Presenter on each call, so each one has its own subscription field.
    return new ReaderStatusAndMessageBar.Presenter(dippedCardTracker, cardReaderOracle, legacyOrderEntryScreenState, badBus, res, posContainer, readerStatusMonitor, statusBarHelper, settings, transaction, connectivityMonitor, offlineModeMonitor, cardReaderHub, features, rootContainerConfiguration);
  }
}
