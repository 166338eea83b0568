/*
 * Builds ReminderScreen.Presenter instances for Dagger from five providers: runner, locale,
 * resources, clock and 24-hour clock mode. The constructor and create() only store the providers,
 * and nothing is fetched from them until get(). Each get() asks every provider once and hands the
 * values to newInstance(), which is the one place that calls the presenter's constructor.
 */
package com.squareup.ui.crm.cards;

import com.squareup.time.Current24HourClockMode;
import com.squareup.util.Clock;
import com.squareup.util.Res;
import dagger.internal.Factory;
import java.util.Locale;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new Presenter.
 */
public final class ReminderScreen_Presenter_Factory implements Factory<ReminderScreen.Presenter> {
  /**
   * The wildcard accepts a provider of any Runner subtype. The clock-mode provider works the same
   * way.
   */
  private final Provider<? extends ReminderScreen.Runner> runnerProvider;
  private final Provider<Locale> localeProvider;
  private final Provider<Res> resProvider;
  private final Provider<Clock> clockProvider;
  private final Provider<? extends Current24HourClockMode> clockModeProvider;

  public ReminderScreen_Presenter_Factory(Provider<? extends ReminderScreen.Runner> runnerProvider,
      Provider<Locale> localeProvider,
      Provider<Res> resProvider,
      Provider<Clock> clockProvider,
      Provider<? extends Current24HourClockMode> clockModeProvider) {
    this.runnerProvider = runnerProvider;
    this.localeProvider = localeProvider;
    this.resProvider = resProvider;
    this.clockProvider = clockProvider;
    this.clockModeProvider = clockModeProvider;
  }

  @Override
  public ReminderScreen.Presenter get() {
    // The providers are read in the order of the constructor's parameters, once per call.
    return newInstance(runnerProvider.get(), localeProvider.get(), resProvider.get(), clockProvider.get(), clockModeProvider.get());
  }

  public static ReminderScreen_Presenter_Factory create(Provider<? extends ReminderScreen.Runner> runnerProvider,
      Provider<Locale> localeProvider,
      Provider<Res> resProvider,
      Provider<Clock> clockProvider,
      Provider<? extends Current24HourClockMode> clockModeProvider) {
    return new ReminderScreen_Presenter_Factory(runnerProvider, localeProvider, resProvider, clockProvider, clockModeProvider);
  }

  /**
   * Callers that already hold the five values can build a presenter here without any providers.
   */
  public static ReminderScreen.Presenter newInstance(ReminderScreen.Runner runner,
      Locale locale,
      Res res,
      Clock clock,
      Current24HourClockMode clockMode) {
    return new ReminderScreen.Presenter(runner, locale, res, clock, clockMode);
  }
}
