/*
 * Builds CustomersShowAddCardConfiguration for Dagger. The graph either calls create() with two
 * providers and later get(), or calls newInstance() with values it already holds. get() asks each
 * provider once per call, the settings first and then the offline monitor, and passes both on to
 * the constructor.
 */
package com.squareup.ui.buyer.addcard;

import com.squareup.crm.settings.customermanagement.CustomerManagementSettings;
import com.squareup.payment.OfflineModeMonitor;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new CustomersShowAddCardConfiguration.
 */
public final class CustomersShowAddCardConfiguration_Factory implements Factory<CustomersShowAddCardConfiguration> {
  /**
   * These are providers, not instances. Whether a provider gives the same object or a fresh one on
   * each call is set by its binding, not by this factory.
   */
  private final Provider<CustomerManagementSettings> customerManagementSettingsProvider;
  private final Provider<OfflineModeMonitor> offlineModeMonitorProvider;

  public CustomersShowAddCardConfiguration_Factory(Provider<CustomerManagementSettings> customerManagementSettingsProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider) {
    this.customerManagementSettingsProvider = customerManagementSettingsProvider;
    this.offlineModeMonitorProvider = offlineModeMonitorProvider;
  }

  @Override
  public CustomersShowAddCardConfiguration get() {
    return newInstance(customerManagementSettingsProvider.get(), offlineModeMonitorProvider.get());
  }

  /**
   * create() only wraps the providers; nothing is resolved until get() is called.
   */
  public static CustomersShowAddCardConfiguration_Factory create(Provider<CustomerManagementSettings> customerManagementSettingsProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider) {
    return new CustomersShowAddCardConfiguration_Factory(customerManagementSettingsProvider, offlineModeMonitorProvider);
  }

  /**
   * The arguments follow the constructor's order: settings, then the offline monitor.
   */
  public static CustomersShowAddCardConfiguration newInstance(CustomerManagementSettings customerManagementSettings,
      OfflineModeMonitor offlineModeMonitor) {
    return new CustomersShowAddCardConfiguration(customerManagementSettings, offlineModeMonitor);
  }
}
