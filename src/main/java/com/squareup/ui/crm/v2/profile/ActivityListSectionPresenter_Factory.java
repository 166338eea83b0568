/*
 * Builds ActivityListSectionPresenter instances for Dagger from six providers. The constructor, or
 * create(), stores one provider per presenter constructor argument. Each get() then takes one
 * value from every provider and passes them to newInstance, which calls the presenter constructor.
 * The two DateFormat providers share a type and are told apart only by position: the second one's
 * value goes to the timeFormat argument, so swapping them would swap the presenter's date and time
 * formats.
 */
package com.squareup.ui.crm.v2.profile;

import com.squareup.crm.RolodexEventLoader;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.crm.cards.CustomerActivityHelper;
import dagger.internal.Factory;
import java.text.DateFormat;
import java.util.Locale;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new ActivityListSectionPresenter.
 */
public final class ActivityListSectionPresenter_Factory implements Factory<ActivityListSectionPresenter> {
  private final Provider<? extends CustomerActivityHelper> helperProvider;
  /**
   * Same type as timeFormatProvider; only its place in the constructor and in get() makes it the
   * date format.
   */
  private final Provider<? extends DateFormat> dateFormatProvider;
  private final Provider<? extends DateFormat> timeFormatProvider;
  private final Provider<? extends Locale> localeProvider;
  private final Provider<? extends RolodexEventLoader> eventLoaderProvider;
  private final Provider<? extends ThreadEnforcer> threadEnforcerProvider;

  public ActivityListSectionPresenter_Factory(Provider<? extends CustomerActivityHelper> helperProvider,
      Provider<? extends DateFormat> dateFormatProvider,
      Provider<? extends DateFormat> timeFormatProvider,
      Provider<? extends Locale> localeProvider,
      Provider<? extends RolodexEventLoader> eventLoaderProvider,
      Provider<? extends ThreadEnforcer> threadEnforcerProvider) {
    this.helperProvider = helperProvider;
    this.dateFormatProvider = dateFormatProvider;
    this.timeFormatProvider = timeFormatProvider;
    this.localeProvider = localeProvider;
    this.eventLoaderProvider = eventLoaderProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public ActivityListSectionPresenter get() {
    // Every provider is asked again on each call, and the argument order must match newInstance's
    // parameter order.
    return newInstance(helperProvider.get(), dateFormatProvider.get(), timeFormatProvider.get(), localeProvider.get(), eventLoaderProvider.get(), threadEnforcerProvider.get());
  }

  public static ActivityListSectionPresenter_Factory create(Provider<? extends CustomerActivityHelper> helperProvider,
      Provider<? extends DateFormat> dateFormatProvider,
      Provider<? extends DateFormat> timeFormatProvider,
      Provider<? extends Locale> localeProvider,
      Provider<? extends RolodexEventLoader> eventLoaderProvider,
      Provider<? extends ThreadEnforcer> threadEnforcerProvider) {
    return new ActivityListSectionPresenter_Factory(helperProvider, dateFormatProvider, timeFormatProvider, localeProvider, eventLoaderProvider, threadEnforcerProvider);
  }

  /**
   * Lets callers that already hold the six values build a presenter without providers; get() also
   * goes through here.
   */
  public static ActivityListSectionPresenter newInstance(CustomerActivityHelper helper,
      DateFormat dateFormat,
      DateFormat timeFormat,
      Locale locale,
      RolodexEventLoader eventLoader,
      ThreadEnforcer threadEnforcer) {
    return new ActivityListSectionPresenter(helper, dateFormat, timeFormat, locale, eventLoader, threadEnforcer);
  }
}
