/*
 * Answers onboarding questions from two sources: raw fields in the account status response's
 * features, and flags from Features. A missing features block makes the response-based checks
 * false, and the flow type falls back to a fixed string.
 */
package com.squareup.settings.server

import com.squareup.CountryCode
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.account.status.features.Onboard
import com.squareup.util.Strings

class OnboardingSettings(
  private val statusResponse: AccountStatusResponse,
  private val features: Features
) {
  fun acceptsCards(): Boolean {
    // This local features shadows the Features field, so in this method it means the response's
    // features.
    val features = statusResponse.features
    return features != null && features.payment_cards == true
  }

  /**
   * Both REFERRAL and ONBOARDING_REFERRAL must be enabled, and the second flag is only checked
   * when the first is on.
   */
  fun showReferralAfterActivation(): Boolean {
    return features.isEnabled(Features.Feature.REFERRAL) && features.isEnabled(
        Features.Feature.ONBOARDING_REFERRAL)
  }

  fun hasInAppBankLinking(): Boolean {
    return features.isEnabled(Features.Feature.BANK_LINK_IN_APP)
  }

  fun isEligibleForSquareCardPayments(): Boolean {
    val features = statusResponse.features
    return features != null && features.eligible_for_square_card_processing == true
  }

  fun showInAppActivationPostSignup(): Boolean {
    val features = statusResponse.features
    return features != null && features.can_onboard == true
  }

  /**
   * Either a non-blank activation_url or a non-US country is enough for true, so a US merchant
   * only gets true through a non-blank activation_url.
   */
  fun shouldActivateOnTheWeb(): Boolean {
    return (!Strings.isBlank(statusResponse.features?.activation_url) || MerchantLocationSettings(
        statusResponse).countryCode !== CountryCode.US)
  }

  /**
   * Uses onboard.onboarding_flow_android when present; if onboard or that field is null, the
   * result is LEGACY_WEB.
   */
  fun onboardingFlowTypeString(): String {
    val onboard: Onboard? = statusResponse.features?.onboard
    var flowType = "LEGACY_WEB"
    if (onboard != null) {
      val onboarding_flow_android = onboard.onboarding_flow_android
      if (onboarding_flow_android != null) {
        flowType = onboarding_flow_android
      }
    }
    return flowType
  }
}
