/*
 * Builds PosPeripheralMonitor objects for Dagger from five collaborators: the card readers, the
 * offline mode and connectivity monitors, the merchant location settings and the employee passcode
 * state. create() wraps the five providers, get() draws a fresh value from each on every call, and
 * newInstance() passes them straight to the constructor. The factory stores only its providers, so
 * every get() constructs a new monitor.
 */
package com.squareup.features.connected.peripheral.monitoring.pointofsale;

import com.squareup.cardreaders.Cardreaders;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.permissions.EmployeeManagementPasscodeStateProvider;
import com.squareup.settings.server.MerchantLocationSettingsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PosPeripheralMonitor_Factory implements Factory<PosPeripheralMonitor> {
  private final Provider<Cardreaders> cardreadersProvider;

  private final Provider<OfflineModeMonitor> offlineMonitorProvider;

  private final Provider<? extends ConnectivityMonitor> connectivityMonitorProvider;

  /**
   * Feeds the profileState argument of newInstance(). The wildcard accepts a provider of any
   * MerchantLocationSettingsProvider subtype, as it does for the connectivity provider.
   */
  private final Provider<? extends MerchantLocationSettingsProvider> profileStateProvider;

  private final Provider<EmployeeManagementPasscodeStateProvider> employeeManagementProvider;

  public PosPeripheralMonitor_Factory(Provider<Cardreaders> cardreadersProvider,
      Provider<OfflineModeMonitor> offlineMonitorProvider,
      Provider<? extends ConnectivityMonitor> connectivityMonitorProvider,
      Provider<? extends MerchantLocationSettingsProvider> profileStateProvider,
      Provider<EmployeeManagementPasscodeStateProvider> employeeManagementProvider) {
    this.cardreadersProvider = cardreadersProvider;
    this.offlineMonitorProvider = offlineMonitorProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.profileStateProvider = profileStateProvider;
    this.employeeManagementProvider = employeeManagementProvider;
  }

  @Override
  public PosPeripheralMonitor get() {
    // Providers are asked left to right. If one throws, the ones after it are never asked and no
    // monitor is built.
    return newInstance(cardreadersProvider.get(), offlineMonitorProvider.get(),
        connectivityMonitorProvider.get(), profileStateProvider.get(),
        employeeManagementProvider.get());
  }

  public static PosPeripheralMonitor_Factory create(Provider<Cardreaders> cardreadersProvider,
      Provider<OfflineModeMonitor> offlineMonitorProvider,
      Provider<? extends ConnectivityMonitor> connectivityMonitorProvider,
      Provider<? extends MerchantLocationSettingsProvider> profileStateProvider,
      Provider<EmployeeManagementPasscodeStateProvider> employeeManagementProvider) {
    return new PosPeripheralMonitor_Factory(cardreadersProvider, offlineMonitorProvider,
        connectivityMonitorProvider, profileStateProvider, employeeManagementProvider);
  }

  public static PosPeripheralMonitor newInstance(Cardreaders cardreaders,
      OfflineModeMonitor offlineMonitor, ConnectivityMonitor connectivityMonitor,
      MerchantLocationSettingsProvider profileState,
      EmployeeManagementPasscodeStateProvider employeeManagement) {
    // Argument order matches the constructor: readers, offline monitor, connectivity monitor,
    // location settings, employee passcode state.
    return new PosPeripheralMonitor(cardreaders, offlineMonitor, connectivityMonitor,
        profileState, employeeManagement);
  }
}
