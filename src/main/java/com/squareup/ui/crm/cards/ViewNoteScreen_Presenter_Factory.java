/*
 * Dagger factory for ViewNoteScreen.Presenter that holds nine providers: the runner, the errors
 * bar, ThreadEnforcer, RolodexServiceHelper, Res, three DateFormats and a Locale. create only
 * stores them. Each get() pulls one value from every provider, in order, and hands them to
 * newInstance, which calls the Presenter constructor.
 */
package com.squareup.ui.crm.cards;

import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.text.DateFormat;
import java.util.Locale;

import javax.inject.Provider;

/** Dagger factory of {@link ViewNoteScreen.Presenter}. */
public final class ViewNoteScreen_Presenter_Factory implements Factory<ViewNoteScreen.Presenter> {
  /**
   * Every provider is wildcard-typed, so providers of subtypes can be passed in.
   */
  private final Provider<? extends ViewNoteScreen.Runner> runnerProvider;
  private final Provider<? extends ErrorsBarPresenter> errorBarPresenterProvider;
  private final Provider<? extends ThreadEnforcer> threadEnforcerProvider;
  private final Provider<? extends RolodexServiceHelper> rolodexProvider;
  private final Provider<? extends Res> resProvider;
  /**
   * The three DateFormat providers share one type and differ only by position. The compiler can't
   * tell them apart, so the order note, reminder, time must be kept the same in the constructor,
   * get(), create and newInstance.
   */
  private final Provider<? extends DateFormat> noteDateFormatterProvider;
  private final Provider<? extends DateFormat> reminderDateFormatterProvider;
  private final Provider<? extends DateFormat> timeFormatterProvider;
  private final Provider<? extends Locale> localeProvider;

  public ViewNoteScreen_Presenter_Factory(Provider<? extends ViewNoteScreen.Runner> runnerProvider,
      Provider<? extends ErrorsBarPresenter> errorBarPresenterProvider,
      Provider<? extends ThreadEnforcer> threadEnforcerProvider,
      Provider<? extends RolodexServiceHelper> rolodexProvider, Provider<? extends Res> resProvider,
      Provider<? extends DateFormat> noteDateFormatterProvider,
      Provider<? extends DateFormat> reminderDateFormatterProvider,
      Provider<? extends DateFormat> timeFormatterProvider, Provider<? extends Locale> localeProvider) {
    this.runnerProvider = runnerProvider;
    this.errorBarPresenterProvider = errorBarPresenterProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
    this.rolodexProvider = rolodexProvider;
    this.resProvider = resProvider;
    this.noteDateFormatterProvider = noteDateFormatterProvider;
    this.reminderDateFormatterProvider = reminderDateFormatterProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.localeProvider = localeProvider;
  }

  @Override public ViewNoteScreen.Presenter get() {
    // Providers are called on each get(), so every presenter gets whatever each provider returns
    // at that moment.
    return newInstance(runnerProvider.get(), errorBarPresenterProvider.get(),
        threadEnforcerProvider.get(), rolodexProvider.get(), resProvider.get(),
        noteDateFormatterProvider.get(), reminderDateFormatterProvider.get(),
        timeFormatterProvider.get(), localeProvider.get());
  }

  public static ViewNoteScreen_Presenter_Factory create(
      Provider<? extends ViewNoteScreen.Runner> runnerProvider,
      Provider<? extends ErrorsBarPresenter> errorBarPresenterProvider,
      Provider<? extends ThreadEnforcer> threadEnforcerProvider,
      Provider<? extends RolodexServiceHelper> rolodexProvider, Provider<? extends Res> resProvider,
      Provider<? extends DateFormat> noteDateFormatterProvider,
      Provider<? extends DateFormat> reminderDateFormatterProvider,
      Provider<? extends DateFormat> timeFormatterProvider, Provider<? extends Locale> localeProvider) {
    // No provider is read here.
    return new ViewNoteScreen_Presenter_Factory(runnerProvider, errorBarPresenterProvider,
        threadEnforcerProvider, rolodexProvider, resProvider, noteDateFormatterProvider,
        reminderDateFormatterProvider, timeFormatterProvider, localeProvider);
  }

  public static ViewNoteScreen.Presenter newInstance(ViewNoteScreen.Runner runner,
      ErrorsBarPresenter errorBarPresenter, ThreadEnforcer threadEnforcer,
      RolodexServiceHelper rolodex, Res res, DateFormat noteDateFormatter,
      DateFormat reminderDateFormatter, DateFormat timeFormatter, Locale locale) {
    // Argument order follows the Presenter constructor, with the three DateFormats passed as note,
    // reminder, time.
    return new ViewNoteScreen.Presenter(runner, errorBarPresenter, threadEnforcer, rolodex, res,
        noteDateFormatter, reminderDateFormatter, timeFormatter, locale);
  }
}
