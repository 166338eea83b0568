/*
 * Builds InvoicesCustomerLoader from four providers, reading each only when get() runs. Each get()
 * makes a new loader with its own contact-token relay, so a token set on one loader is not seen by
 * another; code that sets the token and code that observes it must hold the same loader.
 */
package com.squareup.invoices;

import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.thread.enforcer.ThreadEnforcer;
import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new InvoicesCustomerLoader.
 */
public final class InvoicesCustomerLoader_Factory implements Factory<InvoicesCustomerLoader> {
  private final Provider<? extends ConnectivityMonitor> connectivityMonitorProvider;
  /**
   * The constructor takes this scheduler and the enforcer with the Main qualifier, but these plain
   * providers carry no qualifier, so the caller of create must pass the Main-qualified bindings.
   */
  private final Provider<? extends Scheduler> mainSchedulerProvider;
  private final Provider<? extends ThreadEnforcer> threadEnforcerProvider;
  private final Provider<? extends ClientInvoiceServiceHelper> invoiceServiceProvider;

  public InvoicesCustomerLoader_Factory(Provider<? extends ConnectivityMonitor> connectivityMonitorProvider,
      Provider<? extends Scheduler> mainSchedulerProvider,
      Provider<? extends ThreadEnforcer> threadEnforcerProvider,
      Provider<? extends ClientInvoiceServiceHelper> invoiceServiceProvider) {
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
    this.invoiceServiceProvider = invoiceServiceProvider;
  }

  @Override
  public InvoicesCustomerLoader get() {
    // All four providers are asked again on every call.
    return newInstance(connectivityMonitorProvider.get(), mainSchedulerProvider.get(), threadEnforcerProvider.get(), invoiceServiceProvider.get());
  }

  public static InvoicesCustomerLoader_Factory create(Provider<? extends ConnectivityMonitor> connectivityMonitorProvider,
      Provider<? extends Scheduler> mainSchedulerProvider,
      Provider<? extends ThreadEnforcer> threadEnforcerProvider,
      Provider<? extends ClientInvoiceServiceHelper> invoiceServiceProvider) {
    return new InvoicesCustomerLoader_Factory(connectivityMonitorProvider, mainSchedulerProvider, threadEnforcerProvider, invoiceServiceProvider);
  }

  /**
   * Builds a loader from ready values; get() goes through here too, so both paths construct it the
   * same way.
   */
  public static InvoicesCustomerLoader newInstance(ConnectivityMonitor connectivityMonitor,
      Scheduler mainScheduler,
      ThreadEnforcer threadEnforcer,
      ClientInvoiceServiceHelper invoiceService) {
    return new InvoicesCustomerLoader(connectivityMonitor, mainScheduler, threadEnforcer, invoiceService);
  }
}
