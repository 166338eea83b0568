/*
 * Wraps CartEntryModule.provideSplitTicketCartEntryViewModelFactory as a dagger Factory for the
 * SplitTicket-qualified CartEntryViewModelFactory. The seven providers mirror the module method's
 * parameters one for one. On each get call they are read in that order, and the values go to the
 * static provide method. That method forwards them to the module and throws a NullPointerException
 * through checkNotNullFromProvides if the module returns null. The module reads the help text
 * dimension from the supplied Res, so the Res in the graph fixes the row text size.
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

public final class CartEntryModule_ProvideSplitTicketCartEntryViewModelFactoryFactory implements Factory<CartEntryViewModelFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<PerUnitFormatter> perUnitFormatterProvider;

  private final Provider<VoidCompSettings> voidCompSettingsProvider;

  private final Provider<Res> resProvider;

  /**
   * Fills the module's longDurationFormatter parameter. The LongDuration qualifier on that
   * parameter is resolved when the graph hands this provider to create, not inside this class.
   */
  private final Provider<DurationFormatter> durationFormatterProvider;

  private final Provider<CurrentTimeZone> currentTimeZoneProvider;

  private final Provider<DateTimeFormatter> timeFormatterProvider;

  public CartEntryModule_ProvideSplitTicketCartEntryViewModelFactoryFactory(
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
    // A new value is drawn from every provider on every call. If any of them is unscoped, each get
    // builds a fresh dependency and, through the module, a fresh Config and factory.
    return provideSplitTicketCartEntryViewModelFactory(applicationProvider.get(), perUnitFormatterProvider.get(), voidCompSettingsProvider.get(), resProvider.get(), durationFormatterProvider.get(), currentTimeZoneProvider.get(), timeFormatterProvider.get());
  }

  public static CartEntryModule_ProvideSplitTicketCartEntryViewModelFactoryFactory create(
      Provider<Application> applicationProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider, Provider<Res> resProvider,
      Provider<DurationFormatter> durationFormatterProvider,
      Provider<CurrentTimeZone> currentTimeZoneProvider,
      Provider<DateTimeFormatter> timeFormatterProvider) {
    return new CartEntryModule_ProvideSplitTicketCartEntryViewModelFactoryFactory(applicationProvider, perUnitFormatterProvider, voidCompSettingsProvider, resProvider, durationFormatterProvider, currentTimeZoneProvider, timeFormatterProvider);
  }

  /**
   * A static entry used by get, and usable directly by callers that already hold the seven values
   * in this order.
   */
  public static CartEntryViewModelFactory provideSplitTicketCartEntryViewModelFactory(
      Application context, PerUnitFormatter perUnitFormatter, VoidCompSettings voidCompSettings,
      Res res, DurationFormatter longDurationFormatter, CurrentTimeZone currentTimeZone,
      DateTimeFormatter smallCaptionTimeFormatter) {
    return Preconditions.checkNotNullFromProvides(CartEntryModule.provideSplitTicketCartEntryViewModelFactory(context, perUnitFormatter, voidCompSettings, res, longDurationFormatter, currentTimeZone, smallCaptionTimeFormatter));
  }
}
