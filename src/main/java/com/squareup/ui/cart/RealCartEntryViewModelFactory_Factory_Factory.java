/*
 * Supplies instances of the nested RealCartEntryViewModelFactory.Factory type through Dagger.
 * Seven providers are stored at construction, and get() resolves them in declared order.
 * newInstance then constructs the nested Factory from those values. The dependencies are the same
 * as those of RealCartEntryViewModelFactory_Factory minus the Config provider, so the built object
 * receives no Config from this class.
 */
package com.squareup.ui.cart;

import android.app.Application;

import com.squareup.quantity.PerUnitFormatter;
import com.squareup.text.durationformatter.DurationFormatter;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.time.CurrentTimeZone;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.threeten.bp.format.DateTimeFormatter;

/**
 * The type parameter is the nested RealCartEntryViewModelFactory.Factory, not
 * RealCartEntryViewModelFactory itself, so get() returns that nested class.
 */
public final class RealCartEntryViewModelFactory_Factory_Factory implements Factory<RealCartEntryViewModelFactory.Factory> {
  private final Provider<Application> applicationProvider;
  private final Provider<PerUnitFormatter> perUnitFormatterProvider;
  private final Provider<VoidCompSettings> voidCompSettingsProvider;
  private final Provider<Res> resProvider;
  private final Provider<DurationFormatter> durationFormatterProvider;
  private final Provider<CurrentTimeZone> currentTimeZoneProvider;
  private final Provider<DateTimeFormatter> timeFormatterProvider;

  public RealCartEntryViewModelFactory_Factory_Factory(Provider<Application> applicationProvider, Provider<PerUnitFormatter> perUnitFormatterProvider, Provider<VoidCompSettings> voidCompSettingsProvider, Provider<Res> resProvider, Provider<DurationFormatter> durationFormatterProvider, Provider<CurrentTimeZone> currentTimeZoneProvider, Provider<DateTimeFormatter> timeFormatterProvider) {
    this.applicationProvider = applicationProvider;
    this.perUnitFormatterProvider = perUnitFormatterProvider;
    this.voidCompSettingsProvider = voidCompSettingsProvider;
    this.resProvider = resProvider;
    this.durationFormatterProvider = durationFormatterProvider;
    this.currentTimeZoneProvider = currentTimeZoneProvider;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  /**
   * Each call creates a new RealCartEntryViewModelFactory.Factory. The providers are queried only
   * at this point, in field order, and their values are passed on without checks.
   */
  @Override
  public RealCartEntryViewModelFactory.Factory get() {
    return newInstance(applicationProvider.get(), perUnitFormatterProvider.get(), voidCompSettingsProvider.get(), resProvider.get(), durationFormatterProvider.get(), currentTimeZoneProvider.get(), timeFormatterProvider.get());
  }

  /**
   * The static entry point takes the providers in constructor order and only wraps them. No
   * provider is called until get() runs.
   */
  public static RealCartEntryViewModelFactory_Factory_Factory create(Provider<Application> applicationProvider, Provider<PerUnitFormatter> perUnitFormatterProvider, Provider<VoidCompSettings> voidCompSettingsProvider, Provider<Res> resProvider, Provider<DurationFormatter> durationFormatterProvider, Provider<CurrentTimeZone> currentTimeZoneProvider, Provider<DateTimeFormatter> timeFormatterProvider) {
    return new RealCartEntryViewModelFactory_Factory_Factory(applicationProvider, perUnitFormatterProvider, voidCompSettingsProvider, resProvider, durationFormatterProvider, currentTimeZoneProvider, timeFormatterProvider);
  }

  /**
   * The seven arguments go to the nested Factory constructor in this exact order. That constructor
   * has no Config parameter, unlike the one newInstance in RealCartEntryViewModelFactory_Factory
   * calls.
   */
  public static RealCartEntryViewModelFactory.Factory newInstance(Application application, PerUnitFormatter perUnitFormatter, VoidCompSettings voidCompSettings, Res res, DurationFormatter durationFormatter, CurrentTimeZone currentTimeZone, DateTimeFormatter timeFormatter) {
    return new RealCartEntryViewModelFactory.Factory(application, perUnitFormatter, voidCompSettings, res, durationFormatter, currentTimeZone, timeFormatter);
  }
}
