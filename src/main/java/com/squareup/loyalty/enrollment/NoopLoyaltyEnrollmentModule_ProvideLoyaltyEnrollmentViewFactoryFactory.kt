/*
 * Wraps NoopLoyaltyEnrollmentModule as a Dagger Factory: get forwards to the static provide
 * method, which asks the module for its view factory on every call.
 */
package com.squareup.loyalty.enrollment

import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

/**
 * Dagger factory providing the [LoyaltyEnrollmentViewFactory] from [NoopLoyaltyEnrollmentModule].
 */
class NoopLoyaltyEnrollmentModule_ProvideLoyaltyEnrollmentViewFactoryFactory(
  private val module: NoopLoyaltyEnrollmentModule
) : Factory<LoyaltyEnrollmentViewFactory> {
  override fun get() = provideLoyaltyEnrollmentViewFactory(module)

  companion object {
    @JvmStatic
    fun create(module: NoopLoyaltyEnrollmentModule) =
        NoopLoyaltyEnrollmentModule_ProvideLoyaltyEnrollmentViewFactoryFactory(module)

    // Throws NullPointerException with the given message if the module returns null, so get never
    // yields null.
    @JvmStatic
    fun provideLoyaltyEnrollmentViewFactory(module: NoopLoyaltyEnrollmentModule): LoyaltyEnrollmentViewFactory =
        Preconditions.checkNotNull(module.provideLoyaltyEnrollmentViewFactory(),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
