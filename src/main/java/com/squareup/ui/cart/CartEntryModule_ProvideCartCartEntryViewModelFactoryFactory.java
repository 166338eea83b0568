/*
 * Wraps CartEntryModule.provideCartCartEntryViewModelFactory as a dagger Factory for the
 * Cart-qualified CartEntryViewModelFactory. It keeps seven providers. Each get call pulls a fresh
 * value from every provider and passes the values, in the module method's parameter order, to the
 * static provide method. That method calls the module and rejects a null result through
 * Preconditions.checkNotNullFromProvides, so a null from the module fails at get time with a
 * NullPointerException. Scoping is left to the graph.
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

public final class CartEntryModule_ProvideCartCartEntryViewModelFactoryFactory implements Factory<CartEntryViewModelFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<PerUnitFormatter> perUnitFormatterProvider;

  private final Provider<VoidCompSettings> voidCompSettingsProvider;

  private final Provider<Res> resProvider;

  private final Provider<DurationFormatter> durationFormatterProvider;

  private final Provider<CurrentTimeZone> currentTimeZoneProvider;

  /**
   * Supplies the small caption time formatter, which the module passes on unchanged to
   * RealCartEntryViewModelFactory.
   */
  private final Provider<DateTimeFormatter> timeFormatterProvider;

  public CartEntryModule_ProvideCartCartEntryViewModelFactoryFactory(
      Provider<Application> applicationProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider, Provider<Res> resProvider,
      Provider<DurationFormatter> durationFormatterProvider,
      Provider<CurrentTimeZone> currentTimeZoneProvider,
      Provider<DateTimeFormatter> timeFormatterProvider) {
    this.applicationProvider = applicationProvider;
    this.perUnitFormatterProvider = perUnitFormatterProvider;
    this.voidCompSettingsProvider = voidCompSettingsProvider;
    this.resProvider = resProvider;
    this.durationFormatterProvider = durationFormatterProvider;
    this.currentTimeZoneProvider = currentTimeZoneProvider;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  @Override
  public CartEntryViewModelFactory get() {
    // The order must mirror the module method's signature. The value from
    // durationFormatterProvider lands in the longDurationFormatter slot, and the time zone goes
    // before the time formatter.
    return provideCartCartEntryViewModelFactory(applicationProvider.get(), perUnitFormatterProvider.get(), voidCompSettingsProvider.get(), resProvider.get(), durationFormatterProvider.get(), currentTimeZoneProvider.get(), timeFormatterProvider.get());
  }

  public static CartEntryModule_ProvideCartCartEntryViewModelFactoryFactory create(
      Provider<Application> applicationProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider, Provider<Res> resProvider,
      Provider<DurationFormatter> durationFormatterProvider,
      Provider<CurrentTimeZone> currentTimeZoneProvider,
      Provider<DateTimeFormatter> timeFormatterProvider) {
    return new CartEntryModule_ProvideCartCartEntryViewModelFactoryFactory(applicationProvider, perUnitFormatterProvider, voidCompSettingsProvider, resProvider, durationFormatterProvider, currentTimeZoneProvider, timeFormatterProvider);
  }

  /**
   * A static path usable without providers. The module builds a new Config and a new factory on
   * every call, so two calls never return the same object.
   */
  public static CartEntryViewModelFactory provideCartCartEntryViewModelFactory(Application context,
      PerUnitFormatter perUnitFormatter, VoidCompSettings voidCompSettings, Res res,
      DurationFormatter longDurationFormatter, CurrentTimeZone currentTimeZone,
      DateTimeFormatter smallCaptionTimeFormatter) {
    return Preconditions.checkNotNullFromProvides(CartEntryModule.provideCartCartEntryViewModelFactory(context, perUnitFormatter, voidCompSettings, res, longDurationFormatter, currentTimeZone, smallCaptionTimeFormatter));
  }
}
