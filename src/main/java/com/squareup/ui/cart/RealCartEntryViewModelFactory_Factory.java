/*
 * Builds RealCartEntryViewModelFactory objects for Dagger from eight providers. The constructor
 * only stores the providers. get() resolves them in declared order and forwards the values to
 * newInstance, which passes all eight unchanged to the RealCartEntryViewModelFactory constructor,
 * including a RealCartEntryViewModelFactory.Config. The static create() mirrors the constructor so
 * callers can obtain this factory without using new.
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

public final class RealCartEntryViewModelFactory_Factory implements Factory<RealCartEntryViewModelFactory> {
  private final Provider<Application> applicationProvider;
  private final Provider<PerUnitFormatter> perUnitFormatterProvider;
  private final Provider<VoidCompSettings> voidCompSettingsProvider;
  private final Provider<Res> resProvider;
  /**
   * Config is the one dependency here that RealCartEntryViewModelFactory_Factory_Factory does not
   * take. The nested Factory it builds receives the other seven inputs but no Config.
   */
  private final Provider<RealCartEntryViewModelFactory.Config> configProvider;
  private final Provider<DurationFormatter> durationFormatterProvider;
  private final Provider<CurrentTimeZone> currentTimeZoneProvider;
  /**
   * The type is the ThreeTen backport DateTimeFormatter from org.threeten.bp, not the java.time
   * class of the same name.
   */
  private final Provider<DateTimeFormatter> timeFormatterProvider;

  public RealCartEntryViewModelFactory_Factory(Provider<Application> applicationProvider, Provider<PerUnitFormatter> perUnitFormatterProvider, Provider<VoidCompSettings> voidCompSettingsProvider, Provider<Res> resProvider, Provider<RealCartEntryViewModelFactory.Config> configProvider, Provider<DurationFormatter> durationFormatterProvider, Provider<CurrentTimeZone> currentTimeZoneProvider, Provider<DateTimeFormatter> timeFormatterProvider) {
    this.applicationProvider = applicationProvider;
    this.perUnitFormatterProvider = perUnitFormatterProvider;
    this.voidCompSettingsProvider = voidCompSettingsProvider;
    this.resProvider = resProvider;
    this.configProvider = configProvider;
    this.durationFormatterProvider = durationFormatterProvider;
    this.currentTimeZoneProvider = currentTimeZoneProvider;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  /**
   * Every call yields a new RealCartEntryViewModelFactory. Providers are resolved left to right,
   * and their results go straight into the constructor with no checks here, so whatever a provider
   * returns or throws reaches the constructor call unchanged.
   */
  @Override
  public RealCartEntryViewModelFactory get() {
    return newInstance(applicationProvider.get(), perUnitFormatterProvider.get(), voidCompSettingsProvider.get(), resProvider.get(), configProvider.get(), durationFormatterProvider.get(), currentTimeZoneProvider.get(), timeFormatterProvider.get());
  }

  /**
   * This takes the same eight providers in the same order as the constructor. Those parameters
   * have eight distinct types, so a misordered call fails to compile rather than mixing up
   * dependencies.
   */
  public static RealCartEntryViewModelFactory_Factory create(Provider<Application> applicationProvider, Provider<PerUnitFormatter> perUnitFormatterProvider, Provider<VoidCompSettings> voidCompSettingsProvider, Provider<Res> resProvider, Provider<RealCartEntryViewModelFactory.Config> configProvider, Provider<DurationFormatter> durationFormatterProvider, Provider<CurrentTimeZone> currentTimeZoneProvider, Provider<DateTimeFormatter> timeFormatterProvider) {
    return new RealCartEntryViewModelFactory_Factory(applicationProvider, perUnitFormatterProvider, voidCompSettingsProvider, resProvider, configProvider, durationFormatterProvider, currentTimeZoneProvider, timeFormatterProvider);
  }

  /**
   * The parameter order matches the RealCartEntryViewModelFactory constructor one to one, and
   * get() relies on that order when it forwards the provider results.
   */
  public static RealCartEntryViewModelFactory newInstance(Application application, PerUnitFormatter perUnitFormatter, VoidCompSettings voidCompSettings, Res res, RealCartEntryViewModelFactory.Config config, DurationFormatter durationFormatter, CurrentTimeZone currentTimeZone, DateTimeFormatter timeFormatter) {
    return new RealCartEntryViewModelFactory(application, perUnitFormatter, voidCompSettings, res, config, durationFormatter, currentTimeZone, timeFormatter);
  }
}
