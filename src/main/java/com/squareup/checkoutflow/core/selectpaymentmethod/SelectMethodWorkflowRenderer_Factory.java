/*
 * Builds SelectMethodWorkflowRenderer objects for Dagger from ten stored providers, one for each
 * renderer constructor argument. Nothing is resolved when the factory is constructed or created;
 * get() calls every provider once, in field order, and passes the values to newInstance(), which
 * calls the renderer constructor. Because this class keeps no instance, every get() produces a
 * fresh renderer. The screen-data renderer factory in this package asks for its renderer through a
 * Provider of this type.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod;

import com.squareup.analytics.Analytics;
import com.squareup.checkoutflow.customercheckout.BuyerCheckoutTenderOptionFactory;
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionMap;
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings;
import com.squareup.money.QuickCashCalculator;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.payment.offline.OfflineModeCanBeOffered;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.text.Formatter;
import com.squareup.util.Device;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Because Dagger's Factory extends javax.inject Provider, an instance of this class can be
 * injected anywhere a Provider<SelectMethodWorkflowRenderer> is required.
 */
public final class SelectMethodWorkflowRenderer_Factory implements Factory<SelectMethodWorkflowRenderer> {
  private final Provider<QuickCashCalculator> quickCashCalculatorProvider;

  /**
   * Holds a provider of a Money formatter, so whichever Formatter<Money> binding is in scope
   * decides how amounts are turned into text for the renderer.
   */
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<TenderOptionMap> tenderOptionMapProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<OfflineModeMonitor> offlineModeMonitorProvider;

  private final Provider<BuyerCheckoutTenderOptionFactory>
      buyerCheckoutTenderOptionFactoryProvider;

  private final Provider<CustomerManagementSettings> customerManagementSettingsProvider;

  /**
   * Both this provider and the offline mode monitor provider are passed to the renderer as
   * separate arguments, so changing one binding does not change the other.
   */
  private final Provider<OfflineModeCanBeOffered> offlineModeCanBeOfferedProvider;

  public SelectMethodWorkflowRenderer_Factory(
      Provider<QuickCashCalculator> quickCashCalculatorProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Device> deviceProvider,
      Provider<TenderOptionMap> tenderOptionMapProvider,
      Provider<Analytics> analyticsProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<BuyerCheckoutTenderOptionFactory> buyerCheckoutTenderOptionFactoryProvider,
      Provider<CustomerManagementSettings> customerManagementSettingsProvider,
      Provider<OfflineModeCanBeOffered> offlineModeCanBeOfferedProvider) {
    // Only references are assigned here, so constructing the factory has no side effects on any
    // dependency.
    this.quickCashCalculatorProvider = quickCashCalculatorProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.settingsProvider = settingsProvider;
    this.deviceProvider = deviceProvider;
    this.tenderOptionMapProvider = tenderOptionMapProvider;
    this.analyticsProvider = analyticsProvider;
    this.offlineModeMonitorProvider = offlineModeMonitorProvider;
    this.buyerCheckoutTenderOptionFactoryProvider = buyerCheckoutTenderOptionFactoryProvider;
    this.customerManagementSettingsProvider = customerManagementSettingsProvider;
    this.offlineModeCanBeOfferedProvider = offlineModeCanBeOfferedProvider;
  }

  @Override
  public SelectMethodWorkflowRenderer get() {
    // Each call resolves all ten providers; an exception from any of them stops the build, and no
    // renderer is returned.
    return newInstance(
        quickCashCalculatorProvider.get(),
        moneyFormatterProvider.get(),
        settingsProvider.get(),
        deviceProvider.get(),
        tenderOptionMapProvider.get(),
        analyticsProvider.get(),
        offlineModeMonitorProvider.get(),
        buyerCheckoutTenderOptionFactoryProvider.get(),
        customerManagementSettingsProvider.get(),
        offlineModeCanBeOfferedProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order; it adds no checks or
   * wrapping.
   */
  public static SelectMethodWorkflowRenderer_Factory create(
      Provider<QuickCashCalculator> quickCashCalculatorProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Device> deviceProvider,
      Provider<TenderOptionMap> tenderOptionMapProvider,
      Provider<Analytics> analyticsProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<BuyerCheckoutTenderOptionFactory> buyerCheckoutTenderOptionFactoryProvider,
      Provider<CustomerManagementSettings> customerManagementSettingsProvider,
      Provider<OfflineModeCanBeOffered> offlineModeCanBeOfferedProvider) {
    return new SelectMethodWorkflowRenderer_Factory(quickCashCalculatorProvider, moneyFormatterProvider, settingsProvider, deviceProvider, tenderOptionMapProvider, analyticsProvider, offlineModeMonitorProvider, buyerCheckoutTenderOptionFactoryProvider, customerManagementSettingsProvider, offlineModeCanBeOfferedProvider);
  }

  /**
   * Lets a caller build a renderer from plain, already-resolved objects, with the arguments in the
   * renderer constructor's parameter order.
   */
  public static SelectMethodWorkflowRenderer newInstance(
      QuickCashCalculator quickCashCalculator,
      Formatter<Money> moneyFormatter,
      AccountStatusSettings settings,
      Device device,
      TenderOptionMap tenderOptionMap,
      Analytics analytics,
      OfflineModeMonitor offlineModeMonitor,
      BuyerCheckoutTenderOptionFactory buyerCheckoutTenderOptionFactory,
      CustomerManagementSettings customerManagementSettings,
      OfflineModeCanBeOffered offlineModeCanBeOffered) {
    return new SelectMethodWorkflowRenderer(quickCashCalculator, moneyFormatter, settings, device, tenderOptionMap, analytics, offlineModeMonitor, buyerCheckoutTenderOptionFactory, customerManagementSettings, offlineModeCanBeOffered);
  }
}
