/*
 * Builds AllNotesScreen.Presenter from five providers. The constructor and create only store them;
 * each get asks every provider again and passes the results to newInstance, which calls the
 * presenter's constructor. The two DateFormat providers share a type, so only their position tells
 * them apart: the second goes to the date parameter and the third to the time-qualified one.
 */
package com.squareup.ui.crm.cards;

import com.squareup.util.Res;
import dagger.internal.Factory;
import java.text.DateFormat;
import java.util.Locale;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new Presenter.
 */
public final class AllNotesScreen_Presenter_Factory implements Factory<AllNotesScreen.Presenter> {
  /**
   * The wildcard lets a provider of any Runner subtype be passed.
   */
  private final Provider<? extends AllNotesScreen.Runner> runnerProvider;
  private final Provider<Res> resProvider;
  private final Provider<DateFormat> dateFormatProvider;
  private final Provider<DateFormat> timeFormatProvider;
  private final Provider<Locale> localeProvider;

  public AllNotesScreen_Presenter_Factory(Provider<? extends AllNotesScreen.Runner> runnerProvider,
      Provider<Res> resProvider,
      Provider<DateFormat> dateFormatProvider,
      Provider<DateFormat> timeFormatProvider,
      Provider<Locale> localeProvider) {
    this.runnerProvider = runnerProvider;
    this.resProvider = resProvider;
    this.dateFormatProvider = dateFormatProvider;
    this.timeFormatProvider = timeFormatProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public AllNotesScreen.Presenter get() {
    // Order matters here: runner, res, date format, time format, locale, matching newInstance.
    return newInstance(runnerProvider.get(), resProvider.get(), dateFormatProvider.get(), timeFormatProvider.get(), localeProvider.get());
  }

  public static AllNotesScreen_Presenter_Factory create(Provider<? extends AllNotesScreen.Runner> runnerProvider,
      Provider<Res> resProvider,
      Provider<DateFormat> dateFormatProvider,
      Provider<DateFormat> timeFormatProvider,
      Provider<Locale> localeProvider) {
    return new AllNotesScreen_Presenter_Factory(runnerProvider, resProvider, dateFormatProvider, timeFormatProvider, localeProvider);
  }

  public static AllNotesScreen.Presenter newInstance(AllNotesScreen.Runner runner,
      Res res,
      DateFormat dateFormat,
      DateFormat timeFormat,
      Locale locale) {
    // newInstance passes its arguments straight to the constructor in the same order.
    return new AllNotesScreen.Presenter(runner, res, dateFormat, timeFormat, locale);
  }
}
