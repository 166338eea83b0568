/*
 * Builds ProfileAttachmentsSectionPresenter instances. The factory holds one provider per
 * constructor argument, and get() pulls a value from each provider and passes them to newInstance
 * in constructor order. create wraps a set of providers in a factory. newInstance calls the
 * constructor directly for callers that already hold the arguments.
 */
package com.squareup.ui.crm.v2.profile;

import com.squareup.analytics.Analytics;
import com.squareup.crm.RolodexAttachmentLoader;
import com.squareup.settings.server.Features;
import com.squareup.ui.crm.v2.ViewCustomerCoordinator;
import com.squareup.util.Device;
import com.squareup.util.Res;
import dagger.internal.Factory;
import java.text.DateFormat;
import java.util.Locale;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new ProfileAttachmentsSectionPresenter.
 */
public final class ProfileAttachmentsSectionPresenter_Factory implements Factory<ProfileAttachmentsSectionPresenter> {
  /**
   * The providers follow the order of the presenter's constructor parameters, and the same order
   * is kept in every method below.
   */
  private final Provider<? extends Features> featuresProvider;
  private final Provider<? extends RolodexAttachmentLoader> attachmentLoaderProvider;
  private final Provider<? extends ViewCustomerCoordinator.Runner> runnerProvider;
  private final Provider<? extends Res> resProvider;
  /**
   * These two providers have the same type and are told apart only by position: dateFormat comes
   * before timeFormat. Swapping them would still compile but would mix up the two formats.
   */
  private final Provider<? extends DateFormat> dateFormatProvider;
  private final Provider<? extends DateFormat> timeFormatProvider;
  private final Provider<? extends Locale> localeProvider;
  private final Provider<? extends Device> deviceProvider;
  private final Provider<? extends Analytics> analyticsProvider;

  /**
   * Stores the providers as given; none of them is called here.
   */
  public ProfileAttachmentsSectionPresenter_Factory(Provider<? extends Features> featuresProvider,
      Provider<? extends RolodexAttachmentLoader> attachmentLoaderProvider,
      Provider<? extends ViewCustomerCoordinator.Runner> runnerProvider,
      Provider<? extends Res> resProvider,
      Provider<? extends DateFormat> dateFormatProvider,
      Provider<? extends DateFormat> timeFormatProvider,
      Provider<? extends Locale> localeProvider,
      Provider<? extends Device> deviceProvider,
      Provider<? extends Analytics> analyticsProvider) {
    this.featuresProvider = featuresProvider;
    this.attachmentLoaderProvider = attachmentLoaderProvider;
    this.runnerProvider = runnerProvider;
    this.resProvider = resProvider;
    this.dateFormatProvider = dateFormatProvider;
    this.timeFormatProvider = timeFormatProvider;
    this.localeProvider = localeProvider;
    this.deviceProvider = deviceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ProfileAttachmentsSectionPresenter get() {
    // Calls every provider once per get(), so whether presenters share a loader, runner or
    // analytics instance depends on how those providers are scoped.
    return newInstance(featuresProvider.get(), attachmentLoaderProvider.get(), runnerProvider.get(), resProvider.get(), dateFormatProvider.get(), timeFormatProvider.get(), localeProvider.get(), deviceProvider.get(), analyticsProvider.get());
  }

  /**
   * Static counterpart of the constructor. It fetches nothing until get() is called on the result.
   */
  public static ProfileAttachmentsSectionPresenter_Factory create(Provider<? extends Features> featuresProvider,
      Provider<? extends RolodexAttachmentLoader> attachmentLoaderProvider,
      Provider<? extends ViewCustomerCoordinator.Runner> runnerProvider,
      Provider<? extends Res> resProvider,
      Provider<? extends DateFormat> dateFormatProvider,
      Provider<? extends DateFormat> timeFormatProvider,
      Provider<? extends Locale> localeProvider,
      Provider<? extends Device> deviceProvider,
      Provider<? extends Analytics> analyticsProvider) {
    return new ProfileAttachmentsSectionPresenter_Factory(featuresProvider, attachmentLoaderProvider, runnerProvider, resProvider, dateFormatProvider, timeFormatProvider, localeProvider, deviceProvider, analyticsProvider);
  }

  public static ProfileAttachmentsSectionPresenter newInstance(Features features,
      RolodexAttachmentLoader attachmentLoader,
      ViewCustomerCoordinator.Runner runner,
      Res res,
      DateFormat dateFormat,
      DateFormat timeFormat,
      Locale locale,
      Device device,
      Analytics analytics) {
    // Passes the arguments to the constructor unchanged and in the same order.
    return new ProfileAttachmentsSectionPresenter(features, attachmentLoader, runner, res, dateFormat, timeFormat, locale, device, analytics);
  }
}
