package com.squareup.loyalty.enrollment

import dagger.Module
import dagger.Provides

/** Loyalty enrollment where loyalty is not offered: the no-op workflow and view factory. */
@Module
class NoopLoyaltyEnrollmentModule {
  @Provides fun provideLoyaltyEnrollmentWorkflow(): LoyaltyEnrollmentWorkflow = NoopLoyaltyEnrollmentWorkflow()

  @Provides fun provideLoyaltyEnrollmentViewFactory(): LoyaltyEnrollmentViewFactory = NoopLoyaltyEnrollmentViewFactory()
}
