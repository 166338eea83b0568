/*
 * Wraps CartEntryModule.provideTwoToneConfig as a dagger Factory for the unqualified
 * RealCartEntryViewModelFactory.Config. It holds five providers matching the module method's
 * parameters. Each get call reads them in order and passes the values to the static method, which
 * calls the module and throws a NullPointerException through checkNotNullFromProvides if the
 * result is null. The Config it returns is what the TwoTone view model factory receives through
 * its config provider.
 */
package com.squareup.ui.cart;

import android.app.Application;

import com.squareup.quantity.PerUnitFormatter;
import com.squareup.text.durationformatter.DurationFormatter;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.util.Res;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartEntryModule_ProvideTwoToneConfigFactory implements Factory<RealCartEntryViewModelFactory.Config> {
  private final Provider<Application> applicationProvider;

  private final Provider<PerUnitFormatter> perUnitFormatterProvider;

  private final Provider<VoidCompSettings> voidCompSettingsProvider;

  private final Provider<Res> resProvider;

  private final Provider<DurationFormatter> durationFormatterProvider;

  public CartEntryModule_ProvideTwoToneConfigFactory(
      Provider<Application> applicationProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider, Provider<Res> resProvider,
      Provider<DurationFormatter> durationFormatterProvider) {
    this.applicationProvider = applicationProvider;
    this.perUnitFormatterProvider = perUnitFormatterProvider;
    this.voidCompSettingsProvider = voidCompSettingsProvider;
    this.resProvider = resProvider;
    this.durationFormatterProvider = durationFormatterProvider;
  }

  @Override
  public RealCartEntryViewModelFactory.Config get() {
    // Every call reaches the module, which reads the default text dimension and creates new Style
    // objects, so unscoped use yields a distinct Config each time.
    return provideTwoToneConfig(applicationProvider.get(), perUnitFormatterProvider.get(), voidCompSettingsProvider.get(), resProvider.get(), durationFormatterProvider.get());
  }

  public static CartEntryModule_ProvideTwoToneConfigFactory create(
      Provider<Application> applicationProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider, Provider<Res> resProvider,
      Provider<DurationFormatter> durationFormatterProvider) {
    return new CartEntryModule_ProvideTwoToneConfigFactory(applicationProvider, perUnitFormatterProvider, voidCompSettingsProvider, resProvider, durationFormatterProvider);
  }

  /**
   * A static path for callers that already hold the five values; the argument order is the module
   * method's.
   */
  public static RealCartEntryViewModelFactory.Config provideTwoToneConfig(Application context,
      PerUnitFormatter perUnitFormatter, VoidCompSettings voidCompSettings, Res res,
      DurationFormatter longDurationFormatter) {
    return Preconditions.checkNotNullFromProvides(CartEntryModule.provideTwoToneConfig(context, perUnitFormatter, voidCompSettings, res, longDurationFormatter));
  }
}
