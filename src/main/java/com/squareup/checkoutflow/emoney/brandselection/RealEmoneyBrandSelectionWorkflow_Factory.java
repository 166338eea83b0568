/*
 * Builds RealEmoneyBrandSelectionWorkflow for Dagger from a connectivity monitor and an offline
 * mode monitor. The constructor or create() stores both providers. Each get() reads them,
 * connectivity first, and newInstance passes the two monitors to the workflow's constructor.
 */
package com.squareup.checkoutflow.emoney.brandselection;

import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.payment.OfflineModeMonitor;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RealEmoneyBrandSelectionWorkflow_Factory implements Factory<RealEmoneyBrandSelectionWorkflow> {
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<OfflineModeMonitor> offlineModeMonitorProvider;

  public RealEmoneyBrandSelectionWorkflow_Factory(
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider) {
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.offlineModeMonitorProvider = offlineModeMonitorProvider;
  }

  @Override
  public RealEmoneyBrandSelectionWorkflow get() {
    // Both monitors are fetched on every call, so this factory holds no instance between calls.
    return newInstance(connectivityMonitorProvider.get(), offlineModeMonitorProvider.get());
  }

  public static RealEmoneyBrandSelectionWorkflow_Factory create(
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider) {
    return new RealEmoneyBrandSelectionWorkflow_Factory(connectivityMonitorProvider,
        offlineModeMonitorProvider);
  }

  /**
   * Builds the workflow straight from two monitors, with no providers involved.
   */
  public static RealEmoneyBrandSelectionWorkflow newInstance(
      ConnectivityMonitor connectivityMonitor, OfflineModeMonitor offlineModeMonitor) {
    return new RealEmoneyBrandSelectionWorkflow(connectivityMonitor, offlineModeMonitor);
  }
}
