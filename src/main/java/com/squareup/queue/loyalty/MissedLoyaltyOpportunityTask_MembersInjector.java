/*
 * Puts a LoyaltyService into a MissedLoyaltyOpportunityTask's loyaltyService field. injectMembers
 * fetches a service from the provider on every call and hands it to the static setter, which code
 * can also call with any service.
 */
package com.squareup.queue.loyalty;

import com.squareup.server.loyalty.LoyaltyService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector of {@link MissedLoyaltyOpportunityTask}.
 */
public final class MissedLoyaltyOpportunityTask_MembersInjector implements MembersInjector<MissedLoyaltyOpportunityTask> {
  private final Provider<LoyaltyService> loyaltyServiceProvider;

  public MissedLoyaltyOpportunityTask_MembersInjector(Provider<LoyaltyService> loyaltyServiceProvider) {
    this.loyaltyServiceProvider = loyaltyServiceProvider;
  }

  public static MembersInjector<MissedLoyaltyOpportunityTask> create(Provider<LoyaltyService> loyaltyServiceProvider) {
    return new MissedLoyaltyOpportunityTask_MembersInjector(loyaltyServiceProvider);
  }

  @Override
  public void injectMembers(MissedLoyaltyOpportunityTask instance) {
    // The provider is asked again for each task injected.
    injectLoyaltyService(instance, loyaltyServiceProvider.get());
  }

  public static void injectLoyaltyService(MissedLoyaltyOpportunityTask instance, LoyaltyService loyaltyService) {
    // Direct field assignment, so loyaltyService cannot be private in the task.
    instance.loyaltyService = loyaltyService;
  }
}
