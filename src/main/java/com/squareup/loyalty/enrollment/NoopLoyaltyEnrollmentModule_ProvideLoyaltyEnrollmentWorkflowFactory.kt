/*
 * Wraps NoopLoyaltyEnrollmentModule as a Dagger Factory for the enrollment workflow: get forwards
 * to the static provide method, which calls the module anew each time.
 */
package com.squareup.loyalty.enrollment

import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

/**
 * Dagger factory providing the [LoyaltyEnrollmentWorkflow] from [NoopLoyaltyEnrollmentModule].
 */
class NoopLoyaltyEnrollmentModule_ProvideLoyaltyEnrollmentWorkflowFactory(
  private val module: NoopLoyaltyEnrollmentModule
) : Factory<LoyaltyEnrollmentWorkflow> {
  override fun get() = provideLoyaltyEnrollmentWorkflow(module)

  companion object {
    @JvmStatic
    fun create(module: NoopLoyaltyEnrollmentModule) =
        NoopLoyaltyEnrollmentModule_ProvideLoyaltyEnrollmentWorkflowFactory(module)

    // A null result from the module triggers a NullPointerException carrying this message rather
    // than being returned.
    @JvmStatic
    fun provideLoyaltyEnrollmentWorkflow(module: NoopLoyaltyEnrollmentModule): LoyaltyEnrollmentWorkflow =
        Preconditions.checkNotNull(module.provideLoyaltyEnrollmentWorkflow(),
            "Cannot return null from a non-@Nullable @Provides method")

  }
}
