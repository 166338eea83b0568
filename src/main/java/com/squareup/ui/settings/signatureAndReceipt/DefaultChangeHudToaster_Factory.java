/*
 * Builds DefaultChangeHudToaster for Dagger. The instance holds five providers, and each get()
 * reads every one of them once, in constructor order, and passes the values to newInstance. create
 * is a static way to build the factory from the same providers. newInstance calls the constructor
 * with plain values, so code without providers can build the toaster too.
 */
package com.squareup.ui.settings.signatureAndReceipt;

import com.squareup.hudtoaster.HudToaster;
import com.squareup.money.MoneyFormatter;
import com.squareup.papersignature.PaperSignatureSettings;
import com.squareup.util.Res;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new DefaultChangeHudToaster.
 */
public final class DefaultChangeHudToaster_Factory implements Factory<DefaultChangeHudToaster> {
  /**
   * The wildcard lets a provider of any HudToaster subtype be passed in; its value is used only as
   * a HudToaster.
   */
  private final Provider<? extends HudToaster> hudToasterProvider;
  private final Provider<Res> resProvider;
  private final Provider<MoneyFormatter> moneyFormatterProvider;
  private final Provider<SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider;
  private final Provider<? extends PaperSignatureSettings> paperSignatureSettingsProvider;

  public DefaultChangeHudToaster_Factory(Provider<? extends HudToaster> hudToasterProvider,
      Provider<Res> resProvider,
      Provider<MoneyFormatter> moneyFormatterProvider,
      Provider<SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider,
      Provider<? extends PaperSignatureSettings> paperSignatureSettingsProvider) {
    this.hudToasterProvider = hudToasterProvider;
    this.resProvider = resProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.skipReceiptScreenSettingsProvider = skipReceiptScreenSettingsProvider;
    this.paperSignatureSettingsProvider = paperSignatureSettingsProvider;
  }

  @Override
  public DefaultChangeHudToaster get() {
    // Nothing is cached here: each call reads all five providers again, so each toaster gets
    // whatever they yield at that moment.
    return newInstance(hudToasterProvider.get(), resProvider.get(), moneyFormatterProvider.get(), skipReceiptScreenSettingsProvider.get(), paperSignatureSettingsProvider.get());
  }

  public static DefaultChangeHudToaster_Factory create(Provider<? extends HudToaster> hudToasterProvider,
      Provider<Res> resProvider,
      Provider<MoneyFormatter> moneyFormatterProvider,
      Provider<SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider,
      Provider<? extends PaperSignatureSettings> paperSignatureSettingsProvider) {
    return new DefaultChangeHudToaster_Factory(hudToasterProvider, resProvider, moneyFormatterProvider, skipReceiptScreenSettingsProvider, paperSignatureSettingsProvider);
  }

  /**
   * Takes plain values rather than providers and is the one place this factory calls the
   * constructor; the parameter order must match it.
   */
  public static DefaultChangeHudToaster newInstance(HudToaster hudToaster,
      Res res,
      MoneyFormatter moneyFormatter,
      SkipReceiptScreenSettings skipReceiptScreenSettings,
      PaperSignatureSettings paperSignatureSettings) {
    return new DefaultChangeHudToaster(hudToaster, res, moneyFormatter, skipReceiptScreenSettings, paperSignatureSettings);
  }
}
