/*
 * Binds the loyalty interfaces to their Real implementations, so injecting an interface yields the
 * class Dagger builds through that class's own injection.
 */
package com.squareup.loyalty.impl.wiring

import com.squareup.dagger.ForScope
import com.squareup.dagger.LoggedInScope
import com.squareup.loyalty.LoyaltyEventPublisher
import com.squareup.loyalty.LoyaltySendStatusSmsPublisher
import com.squareup.loyalty.LoyaltyTermsOfServiceResolver
import com.squareup.loyalty.RealLoyaltyEventPublisher
import com.squareup.loyalty.RealLoyaltySendStatusSmsPublisher
import com.squareup.loyalty.RealLoyaltyTermsOfServiceResolver
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import shadow.mortar.Scoped

@Module
abstract class RealLoyaltyEventPublisherModule {

  @Binds abstract fun bindLoyaltyEventPublisher(
      loyaltyEventPublisher: RealLoyaltyEventPublisher
    ): LoyaltyEventPublisher

  /**
   * Also adds RealLoyaltyEventPublisher to the Scoped set qualified for LoggedInScope; it gets the
   * same object as the LoyaltyEventPublisher binding only if that class is itself scoped.
   */
  @ForScope(LoggedInScope::class)
  @Binds @IntoSet abstract fun bindLoyaltyEventPublisherAsScoped(
      loyaltyEventPublisher: RealLoyaltyEventPublisher
    ): Scoped

  @Binds
  abstract fun bindLoyaltySendStatusSmsPublisher(loyaltySendStatusSmsPublisher: RealLoyaltySendStatusSmsPublisher): LoyaltySendStatusSmsPublisher

  @Binds
  abstract fun provideLoyaltyTermsOfServiceResolver(loyaltyTermsOfServiceResolver: RealLoyaltyTermsOfServiceResolver): LoyaltyTermsOfServiceResolver
}
