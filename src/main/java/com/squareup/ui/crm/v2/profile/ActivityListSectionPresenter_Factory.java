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
  private final Provider<CustomerActivityHelper> helperProvider;
  private final Provider<DateFormat> dateFormatProvider;
  private final Provider<DateFormat> timeFormatProvider;
  private final Provider<Locale> localeProvider;
  private final Provider<RolodexEventLoader> eventLoaderProvider;
  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public ActivityListSectionPresenter_Factory(Provider<CustomerActivityHelper> helperProvider,
      Provider<DateFormat> dateFormatProvider,
      Provider<DateFormat> timeFormatProvider,
      Provider<Locale> localeProvider,
      Provider<RolodexEventLoader> eventLoaderProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.helperProvider = helperProvider;
    this.dateFormatProvider = dateFormatProvider;
    this.timeFormatProvider = timeFormatProvider;
    this.localeProvider = localeProvider;
    this.eventLoaderProvider = eventLoaderProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public ActivityListSectionPresenter get() {
    return newInstance(helperProvider.get(), dateFormatProvider.get(), timeFormatProvider.get(), localeProvider.get(), eventLoaderProvider.get(), threadEnforcerProvider.get());
  }

  public static ActivityListSectionPresenter_Factory create(Provider<CustomerActivityHelper> helperProvider,
      Provider<DateFormat> dateFormatProvider,
      Provider<DateFormat> timeFormatProvider,
      Provider<Locale> localeProvider,
      Provider<RolodexEventLoader> eventLoaderProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new ActivityListSectionPresenter_Factory(helperProvider, dateFormatProvider, timeFormatProvider, localeProvider, eventLoaderProvider, threadEnforcerProvider);
  }

  public static ActivityListSectionPresenter newInstance(CustomerActivityHelper helper,
      DateFormat dateFormat,
      DateFormat timeFormat,
      Locale locale,
      RolodexEventLoader eventLoader,
      ThreadEnforcer threadEnforcer) {
    return new ActivityListSectionPresenter(helper, dateFormat, timeFormat, locale, eventLoader, threadEnforcer);
  }
}
