/*
 * Dagger Factory for TipSectionFactory. It holds one Provider per constructor argument, and on
 * each get() it asks every provider for a value and passes the values to the constructor through
 * newInstance. create builds the factory from the three providers, and newInstance builds a
 * TipSectionFactory directly from ready values without providers.
 */
package com.squareup.print.papersig;

import com.squareup.billhistory.model.TenderHistoryTippingCalculator;
import com.squareup.papersignature.PaperSignatureSettings;
import com.squareup.settings.server.AccountStatusSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TipSectionFactory_Factory implements Factory<TipSectionFactory> {
  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<PaperSignatureSettings> paperSignatureSettingsProvider;

  private final Provider<TenderHistoryTippingCalculator> historicalTippingCalculatorProvider;

  public TipSectionFactory_Factory(
      Provider<AccountStatusSettings> settingsProvider,
      Provider<PaperSignatureSettings> paperSignatureSettingsProvider,
      Provider<TenderHistoryTippingCalculator> historicalTippingCalculatorProvider) {
    this.settingsProvider = settingsProvider;
    this.paperSignatureSettingsProvider = paperSignatureSettingsProvider;
    this.historicalTippingCalculatorProvider = historicalTippingCalculatorProvider;
  }

  @Override
  public TipSectionFactory get() {
    // Each call queries all three providers again and constructs a new TipSectionFactory; nothing
    // is cached here.
    return newInstance(
        settingsProvider.get(),
        paperSignatureSettingsProvider.get(),
        historicalTippingCalculatorProvider.get());
  }

  public static TipSectionFactory_Factory create(
      Provider<AccountStatusSettings> settingsProvider,
      Provider<PaperSignatureSettings> paperSignatureSettingsProvider,
      Provider<TenderHistoryTippingCalculator> historicalTippingCalculatorProvider) {
    return new TipSectionFactory_Factory(
        settingsProvider, paperSignatureSettingsProvider, historicalTippingCalculatorProvider);
  }

  /** Proxies {@link TipSectionFactory#TipSectionFactory} */
  public static TipSectionFactory newInstance(
      AccountStatusSettings account,
      PaperSignatureSettings paperSignatureSettings,
      TenderHistoryTippingCalculator tenderHistoryTippingCalculator) {
    // Arguments pass straight through in constructor order: account settings, paper signature
    // settings, then the tender history tipping calculator.
    return new TipSectionFactory(
        account, paperSignatureSettings, tenderHistoryTippingCalculator);
  }
}
