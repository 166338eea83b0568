/*
 * Supplies ReaderSdkTenderOptionListsFactory objects to the injection graph by holding one
 * provider of TenderSettingsFactory and passing its value to the constructor through newInstance.
 */
package com.squareup.sdk.reader.checkout;

import com.squareup.tenderpayment.TenderSettingsFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new ReaderSdkTenderOptionListsFactory.
 */
public final class ReaderSdkTenderOptionListsFactory_Factory implements Factory<ReaderSdkTenderOptionListsFactory> {
  /**
   * Asked once per get(); whether it returns the same TenderSettingsFactory each time is up to the
   * provider.
   */
  private final Provider<TenderSettingsFactory> arg0Provider;

  public ReaderSdkTenderOptionListsFactory_Factory(Provider<TenderSettingsFactory> arg0Provider) {
    this.arg0Provider = arg0Provider;
  }

  @Override
  public ReaderSdkTenderOptionListsFactory get() {
    return newInstance(arg0Provider.get());
  }

  public static ReaderSdkTenderOptionListsFactory_Factory create(Provider<TenderSettingsFactory> arg0Provider) {
    return new ReaderSdkTenderOptionListsFactory_Factory(arg0Provider);
  }

  /**
   * Lets callers build the object straight from a settings factory they already hold, with no
   * provider.
   */
  public static ReaderSdkTenderOptionListsFactory newInstance(TenderSettingsFactory arg0) {
    return new ReaderSdkTenderOptionListsFactory(arg0);
  }
}
