/*
 * Answers loyalty questions for the rest of the app from the account status response, merchant
 * location and profile settings, the merchant country, feature flags and four stored preferences.
 * Program data is read through the provider on every access; only the profile image URL is
 * captured at construction. Checks build on each other: a program counts as active only if it is
 * of points type, and cash integration and card-linked redemption add feature flags, country and
 * preferences on top. Preference-backed values fall back to defaults until something is stored.
 */
package com.squareup.loyalty.impl

import com.f2prateek.rx.preferences2.Preference
import com.squareup.CountryCode.AU
import com.squareup.CountryCode.CA
import com.squareup.CountryCode.GB
import com.squareup.CountryCode.IE
import com.squareup.CountryCode.US
import com.squareup.loyalty.LoyaltyCardLinkedRedemptionPreference
import com.squareup.loyalty.LoyaltyScreenTimeout
import com.squareup.loyalty.LoyaltyScreensEnabled
import com.squareup.loyalty.LoyaltySettings
import com.squareup.loyalty.LoyaltySettings.PrefillPhoneRules
import com.squareup.loyalty.LoyaltySettings.PrefillPhoneRules.CanNeverPrefill
import com.squareup.loyalty.LoyaltySettings.PrefillPhoneRules.CanUseAnySource
import com.squareup.loyalty.LoyaltySettings.PrefillPhoneRules.CanUseThisTransactionsSmsReceipt
import com.squareup.loyalty.PointsTerms
import com.squareup.loyalty.ShowNonQualifyingLoyaltyEvents
import com.squareup.protos.client.loyalty.LoyaltyTermsOfService
import com.squareup.sdk.reader.api.R
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.account.status.AccrualRules
import com.squareup.server.account.status.ExpirationPolicy
import com.squareup.server.account.status.LoyaltyProgram.LoyaltyProgramType
import com.squareup.server.account.status.LoyaltyProgram.ProgramStatus.ACTIVE
import com.squareup.server.account.status.LoyaltyProgram.ProgramStatus.INACTIVE
import com.squareup.server.account.status.RewardTier
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.LOYALTY_CARD_LINKED_REDEMPTION
import com.squareup.settings.server.Features.Feature.LOYALTY_CASH_INTEGRATION
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.util.Res
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Provider

/** @see LoyaltySettings for KDoc. */
class RealLoyaltySettings @Inject constructor(
  private val statusResponseProvider: Provider<AccountStatusResponse>,
  private val accountStatusSettings: AccountStatusSettings,
  private val res: Res,
  @LoyaltyScreensEnabled private val loyaltyScreensEnabledPreference: Preference<Boolean>,
  @ShowNonQualifyingLoyaltyEvents private val showNonQualifyingLoyaltyEventsPreference: Preference<Boolean>,
  @LoyaltyScreenTimeout private val loyaltyScreenTimeoutSecondsPreference: Preference<Long>,
  private val merchantCountryCodeProvider: MerchantCountryCodeProvider,
  @LoyaltyCardLinkedRedemptionPreference private val loyaltyCardLinkedRedemptionPreference: Preference<Boolean>,
  private val features: Features
) : LoyaltySettings {

  /**
   * Re-evaluates isLoyaltyProgramActive each time settingsAvailableRx2 emits; the emitted value
   * itself is ignored.
   */
  override fun loyaltyProgramActive(): Observable<Boolean> =
    accountStatusSettings.settingsAvailableRx2().map { isLoyaltyProgramActive }

  // Captured once, when this instance is created.
  override val merchantProfileImageUrl: String? =
    accountStatusSettings.merchantLocationSettings?.profileImageUrl

  /**
   * Calls the provider on every read instead of holding one response, so each getter below sees
   * whatever the provider currently returns.
   */
  private val statusResponse: AccountStatusResponse
    get() = statusResponseProvider.get()

  override val isLoyaltyProgramActive: Boolean
    get() {
      // An ACTIVE program that is not of points type counts as inactive, and a missing
      // loyalty_program gives a null status, which is not ACTIVE, so the result is false.
      return statusResponse.loyalty_program?.program_status == ACTIVE && isPointsProgram
    }

  override fun hasLoyaltyProgram(): Boolean {
      // True only for an ACTIVE or INACTIVE points program; any other status, or no program at
      // all, gives false.
      return (statusResponse.loyalty_program?.program_status == ACTIVE
        || statusResponse.loyalty_program?.program_status == INACTIVE
        ) && isPointsProgram
    }

  /**
   * Only INACTIVE blocks redemption here; a missing program passes the status test but then fails
   * isPointsProgram because its type is null.
   */
  override fun canRedeemPoints(): Boolean = statusResponse.loyalty_program?.program_status != INACTIVE && isPointsProgram

  override fun qualifyingPurchaseDescription(): String? = statusResponse.loyalty_program?.qualifying_purchase_description

  /**
   * A missing program yields a null type, which never equals POINTS, so the result is false.
   */
  private val isPointsProgram: Boolean
    get() = statusResponse.loyalty_program
      ?.program_type == LoyaltyProgramType.POINTS

  override fun pointsTerms(): PointsTerms {
      return statusResponse.loyalty_program
        ?.points_terminology
        ?.run {
          // Once points_terminology is present, both one and other must be non-null or this throws
          // NullPointerException; the default strings apply only when the program or its
          // terminology is absent.
          PointsTerms(one!!, other!!)
        }
        ?: PointsTerms(
          res.getString(R.string.loyalty_points_default_singular),
          res.getString(R.string.loyalty_points_default_plural)
        )
    }

  override fun accrualRules(): AccrualRules? = statusResponse.loyalty_program?.accrual_rules

  override fun rewardTiers(): List<RewardTier>? = statusResponse.loyalty_program?.reward_tiers

  override val expirationPolicy: ExpirationPolicy?
    get() = statusResponse.loyalty_program?.expiration_policy

  override val subunitName: String?
    get() = statusResponse.user?.subunit_name

  /**
   * Prefers the subunit name, then the business name, and returns an empty string when location
   * settings or both names are missing.
   */
  override val merchantName: String
    get() = accountStatusSettings.merchantLocationSettings?.subunitName
      ?: accountStatusSettings.merchantLocationSettings?.businessName
      ?: ""

  /**
   * Reads as true until a value has been stored.
   */
  override var isLoyaltyScreensEnabled: Boolean
    get() = loyaltyScreensEnabledPreference.get(true)
    set(value) { loyaltyScreensEnabledPreference.set(value) }

  /**
   * Emits the current value, true by default, before the preference's own emissions.
   */
  override fun isLoyaltyScreensEnabledObservable(): Observable<Boolean> = loyaltyScreensEnabledPreference.asObservable().startWith(isLoyaltyScreensEnabled)

  override var showNonQualifyingLoyaltyEvents: Boolean
    get() = showNonQualifyingLoyaltyEventsPreference.get(true)
    set(value) { showNonQualifyingLoyaltyEventsPreference.set(value) }

  /**
   * Falls back to LoyaltySettings.DEFAULT_LOYALTY_SCREEN_TIMEOUT_SECONDS until a value is stored.
   */
  override var loyaltyScreenTimeoutSeconds: Long
    get() = loyaltyScreenTimeoutSecondsPreference.get(LoyaltySettings.DEFAULT_LOYALTY_SCREEN_TIMEOUT_SECONDS)
    set(value) { loyaltyScreenTimeoutSecondsPreference.set(value) }

  /**
   * False when merchant profile settings are absent.
   */
  override fun shouldShowMerchantBackgroundInCheckout(): Boolean = accountStatusSettings.merchantProfileSettings?.shouldUseCuratedImageForReceipt()
      ?: false

  override val loyaltyTermsOfService: LoyaltyTermsOfService?
    get() = statusResponse.loyalty_program?.terms_of_service

  /**
   * US merchants may prefill from any source, AU and CA only from this transaction's SMS receipt,
   * and every other country, GB and IE included, never.
   */
  override val prefillPhoneRules: PrefillPhoneRules
    get() = when (merchantCountryCodeProvider.countryCode) {
      US -> CanUseAnySource
      AU, CA -> CanUseThisTransactionsSmsReceipt
      GB, IE -> CanNeverPrefill
      else -> CanNeverPrefill
    }

  /**
   * All four must hold: screens enabled, the feature flag on, a US merchant and the stored
   * preference, which defaults to true; for example, a CA merchant with everything else on still
   * gets false.
   */
  override fun isLoyaltyCardLinkedRedemptionEnabled(): Boolean =
    isLoyaltyScreensEnabled &&
      features.isEnabled(LOYALTY_CARD_LINKED_REDEMPTION) &&
      merchantCountryCodeProvider.countryCode == US &&
      loyaltyCardLinkedRedemptionPreference.get(true)

  /**
   * Writes only the stored preference, so isLoyaltyCardLinkedRedemptionEnabled may still return
   * false because of the other three checks.
   */
  override fun setLoyaltyCardLinkedRedemptionEnabled(value: Boolean) {
    loyaltyCardLinkedRedemptionPreference.set(value)
  }

  /**
   * Requires an active points program, the program's is_cash_integration_enabled being exactly
   * true (null counts as false), and the LOYALTY_CASH_INTEGRATION feature.
   */
  override val isCashAppIntegrationEnabled: Boolean
    get() = isLoyaltyProgramActive &&
      (statusResponse.loyalty_program?.is_cash_integration_enabled == true) &&
      features.isEnabled(LOYALTY_CASH_INTEGRATION)
}

/** Returns the stored value, or [default] when nothing has been stored yet. */
private fun <T> Preference<T>.get(default: T): T = if (isSet) get() else default
