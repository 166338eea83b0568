/*
 * Puts a LoyaltyService into a SendBuyerLoyaltyStatusTask's loyalty field. injectMembers asks the
 * provider on every call and passes the result to the static setter, which can also be called
 * directly.
 */
package com.squareup.queue.crm;

import com.squareup.server.loyalty.LoyaltyService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector of {@link SendBuyerLoyaltyStatusTask}.
 */
public final class SendBuyerLoyaltyStatusTask_MembersInjector implements MembersInjector<SendBuyerLoyaltyStatusTask> {
  private final Provider<LoyaltyService> loyaltyProvider;

  public SendBuyerLoyaltyStatusTask_MembersInjector(Provider<LoyaltyService> loyaltyProvider) {
    this.loyaltyProvider = loyaltyProvider;
  }

  public static MembersInjector<SendBuyerLoyaltyStatusTask> create(Provider<LoyaltyService> loyaltyProvider) {
    return new SendBuyerLoyaltyStatusTask_MembersInjector(loyaltyProvider);
  }

  @Override
  public void injectMembers(SendBuyerLoyaltyStatusTask instance) {
    // A fresh provider lookup happens at each injection.
    injectLoyalty(instance, loyaltyProvider.get());
  }

  public static void injectLoyalty(SendBuyerLoyaltyStatusTask instance, LoyaltyService loyalty) {
    // Assigns the field directly, so it cannot be private.
    instance.loyalty = loyalty;
  }
}
