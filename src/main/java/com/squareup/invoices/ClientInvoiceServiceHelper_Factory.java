/*
 * Builds ClientInvoiceServiceHelper from a service provider and a connectivity-monitor provider,
 * both read when get() runs. The wildcard types accept providers of any subtype, so an
 * implementation of either interface can be supplied.
 */
package com.squareup.invoices;

import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.server.invoices.ClientInvoiceService;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new ClientInvoiceServiceHelper.
 */
public final class ClientInvoiceServiceHelper_Factory implements Factory<ClientInvoiceServiceHelper> {
  private final Provider<? extends ClientInvoiceService> serviceProvider;
  private final Provider<? extends ConnectivityMonitor> connectivityMonitorProvider;

  public ClientInvoiceServiceHelper_Factory(Provider<? extends ClientInvoiceService> serviceProvider,
      Provider<? extends ConnectivityMonitor> connectivityMonitorProvider) {
    this.serviceProvider = serviceProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  @Override
  public ClientInvoiceServiceHelper get() {
    // Each call asks both providers again, so a provider that makes new objects gives each helper
    // its own service and monitor.
    return newInstance(serviceProvider.get(), connectivityMonitorProvider.get());
  }

  public static ClientInvoiceServiceHelper_Factory create(Provider<? extends ClientInvoiceService> serviceProvider,
      Provider<? extends ConnectivityMonitor> connectivityMonitorProvider) {
    return new ClientInvoiceServiceHelper_Factory(serviceProvider, connectivityMonitorProvider);
  }

  /**
   * Lets a caller that already has both values build the helper without providers.
   */
  public static ClientInvoiceServiceHelper newInstance(ClientInvoiceService service,
      ConnectivityMonitor connectivityMonitor) {
    return new ClientInvoiceServiceHelper(service, connectivityMonitor);
  }
}
