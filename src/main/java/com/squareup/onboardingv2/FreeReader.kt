/*
 * Decides, as a Single<Boolean>, whether onboarding offers a free card reader, checking two
 * feature flags before asking the rewards balance service. The service is called only when both
 * flags are enabled.
 */
package com.squareup.onboardingv2

import com.squareup.protos.client.rewards.GetMerchantBalanceRequest
import com.squareup.protos.client.rewards.GetMerchantBalanceResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.activation.RewardsBalanceService
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.ONBOARDING_FREE_READER
import com.squareup.settings.server.Features.Feature.ONBOARDING_QUOTA
import io.reactivex.Single
import javax.inject.Inject

class FreeReader @Inject constructor(
  private val rewardsBalanceService: RewardsBalanceService,
  private val features: Features
) {
  fun hasFreeReaderAvailable() = when {
    // The checks run in order: free-reader flag off gives false, and quota flag off gives true
    // without any network call.
    !features.isEnabled(ONBOARDING_FREE_READER) -> Single.just(false)
    !features.isEnabled(ONBOARDING_QUOTA) -> Single.just(true)
    else -> rewardsBalanceService.getBalance(GetMerchantBalanceRequest())
        .successOrFailure()
        .map {
          when (it) {
            is SuccessOrFailure.HandleSuccess -> {
              // A successful response counts as available unless its status is NOT_FOUND; any
              // other result type also yields true.
              it.response.status != GetMerchantBalanceResponse.Status.NOT_FOUND
            }
            else -> true
          }
        }
        // Assume user has free reader on failure
        .onErrorReturn { true }
  }
}
