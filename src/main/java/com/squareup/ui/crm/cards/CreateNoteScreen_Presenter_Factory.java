/*
 * Builds CreateNoteScreen presenters for Dagger from eight providers, one per constructor
 * parameter. The constructor and create only store the providers. get() draws one value from each
 * provider on every call and passes them to newInstance in constructor order; newInstance can also
 * be called directly with ready values.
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

/**
 * Dagger factory. Each get() makes a new Presenter.
 */
public final class CreateNoteScreen_Presenter_Factory implements Factory<CreateNoteScreen.Presenter> {
  /**
   * Wildcard types let providers of Runner or RolodexServiceHelper subtypes be passed as they are.
   */
  private final Provider<? extends CreateNoteScreen.Runner> runnerProvider;
  private final Provider<ErrorsBarPresenter> errorsBarPresenterProvider;
  private final Provider<? extends RolodexServiceHelper> rolodexProvider;
  private final Provider<Res> resProvider;
  /**
   * Both date-format providers share the type Provider<DateFormat>, so only their position tells
   * them apart. The fifth feeds the reminder date format and the sixth the time format, and
   * swapping them would still compile.
   */
  private final Provider<DateFormat> reminderDateFormatProvider;
  private final Provider<DateFormat> timeFormatProvider;
  private final Provider<Locale> localeProvider;
  /**
   * It carries no qualifier here. Which enforcer it yields depends on the binding that supplies
   * this provider, while the presenter's constructor asks for the one qualified as Main.
   */
  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public CreateNoteScreen_Presenter_Factory(Provider<? extends CreateNoteScreen.Runner> runnerProvider,
      Provider<ErrorsBarPresenter> errorsBarPresenterProvider,
      Provider<? extends RolodexServiceHelper> rolodexProvider,
      Provider<Res> resProvider,
      Provider<DateFormat> reminderDateFormatProvider,
      Provider<DateFormat> timeFormatProvider,
      Provider<Locale> localeProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.runnerProvider = runnerProvider;
    this.errorsBarPresenterProvider = errorsBarPresenterProvider;
    this.rolodexProvider = rolodexProvider;
    this.resProvider = resProvider;
    this.reminderDateFormatProvider = reminderDateFormatProvider;
    this.timeFormatProvider = timeFormatProvider;
    this.localeProvider = localeProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public CreateNoteScreen.Presenter get() {
    // Each value is fetched anew per call, so whether presenters share a Runner or Res depends on
    // how those providers are scoped.
    return newInstance(runnerProvider.get(), errorsBarPresenterProvider.get(), rolodexProvider.get(), resProvider.get(), reminderDateFormatProvider.get(), timeFormatProvider.get(), localeProvider.get(), threadEnforcerProvider.get());
  }

  public static CreateNoteScreen_Presenter_Factory create(Provider<? extends CreateNoteScreen.Runner> runnerProvider,
      Provider<ErrorsBarPresenter> errorsBarPresenterProvider,
      Provider<? extends RolodexServiceHelper> rolodexProvider,
      Provider<Res> resProvider,
      Provider<DateFormat> reminderDateFormatProvider,
      Provider<DateFormat> timeFormatProvider,
      Provider<Locale> localeProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new CreateNoteScreen_Presenter_Factory(runnerProvider, errorsBarPresenterProvider, rolodexProvider, resProvider, reminderDateFormatProvider, timeFormatProvider, localeProvider, threadEnforcerProvider);
  }

  public static CreateNoteScreen.Presenter newInstance(CreateNoteScreen.Runner runner,
      ErrorsBarPresenter errorsBarPresenter,
      RolodexServiceHelper rolodex,
      Res res,
      DateFormat reminderDateFormat,
      DateFormat timeFormat,
      Locale locale,
      ThreadEnforcer threadEnforcer) {
    return new CreateNoteScreen.Presenter(runner, errorsBarPresenter, rolodex, res, reminderDateFormat, timeFormat, locale, threadEnforcer);
  }
}
