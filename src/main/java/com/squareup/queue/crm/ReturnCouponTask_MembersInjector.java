/*
 * Puts a LoyaltyService into a ReturnCouponTask's loyaltyService field. injectMembers asks the
 * provider for a service on every call and hands it to the static setter, which callers can also
 * use directly with a service of their own.
 */
package com.squareup.queue.crm;

import com.squareup.server.loyalty.LoyaltyService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector of {@link ReturnCouponTask}.
 */
public final class ReturnCouponTask_MembersInjector implements MembersInjector<ReturnCouponTask> {
  private final Provider<LoyaltyService> loyaltyServiceProvider;

  public ReturnCouponTask_MembersInjector(Provider<LoyaltyService> loyaltyServiceProvider) {
    this.loyaltyServiceProvider = loyaltyServiceProvider;
  }

  public static MembersInjector<ReturnCouponTask> create(Provider<LoyaltyService> loyaltyServiceProvider) {
    return new ReturnCouponTask_MembersInjector(loyaltyServiceProvider);
  }

  @Override
  public void injectMembers(ReturnCouponTask instance) {
    // The provider is asked again at each injection, so every task receives whatever its binding
    // supplies at that moment.
    injectLoyaltyService(instance, loyaltyServiceProvider.get());
  }

  public static void injectLoyaltyService(ReturnCouponTask instance, LoyaltyService loyaltyService) {
    // Writes the field directly, so that field cannot be private in ReturnCouponTask.
    instance.loyaltyService = loyaltyService;
  }
}
