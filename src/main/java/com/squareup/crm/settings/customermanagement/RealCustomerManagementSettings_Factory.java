/*
 * Dagger factory for RealCustomerManagementSettings. It holds one provider for each of the eight
 * constructor arguments. On each get() it asks every provider for a value and passes the values to
 * newInstance, which calls the constructor. The factory keeps no settings object of its own, so
 * each get() builds a new one.
 */
package com.squareup.crm.settings.customermanagement;

import com.squareup.api.ApiTransactionState;
import com.squareup.settings.server.Features;
import com.squareup.util.Device;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RealCustomerManagementSettings_Factory implements Factory<RealCustomerManagementSettings> {
  private final Provider<ApiTransactionState> apiTransactionStateProvider;
  /**
   * The wildcard lets a provider of any Device subtype be passed in.
   */
  private final Provider<? extends Device> deviceProvider;
  private final Provider<? extends Features> featuresProvider;
  /**
   * This and the next three providers supply setting objects, not booleans, despite the Enabled in
   * their names.
   */
  private final Provider<CustomerManagementBeforeCheckoutSetting> beforeCheckoutEnabledProvider;
  private final Provider<CustomerManagementAfterCheckoutSetting> afterCheckoutEnabledProvider;
  /**
   * Supplies the use-card-on-file setting, which is passed as the saveCardEnabled argument.
   */
  private final Provider<CustomerManagementUseCardOnFileSetting> saveCardEnabledProvider;
  private final Provider<CustomerManagementSaveCardPostTransactionSetting> saveCardPostTransactionEnabledProvider;
  /**
   * The only plain value among the arguments, read from its provider on each get() like the rest.
   */
  private final Provider<Boolean> isReaderSdkProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is produced until get().
   */
  public RealCustomerManagementSettings_Factory(Provider<ApiTransactionState> apiTransactionStateProvider, Provider<? extends Device> deviceProvider, Provider<? extends Features> featuresProvider, Provider<CustomerManagementBeforeCheckoutSetting> beforeCheckoutEnabledProvider, Provider<CustomerManagementAfterCheckoutSetting> afterCheckoutEnabledProvider, Provider<CustomerManagementUseCardOnFileSetting> saveCardEnabledProvider, Provider<CustomerManagementSaveCardPostTransactionSetting> saveCardPostTransactionEnabledProvider, Provider<Boolean> isReaderSdkProvider) {
    this.apiTransactionStateProvider = apiTransactionStateProvider;
    this.deviceProvider = deviceProvider;
    this.featuresProvider = featuresProvider;
    this.beforeCheckoutEnabledProvider = beforeCheckoutEnabledProvider;
    this.afterCheckoutEnabledProvider = afterCheckoutEnabledProvider;
    this.saveCardEnabledProvider = saveCardEnabledProvider;
    this.saveCardPostTransactionEnabledProvider = saveCardPostTransactionEnabledProvider;
    this.isReaderSdkProvider = isReaderSdkProvider;
  }

  @Override
  public RealCustomerManagementSettings get() {
    // Arguments go to newInstance by position and must match its parameter order. Java evaluates
    // them left to right, so this is also the order in which the providers are asked.
    return newInstance(apiTransactionStateProvider.get(), deviceProvider.get(), featuresProvider.get(), beforeCheckoutEnabledProvider.get(), afterCheckoutEnabledProvider.get(), saveCardEnabledProvider.get(), saveCardPostTransactionEnabledProvider.get(), isReaderSdkProvider.get());
  }

  /**
   * Static way to build the factory from providers; the same as calling the constructor.
   */
  public static RealCustomerManagementSettings_Factory create(Provider<ApiTransactionState> apiTransactionStateProvider, Provider<? extends Device> deviceProvider, Provider<? extends Features> featuresProvider, Provider<CustomerManagementBeforeCheckoutSetting> beforeCheckoutEnabledProvider, Provider<CustomerManagementAfterCheckoutSetting> afterCheckoutEnabledProvider, Provider<CustomerManagementUseCardOnFileSetting> saveCardEnabledProvider, Provider<CustomerManagementSaveCardPostTransactionSetting> saveCardPostTransactionEnabledProvider, Provider<Boolean> isReaderSdkProvider) {
    return new RealCustomerManagementSettings_Factory(apiTransactionStateProvider, deviceProvider, featuresProvider, beforeCheckoutEnabledProvider, afterCheckoutEnabledProvider, saveCardEnabledProvider, saveCardPostTransactionEnabledProvider, isReaderSdkProvider);
  }

  /**
   * Builds the settings from values already in hand, without providers; get() also goes through
   * here.
   */
  public static RealCustomerManagementSettings newInstance(ApiTransactionState apiTransactionState, Device device, Features features, CustomerManagementBeforeCheckoutSetting beforeCheckoutEnabled, CustomerManagementAfterCheckoutSetting afterCheckoutEnabled, CustomerManagementUseCardOnFileSetting saveCardEnabled, CustomerManagementSaveCardPostTransactionSetting saveCardPostTransactionEnabled, Boolean isReaderSdk) {
    return new RealCustomerManagementSettings(apiTransactionState, device, features, beforeCheckoutEnabled, afterCheckoutEnabled, saveCardEnabled, saveCardPostTransactionEnabled, isReaderSdk);
  }
}
