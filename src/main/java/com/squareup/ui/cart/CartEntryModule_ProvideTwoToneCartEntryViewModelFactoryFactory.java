/*
 * Wraps CartEntryModule.provideTwoToneCartEntryViewModelFactory as a dagger Factory for the
 * TwoTone-qualified CartEntryViewModelFactory. Unlike the Cart and SplitTicket factories, it takes
 * an eighth provider for RealCartEntryViewModelFactory.Config instead of letting the module build
 * one. Each get call reads all eight providers in parameter order, passes the values through the
 * static provide method to the module, and throws a NullPointerException through
 * checkNotNullFromProvides if the result is null. The graph decides whether those calls share
 * anything.
 */
package com.squareup.ui.cart;

import android.app.Application;

import com.squareup.quantity.PerUnitFormatter;
import com.squareup.text.durationformatter.DurationFormatter;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.time.CurrentTimeZone;
import com.squareup.util.Res;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.threeten.bp.format.DateTimeFormatter;

public final class CartEntryModule_ProvideTwoToneCartEntryViewModelFactoryFactory implements Factory<CartEntryViewModelFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<PerUnitFormatter> perUnitFormatterProvider;

  private final Provider<VoidCompSettings> voidCompSettingsProvider;

  private final Provider<Res> resProvider;

  private final Provider<DurationFormatter> durationFormatterProvider;

  /**
   * The graph fills this with the unqualified Config binding, which CartEntryModule declares in
   * provideTwoToneConfig. Style changes made there reach this variant only.
   */
  private final Provider<RealCartEntryViewModelFactory.Config> configProvider;

  private final Provider<CurrentTimeZone> currentTimeZoneProvider;

  private final Provider<DateTimeFormatter> timeFormatterProvider;

  public CartEntryModule_ProvideTwoToneCartEntryViewModelFactoryFactory(
      Provider<Application> applicationProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider, Provider<Res> resProvider,
      Provider<DurationFormatter> durationFormatterProvider,
      Provider<RealCartEntryViewModelFactory.Config> configProvider,
      Provider<CurrentTimeZone> currentTimeZoneProvider,
      Provider<DateTimeFormatter> timeFormatterProvider) {
    this.applicationProvider = applicationProvider;
    this.perUnitFormatterProvider = perUnitFormatterProvider;
    this.voidCompSettingsProvider = voidCompSettingsProvider;
    this.resProvider = resProvider;
    this.durationFormatterProvider = durationFormatterProvider;
    this.configProvider = configProvider;
    this.currentTimeZoneProvider = currentTimeZoneProvider;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  @Override
  public CartEntryViewModelFactory get() {
    // configProvider is read between the duration formatter and the time zone. If that provider is
    // unscoped, each get rebuilds the Config and reads the text dimension again.
    return provideTwoToneCartEntryViewModelFactory(applicationProvider.get(), perUnitFormatterProvider.get(), voidCompSettingsProvider.get(), resProvider.get(), durationFormatterProvider.get(), configProvider.get(), currentTimeZoneProvider.get(), timeFormatterProvider.get());
  }

  public static CartEntryModule_ProvideTwoToneCartEntryViewModelFactoryFactory create(
      Provider<Application> applicationProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider, Provider<Res> resProvider,
      Provider<DurationFormatter> durationFormatterProvider,
      Provider<RealCartEntryViewModelFactory.Config> configProvider,
      Provider<CurrentTimeZone> currentTimeZoneProvider,
      Provider<DateTimeFormatter> timeFormatterProvider) {
    return new CartEntryModule_ProvideTwoToneCartEntryViewModelFactoryFactory(applicationProvider, perUnitFormatterProvider, voidCompSettingsProvider, resProvider, durationFormatterProvider, configProvider, currentTimeZoneProvider, timeFormatterProvider);
  }

  /**
   * Config sits sixth here, matching the module signature. Keep create, get and this method in the
   * same order when that signature changes.
   */
  public static CartEntryViewModelFactory provideTwoToneCartEntryViewModelFactory(Application context,
      PerUnitFormatter perUnitFormatter, VoidCompSettings voidCompSettings, Res res,
      DurationFormatter longDurationFormatter, RealCartEntryViewModelFactory.Config config,
      CurrentTimeZone currentTimeZone, DateTimeFormatter smallCaptionTimeFormatter) {
    return Preconditions.checkNotNullFromProvides(CartEntryModule.provideTwoToneCartEntryViewModelFactory(context, perUnitFormatter, voidCompSettings, res, longDurationFormatter, config, currentTimeZone, smallCaptionTimeFormatter));
  }
}
