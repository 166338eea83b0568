/*
 * Supplies LoyaltyServiceHelper instances for dependency injection. It keeps one Provider per
 * constructor argument, and get() asks each provider for a value and hands the four values to
 * newInstance, which calls the constructor. create builds the factory from the providers, and
 * newInstance lets callers build a helper from values they already hold.
 */
package com.squareup.loyalty;

import com.squareup.permissions.EmployeeManagement;
import com.squareup.server.loyalty.LoyaltyService;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LoyaltyServiceHelper_Factory
    implements Factory<LoyaltyServiceHelper> {
  private final Provider<LoyaltyService> loyaltyProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<EmployeeManagement> employeeManagementProvider;

  private final Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider;

  public LoyaltyServiceHelper_Factory(Provider<LoyaltyService> loyaltyProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider) {
    this.loyaltyProvider = loyaltyProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.loyaltyAnalyticsProvider = loyaltyAnalyticsProvider;
  }

  @Override
  public LoyaltyServiceHelper get() {
    // The providers are queried on every get() call, in constructor-argument order, so each call
    // builds a new helper from whatever instances the providers return at that moment.
    return newInstance(
        loyaltyProvider.get(), mainSchedulerProvider.get(), employeeManagementProvider.get(), loyaltyAnalyticsProvider.get());
  }

  public static LoyaltyServiceHelper_Factory create(
      Provider<LoyaltyService> loyaltyProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider) {
    return new LoyaltyServiceHelper_Factory(
        loyaltyProvider, mainSchedulerProvider, employeeManagementProvider, loyaltyAnalyticsProvider);
  }

  public static LoyaltyServiceHelper newInstance(LoyaltyService loyalty, Scheduler mainScheduler,
      EmployeeManagement employeeManagement, LoyaltyAnalytics loyaltyAnalytics) {
    return new LoyaltyServiceHelper(loyalty, mainScheduler, employeeManagement, loyaltyAnalytics);
  }
}
